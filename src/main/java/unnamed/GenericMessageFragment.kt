/*
 * Shows a full-screen error with an image, a title and a message, and hides both action buttons.
 * An instance built by withMessage pairs a momentary-unavailability title with the given message.
 * An instance built by newInstance has no arguments, so it shows the service-unavailable title and
 * message from resources. onViewCreated picks between the two by checking whether the arguments
 * hold the message key.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.cards.databinding.CardGenericMessageFragmentBinding

internal class GenericMessageFragment : Fragment() {

    companion object {
        fun withMessage(message: String) = GenericMessageFragment().apply {
            arguments = bundleOf(KEY to message)
        }
        fun newInstance() = GenericMessageFragment()
        private const val KEY = "ERROR_MESSAGE"
    }

    private val binding by viewBinding(CardGenericMessageFragmentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(LayoutIds.card_generic_message_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title: String
        val message: String
        // The test is on the key, not its value, so any withMessage instance takes this branch; a
        // null string stored under the key would show an empty message.
        if (arguments?.containsKey(KEY) == true) {
            title = getString(ResourceIds2.error_unavailable_momentarily)
            message = arguments?.getString(KEY) ?: ""
        }
        else {
            title = getString(ResourceIds2.error_service_unavailable_title)
            message = getString(ResourceIds2.error_service_unavailable_message)
        }
        binding.apply {
            imageView.setImageResource(DrawableIds.generic_message_image)
            titleView.text = title
            messageView.text = message
            primaryAction.visibility = View.GONE
            secondaryAction.visibility = View.GONE
        }
    }

}
