/*
 * Runs the account part of the application tutorial: it shows a mock account screen (a tab row
 * linked to a pager of product pages) and plays overlay animations and highlights on top of it,
 * one routine per step. setupSteps prepares the content through resetState and then setupPager.
 * onStepChanged maps each step to its routine. Views come from two bindings: contentBinding,
 * inflated once and held here, and overlayBinding. The tutorial ends either from the intro's OK
 * button or from a delayed call in the synthesis step, and both go through completeTutorial.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.accountFilterTabs
import unnamed.ApplicationTutorialBinding
import unnamed.BottomNavIds
import unnamed.ColorIds
import unnamed.OnboardingIcons
import unnamed.ProductPagerAdapter
import unnamed.RectangularFocus
import unnamed.accountTutorialTag
import unnamed.TutorialStringIds
import unnamed.animateFade
import unnamed.animateScale
import unnamed.clickDelayed
import unnamed.getFragmentColor

class ApplicationTutorialFlow :
    OnboardingFragment<ApplicationTutorialFlow.ApplicationTutorialStep, ApplicationTutorialBinding>() {

    enum class ApplicationTutorialStep {
        INIT,
        SHOW_NAV_ACCOUNT,
        SHOW_SYNTHESIS,
        ACCOUNT_DESCRIPTION,
        SHOW_TRANSFER
    }

    /**
     * Resolved from Koin with the accountTutorialTag qualifier, lazily on first access.
     */
    override val presenter: OnboardingNavigation<ApplicationTutorialStep> by inject(
        qualifier = accountTutorialTag
    )
    /**
     * Inflated once with inflaterFor() and then reused, so the views that setupSteps configures
     * are the same ones every later step animates.
     */
    private val binding by lazy { ApplicationTutorialBinding.inflate(inflaterFor()) }
    override val contentBinding: ApplicationTutorialBinding get() = binding

    override fun setupSteps() {
        // The header is reset before the pager is built, so the title, icon, bullet index and
        // close button start from known values.
        resetState()
        setupPager()
    }

    private fun setupPager() = with(contentBinding) {
        // Read once, so the pager adapter and the tab titles index the same list: page i gets its
        // title from accountFilterTabs[i].content.
        val accountFilterTabs = accountFilterTabs()
        tabLayout.isVisible = true
        pager.isVisible = true
        // The adapter is set only while the fragment has an activity.
        activity?.let {
            pager.adapter = ProductPagerAdapter(this@ApplicationTutorialFlow, accountFilterTabs)
        }
        // Gives each pager page a tab, and the tab label is the matching list entry's content
        // resolved with the fragment's context.
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            val title = accountFilterTabs[position].content
            tab.text = title.resolveToString(requireContext())
        }.attach()
    }

    override fun onStepChanged(step: ApplicationTutorialStep) {
        when (step) {
            ApplicationTutorialStep.INIT -> displayIntro()
            ApplicationTutorialStep.SHOW_NAV_ACCOUNT -> showNavAccount()
            ApplicationTutorialStep.SHOW_SYNTHESIS -> showSynthesis()
            ApplicationTutorialStep.ACCOUNT_DESCRIPTION -> showBulletStep(
                TutorialStringIds.accountTitle,
                TutorialStringIds.accountDescription,
                BottomNavIds.accountTab
            )

            ApplicationTutorialStep.SHOW_TRANSFER -> showTransfer()
        }
    }

    private fun displayIntro() {
        tagger.tag("didactitiel:nouvellenavigationdeeppurple_application_Pageload_didactitiel:nouvellenavigationdeeppurple:etape0")
        // The OK button on the intro ends the tutorial at once, and the intro's title and
        // description are set after the button starts fading.
        with(overlayBinding.okButton) {
            clickDelayed {
                completeTutorial()
            }
            animateFade().start()
        }
        setTitleAndDescription(TutorialStringIds.introTitle, TutorialStringIds.introDescription)
    }

    /**
     * The text and OK button animate right away. The close button, arrow and indicator appear in a
     * posted block, and the arrow and indicator get an extra 200 start delay before the account
     * tab is focused.
     */
    private fun showNavAccount() = with(overlayBinding) {
        animateTutorialText()
        okButton.animateScale().start()
        postDelayed {
            close.animateFade().start()
            setIndicator(TutorialStringIds.arrowLeftText, ArrowPosition.LEFT)
            arrow.animateFade(startDelay = 200).start()
            tutoIndicator.animateFade(startDelay = 200).start()
            focusNavBar(BottomNavIds.accountTab, true)
        }
    }

    private fun showTransfer() {
        setIndicator(TutorialStringIds.transferHint, ArrowPosition.CENTER_LEFT)
        focusNavBar(BottomNavIds.transferTab, true)
    }

    /**
     * The highlight runs from the top of the title to the bottom of the pager, inset sideways. For
     * example, pager x=0, width=1080, y=400, height=1200, title y=200 and padding 16 give x=16,
     * y=184, width=1048 and height=400+1200-200=1400.
     */
    private fun showSynthesis() {
        tagger.tag("didactitiel:nouvellenavigationdeeppurple_application_Pageload_didactitiel:nouvellenavigationdeeppurple:etape1")
        animateOverlayIndicators()
        val pager = computeHighlight(contentBinding.pager)
        val title = computeHighlight(contentBinding.title)
        focusHighlight(
            RectangularFocus(
                focusX = pager.focusX + highlightPaddingX,
                focusY = title.focusY - highlightPaddingX,
                focusWidth = pager.focusWidth - highlightPaddingX * 2,
                focusHeight = pager.focusY + pager.focusHeight - title.focusY,
                focusMargin = highlightPaddingX,
                focusRadius = highlightPaddingY
            )
        )
        // Ends the tutorial on its own after a 2000 delay, without waiting for user input.
        postDelayed(2000) { completeTutorial() }
    }

    private fun resetState() {
        TextViewCompat.setCompoundDrawableTintList(
            contentBinding.title,
            ColorStateList.valueOf(getFragmentColor(ColorIds.tutorialAccent))
        )
        contentBinding.icon.setImageResource(OnboardingIcons.tutorialIcon)
        contentBinding.title.setText(TutorialStringIds.initialTitle)
        overlayBinding.progressBullets.selectedBulletIndex = 0
        // INVISIBLE keeps the button's layout space. showNavAccount later fades it in.
        overlayBinding.close.visibility = View.INVISIBLE
    }
}
