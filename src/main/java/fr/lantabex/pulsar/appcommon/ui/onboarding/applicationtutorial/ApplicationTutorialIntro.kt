/*
 * Runs one tutorial screen over a mock contact page. setupSteps fills a sample agency card and a
 * contact list, and onStepChanged then handles each Step2 value. Each list item tied to a feature
 * appears only when stepUpFlow reports that feature, so the list length varies per user. The INIT
 * step logs an analytics tag, focuses the nav bar and draws one rectangle over the title and the
 * list. It then calls completeTutorial after two seconds. The base class provides the drawing and
 * timing helpers used here.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial

import android.view.View
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation
import org.koin.android.ext.android.inject
import unnamed.AccountHeaderDelegate
import unnamed.Messaging
import unnamed.ActionButtonItem
import unnamed.ActionCardItem
import unnamed.AgenciesItem
import unnamed.AgenciesModel
import unnamed.ButtonItem2
import unnamed.CardBlocking
import unnamed.FaqModel
import unnamed.ContactParameter
import unnamed.Titled
import unnamed.IntroBinding
import unnamed.ItemAdapter
import unnamed.MakeSuggestion
import unnamed.Pictos
import unnamed.RectangularFocus
import unnamed.ReportBug
import unnamed.ReportBugStrings
import unnamed.SectionTitle
import unnamed.StepBullets
import unnamed.messageOf
import unnamed.Strings
import unnamed.TitleClickItem
import unnamed.TitledActionItem
import unnamed.UsefulNumbersModel
import unnamed.addDecoration
import unnamed.contactTutorialTag
import unnamed.hasFeature

class ApplicationTutorialIntro : OnboardingFragment<ApplicationTutorialIntro.Step2, IntroBinding>() {
  /**
   * Resolved through Koin with the contactTutorialTag qualifier, so this screen gets the
   * navigation bound under that tag rather than the menu screen's.
   */
  override val presenter: OnboardingNavigation<Step2> by inject(contactTutorialTag)
  /**
   * Lazy, so inflation waits until first access, when layoutInflater is usable.
   */
  override val contentBinding: IntroBinding by lazy {
    IntroBinding.inflate(layoutInflater)
  }

  override fun setupSteps() {
    showAgencySection()

    populateMenu()

    // Index 3 pairs with StepBullets.FOUR used below; the menu screen pairs index 4 with FIVE.
    overlayBinding.progressBullets.selectedBulletIndex = 3
  }

  override fun onStepChanged(step: Step2) {
    when (step) {
      Step2.INIT -> showInitStep()

      Step2.SHOW_DESCRIPTION -> showBulletStep(Strings.INTRO_TITLE, Strings.INTRO_TEXT, StepBullets.FOUR)

      Step2.SHOW_EXTRA -> showExtraStep()
    }
  }

  /**
   * Fills fixed sample labels so the agency card shows content.
   */
  private fun showAgencySection() = with(contentBinding) {
    agency.visibility = View.VISIBLE
    agencyInformation.advisorName.text = "Mon conseiller"
    agencyInformation.agencyName.text = "Mon agence"
    agencyInformation.content.visibility = View.VISIBLE
  }

  private fun populateMenu() {
    // listOfNotNull drops every item whose feature check returned null, while section titles and
    // the card-blocking item always stay. For example, if only MAIL and REPORT_BUG are available,
    // five items remain: account header, first section title, card blocking, second section title
    // and report bug.
    val items = listOfNotNull(
        AccountHeaderDelegate(Messaging(picto = Pictos.ACCOUNT, isSelected = false)) {}
            .fromStepToFeature(ContactParameter.MAIL),
        AgenciesItem(AgenciesModel()) {}.fromStepToFeature(ContactParameter.AGENCIES_CASH_MACHINE),

        SectionTitle(messageOf(ReportBugStrings.SECTION_HEADER_1)),

        ActionCardItem(CardBlocking()) {},

        TitledActionItem(UsefulNumbersModel()) {}
            .fromStepToFeature(ContactParameter.USEFUL_NUMBERS),

        SectionTitle(messageOf(ReportBugStrings.SECTION_HEADER_2)),

        ButtonItem2(FaqModel()) {}
            .fromStepToFeature(ContactParameter.FREQUENTLY_ASKED_QUESTIONS),

        ActionButtonItem(ReportBug()) {}
            .fromStepToFeature(ContactParameter.REPORT_BUG),

        TitleClickItem(MakeSuggestion()) {}
            .fromStepToFeature(ContactParameter.SUGGESTION)
    )

    // Items keep the order written above, feature-filtered entries simply vanish from it.
    contentBinding.recyclerView.adapter = ItemAdapter(items)
    contentBinding.recyclerView.addDecoration()
  }

  // Keeps the item only when the feature is available to the user.
  private fun <T> T.fromStepToFeature(feature: Titled): T? {
    // Generic so each item keeps its own type until listOfNotNull collects it.
    return if (stepUpFlow.hasFeature(feature)) {
      this
    } else {
      null
    }
  }

  private fun showInitStep() {
    // Analytics tag sent when step 4 loads.
    tagger.tag("didactitiel:nouvellenavigationdeeppurple_application_Pageload_didactitiel:nouvellenavigationdeeppurple:etape4")

    focusNavBar(StepBullets.FOUR)

    // Rectangle: x = list left + padding, y = title top - padding, width = list width - 2 *
    // padding, height = list bottom - title top. With title y 200, list y 260 and height 500, and
    // padding 16, this gives y 184 and height 560. The horizontal padding is also used for the
    // vertical offset.
    val titleHighlight = computeHighlight(contentBinding.title)
    val listHighlight = computeHighlight(contentBinding.recyclerView)
    // Covers the list from the title down to the bottom of the list.
    focusHighlight(
        RectangularFocus(
            listHighlight.focusX + highlightPaddingX,
            titleHighlight.focusY - highlightPaddingX,
            listHighlight.focusWidth - 2 * highlightPaddingX,
            listHighlight.focusY + listHighlight.focusHeight - titleHighlight.focusY,
            highlightPaddingX,
            highlightPaddingY
        )
    )
    // Moves on after 2000 ms without user input.
    postDelayed(2000) {
      completeTutorial()
    }
  }

  private fun showExtraStep() {
    // Points an arrow to the right and animates the nav focus to FIVE, the bullet of the next
    // screen.
    setIndicator(Strings.EXTRA_ARROW, ArrowPosition.RIGHT)
    focusNavBar(StepBullets.FIVE, animate = true)
  }

  /**
   * Values the presenter reports through onStepChanged; each maps to one branch above.
   */
  enum class Step2 {
    INIT, SHOW_DESCRIPTION, SHOW_EXTRA
  }
}
