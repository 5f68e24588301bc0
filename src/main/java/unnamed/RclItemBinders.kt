package unnamed

import android.view.View

/**
 * Fills a menu row with its label and picture; returns the row, for the caller's click handler.
 */
fun bindItemWithText(binding: RclItemMoreBinding, text: String, picto: Int): View {
    binding.text.text = text
    binding.icon.setImageResource(picto)
    return binding.root
}
