package unnamed

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardGenericMessageFragmentBinding
import fr.lantabex.pulsar.sdk.ui.BaseFragment

/** The cards screen's empty state: the customer holds no card. */
class NoCardFragment : BaseFragment(R.layout.card_generic_message_fragment) {

    private val binding by viewBinding(CardGenericMessageFragmentBinding::bind)

    companion object {
        fun newInstance(): NoCardFragment = NoCardFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.setImageResource(R.drawable.ic_card_notification)
        binding.title.text = getString(R.string.card_manage_no_card_title)
        binding.message.text = getString(R.string.card_manage_no_card_message)
        binding.primaryAction.visibility = View.GONE
        binding.secondaryAction.visibility = View.GONE
    }
}
