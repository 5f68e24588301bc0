package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import morpho.ccmid.android.sdk.service.ICcmidTerminalService
import io.reactivex.rxjava3.core.Single

/**
 * Tells whether the [Manifest.permission.READ_PHONE_STATE] permission should be asked for,
 * based on the server URLs provided by [securPassDao].
 */
class PhoneStatePermissionChecker(
  private val context: Context,
  private val service: ICcmidTerminalService,
  private val buildVersion: AppBuildInfo,
  private val securPassDao: KeyringService
) {

  // Result of isAppInstanceAllowed, cached per server URL
  private val permissionCache: MutableMap<String, Boolean> = HashMap()

  /**
   * Emits true if the permission should be asked for at least one server URL.
   */
  fun shouldAskForPhonePermission(): Single<Boolean> {
    // Each URL reaches the service at most once per instance, because results are cached in
    // hasPhoneStatePermission.
    return securPassDao.generateKeyPair()
      .map { hasPhoneStatePermission(it.url()) }
      .defaultIfEmpty(isAutoCheckEnabled())
      .any { it }
  }

  /**
   * check the app instance using [service], which throws SecurityException when the permission is needed
   * @return true if the build is certified or if the exception is raised
   * @return false otherwise.
   */
  private fun isAppInstanceAllowed(serverUrl: String): Boolean {
    // Certified builds always ask, production builds never do, and other builds probe the service.
    if (buildVersion.isCertified()) {
      return true
    } else if (buildVersion.isProduction()) {
      return false
    } else {
      // Exceptions other than SecurityException are not caught and reach the caller.
      try {
        service.checkAppInstance(serverUrl)
      } catch (e: SecurityException) {
        return true
      }
      return false
    }
  }

  fun isReleaseBuild(): Boolean = buildVersion.isRelease()

  /**
   * This follows certification, the same test as the first branch of isAppInstanceAllowed.
   */
  private fun isAutoCheckEnabled(): Boolean {
    return buildVersion.isCertified()
  }

  /** check [Manifest.permission.READ_PHONE_STATE] and cache the results based on backend URL */
  private fun hasPhoneStatePermission(serverUrl: String): Boolean {
    // If the permission is already granted there is nothing to ask, and the cache is left
    // untouched.
    if (ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.READ_PHONE_STATE
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      return false
    }

    // Only the first check per URL calls the service. Later calls reuse that result for the life
    // of this instance.
    if (permissionCache.containsKey(serverUrl).not()) {
      val isAppInstanceAllowed = isAppInstanceAllowed(serverUrl)
      permissionCache[serverUrl] = isAppInstanceAllowed
    }
    // Never null here, because a missing entry was stored just above.
    return permissionCache[serverUrl]!!
  }
}
