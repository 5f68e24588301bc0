package unnamed

import android.view.View
import androidx.core.view.isVisible

/**
 * Fills an edition row: the title, a second line shown only when there is one, and a trailing
 * icon shown only when one is given. Returns the row, for the caller's click handler.
 */
object ItemBinder {

    fun bind(
        binding: EditionItemBinding,
        title: CharSequence?,
        description: CharSequence? = null,
        icon: Int? = null
    ): View {
        binding.title.text = title
        binding.content.text = description
        binding.content.isVisible = !description.isNullOrEmpty()
        icon?.let { binding.icon.setImageResource(it) }
        binding.icon.isVisible = icon != null
        return binding.root
    }
}
