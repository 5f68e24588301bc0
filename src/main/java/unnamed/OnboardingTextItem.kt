/*
 * Binds onboarding text content to a list row, setting the text view from the model's value.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.onboarding.OnboardingContent

class OnboardingTextItem(model: OnboardingContent.Text) : BaseItem<OnboardingContent.Text>(model, ItemType.TEXT) {
    override fun ItemViewHolder.bind() {
        with(TextItemBinding.bind(itemView)) {
            text.setText(model.value)
        }
    }
}
