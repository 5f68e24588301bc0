package fr.lantabex.pulsar.greencoach.ui.onboarding

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import org.koin.android.ext.android.inject
import unnamed.BannerFragment
import unnamed.ItemsProvider
import unnamed.PagedContainerFragment
import unnamed.PresenterHolder
import unnamed.R
import unnamed.TutorialButtonModel

class OnBoardingPagesFragment : PagedContainerFragment<PresenterHolder<ItemsProvider>, ItemsProvider>() {

    private val preferences: ItemsProvider by inject()

    /**
     * Computed once at construction through presenter, which reads the injected preferences,
     * so preferences must stay declared above this line because Kotlin initialises properties in
     * declaration order.
     */
    private val pages: List<TutorialButtonModel> = presenter.getItems()
    private val pagePosition = PagedContainerFragment.TabPosition.POSITION_TOP
    private val indicatorEnabled = true

    /**
     * Each read builds four new BannerFragment instances in page order. getString needs the
     * fragment attached to a context when this getter runs.
     */
    override val fragments: List<Fragment>
        get() = listOf(
            BannerFragment.create(
                getString(R.string.onboarding_first_page_title),
                R.drawable.onboarding_first_page_image,
                getString(R.string.onboarding_first_page_text),
                R.layout.onboarding_page
            ),
            BannerFragment.create(
                getString(R.string.onboarding_second_page_title),
                R.drawable.onboarding_second_page_image,
                getString(R.string.onboarding_second_page_text),
                R.layout.onboarding_page
            ),
            BannerFragment.create(
                getString(R.string.onboarding_third_page_title),
                R.drawable.onboarding_third_page_image,
                getString(R.string.onboarding_third_page_text),
                R.layout.onboarding_page
            ),
            BannerFragment.create(
                getString(R.string.onboarding_forth_page_title),
                R.drawable.onboarding_forth_page_image,
                getString(R.string.onboarding_forth_page_text),
                R.layout.onboarding_page
            )
        )

    override val tabPosition: PagedContainerFragment.TabPosition
        get() = pagePosition

    override val presenter: ItemsProvider get() = preferences

    override val buttonModels get() = pages

    /**
     * Progress bullets are always shown.
     */
    override val hasProgressBullets: Boolean
        get() = indicatorEnabled

    /**
     * As in the cards onboarding, the presenter's next-page button moves the pager on one page.
     */
    override fun showError() = goToNextPage()

    /**
     * The last page's button ends the onboarding through the host's back navigation, which
     * records it as shown and opens the green coach.
     */
    override fun dismiss() {
        (activity as? BaseActivity)?.navigateBack()
    }
}
