/*
 * Shows a tutorial step with a themed header, a tab strip with a pager, and an extra bottom-nav
 * entry to tap. onViewCreated attaches the lazily inflated header layout, fades in the overlay
 * texts, then fills in the header and tabs. A main-looper post 400 ms later highlights the
 * nav_extra item and makes its click cancel the animation and finish the controller. onDestroyView
 * clears that post if it has not run yet.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.coachnotifications.steps

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.ProductPagerAdapter
import unnamed.TabbedCoachBinding
import unnamed.accountFilterTabs
import unnamed.fadeIn
import unnamed.getFragmentColor

class TabbedCoachStepFragment : TutorialStepBase(R.layout.fragment_tutorial_step) {

    /**
     * Each read builds a new themed context and inflater; only the lazy tabBinding reads it, so
     * this happens once.
     */
    private val themedInflater
        get(): LayoutInflater {
            val themedContext =
                ContextThemeWrapper(requireContext(), R.style.TutorialTheme)
            return layoutInflater.cloneInContext(themedContext)
        }

    private val handler = Handler(Looper.getMainLooper())

    private val bottomNav: BottomNavigationView by lazy {
        binding.bottomNav.navigationView
    }

    override val overlay: TutorialOverlay by lazy { binding.overlay.overlay }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first read of tabBinding happens here and inflates it with TutorialTheme.
        binding.container.addView(tabBinding.root)
        animateTexts()
        startAnimationSequence()
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun animateTexts() {
        binding.overlay.apply {
            tutorialTitle.fadeIn(400).start()
            tutorialDescription.fadeIn(400).start()
            arrow.fadeIn(400).start()
        }
    }

    private fun startAnimationSequence() {
        applyHeader()
        setupTabs()
        // Met en avant l'entrée de la barre de navigation une fois l'écran affiché
        handler.postDelayed({
            // Before this post runs, nav_extra has no highlight and no finishing click listener.
            highlightView(bottomNav.findViewById<View>(R.id.nav_extra))
            bottomNav.findViewById<View>(R.id.nav_extra).setOnClickListener {
                cancelAnimation()
                controller.finish()
            }
        }, 400)
    }

    private fun applyHeader() {
        TextViewCompat.setCompoundDrawableTintList(
            tabBinding.title,
            ColorStateList.valueOf(getFragmentColor(R.color.tutorial_header_tint))
        )
        tabBinding.icon.setImageResource(R.drawable.tutorial_header_icon)
        tabBinding.title.setText(R.string.tutorial_header_title)
        showSkipButton()
    }

    /**
     * It is lazy, so being declared after its first use does not matter.
     */
    private val tabBinding: TabbedCoachBinding by lazy {
        TabbedCoachBinding.inflate(themedInflater)
    }

    private fun setupTabs() {
        val tabNames = accountFilterTabs()
        val tabs = tabBinding.tabLayout.apply { isVisible = true }
        val pager = tabBinding.pager.apply { isVisible = true }
        // The adapter is set only while the fragment is attached to an activity;
        // TabLayoutMediator.attach throws if the pager still has no adapter.
        activity?.let {
            pager.adapter = ProductPagerAdapter(this@TabbedCoachStepFragment, tabNames)
        }
        // The mediator makes one tab per adapter item and reads tabNames by position, so the
        // adapter must not report more items than tabNames holds.
        TabLayoutMediator(tabs, pager) { tab, position ->
            tab.text = tabNames[position].content.resolveToString(requireContext())
        }.attach()
    }
}
