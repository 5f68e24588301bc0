/*
 * Opens the image preview screen with a selected index, and swaps in a picker fragment using fixed
 * picker animations.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.docupload.ui.previsualization.PreVisualizationDocumentActivity

fun Activity.openPreVisualization(
        images: List<ImageDocument>,
        selectIndex: Int,
        launcher: ActivityResultLauncher<Intent>,
) {
    val intentPreVisu = Intent(this, PreVisualizationDocumentActivity::class.java)
    intentPreVisu.putExtra("PRE_VISUALIZE_SELECT_INDEX", selectIndex)
    // The list is copied into an ArrayList because this Intent extra needs that type.
    intentPreVisu.putParcelableArrayListExtra("PRE_VISUALIZE_IMAGE", ArrayList(images))
    startModalActivityForResult(intentPreVisu, launcher, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
}

fun FragmentNavigator.openPicker(fragment: Fragment, popup: Boolean = false) {
    // popup is passed through unchanged, and its default of false applies when callers omit it.
    replace(
        fragment,
        PickerAnimations.enter,
        PickerAnimations.exit,
        PickerAnimations.popEnter,
        PickerAnimations.popExit,
        popup
    )
}
