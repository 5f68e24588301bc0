/*
 * List item that shows one saved user as a Compose view inside a recycler row. Tapping the row
 * calls select. A delete action is offered only when a delete callback is given, and it is wrapped
 * so that it asks for confirmation first. The container gets a spoken description built from the
 * full name and the masked user id.
 */
package fr.lantabex.pulsar.login.ui.home.main.carousel

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import fr.lantabex.pulsar.compose.utils.setContentWithDefaultCompositionStrategy
import fr.lantabex.pulsar.login.ui.login.userselection.UserDetails
import fr.lantabex.pulsar.login.ui.login.userselection.avatarSize
import unnamed.BaseItem
import unnamed.ItemSavedUserComposeBinding
import unnamed.ItemViewHolder
import unnamed.MajorMinor
import unnamed.createConfirmDialog
import unnamed.splitMaskedId
import fr.lantabex.pulsar.login.R

class SavedUserComposeItem(
    model: CarouselItem.UserItem,
    private val select: () -> Unit,
    private val delete: (() -> Unit)?
) : BaseItem<CarouselItem.UserItem>(model, R.layout.item_saved_user_compose) {

    /**
     * The login string's format arguments come from a spread array, which lint cannot match
     * against the placeholders.
     */
    @SuppressLint("StringFormatMatches")
    override fun ItemViewHolder.bind() {
        ItemSavedUserComposeBinding.bind(itemView).apply {
            // The two strings are joined with no separator. The parts returned by splitMaskedId
            // fill the second string's placeholders in order.
            container.contentDescription = context.getString(
                R.string.account_selection_full_name,
                model.fullName
            ) + context.getString(
                R.string.account_selection_login,
                *splitMaskedId(model.userId)
            )

            // Deleting a saved account first asks for confirmation
            val displayWarningOnDelete = delete?.let { deleteAccount(context, it) }

            // A null delete here means UserDetails receives no delete action. Tapping anywhere on
            // the row, whose height is capped at the avatar size, selects the user.
            composeView.setContentWithDefaultCompositionStrategy {
                UserDetails(
                    modifier = Modifier
                        .clickable { select() }
                        .heightIn(max = avatarSize)
                        .fillMaxWidth(),
                    user = model,
                    delete = displayWarningOnDelete
                )
            }
        }
    }

    /**
     * Returns a lambda rather than showing the dialog, so a new dialog is built on each delete
     * tap. Confirm runs onDelete and then dismisses; cancel only dismisses.
     */
    private fun deleteAccount(context: Context, onDelete: () -> Unit): () -> Unit =
        {
            createConfirmDialog(
                context = context,
                title = R.string.account_delete_title,
                dialogButtons = MajorMinor(
                    majorTitle = context.getString(R.string.default_action_confirm),
                    majorAction = {
                        onDelete()
                        it.dismiss()
                    },
                    minorTitle = context.getString(R.string.dialog_generic_button_cancel),
                    minorAction = { it.dismiss() }
                )
            ).show()
        }
}
