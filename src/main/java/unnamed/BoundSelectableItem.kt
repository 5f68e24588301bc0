/*
 * Binds one settings section row. The title is bold with the description on the next line, and the
 * expand icon is shown and rotated from the model. Tapping the icon or the row flips
 * model.isExpanded, animates the icon and reports the section id. Tapping the title reports the id
 * to onChecked. Because the expanded flag is stored on the model, a rebind after recycling shows
 * the same state.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.ImageView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * A class that represents logic for binding the list item
 */

class BoundSelectableItem(
    model: SettingsItem.Section,
    private val onChecked: (Int) -> Unit,
    private val onExpandableClicked: (Int) -> Unit
) :
    BaseItem<SettingsItem.Section>(model, R.layout.item_settings) {

    override fun ItemViewHolder.bind() {
        val binding = ItemSettingsBinding.bind(itemView)

        binding.titleView.text = SpannableStringBuilder().apply {
            // The bold span covers only the appended title text, so the newline and description
            // stay in normal weight.
            append(model.title.resolveToString(itemContext), StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append("\n")
            append(model.description.resolveToString(itemContext))
        }
        binding.expandableIcon.apply {
            isVisible = model.isExpandable
            contentDescription = itemContext.getString(R.string.expand_accessibility_message, model.title.resolveToString(itemContext))
            // Rotation is set directly here, with no animation, so a recycled view matches the
            // model at once.
            rotation = if (model.isExpanded) 180f else 0f

            setOnClickListener { toggleExpandableIcon(this) }
        }
        // A tap on the row toggles the same icon, so the row and the icon act alike.
        binding.root.setOnClickListener { toggleExpandableIcon(binding.expandableIcon) }

        binding.titleView.apply {
            setOnClickListener { onChecked(model.id) }
            setCheckedState(model.checkedState)
        }
    }

    private fun toggleExpandableIcon(expandableIcon: ImageView) {
        // The flag is flipped before animating so the target angle reads the new state, for
        // example collapsed becomes expanded and the icon turns to 180.
        model.isExpanded = !model.isExpanded
        expandableIcon.animate()
            .setDuration(200L)
            .rotation(if (model.isExpanded) 180f else 0f)
            .start()

        onExpandableClicked(model.id)
    }
}
