/*
 * Thin wrappers that start an action mode of a given type on a view, and invalidate an action
 * mode's content rect.
 */
package unnamed

import android.view.ActionMode
import android.view.View

public object ActionModeHelper {

  public fun startActionMode(view: View, actionModeCallback: ActionMode.Callback,
      type: Int): ActionMode? = view.startActionMode(actionModeCallback, type)

  public fun invalidateContentRect(actionMode: ActionMode) {
    actionMode.invalidateContentRect()
  }
}
