package unnamed

import android.view.View

/** Shows [title] and [description] in an edition row and gives back its root, to be made clickable. */
fun EditionItemBinding.bindTitleDescription(title: String, description: String): View {
    this.title.text = title
    content.text = description
    return root
}
