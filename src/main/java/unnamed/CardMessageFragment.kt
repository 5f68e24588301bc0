/*
 * Shows a fixed card message screen, with title, text and one action button all read from
 * resources and the secondary button hidden. The layout is inflated in onCreateView and bound
 * lazily through viewBinding, so binding is read only in onViewCreated, once the view exists.
 * Tapping the primary action opens CardManageActivity from the host activity. Each lifecycle
 * override passes the fragment to a static hook before calling the superclass method.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.cards.databinding.CardGenericMessageFragmentBinding
import fr.lantabex.pulsar.cards.ui.manage.CardManageActivity

class CardMessageFragment : Fragment() {

    private val binding by viewBinding(CardGenericMessageFragmentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.cardGenericMessageFragment, container, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding.run {
            // Replaces the layout's own image sizing so the image takes its drawable's natural
            // size.
            image.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            image.setImageResource(DrawableIds.cardGenericMessageImage)
            title.text = getString(ResourceIds2.cardGenericMessageTitle)
            message.text = getString(ResourceIds2.cardGenericMessageText)
            primaryAction.text = getString(ResourceIds2.cardGenericMessageAction)
            primaryAction.visibility = View.VISIBLE
            secondaryAction.visibility = View.GONE
            com.appdynamics.eumagent.runtime.b.C(primaryAction) {
                // Read at click time; requireActivity throws if the fragment is no longer attached
                // then.
                val context = requireActivity()
                context.startActivity(Intent(context, CardManageActivity::class.java), null)
            }
        }
    }

    // AppDynamics lifecycle tracking
    override fun onPause() {
        com.appdynamics.eumagent.runtime.b.k(this)
        super.onPause()
    }

    override fun onResume() {
        com.appdynamics.eumagent.runtime.b.n(this)
        super.onResume()
    }

    override fun onStart() {
        com.appdynamics.eumagent.runtime.b.q(this)
        super.onStart()
    }

    override fun onStop() {
        com.appdynamics.eumagent.runtime.b.t(this)
        super.onStop()
    }

    companion object Factory {
        /**
         * Takes no arguments, so every instance shows the same content.
         */
        fun newInstance(): CardMessageFragment {
            return CardMessageFragment()
        }
    }
}
