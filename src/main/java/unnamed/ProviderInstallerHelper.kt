package unnamed

import android.content.Context
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import timber.log.Timber

class ProviderInstallerHelper : ContextInitializer {
    override fun attach(context: Context) {
        try {
            // Install the latest GMS Available SSL Provider
            ProviderInstaller.installIfNeeded(context.applicationContext)
        } catch (e: GooglePlayServicesRepairableException) {
            Timber.e(e)
            // Indicates that Google Play services is out of date, disabled, etc.
            context.showToastResource(R.string.stheCommonsUi_toast_sslOutdated)
        } catch (e: GooglePlayServicesNotAvailableException) {
            Timber.e(e)
            // Indicates a non-recoverable error; the ProviderInstaller is not able
            // to install an up-to-date Provider.
        }
    }
}
