package unnamed

import androidx.annotation.StringRes

/** Shows the section title given as a string resource. */
fun ListItemSectionBinding.bindTitle(@StringRes title: Int) {
    this.title.setText(title)
}
