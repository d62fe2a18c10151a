/*
 * Supplies Koin with the database by calling MyAppDatabase.buildDatabase on the Android
 * application taken from the resolving scope.
 */
package app.di2

import com.solrilin.nfctools.data.MyAppDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the app's [MyAppDatabase] instance.
 */
class DatabaseDefinition : Function2<Scope, ParametersHolder, Any> {
    companion object {
        val instance = DatabaseDefinition()
    }

    /**
     * AppModule registers this as a single, so the database is built once per container.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return MyAppDatabase.buildDatabase(scope.androidApplication())
    }
}
