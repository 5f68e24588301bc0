/*
 * Binds an activation card in the quick balance list: the text and icon come from the model, and a
 * click calls the callback. On each bind the card's top corners and width depend on whether it is
 * alone, with wrap width when alone and full width otherwise. The width change runs as a 200 ms
 * bounds transition, whose listener hides the label first and fades it in afterwards.
 */
package unnamed

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.updateLayoutParams
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

internal class
ActivationCardItem(
    model: HomeQuickBalanceRow.ActivationItem,
    private val callback: () -> Unit
) : BaseItem<HomeQuickBalanceRow.ActivationItem>(model, R.layout.activation_card) {

    override val itemKey: Any =
        defaultKey()

    override fun ItemViewHolder.bind() {
        ActivationCardBinding.bind(itemView).apply binding@{
            activation.text = itemContext.getString(model.text)
            activation.setDrawablesFromResources(model.iconRes)
            card.setOnClickListener { onCardClicked() }
            // The top corners are rounded only when the card is alone; the bottom ones always are.
            card.setCornerRadii(
                context = itemContext,
                rTopId =
                if (model.isAlone) R.dimen.cardCornerRadiusRound else R.dimen.cardCornerRadiusSquare,
                rBottomId = R.dimen.cardCornerRadiusRound
            )
            // Only a card that is not alone has its alpha reset to opaque; an alone card keeps
            // whatever alpha it already has.
            if (!model.isAlone) {
                card.alpha = 1f
            }
            TransitionSet().apply {
                addTransition(
                    ChangeBounds().addTarget(card).setDuration(200)
                )
                addListener(
                    ActivationTransitionListener(this@binding, this@binding)
                )
                card.updateLayoutParams { width = if (model.isAlone) WRAP_CONTENT else MATCH_PARENT }
                TransitionManager.beginDelayedTransition(root, this)
            }
        }
    }

    private fun onCardClicked() {
        callback.invoke()
    }

}
