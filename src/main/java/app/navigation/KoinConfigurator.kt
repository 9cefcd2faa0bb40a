/*
 * Acts as a function object that receives a KoinApplication and configures it. It turns off Koin
 * logging, binds the app as the Android context, installs Koin's WorkManager factory and registers
 * five modules.
 */
package app.navigation

import com.lorvavio.android.vaib.base.FnfApp

import di.appModule
import di.commonModule
import di.coreModule
import di.locationModule
import di.presentationModule

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.androidx.workmanager.koin.workManagerFactory

class KoinConfigurator(
    private val app: FnfApp
) : (KoinApplication) -> Unit {

    /**
     * Configures the Koin application for [app].
     */
    override fun invoke(startKoin: KoinApplication) {
        startKoin.androidLogger(Level.NONE)
        // Gives the modules access to the Android context.
        startKoin.androidContext(app)
        // Lets WorkManager workers be created through Koin.
        startKoin.workManagerFactory()
        startKoin.modules(
            listOf(appModule, coreModule, commonModule, presentationModule, locationModule)
        )
    }
}
