/*
 * Fills an info row: it sets the icon and title, hides each optional text or action that is null,
 * otherwise fills it, and returns the binding.
 */
package unnamed

import android.view.View

fun ContinueActionBinding.bindInfoRow(
    picto: Int,
    title: String,
    description: String? = null,
    legal: String? = null,
    action: Pair<String, () -> Unit>? = null
): ContinueActionBinding {
    icon.setImageResource(picto)
    this.title.text = title
    if (description == null) this.description.visibility = View.GONE else this.description.text = description
    if (legal == null) this.legal.visibility = View.GONE else this.legal.text = legal
    // Null branches only hide views and never set them visible again.
    if (action == null) this.action.visibility = View.GONE
    else {
        this.action.text = action.first
        this.action.setOnClickListener {
            action.second()
        }
    }
    return this
}
