/*
 * Shows a warning screen with an illustration, a title picked from the benefit category in the
 * fragment arguments, a description and two buttons. newInstance stores the category's value under
 * "CARD_INTENT_ARG_EXTRA_TYPE", and getCardType reads it back in onViewCreated. When no arguments
 * were set, the category falls back to ERROR, so it gets the insurance title like every category
 * other than BENEFITS. The primary button opens the contact screen through the hosting
 * AbstractActivity, and the secondary one closes the activity.
 */
package fr.lantabex.pulsar.cards.ui.insurance.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardGenericMessageFragmentBinding
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import org.koin.android.ext.android.inject
import unnamed.AppConfiguration
import androidx.core.os.bundleOf
import unnamed.BenefitCategory
import unnamed.fromHtml
import unnamed.openContactHome
import unnamed.viewBinding

class CardGenericMessageFragment : Fragment() {

    private val service by inject<AppConfiguration>()
    /**
     * Binds the layout that onCreateView inflates through the generated bind method, so it is
     * first used in onViewCreated.
     */
    private val binding by viewBinding(CardGenericMessageFragmentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.card_generic_message_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            ivIllustration.setImageResource(R.drawable.illu_card_warning)

            when (getCardType()) {
                BenefitCategory.BENEFITS -> textTitle.text = getString(R.string.card_no_benefits_title)
                else -> textTitle.text = getString(R.string.card_home_insurance_information)
            }

            // Reads back the title set by the when above and renders any markup in it through
            // fromHtml, so this step must come after the title is chosen.
            with(textTitle) {
                text = text.toString().fromHtml()
            }
            tvDescription.text = getString(R.string.card_home_insurance_contract_activation_description);
            primaryAction.text = getString(R.string.card_home_insurance_insurance_schedule_warning)
            secondaryAction.text = getString(R.string.general_termRemindLater)

            primaryAction.isVisible = true;
            secondaryAction.isVisible = true

            primaryAction.setOnClickListener { onPrimaryActionClick(it) }
            secondaryAction.setOnClickListener { onSecondaryActionClick(it) }
        }
    }

    private fun getCardType(): BenefitCategory {
        // Null arguments give ERROR.value. A bundle without the key gives Bundle.getInt's default
        // of 0, which is passed to fromValue unchanged.
        val cardType = arguments?.getInt("CARD_INTENT_ARG_EXTRA_TYPE") ?: BenefitCategory.ERROR.value
        return BenefitCategory.fromValue(value = cardType)
    }

    /**
     * The host must be an AbstractActivity, or the cast throws ClassCastException.
     */
    private fun onPrimaryActionClick(v: View) {
        (requireActivity() as AbstractActivity).openContactHome()
    }

    private fun onSecondaryActionClick(v: View) {
        // Does nothing when the fragment is no longer attached, since activity is then null.
        activity?.finish()
    }

    companion object {

        /**
         * Uses the same key that getCardType reads, so the two must be changed together.
         */
        fun newInstance(cardExtraType: BenefitCategory): CardGenericMessageFragment =
            CardGenericMessageFragment().apply {
                arguments = bundleOf("CARD_INTENT_ARG_EXTRA_TYPE" to cardExtraType.value)
            }
    }
}
