package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

class DeviceIdProvider(private val context: Context) : Labelled {

  /**
   * Silences the lint HardwareIds warning for reading ANDROID_ID as an identifier.
   */
  @SuppressLint("HardwareIds")
  override fun getLabel(): String {
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
  }
}
