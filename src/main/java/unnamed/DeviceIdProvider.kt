/*
 * Exposes the Android ANDROID_ID secure setting as a label, reading it again on every access.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

class DeviceIdProvider(private val context: Context) : Labelled {

  @get:SuppressLint("HardwareIds")
  override val label: String
    get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
