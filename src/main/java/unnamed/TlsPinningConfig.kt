package unnamed

import android.content.Context
import android.net.Uri
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The app's certificate pinning: the pinned certificate fingerprint and the hosts of the app's
 * servers come from the app's string resources, read from the running app's context.
 */
class TlsPinningConfig(encoder: CipherHelper) : PinningTrustManager(encoder, null), SslPinner, KoinComponent {

    private val context: Context
        get() = get()

    override fun pinnedFingerprints(): List<String> = listOf(context.getString(R.string.pinning_public_key))

    override fun pinnedCommonNames(): List<String> = emptyList()

    override fun allowedHosts(): List<String> = listOf(
        R.string.server_auth_prod,
        R.string.server_res_prod,
        R.string.server_file_res_prod,
        R.string.server_web_prod,
        R.string.anonymous_server_auth_prod,
        R.string.anonymous_server_res_prod,
        R.string.waiting_room_production_server
    ).mapNotNull { Uri.parse(context.getString(it)).host }

    override fun allowedAuthTypes(): List<String> = listOf("RSA", "ECDHE_RSA", "ECDHE_ECDSA", "DHE_RSA")
}
