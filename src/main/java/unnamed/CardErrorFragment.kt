package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardGenericMessageFragmentBinding
import fr.lantabex.pulsar.sdk.ui.BaseFragment

/** The cards screen's error state: the server's message when it gave one, else the generic one. */
class CardErrorFragment : BaseFragment(R.layout.card_generic_message_fragment) {

    private val binding by viewBinding(CardGenericMessageFragmentBinding::bind)

    companion object {
        fun newGenericInstance(): CardErrorFragment = newInstance(null)

        fun newInstance(message: String?): CardErrorFragment =
            CardErrorFragment().apply { arguments = bundleOf("CARD_ERROR_MESSAGE" to message) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.setImageResource(R.drawable.ic_card_generic_error)
        binding.title.text = getString(R.string.common_message_error_next_time)
        binding.message.text = arguments?.getString("CARD_ERROR_MESSAGE") ?: getString(R.string.default_error_message)
        binding.primaryAction.visibility = View.GONE
        binding.secondaryAction.visibility = View.GONE
    }
}
