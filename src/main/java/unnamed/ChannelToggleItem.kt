/*
 * Renders one channel row: bind reads the model's channel to build the title, subtitle, checked
 * and enabled state and tint, then hands them all to the binding. Every toggle change calls
 * onCheckedAction.
 */
package unnamed

import android.widget.CompoundButton
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * Ui item to set the content of a toggle item
 *
 * @param model a type extending [ChannelProvider] from which extract data for ui
 * @param onCheckedAction user action when the toggle changes
 */
class ChannelToggleItem<T : ChannelProvider>(model: T, private val onCheckedAction: () -> Unit) :
    BaseItem<T>(model, R.layout.card_item) {

    /**
     * The button and checked flag are not forwarded; onCheckedAction is called with no arguments.
     */
    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        onCheckedAction()
    }

    private val CardItemBinding.colorTint: Int
        get() = if (model.channel.isEditable) {
            R.color.c_local_85
        } else {
            R.color.grey_20
        }

    override fun ItemViewHolder.bind() {
        val binding = CardItemBinding.bind(itemView)
        val channel = model.channel

        // Displaying
        binding.titleImageView.setColorFilter(
            ContextColors.resolveColor(context, binding.colorTint)
        )

        binding.detail.isVisible = channel.subTitle != null
        // The override title wins; the label resource of channel.detail is used only when
        // overriddenTitle is null.
        val title = channel.overriddenTitle?.resolveToString(context)
            ?: context.getString(channel.detail.labelRes)
        // An empty string is used when subTitle is null, and the detail view is hidden in that
        // case.
        val subtitle = (channel.subTitle?.resolveToString(context) ?: "")
        val isChecked = channel.isActive
        @ColorRes val textColor = channel.detail.imageRes
        val isEnabled = channel.isEditable
        val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener(::onCheckedChanged)

        binding.bind(title, subtitle, isChecked, textColor, isEnabled, onCheckedChangeListener)
    }
}
