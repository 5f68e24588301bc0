/*
 * Binds one selectable card row. It shows the thumbnail, name, subtitle and a shortened PAN. Cards
 * that are not active also get a status notice. The checkbox state can be forced by the caller,
 * and both checkbox changes and row taps report the card id through the same callback.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.domain.model.card.CardStatusCode

class CardSelectItem<T : DestinationProvider>(
    model: T,
    private val checkedForcedValue: Boolean?,
    private val loader: ImageLoader,
    private val onChecked: (cardId: String) -> Unit,
    private val configuration: AppConfiguration
) : BaseItem<T>(model, R.layout.card_select) {
    override fun ItemViewHolder.bind() {
        with(CardSelectBinding.bind(itemView)) {
            // The thumbnail URL joins the configured mini-visual base, the card's image code and
            // the mini PNG suffix.
            val url = "${configuration.getCoachModule().formatParam(UrlKey.CARD_MINI_VISUAL)}${model.destination.visual?.imageCode}.mini.png"
            loader.loadUrl(url)
                .placeholder(R.drawable.card_placeholder)
                .into(cardIcon)
            name.text = model.destination.name
            subtitle.text = model.destination.subtitle
            // Only the first 10 characters of the PAN are shown.
            pan.text = model.destination.pan.take(10)

            with(model.destination.status) {
                // A null status also differs from the active code, so the notice is shown, with no
                // text.
                if (this?.code != CardStatusCode.ACTIVE.code) {
                    cardDeferred.visibility = View.VISIBLE
                    cardDeferred.text = this?.message
                } else cardDeferred.visibility = View.GONE
            }

            // When the forced value is non-null, it overrides the card's own default check state.
            checkbox.setCheckedSilently(checkedForcedValue ?: model.destination.defaultChecked) { _, _ ->
                onChecked.invoke(model.destination.id)
            }

            root.setOnClickListener {
                onChecked.invoke(model.destination.id)
            }
        }
    }
}
