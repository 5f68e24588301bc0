package unnamed

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

/**
 * Adapts ActionModeCallback to the platform ActionMode.Callback2. Callback2 adds content rect
 * reporting, which floating action modes use to position themselves.
 */
class ActionModeCallbackWrapper(private val callback: ActionModeCallback) : ActionMode.Callback2() {

    /**
     * Called when an action mode is about to be exited and destroyed; forwards to [callback].
     *
     * @param mode The current ActionMode being destroyed
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        // The mode argument is dropped because callback takes no parameters here.
        callback.onDestroyActionMode()
    }

    /**
     * Called when the action mode is created; forwards to [callback].
     *
     * @param mode The ActionMode that was created
     * @param menu The menu used to populate action buttons
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return callback.onCreateActionMode(mode, menu)
    }

    /**
     * Called to refresh an action mode's action menu; forwards to [callback].
     *
     * @param mode The ActionMode being prepared
     * @param menu The menu used to populate action buttons
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return callback.onPrepareActionMode(mode, menu)
    }

    /**
     * Fills [outRect] with the content area reported by [callback].
     *
     * @param view        The view that the action mode is anchored to
     * @param mode        The ActionMode being queried
     * @param outRect     Rect to be populated with the content area
     */
    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        val rect = callback.rect
        // toInt truncates the float edges toward zero instead of rounding them, so 10.7 becomes
        // 10. A null outRect is left untouched, but callback.rect is still read.
        outRect?.set(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
    }

    /**
     * Called to report a user click on an action button; forwards to [callback].
     *
     * @param mode The current ActionMode
     * @param item The item that was clicked
     */
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return callback.onActionItemClicked(mode, item)
    }
}
