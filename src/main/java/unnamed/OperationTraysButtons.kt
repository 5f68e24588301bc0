/*
 * Sets the visibility of the pending-order action buttons from an ActionButtons value, on both the
 * pending-orders bar and the detail screen's actions bar. Each binding's extension passes its root
 * and four buttons to one shared private function, in delete, validate, unlock, relaunch order, so
 * both screens follow the same rules. setButtonsEnabled separately turns those four pending-orders
 * buttons on or off and leaves their visibility alone.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.ActionButtons

/**
 * Applies to all four buttons, shown or hidden, so a button made visible later keeps the enabled
 * state last set here.
 */
internal fun PendingOrdersButtonsBinding.setButtonsEnabled(enabled: Boolean) {
    operationTraysViewPendingOrdersButtonDelete.isEnabled = enabled
    operationTraysViewPendingOrdersButtonValidate.isEnabled = enabled
    operationTraysViewPendingOrdersButtonUnlock.isEnabled = enabled
    operationTraysViewPendingOrdersButtonRelaunch.isEnabled = enabled
}

internal fun PendingOrdersButtonsBinding.applyButtonsState(buttons: ActionButtons) = applyButtonsState(
    root, operationTraysViewPendingOrdersButtonDelete, operationTraysViewPendingOrdersButtonValidate,
    operationTraysViewPendingOrdersButtonUnlock, operationTraysViewPendingOrdersButtonRelaunch, buttons
)

/** The same states on the detail screen's buttons. */
internal fun OperationTraysViewDetailActionsBinding.applyButtonsState(buttons: ActionButtons) =
    applyButtonsState(root, deleteButton, validateButton, unblockButton, relaunchButton, buttons)

/**
 * NONE hides only the root and leaves the four children as they were. Each other listed case shows
 * the root and sets all four children, so no child state left over from NONE survives. Any value
 * not listed leaves every visibility unchanged.
 */
private fun applyButtonsState(root: View, delete: View, validate: View, unlock: View, relaunch: View, buttons: ActionButtons) {
    when (buttons) {
        ActionButtons.NONE -> {
            root.visibility = View.GONE
        }
        ActionButtons.DELETE_AND_VALIDATE -> {
            root.visibility = View.VISIBLE
            delete.visibility = View.VISIBLE
            validate.visibility = View.VISIBLE
            unlock.visibility = View.GONE
            relaunch.visibility = View.GONE
        }
        ActionButtons.RELAUNCH -> {
            root.visibility = View.VISIBLE
            delete.visibility = View.GONE
            validate.visibility = View.GONE
            unlock.visibility = View.GONE
            relaunch.visibility = View.VISIBLE
        }
        ActionButtons.UNLOCK_AND_RELAUNCH -> {
            root.visibility = View.VISIBLE
            delete.visibility = View.GONE
            validate.visibility = View.GONE
            unlock.visibility = View.VISIBLE
            relaunch.visibility = View.VISIBLE
        }
        else -> {}
    }
}
