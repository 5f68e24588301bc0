package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation
import fr.lantabex.pulsar.cards.ui.manage.CardManageState
import fr.lantabex.pulsar.cards.ui.manage.menu.menu.CardManageMenuFragment
import fr.lantabex.pulsar.cards.ui.model.card.BlockedCardInfo
import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.cards.ui.model.card.CardHolder
import fr.lantabex.pulsar.cards.ui.model.card.CardStatus
import fr.lantabex.pulsar.cards.ui.model.card.ShippingInfo
import fr.lantabex.pulsar.cards.ui.model.mobpay.DigitalCard
import fr.lantabex.pulsar.cards.ui.model.mobpay.Eligibility
import java.time.LocalDateTime
import org.koin.android.ext.android.inject
import unnamed.BottomNavIds
import unnamed.CardTutorialBinding
import unnamed.LoginIds
import unnamed.StringResources
import unnamed.cardTutorialTag
import unnamed.TutorialStringIds
import unnamed.ZoomPageTransformer
import unnamed.replaceFragment

class CardTutorialFragment :
    OnboardingFragment<CardTutorialFragment.CardTutorialStep, CardTutorialBinding>() {

    /**
     * INIT runs the card intro, SHOW_DESCRIPTION shows the bullet text for the card tab, and
     * SHOW_CONTACT points to the contact tab.
     */
    enum class CardTutorialStep { INIT, SHOW_DESCRIPTION, SHOW_CONTACT }

    /**
     * Assigned in setupSteps. showCardIntro reads it, so setupSteps must run before the INIT step
     * or the property access throws.
     */
    private lateinit var cardAdapter: CardPagerAdapter

    override val presenter: OnboardingNavigation<CardTutorialStep> by inject(
        qualifier = cardTutorialTag
    )
    /**
     * Inflated once with the fragment's layoutInflater and returned on every contentBinding
     * access.
     */
    private val binding by lazy { CardTutorialBinding.inflate(layoutInflater) }
    override val contentBinding: CardTutorialBinding get() = binding

    override fun setupSteps() {
        // The adapter must exist before setupCardPager assigns it to the pager.
        cardAdapter = CardPagerAdapter()
        setupCardPager()
        // Starts the progress bullets at index 2.
        overlayBinding.progressBullets.selectedBulletIndex = 2
    }

    override fun onStepChanged(step: CardTutorialStep) {
        when (step) {
            CardTutorialStep.INIT -> showCardIntro()
            CardTutorialStep.SHOW_DESCRIPTION -> showBulletStep(
                TutorialStringIds.cardTitle,
                TutorialStringIds.cardDescription,
                BottomNavIds.cardTab
            )

            CardTutorialStep.SHOW_CONTACT -> showContactHint()
        }
    }

    private fun setupCardPager() = contentBinding.run {
        appbarCard.isVisible = true
        cardPageContent.isVisible = true
        pager.setPageTransformer(ZoomPageTransformer(true))
        // Keeps up to two pages on each side of the current one, but with a single item only one
        // page is ever built.
        pager.offscreenPageLimit = 2
        pager.adapter = cardAdapter
    }

    /**
     * Focuses the card tab at once. In a posted block it fills in the sample card, puts the card
     * menu fragment in its Loading state into the card container (allowing state loss), and
     * highlights the card page.
     */
    private fun showCardIntro() {
        tagger.tag("didactitiel:nouvellenavigationdeeppurple_application_Pageload_didactitiel:nouvellenavigationdeeppurple:etape3")
        focusNavBar(BottomNavIds.cardTab)
        postDelayed {
            cardAdapter.bindSampleCard()
            replaceFragment(
                LoginIds.cardContainer,
                CardManageMenuFragment.newInstance(CardManageState.Loading),
                allowStateLoss = true
            )
            val pager = computeHighlight(contentBinding.cardPageContent)
            focusHighlight(
                pager.copy(
                    focusX = pager.focusX + highlightPaddingX,
                    focusWidth = pager.focusWidth - 2 * highlightPaddingX
                )
            )
        }
        // Scheduled separately from the block above, so the tutorial completes after 2000 whether
        // or not the user interacts.
        postDelayed(2000) {
            completeTutorial()
        }
    }

    private fun showContactHint() {
        setIndicator(TutorialStringIds.contactHint, ArrowPosition.CENTER_RIGHT)
        focusNavBar(BottomNavIds.contactTab, true)
    }

    /**
     * An inner class, so the adapter is tied to this fragment and can reach its members.
     */
    private inner class CardPagerAdapter : FragmentStateAdapter(this@CardTutorialFragment) {

        /**
         * One instance is created per adapter. Both createFragment and bindSampleCard use it, so
         * the card bound here is the one the pager shows.
         */
        private val cardFragment = CardItemFragment.newInstance()

        override fun getItemCount() = 1

        /**
         * Returns the same instance for any position, which works only while getItemCount stays 1.
         */
        override fun createFragment(position: Int): Fragment = cardFragment

        // Fills the carousel item with a sample card for the tutorial
        fun bindSampleCard() {
            // Fixed sample data. Only expirationDate changes: it is always set to the current
            // year.
            val card = Card(
                id = "1111",
                visualName = "00171",
                pan = "●●●● XXXX",
                productLabel = "Visa Classic",
                expirationDate = LocalDateTime.now().year.toString(),
                holder = CardHolder(
                    holderName = "M EXEMPLE",
                    userTypeCode = "TITU"
                ),
                cardStatus = CardStatus(
                    statusLabel = StringResources.of("Active")
                ),
                blockedCardInfo = BlockedCardInfo(),
                shippingInfo = ShippingInfo(),
                eligibility = Eligibility("1111", true, listOf()),
                digitalCard = DigitalCard(
                    providerId = "1",
                    digitalCardId = "1111",
                    status = "A"
                )
            )
            cardFragment.bindCard(card)
        }
    }
}
