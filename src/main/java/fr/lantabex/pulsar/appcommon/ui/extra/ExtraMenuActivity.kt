/*
 * Shows the extra menu screen: a profile header, a list of menu entries and a logout button. It is
 * the view of an injected presenter. The presenter calls clearSelection to hide the content while
 * loading and showUserParameters to fill it in. onInit wires the clicks once, and every
 * navigation, from the header or from a list entry, goes through performNavigation.
 */
package fr.lantabex.pulsar.appcommon.ui.extra

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.ui.controller.navigation.LogoutController
import org.koin.android.ext.android.inject
import unnamed.AccountListView
import unnamed.ActionItem2
import unnamed.ActivityExtraMenuBinding
import unnamed.ExtraMenuFeature
import unnamed.ExtraMenuItem
import unnamed.ItemAdapter
import unnamed.MenuStrings
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.ParametersView
import unnamed.SessionSection
import unnamed.addDecoration
import unnamed.attachScrollElevation
import unnamed.toBundle
import unnamed.toLowerFrench

internal class ExtraMenuActivity : MvpActivity<ParametersView, AccountListView>(),
    ParametersView {

    companion object {}

    override val presenter: AccountListView by inject()

    override val hasFooter = true
    override val titleRes = MenuStrings.extra_menu_title

    private val navigationController by inject<LogoutController>()

    /**
     * Inflated on first access, which is the setContentView call in onInit; NONE skips locking
     * because only the main thread touches views.
     */
    private val binding: ActivityExtraMenuBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityExtraMenuBinding.inflate(layoutInflater)
    }

    override val screenType = SessionSection.MORE

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        binding.logout.setOnClickListener { confirmLogout() }
        binding.profileHeader.setOnClickListener {
            performNavigation(NavigationKey.PROFILE_MAIN)
        }

        // Ties the dock's elevation to the list's scroll position.
        binding.dock.attachScrollElevation(binding.recyclerView)
    }

    private fun confirmLogout() {
        navigationController.showLogoutAlert(this)
    }

    /**
     * Loading state: the content is hidden and the header cannot be tapped until
     * showUserParameters runs.
     */
    override fun clearSelection() {
        binding.content.visibility = View.GONE
        binding.profileHeader.isClickable = false
        binding.shimmeringView.root.stopShimmer()
    }

    override fun showUserParameters(
        menuItems: List<ExtraMenuFeature>,
        parameters: UserParameters?,
        disableContactUpdate: Boolean
    ) {
        // The views are filled only when the shimmer finishes its current cycle, so the
        // placeholder never stops halfway through.
        binding.shimmeringView.root.stopAfterCycle {
            binding.content.visibility = View.VISIBLE

            // With contact updates disabled, the header is made inert and its subtitle and chevron
            // are hidden. Otherwise its clickability follows the collapse animation below.
            if (disableContactUpdate) {
                binding.profileHeader.isClickable = false
                binding.subtitle.visibility = View.GONE
                binding.chevron.visibility = View.GONE
            } else {
                binding.profileHeader.isClickable = true
                binding.root
                    .setTransitionListener(object : MotionLayout.TransitionListener {
                        override fun onTransitionStarted(
                            view: MotionLayout,
                            startId: Int,
                            endId: Int
                        ) {
                            // empty
                        }

                        override fun onTransitionChange(
                            view: MotionLayout,
                            startId: Int,
                            endId: Int,
                            progress: Float
                        ) {
                            // The header accepts taps only near the expanded state. At progress
                            // 0.1 it is clickable; at 0.3 taps are ignored until the layout
                            // scrolls back under 0.25.
                            binding.profileHeader.isClickable = progress < 0.25f
                        }

                        override fun onTransitionCompleted(
                            view: MotionLayout,
                            currentId: Int
                        ) {
                            // empty
                        }

                        override fun onTransitionTrigger(
                            view: MotionLayout,
                            triggerId: Int,
                            positive: Boolean,
                            progress: Float
                        ) {
                            // empty
                        }
                    })
            }

            // A null parameters object leaves both the initials and the name empty.
            binding.initials.text = parameters?.initials
            binding.fullName.text = parameters?.getFullName()

            val extraMenuItems = menuItems.map {
                // Each feature becomes a list item whose click calls performNavigation. Its
                // subtitle keeps the first string as it is, passes the rest through toLowerFrench
                // and joins them with ", ". For example, "Comptes" and "Cartes" give "Comptes,
                // cartes".
                ActionItem2(
                    ExtraMenuItem(
                        title = getString(it.titleResource),
                        subtitle = it.subtitle(navigator.navigator()).mapIndexed { index, subtitleInt ->
                            getString(subtitleInt).takeIf { index == 0 }
                                ?: getString(subtitleInt).toLowerFrench()
                        }.joinToString(),
                        picto = it.picto,
                        navigationKey = it.navigationKey,
                        tagKey = it.tagKey,
                        navigationParameters = it.parameters
                    ),
                    ::performNavigation
                )
            }

            // A new adapter replaces the old one each time the presenter sends parameters.
            binding.recyclerView.setAdapter(ItemAdapter(extraMenuItems))
            binding.recyclerView.addDecoration()
        }
    }

    /**
     * Default values let the same method serve the header click, which passes only a key, and the
     * item callback, which passes all three values.
     */
    private fun performNavigation(
        navigationKey: NavigationKey,
        screenTag: String? = null,
        parameters: Map<String, Any?> = emptyMap()
    ) {
        // A screen is tagged only when a tag is given; header clicks send none.
        screenTag?.let {
            tracker.tag(it)
        }
        navigator.navigate(
            activity = this,
            key = navigationKey,
            parameters = NavigationParameters(bundle = parameters.toBundle())
        )
        // Swaps the default activity animation for a cross-fade. The call is deprecated on newer
        // Android versions, hence the suppression.
        @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
