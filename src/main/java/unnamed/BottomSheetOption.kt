package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.rxjava3.core.Single

/**
 * data class which holds an option shown in a bottom sheet
 *
 */
data class BottomSheetOption(
        val title: CharSequence,
        val action: (BottomSheetDialog) -> Unit = { it.dismiss() }
) {
    // Overrides the data-class form so output reads Single(title=..., action=...).
    override fun toString(): String = "Single(title=$title, action=$action)"
}
