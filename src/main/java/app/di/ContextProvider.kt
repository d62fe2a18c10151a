/*
 * Definition function that ignores the Koin scope and parameters and returns the held context, as
 * Application when variant is 0 and unchanged otherwise.
 */
package app.di

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder as Parameters
import org.koin.core.scope.Scope

class ContextProvider(
    val context: Context,
    val variant: Int,
) : (Scope, Parameters) -> Any {
    override fun invoke(scope: Scope, parametersDefinition: Parameters): Any {
        // variant 0 hands the context out as the Application
        return when (variant) {
            0 -> context as Application
            else -> context
        }
    }
}
