package unnamed

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A web view's settings come back whole from a Parcel, as a recreated screen reads them from its arguments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewConfigTest {

    @Test
    fun everySettingPassesThroughAParcel() {
        val config = WebViewConfig("https://example.test/page", "Titre", WebViewType.STATELESS_WEB_VIEW_HEADER,
            mapOf("k" to "v"), authorizeLocalFileUrl = true, menuCloseText = "Fermer", menuOptionsText = listOf("Un", "Deux"))
        val parcel = Parcel.obtain()
        config.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(config, WebViewConfig.createFromParcel(parcel))
        parcel.recycle()
    }
}
