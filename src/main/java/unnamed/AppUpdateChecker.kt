/*
 * Reads the update-version state from the general remote settings and picks one of two callback
 * paths: an update prompt described by text messages, or a plain no-update signal. Exactly one of
 * the two callbacks runs per call.
 */
package unnamed

import timber.log.Timber

internal class AppUpdateChecker(private val configuration: AppConfiguration) {

    fun checkForUpdate(
        noUpdateCallback: () -> Unit,
        updateCallback: (
            title: Message,
            message: Message,
            negativeAbstractUtility: Message?,
            closeOnDismiss: Boolean,
        ) -> Unit
    ) {
        val remoteConfig = configuration.findGeneralSettings()
        val versionState =
            remoteConfig.formatParam(RemoteConfigKey.UPDATE_VERSION_STATE)
        Timber.d("Vérification de la mise à jour de l'app ($versionState)")
        // "1" gives an optional prompt with a "later" button and closeOnDismiss false. "2" gives a
        // mandatory prompt with no negative button and closeOnDismiss true. Any other value falls
        // to noUpdateCallback.
        when (versionState) {
            "1" -> {
                updateCallback.invoke(
                    StringResources.fromRes(TextKeys.update_optional_title),
                    StringResources.fromRes(TextKeys.update_optional_message),
                    StringResources.fromRes(TextKeys.update_later),
                    false
                )
            }

            "2" -> {
                updateCallback.invoke(
                    StringResources.fromRes(TextKeys.update_mandatory_title),
                    StringResources.fromRes(TextKeys.update_mandatory_message),
                    null,
                    true
                )
            }

            else -> noUpdateCallback.invoke()
        }
    }
}
