package unnamed

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.updateLayoutParams
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

internal class
ActivationCardItem(
    private val model: DisplayItem2.ActivationItem,
    private val callback: () -> UnitResult
) : BaseItem<DisplayItem2.ActivationItem>(model, R.layout.activation_card) {

    override val itemKey: Any =
        defaultKey()

    override fun ItemViewHolder.bind() {
        ActivationCardBinding.bind(itemView).apply binding@{
            activation.text = itemContext.getString(model.text)
            activation.setDrawablesFromResources(model.iconRes)
            card.setOnClickListener { onCardClicked() }
            // Only the left corners are set; the top-left is rounded only when the card is alone.
            card.setCornerRadii(
                context = itemContext,
                topLeft =
                if (model.isAlone) R.dimen.cardCornerRadiusRound else R.dimen.cardCornerRadiusSquare,
                bottomLeft = R.dimen.cardCornerRadiusRound
            )
            // Alpha is reset only for the non-alone case; when alone, the existing alpha is left
            // unchanged.
            if (!model.isAlone) {
                card.alpha = 1f
            }
            // Only the card is animated, for 200 ms; the root is where the delayed transition
            // runs.
            TransitionSet().apply {
                addTransition(
                    androidx.transition.b().addTarget(card).setDuration(200)
                )
                // The same binding fills both listener roles, so one label is hidden at start and
                // faded back in at end.
                addListener(
                    ActivationTransitionListener(this@binding, this@binding)
                )
                // Width is WRAP_CONTENT when alone and MATCH_PARENT otherwise; the transition
                // animates the card between the two.
                card.updateLayoutParams { width = if (model.isAlone) WRAP_CONTENT else MATCH_PARENT }
                TransitionManager.beginDelayedTransition(root, this)
            }
        }
    }

    private fun onCardClicked() {
        callback.invoke()
    }

}
