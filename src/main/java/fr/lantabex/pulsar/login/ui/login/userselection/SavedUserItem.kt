/*
 * Renders one saved-user row in a list. Binding builds an accessibility label from the user's name
 * and masked id, then hosts a Compose UserDetails view whose tap runs the select callback supplied
 * by whoever creates the row.
 */
package fr.lantabex.pulsar.login.ui.login.userselection

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import fr.lantabex.pulsar.compose.utils.setContentWithDefaultCompositionStrategy
import fr.lantabex.pulsar.login.R
import fr.lantabex.pulsar.login.ui.home.main.carousel.CarouselItem
import unnamed.BaseItem
import unnamed.LoginStrings
import unnamed.SavedUserItemBinding
import unnamed.ItemViewHolder
import unnamed.splitMaskedId

/**
 * The row does not decide what a tap means: select is run on every click, and the creator supplies
 * the action.
 */
internal class SavedUserItem(
    model: CarouselItem.UserItem,
    val select: () -> Unit
) : BaseItem<CarouselItem.UserItem>(model, R.layout.saved_user_item) {

    /**
     * The id string gets its arguments as a spread array from splitMaskedId, so lint cannot match
     * the argument count against the placeholders.
     */
    @SuppressLint("StringFormatMatches")
    override fun ItemViewHolder.bind() {
        // The binding is taken from itemView again on each bind, so a recycled holder always shows
        // the current model.
        with(SavedUserItemBinding.bind(itemView)) {
            // Accessibility label: full name followed by the masked user id
            root.contentDescription =
                itemContext.getString(LoginStrings.savedUserFullNameDescription, model.fullName) +
                    itemContext.getString(
                        LoginStrings.savedUserIdDescription,
                        *splitMaskedId(model.userId)
                    )

            composeView.setContentWithDefaultCompositionStrategy {
                // Because clickable comes before the size modifiers, the tap area covers the full
                // width and at least avatarSize of height.
                val clickModifier: Modifier = Modifier.clickable { select() }
                val modifier: Modifier = clickModifier
                    .defaultMinSize(minHeight = avatarSize)
                    .fillMaxWidth()

                UserDetails(user = model, modifier = modifier)
            }
        }
    }
}
