/*
 * Runs the last tutorial screen over a mock account menu. setupSteps fills sample user labels,
 * builds the menu from the provider's features filtered by hasFeature, and scrolls near the
 * documents entry. onStepChanged then runs five phases: a timed focus on the whole menu, a
 * description with a progress animation, a label near the documents entry, a fade from the current
 * rectangle to the disconnect button, and a closing panel. menuItems is set in setupSteps and read
 * by later steps to locate the documents entry, so setupSteps must run first. The first four
 * phases end through completeTutorial on a timer or an animation end.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial

import android.animation.Animator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation
import org.koin.android.ext.android.inject
import timber.log.Timber
import unnamed.DetailItem
import unnamed.ExtraMenuFeature
import unnamed.ExtraMenuItem
import unnamed.ItemAdapter
import unnamed.MenuBinding
import unnamed.ExtraMenuFeatureProvider
import unnamed.RectangularFocus
import unnamed.StepBullets
import unnamed.Strings
import unnamed.addDecoration
import unnamed.extraTutorialTag
import unnamed.fadeIn
import unnamed.fadeOut
import unnamed.hasFeature
import unnamed.onClick

class ApplicationTutorialMenu : OnboardingFragment<ApplicationTutorialMenu.MenuStep, MenuBinding>() {
  /**
   * Koin qualifier extraTutorialTag selects the navigation for this screen.
   */
  override val presenter: OnboardingNavigation<MenuStep> by inject(extraTutorialTag)

  /**
   * Assigned in buildMenuItems; reading it earlier throws. It holds only the kept features, in
   * adapter order.
   */
  private lateinit var menuItems: List<ExtraMenuFeature>

  override val contentBinding: MenuBinding by lazy {
    MenuBinding.inflate(layoutInflater)
  }

  override fun setupSteps() {
    contentBinding.initials.text = "ME"
    contentBinding.label.text = "M EXEMPLE"
    contentBinding.content.visibility = View.VISIBLE

    setupMenuList(contentBinding.recyclerView)

    // Index 4 pairs with StepBullets.FIVE.
    overlayBinding.progressBullets.selectedBulletIndex = 4
  }

  override fun onStepChanged(step: MenuStep) {
    when (step) {
      MenuStep.INIT -> {
        showInitStep()
      }

      MenuStep.SHOW_DESCRIPTION -> {
        showDescriptionStep()
      }

      MenuStep.SHOW_EDOC -> {
        highlightEdoc()
      }

      MenuStep.SHOW_LOGOUT -> {
        showLogoutHighlight()
      }

      MenuStep.FINISH_TOUR -> {
        showFinishTour()
      }
    }
  }

  private fun showFinishTour() {
    setTitleAndDescription(Strings.FINISH_TITLE, Strings.FINISH_TEXT)

    // Removes any focus rectangle for the closing panel.
    overlayBinding.overlay.highlighter = null

    val finishTour = overlayBinding.finishTour
    finishTour.setText(Strings.FINISH_BUTTON)
    // Finish ends the tour through presenter.finish, while next asks the presenter for the
    // following step.
    finishTour.onClick {
      presenter.finish()
    }
    finishTour.fadeIn().start()

    val nextButton = overlayBinding.nextButton
    nextButton.onClick {
      presenter.showNextStep()
    }
    nextButton.fadeIn().start()

    val closeButton = overlayBinding.close
    // Close fades out so only finish and next remain.
    closeButton.fadeOut().start()

    animateOverlayIndicators()

    overlayBinding.tutoButtonDescription.visibility = View.GONE
  }

  private fun showInitStep() {
    tagger.tag("didactitiel:nouvellenavigationdeeppurple_application_Pageload_didactitiel:nouvellenavigationdeeppurple:etape5")

    focusNavBar(StepBullets.FIVE)

    // Rectangle top is title top - 2 * padding, and height runs to disconnect bottom. With title y
    // 150, disconnect y 900, height 60 and padding 16, this gives y 118 and height 842, ending at
    // 960.
    val actionHighlight = computeHighlight(contentBinding.disconnect)

    val titleHighlight = computeHighlight(contentBinding.title)
    val listHighlight = computeHighlight(contentBinding.recyclerView)
    // Covers the menu from the title down to the disconnect button.
    focusHighlight(
        RectangularFocus(
            listHighlight.focusX + highlightPaddingX,
            titleHighlight.focusY - 2f * highlightPaddingX,
            listHighlight.focusWidth - 2f * highlightPaddingX,
            actionHighlight.focusY + actionHighlight.focusHeight - titleHighlight.focusY + 2f * highlightPaddingX,
            highlightPaddingX,
            highlightPaddingY
        )
    )
    postDelayed(2000) {
      completeTutorial()
    }
  }

  private fun setupMenuList(view: RecyclerView) {
    // Must run before the scroll below, since buildMenuItems assigns menuItems that
    // menuScrollPosition reads.
    view.adapter = buildMenuItems()

    view.addDecoration()

    // Documents at index 5 scrolls to 2, and index 1 gives 0. If documents is absent, indexOf
    // returns -1 and the result clamps to 0.
    view.scrollToPosition(menuScrollPosition())
  }

  // Starts the list a few entries above the documents entry.
  private fun menuScrollPosition() = (menuItems.indexOf(ExtraMenuFeature.EXTRA_MENU_FEATURE_DOCUMENTS) - 3).coerceAtLeast(0)

  private fun buildMenuItems(): ItemAdapter<ExtraMenuItem> {
    // Only features that stepUpFlow grants are kept, and menuItems stores that filtered list.
    menuItems = ExtraMenuFeatureProvider.of(stepUpFlow).features()
        .filter { stepUpFlow.hasFeature(it) }

    // Mapped one to one, so an index in menuItems is the same adapter position.
    val items = menuItems.map { feature ->
      val title = getString(feature.titleResource)
      val subtitle = getString(feature.subtitleResource)
      DetailItem(ExtraMenuItem(title, subtitle, feature.picto, feature.navigationKey))
    }
    return ItemAdapter(items)
  }

  private fun showDescriptionStep() {
    val progressBullets = overlayBinding.progressBullets
    setTitleAndDescription(Strings.PROGRESS_TITLE, Strings.PROGRESS_TEXT)
    progressBullets.visibility = View.INVISIBLE
    focusNavBar(StepBullets.FIVE)
    progressBullets.fadeIn().start()

    // An 11000 ms progress animation whose end also calls completeTutorial. The 3000 ms timer
    // below fires first.
    val animator = progressBullets.createProgressAnimator(11000)
    animator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) = Unit

      override fun onAnimationEnd(animation: Animator) {
        completeTutorial()
      }

      override fun onAnimationCancel(animation: Animator) = Unit

      override fun onAnimationRepeat(animation: Animator) = Unit
    })
    animator.start()
    postDelayed(3000) {
      completeTutorial()
    }
  }

  private fun highlightEdoc() {
    // An IndexOutOfBoundsException from these lookups is only logged. The label is skipped, but
    // the 4 s timer still runs.
    try {
      val listHighlight = computeHighlight(contentBinding.recyclerView)

      val recyclerHeader = contentBinding.recyclerView.focusRecyclerItem(
          menuItems.indexOf(ExtraMenuFeature.EXTRA_MENU_FEATURE_DOCUMENTS)
      )
      val tutoButtonHighlight = computeHighlight(overlayBinding.tutoButtonDescription)

      // bottomY = list bottom - (button height + item bottom + 4 * padding). With list y 100 and
      // height 1000, button height 80, item y 300 and height 120, and padding 16, this gives 1100
      // - 564 = 536.
      val bottomY = listHighlight.focusY + listHighlight.focusHeight - (tutoButtonHighlight.focusHeight + recyclerHeader.focusY + recyclerHeader.focusHeight + 4f * highlightPaddingX)

      showButtonText(Strings.EDOC_TEXT, bottomY)
    } catch (ex: IndexOutOfBoundsException) {
      Timber.w("EDoc is not visible")
    }

    postDelayed(4000) {
      completeTutorial()
    }
  }

  private fun showLogoutHighlight() {
    val highlighter = overlayBinding.overlay.highlighter

    // Requires the current highlighter to be a RectangularFocus. A null or other value makes the
    // cast throw. Each fade frame is pushed back into the overlay.
    val animator = (highlighter as RectangularFocus).fadeOut {
      overlayBinding.overlay.highlighter = it
    }
    animator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) = Unit

      // The logout rectangle is drawn only once the fade has finished.
      override fun onAnimationEnd(animation: Animator) {
        highlightLogout()
      }

      override fun onAnimationCancel(animation: Animator) = Unit

      override fun onAnimationRepeat(animation: Animator) = Unit
    })
    animator.start()
  }

  enum class MenuStep {
    INIT, SHOW_DESCRIPTION, SHOW_EDOC, SHOW_LOGOUT, FINISH_TOUR
  }

  private fun highlightLogout() {
    val actionHighlight = computeHighlight(contentBinding.disconnect)
    // Widens the box by padding on both sides and drops the margin. With x 40, width 300 and
    // padding 16, this gives x 24 and width 332.
    val adjustedHighlight = actionHighlight.copy(
        focusX = actionHighlight.focusX - highlightPaddingX,
        focusWidth = actionHighlight.focusWidth + 2 * highlightPaddingX,
        focusMargin = 0f
    )

    adjustedHighlight.fadeIn {
      overlayBinding.overlay.highlighter = it
    }.start()

    // Places the logout label at a fixed 100f instead of measuring views.
    showButtonText(Strings.LOGOUT_TEXT, 100f)

    postDelayed(4000) {
      completeTutorial()
    }
  }

}
