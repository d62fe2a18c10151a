package app.di2

import org.koin.dsl.module

/**
 * appModule must be loaded into Koin before any of its types are requested; resolving one earlier
 * throws.
 */
object KoinModuleHolder {
    /**
     * The app's dependency module, built once when this holder is first accessed.
     */
    val appModule = module { AppModule.instance.invoke(this) }
}
