/*
 * Confirmation step of card blocking. It shows a summary message and passes both button clicks to
 * the injected CardOppositionContract presenter through onPrevious and onNext, and the presenter
 * sends the summary back through showSummary.
 */
package fr.lantabex.pulsar.cards.ui.blocking.blocking.confirm

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.CardBlockingConfirmFragmentBinding
import unnamed.CardOppositionContract
import unnamed.CardOppositionView
import unnamed.fromHtml
import unnamed.attachScrollElevation
import unnamed.viewBinding

class BlockingConfirmFragment :
    MvpFragment<CardOppositionView, CardOppositionContract>(R.layout.card_blocking_confirm_fragment),
    CardOppositionView {
    private val binding by viewBinding(CardBlockingConfirmFragmentBinding::bind)

    override val presenter: CardOppositionContract by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            dock.attachScrollElevation(scrollView)
            // These method references are the only place that sets which presenter call each
            // button triggers.
            confirmButton.setOnClickListener(::onBackClick)
            cancelButton.setOnClickListener(::onConfirmClick)
        }
    }

    private fun onBackClick(view: View) {
        presenter.onPrevious()
    }

    private fun onConfirmClick(view: View) {
        presenter.onNext()
    }

    override fun showSummary(resId: Int) {
        // The resId text is put into the confirm message first, and then the whole string is
        // parsed as HTML, so markup in either part is shown styled.
        binding.titleText.text = getString(R.string.card_blocking_confirm_message, getString(resId)).fromHtml()
    }

    companion object {
        fun newInstance(): BlockingConfirmFragment = BlockingConfirmFragment()
    }
}
