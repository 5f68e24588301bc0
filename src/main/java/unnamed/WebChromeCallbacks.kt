/*
 * Lets a WebChromeClient hand geolocation permission prompts and file chooser requests to the
 * implementer.
 */
package unnamed

import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

interface WebChromeCallbacks {
    fun showGeolocationPrompt(origin: String?, callback: GeolocationPermissions.Callback?)
    fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?)
}
