/*
 * Asks the user for Android runtime permissions on behalf of a PermissionRequest and reports the
 * outcome through its onGranted or onDenied callbacks. If every permission is already granted,
 * onGranted runs at once. Otherwise the request is stored in pendingRequests under a fresh request
 * code, and is either sent straight to the system or first explained in a confirm dialog. The
 * owning activity must forward its results to onRequestPermissionsResult, which matches them to
 * the request by code.
 */
package fr.lantabex.pulsar.sdk.ui.utils.permissions

import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.app.ActivityCompat.requestPermissions
import androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale
import androidx.core.content.ContextCompat.checkSelfPermission
import unnamed.MajorMinor
import unnamed.PermissionRequest
import unnamed.ResourceIds
import unnamed.createConfirmDialog
import unnamed.createSimpleDialog

class PermissionRequester(private val activity: Activity) {
    /**
     * Insertion order matters here because handleRequest derives each new code from the last key.
     */
    private val pendingRequests = LinkedHashMap<Int, PermissionRequest>()

    /**
     * Ouvre un dialogue permettant de demander la permission décrite dans la
     * demande.
     */
    fun request(request: PermissionRequest) {
        // Only a request that is missing at least one permission goes on to handleRequest.
        if (request.permissions.hasMissingPermissions(activity) == false) {
            request.onGranted()
            return
        }
        request.apply {
            handleRequest(request, title, message)
        }
    }

    /**
     * À appeler dans l'implémentation d'[Activity.onRequestPermissionsResult]
     * pour prendre en compte la decision de l'utilisateur.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        grantResults: IntArray
    ) {
        val request = pendingRequests[requestCode]
        request ?: return
        // The entry is removed before any callback runs, so each code resolves only once.
        pendingRequests.remove(requestCode)
        // An empty result array, as for an interrupted request, counts as a denial.
        if (grantResults.isNotEmpty() && grantResults.all { it == PERMISSION_GRANTED }) {
            request.onGranted()
        } else {
            invokeCallback(request.onDenied)
        }
    }

    private fun Array<String>.hasMissingPermissions(activity: Activity): Boolean =
        any { permission -> checkSelfPermission(activity, permission) != PERMISSION_GRANTED }

    private fun handleRequest(
        request: PermissionRequest,
        title: Int?,
        message: Int?
    ) {
        // Request codes start after 156 and follow the last pending one
        val requestId = (pendingRequests.keys.lastOrNull() ?: 156) + 1
        // With no pending requests the code is 157. With 157 and 158 pending it is 159, so codes
        // are always above 156.
        pendingRequests[requestId] = request
        when {
            // Without a message there is nothing to explain, so the system prompt is shown
            // directly.
            message == null -> {
                requestPermissions(
                    activity,
                    request.permissions,
                    requestId
                )
            }
            // The dialog is shown when the request itself requires a rationale, or when the system
            // says a rationale should be shown for any of its permissions.
            request.isRationaleRequired() -> {
                showRationaleDialog(title, message, request.permissions, requestId)
            }
            request.permissions.any { shouldShowRequestPermissionRationale(activity, it) } -> {
                showRationaleDialog(title, message, request.permissions, requestId)
            }
            else -> requestPermissions(
                activity,
                request.permissions,
                requestId
            )
        }
    }

    /**
     * Confirming reuses permCode, so the system result still reaches onRequestPermissionsResult.
     * Cancelling drops the pending entry and reports a denial. The dialog can't be dismissed any
     * other way.
     */
    private fun showRationaleDialog(
        title: Int?,
        message: Int,
        perms: Array<String>,
        permCode: Int
    ) {
        createConfirmDialog(
            context = activity,
            title = title ?: ResourceIds.defaultDialogTitle,
            description = message,
            dialogButtons = MajorMinor(
            majorTitle = activity.getString(ResourceIds.dialogGenericButtonOk),
            minorTitle = activity.getString(ResourceIds.dialogGenericButtonCancel),
            majorAction = { dialog ->
                requestPermissions(
                    activity,
                    perms,
                    permCode
                )
                dialog.dismiss()
            },
            minorAction = { dialog ->
                pendingRequests[permCode]?.let { request ->
                    pendingRequests.remove(permCode)
                    invokeCallback(request.onDenied)
                }
                dialog.dismiss()
            }
        ),
            isCancelable = false
        ).show()
    }

    private fun showDefaultError() {
        createSimpleDialog(
            context = activity,
            title = ResourceIds.defaultDialogTitle,
            description = ResourceIds.genericErrorMessage,
            action = ResourceIds.dialogGenericButtonOk
        ).show()
    }

    /**
     * When the request has no onDenied, a denial shows the generic error dialog instead.
     */
    private fun invokeCallback(callback: (() -> Unit)?) =
        (callback ?: ::showDefaultError).invoke()
}
