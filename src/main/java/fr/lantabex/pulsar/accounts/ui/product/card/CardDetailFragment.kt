/*
 * Hosts a card-management screen inside a plain FrameLayout whose id is generated for each
 * instance. The card id and tag value come from the arguments set by newInstance and are read
 * lazily. On the first onResume only, the fragment dispatches a CardManageEvent to build a child
 * screen and places it in that container. A page-load tag carrying the tag value is sent on every
 * resume.
 */
package fr.lantabex.pulsar.accounts.ui.product.card

import androidx.core.os.bundleOf
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.ui.BaseFragment
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import unnamed.CardManageEvent
import unnamed.ProviderEventDispatcher
import unnamed.StringResources
import unnamed.UnavailableMessageFragment
import unnamed.replaceFragment
import unnamed.getColorFromAttr
import org.koin.android.ext.android.get

class CardDetailFragment : BaseFragment() {

    /**
     * Resolved from Koin on first use rather than when the fragment is constructed.
     */
    private val cardActions: ProviderEventDispatcher by lazy(SYNCHRONIZED) {
        get<ProviderEventDispatcher>()
    }
    /**
     * Stops the child screen from being rebuilt on later resumes, for example after coming back
     * from another screen; it is cleared after the first resume.
     */
    private var firstResume = true

    /**
     * The first access throws IllegalStateException if the arguments or the value under
     * KEY_CARD_ID are missing; below API 33 a value that is not a String also becomes null and
     * throws.
     */
    private val cardId: String by lazy {
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(KEY_CARD_ID, String::class.java)
            } else {
                bundle.get(KEY_CARD_ID) as? String
            }
        } ?: throw IllegalStateException("Missing intent parameter for key: $KEY_CARD_ID")
    }
    private val tagCustomValue: String by lazy {
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(KEY_TAG_CUSTOM_VALUE, String::class.java)
            } else {
                bundle.get(KEY_TAG_CUSTOM_VALUE) as? String
            }
        } ?: throw IllegalStateException("Missing intent parameter for key: $KEY_TAG_CUSTOM_VALUE")
    }

    /**
     * Generated once per fragment instance so that replaceFragment can target the view returned by
     * onCreateView.
     */
    private val containerId = View.generateViewId()

    companion object {
        private const val KEY_CARD_ID = "KEY_CARD_ID"
        private const val KEY_TAG_CUSTOM_VALUE = "KEY_TAG_CUSTOM_VALUE"

        fun newInstance(cardId: String, tagCustomValue: String) = CardDetailFragment().apply {
            arguments = bundleOf(Pair(KEY_CARD_ID, cardId),
                                           Pair(KEY_TAG_CUSTOM_VALUE,
                                                            tagCustomValue))
        }
    }

    // Starts with the unavailable message; the card action may replace it with the card screen
    private fun createCardFragment(cardId: String): Fragment {
        // Only a replacement that the callback assigns before dispatch returns is seen by the
        // return below; otherwise the unavailable-message fragment is returned.
        var fragment: Fragment = UnavailableMessageFragment.Factory.newInstance(
                getString(StringResources.unavailableTitle),
                getString(StringResources.unavailableMessage)
        )
        cardActions.dispatch(CardManageEvent(cardId) { newFragment -> fragment = newFragment })
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Any view the superclass builds is ignored; the FrameLayout below is the container.
        super.onCreateView(inflater, container, savedInstanceState)
        return FrameLayout(requireContext()).apply {
            id = containerId
            setBackgroundColor(context.getColorFromAttr(android.R.attr.colorBackground))
        }
    }

    override fun onResume() {
        super.onResume()

        if (firstResume) {
            replaceFragment(containerId,
                            createCardFragment(cardId = cardId)
            )
        }
        firstResume = false

        // Sent on every resume, not only the first one.
        tagger.tag("comptes_application_Pageload_gerer",
                         Pair("custom.typeDeCompte", tagCustomValue)
        )
    }
}
