/*
 * Hosts the four-page card onboarding inside PagedContainerFragment and acts as the View of the
 * onboarding contract. Page changes go from onPageSelected to the presenter. The presenter's view
 * callbacks come back here and become navigator events or a move to the next page. Button models
 * are taken from the presenter once, while the page fragments are rebuilt from string and drawable
 * resources on every read of fragments.
 */
package fr.lantabex.pulsar.cards.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lantabex.pulsar.cards.R
import org.koin.android.ext.android.inject
import unnamed.OnboardingCardsContract
import unnamed.OnboardingCardsFeature
import unnamed.PageSelectionListener
import unnamed.PagedContainerFragment
import unnamed.TutorialButtonModel

class OnboardingPagesFragment :
    PagedContainerFragment<OnboardingCardsContract.View, OnboardingCardsContract.Presenter>(),
    OnboardingCardsContract.View,
    PageSelectionListener {

    override val presenter: OnboardingCardsContract.Presenter by inject()
    private val navigator by inject<OnboardingCardsFeature>()
    override val tabPosition = PagedContainerFragment.TabPosition.POSITION_TOP

    /**
     * This is read while the fragment is being constructed, so the presenter is resolved from Koin
     * at that point rather than on first use.
     */
    override val buttonModels: List<TutorialButtonModel> = presenter.buttonModels()
    /**
     * Because this is a getter, each access creates four new NumberedPageFragment instances, and
     * getString needs the fragment attached to a context when it is read.
     */
    override val fragments: List<NumberedPageFragment>
        get() = listOfNotNull(
            NumberedPageFragment.newInstance(
                getString(R.string.card_onboarding_page1_title),
                getString(R.string.card_onboarding_page1_description),
                R.drawable.card_onboarding_top_up_arrow_up_illustration
            ),
            NumberedPageFragment.newInstance(
                getString(R.string.card_onboarding_page2_title),
                getString(R.string.card_onboarding_page2_description),
                R.drawable.card_onboarding_step_activation_illustration
            ),
            NumberedPageFragment.newInstance(
                getString(R.string.card_onboarding_page3_title),
                getString(R.string.card_onboarding_page3_description),
                R.drawable.card_onboarding_check_mail_illustration
            ),
            NumberedPageFragment.newInstance(
                getString(R.string.card_onboarding_page4_title),
                getString(R.string.card_onboarding_page4_description),
                R.drawable.card_onboarding_top_up_arrow_down_illustration
            )
        )

    /**
     * Follows backEnabled, so the bullets show only while that flag is true; the flag starts
     * false.
     */
    override val hasProgressBullets: Boolean
        get() = backEnabled

    private var backEnabled = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.v_top_up_error_card_onboarding_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(false)
    }

    override fun onPageSelected(position: Int) {
        presenter.onPageSelected(position)
    }

    override fun showLoader() {
        navigator.emitManageCardsEvent()
    }

    /**
     * The presenter's error callback moves the pager forward instead of displaying an error.
     */
    override fun showError() = goToNextPage()

    override fun hideContent() {
        navigator.completeIfActive()
    }

    companion object {
        fun create() = OnboardingPagesFragment()
    }
}
