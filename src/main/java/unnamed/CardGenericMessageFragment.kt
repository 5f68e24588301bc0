/*
 * Shows a fixed card-balance notification screen: on view creation it records a page-load tag,
 * fills the image, title and HTML-formatted message from resources, and sets up a single visible
 * button that closes the hosting activity with RESULT_OK.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.cards.databinding.CardGenericMessageFragmentBinding
import fr.lantabex.pulsar.sdk.ui.BaseFragment

class CardGenericMessageFragment : BaseFragment(R.layout.card_generic_message_fragment) {

    private val binding by viewBinding(CardGenericMessageFragmentBinding::bind)

    companion object {
        fun newInstance(): CardGenericMessageFragment = CardGenericMessageFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tagger.tag("moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_plafonds_infosuiviesoldeenfant")

        bindContent()

        with(binding.primaryAction) {
            visibility = View.VISIBLE
            setOnClickListener {
                // The safe call skips finishing when the fragment has no activity at click time.
                activity?.finishWithResult(Activity.RESULT_OK)
            }
        }
        with(binding.secondaryAction) {
            // Only one action is offered; GONE keeps the secondary button from taking layout
            // space.
            visibility = View.GONE
        }
    }

    private fun bindContent() {
        binding.img.setImageResource(R.drawable.ic_card_notification)
        binding.title.text = getString(R.string.card_balance_notification_title)
        binding.message.text = getString(R.string.card_balance_notification_description).fromHtml()
        binding.primaryAction.text = getString(R.string.card_notification_ok_button)
    }
}
