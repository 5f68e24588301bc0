/*
 * Drives a two-page onboarding pager with its tabs at the bottom and no progress bullets. The
 * first page is a banner built from string and image resources, and the second is a static info
 * page. Page changes go to a presenter taken from Koin, which also supplies the button models.
 * Retry moves forward one page, and dismiss opens the quote screen and closes the hosting
 * activity.
 */
package fr.lantabex.pulsar.transfer.ui.wise.onboarding

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.BaseFragment
import unnamed.BannerFragment
import unnamed.HomeLayouts
import unnamed.IconResources
import unnamed.WiseOnBoardingView
import unnamed.PageSelectionListener
import unnamed.PagedContainerFragment
import unnamed.PagedContainerFragment.TabPosition
import unnamed.WiseOnBoardingPresenterContract
import unnamed.ResourceStrings
import unnamed.TransferNavigator
import unnamed.TutorialButtonModel
import unnamed.WiseOnBoardingPresenter
import org.koin.android.ext.android.getKoin

class WiseOnBoardingFragment :
    PagedContainerFragment<WiseOnBoardingView, WiseOnBoardingPresenterContract>(),
    PageSelectionListener, WiseOnBoardingView {

    /**
     * Each read builds a new list with new fragment instances. The banner text puts the bank
     * display name into the description string.
     */
    override val fragments: List<BaseFragment>
        get() {
            return listOf(
                BannerFragment.create(
                    header = getString(ResourceStrings.wise_onboarding_title),
                    image = IconResources.wiseBanner,
                    text = getString(
                        ResourceStrings.wise_onboarding_description,
                        getString(ResourceStrings.bank_display_name)
                    ),
                    layout = HomeLayouts.wise_onboarding_banner_page
                ),
                WiseOnBoardingInfoPage.create()
            )
        }

    override val tabPosition: TabPosition = TabPosition.POSITION_BOTTOM

    override val presenter: WiseOnBoardingPresenterContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<WiseOnBoardingPresenter>(WiseOnBoardingPresenter::class, null, null)
    }

    /**
     * This is read during construction, so the lazy presenter is resolved from Koin as soon as the
     * fragment is created rather than at first use.
     */
    override val buttonModels: List<TutorialButtonModel> = presenter.getTabs()

    override val hasProgressBullets: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onPageSelected(position: Int) {
        presenter.onPageSelected(position)
    }

    override fun onRetry() {
        goToNextPage()
    }

    override fun onDismiss() {
        // With no attached activity this returns before navigating, so finish is not reached.
        TransferNavigator.openWiseQuote(activity = activity ?: return)

        activity?.finish()
    }
}
