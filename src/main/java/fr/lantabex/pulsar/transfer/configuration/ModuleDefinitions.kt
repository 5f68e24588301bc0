/*
 * Fills a Koin module by running six grouped registration helpers, then declaring a few remaining
 * types directly.
 */
package fr.lantabex.pulsar.transfer.configuration

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import unnamed.ContactPickerHelper
import unnamed.DefaultHolder
import unnamed.PaylibEnrollmentHandler
import unnamed.ResourceStrings
import unnamed.SeparatorInputFilter

internal object ModuleDefinitions : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            registerSingletonServices()
            registerAllFeatures()
            registerSecurityServices()
            registerAccountFactories()
            registerCoreServices()
            registerLimitsFactories()
            // These factory definitions create a new DefaultHolder and a new ContactPickerHelper
            // on every request.
            factory<DefaultHolder> { DefaultHolder() }
            factory { ContactPickerHelper() }
            // Single definitions are created once and then shared, and PaylibEnrollmentHandler
            // gets its one dependency from the container.
            single { PaylibEnrollmentHandler(get()) }
            // The string is read through androidContext(), so Koin must be started with an Android
            // context before this is first resolved, and the filter keeps that value for the life
            // of the container.
            single {
                SeparatorInputFilter(
                    androidContext().resources.getString(
                        ResourceStrings.TRANSFER_AUTHORIZE_OPERATORS
                    )
                )
            }
        }
    }
}
