/*
 * Builds a two-page tutorial from banner pages, with tabs at the bottom and no progress bullets,
 * and forwards each page selection to the injected aggregation presenter. Its two buttons either
 * advance the pager or open the aggregation terms and close the host activity. The page list is
 * rebuilt on every read because its getter resolves strings with getString, so it needs the
 * fragment to be attached to a context.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.tutorial

import fr.lantabex.pulsar.accounts.R
import org.koin.android.ext.android.inject
import unnamed.ActivityNavigator2
import unnamed.AggregationPresenter
import unnamed.BannerFragment
import unnamed.PageSelectionListener
import unnamed.PagedContainerFragment
import unnamed.PresenterHolder
import unnamed.TutorialButtonModel

/**
 * La vue contenant le détail des étapes du tutoriel de l'agrégation.
 */
class AggregationTutorialFragment : PagedContainerFragment<PresenterHolder<AggregationPresenter>, AggregationPresenter>(), PageSelectionListener {

    override val presenter: AggregationPresenter by inject()
    /**
     * Each button pairs a label with an action: the next label advances the pager, and the terms
     * label leaves the tutorial.
     */
    override val buttonModels: List<TutorialButtonModel> = listOf(
        TutorialButtonModel(R.string.accounts_aggregation_onboarding_next, ::showNextPage),
        TutorialButtonModel(R.string.accounts_aggregation_onboarding_terms, ::goToTermsAndConditions)
    )
    override val tabPosition = PagedContainerFragment.TabPosition.POSITION_BOTTOM
    override val fragments: List<BannerFragment>
        get() = listOf(
            BannerFragment.create(
                getString(R.string.accounts_aggregation_onboarding_header_2),
                R.drawable.accounts_aggregation_onboarding_2,
                getString(R.string.accounts_aggregation_onboarding_text_2),
                R.layout.accounts_aggregation_onboarding_page
            ),
            BannerFragment.create(
                getString(R.string.accounts_aggregation_onboarding_header_3),
                R.drawable.accounts_aggregation_onboarding_3,
                getString(R.string.accounts_aggregation_onboarding_text_3),
                R.layout.accounts_aggregation_onboarding_page
            )
        )

    override val hasProgressBullets: Boolean = false

    companion object {

        fun newInstance(): AggregationTutorialFragment = AggregationTutorialFragment()

    }

    fun goToTermsAndConditions() {
        ActivityNavigator2.openAggregationTerms(requireActivity())
        // Finishing right after starting the terms screen drops the tutorial from the back stack,
        // so going back from the terms does not return here.
        requireActivity().finish()
    }

    override fun onPageSelected(position: Int) {
        presenter.onPageSelected(position)
    }

    /**
     * Private alias of the inherited goToNextPage, referenced by the next button.
     */
    private fun showNextPage() = goToNextPage()

}
