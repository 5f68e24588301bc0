/*
 * Shows the confirmation step of enrollment. On creation it calls presenter.showError, which in
 * ConfirmationPresenter requests card enrollment. The result comes back through showCard, which
 * shows a success message, a tile for the enrolled card and a confirm button, or through close.
 * The card tile is built at runtime and positioned with a ConstraintSet inside samsungLoader, so
 * samsungLoader has to be a ConstraintLayout.
 */
package fr.lantabex.pulsar.cards.ui.samsung.confirmation

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardSamsungConfirmationFragmentBinding
import fr.lantabex.pulsar.cards.databinding.CardTileBinding
import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.CardView3
import unnamed.ContentView2
import unnamed.viewBinding

class ConfirmationFragment : MvpFragment<CardView3, ContentView2>(R.layout.card_samsung_confirmation_fragment), CardView3 {

    private val binding: CardSamsungConfirmationFragmentBinding by viewBinding(CardSamsungConfirmationFragmentBinding::bind)
    override val presenter: ContentView2 by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.samsungLoader.showRes()
        // With ConfirmationPresenter this starts the enrollment request rather than displaying an
        // error.
        presenter.showError()
        binding.confirmAction.setOnClickListener {
            onConfirmClicked()
        }
    }

    private fun addCardTile(card: Card) {
        // Each call inflates and adds a new tile, so showing a card twice leaves two tiles in the
        // loader.
        val cardTileBinding = CardTileBinding.inflate(layoutInflater)
        binding.samsungLoader.addView(cardTileBinding.root)
        with(cardTileBinding) {
            root.visibility = View.VISIBLE
            productLabel.text = card.productLabel
            holderName.text = card.holder.holderName
            panNumbers.text = card.lastPanNumbers()
            cardStatus.visibility = View.GONE

            val padding = resources.getDimensionPixelSize(R.dimen.card_tile_spacing)

            // Place the tile below the top space and stretch it horizontally inside the loader
            val set = ConstraintSet()
            // Cloning copies the loader's current constraints, so applyTo adds the tile's
            // constraints without dropping the existing ones. The card_tile_spacing value is the
            // margin on the top, left and right sides.
            set.clone(binding.samsungLoader)
            set.connect(cardTileBinding.root.id, ConstraintSet.TOP, binding.samsungLoader.findViewById<View>(R.id.space_top).id, ConstraintSet.BOTTOM, padding)
            set.connect(cardTileBinding.root.id, ConstraintSet.LEFT, binding.samsungLoader.id, ConstraintSet.LEFT, padding)
            set.connect(cardTileBinding.root.id, ConstraintSet.RIGHT, binding.samsungLoader.id, ConstraintSet.RIGHT, padding)
            set.setVisibility(cardTileBinding.root.id, View.VISIBLE)
            set.applyTo(binding.samsungLoader)
        }
    }

    private fun onConfirmClicked() {
        presenter.showLoading()
    }

    override fun showCard(card: Card) {
        binding.samsungLoader.showSuccessRes(
            R.string.card_samsung_enrollment_confirmation_success_title,
            R.string.card_samsung_enrollment_confirmation_success_message
        ) {
            // The tile and confirm button are set up inside the callback given to showSuccessRes,
            // not directly in showCard.
            addCardTile(card)
            binding.confirmAction.visibility = View.VISIBLE
        }
    }

    override fun close() {
        // Does nothing when the fragment has no host activity.
        activity?.finish()
    }

    override fun showStepUpSuccess() {
        // Makes the same presenter call as onViewCreated, so a successful step-up runs enrollment
        // again.
        presenter.showError()
    }

    companion object {
        fun newInstance(): ConfirmationFragment {
            return ConfirmationFragment()
        }
    }
}
