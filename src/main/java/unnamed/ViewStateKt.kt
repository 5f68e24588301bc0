/*
 * Sets a section title and dims its root to 0.7 alpha when disabled.
 */
package unnamed

import android.view.View

fun SectionTitleBinding.applyState(titleRes: Int, isEnabled: Boolean = true): View = this.apply {
  title.setText(titleRes)
  root.isEnabled = isEnabled
  root.alpha = if (isEnabled) 1.0f else 0.7f
}.root
