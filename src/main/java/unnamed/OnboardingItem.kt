/*
 * List item that inflates the title layout and, when bound, writes the title content's value into
 * its title text view.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.onboarding.OnboardingContent

class OnboardingItem(model: OnboardingContent.Title) : BaseItem<OnboardingContent.Title>(model, ResourceLayouts.ITEM_TITLE) {

    override fun ItemViewHolder.bind() {
        with(ItemTitleBinding.bind(itemView)) {
            titleText.text = model.value
        }
    }

}
