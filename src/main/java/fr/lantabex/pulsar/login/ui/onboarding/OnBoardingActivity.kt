/*
 * Hosts the onboarding flow in one fragment container. The optional step name from the launch
 * intent goes to the presenter once the view is ready. The presenter then drives the screen
 * through onAction: show a loader, swap in a fragment, or finish. Back presses and menu items go
 * to the current fragment first. On completion the activity returns RESULT_OK, with the redirect's
 * ordinal when there is one.
 */
package fr.lantabex.pulsar.login.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import org.koin.android.ext.android.inject
import unnamed.LoginOnBoardingView
import unnamed.BaseInterstitial
import unnamed.DismissibleDialog
import unnamed.FragmentNavigator
import unnamed.FragmentProvider
import unnamed.OnboardingStepLoading
import unnamed.LoginAnims
import unnamed.LoginStrings
import unnamed.LoginOnBoardingPresenterContract
import unnamed.NavigationKey
import unnamed.LoginOnBoardingBinding
import unnamed.OnboardingComplete
import unnamed.SessionSection
import unnamed.ViewIds4
import unnamed.PrivateConstructorBase

internal class OnBoardingActivity : MvpActivity<LoginOnBoardingView, LoginOnBoardingPresenterContract>(), LoginOnBoardingView, FragmentNavigator {

    override val presenter: LoginOnBoardingPresenterContract by inject()
    /**
     * Inflated without locking on first access, which is setContentView in onInit.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { LoginOnBoardingBinding.inflate(layoutInflater) }
    override val containerId = ViewIds4.onBoardingContainer
    override val screenType = SessionSection.ONBOARDING


    // The displayed fragment handles back first when it supports it
    override fun onNavigateBack(): Boolean {
        val fragment = supportFragmentManager.findFragmentById(containerId) as? DismissibleDialog
        if (fragment != null) {
            fragment.isDismissible()
        } else {
            super.onNavigateBack()
        }
        // Back is reported as consumed in both branches, whatever the fragment or the base handler
        // does.
        return true
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // The extra may be absent, in which case null goes to the presenter.
        presenter.setMessage(intent.getStringExtra("EXTRA_ONBOARDING_STEP"))
    }

    override fun onAction(onBoardingState: PrivateConstructorBase) {
        when (onBoardingState) {
            is OnboardingStepLoading -> showLoading()
            is FragmentProvider -> showFragment { onBoardingState.createFragment() }
            is BaseInterstitial -> showFragment { onBoardingState.createFragment() }
            is OnboardingComplete -> finishWithResult(onBoardingState.redirect)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val fragment = supportFragmentManager.findFragmentById(containerId)
        // && binds tighter than ||, so super runs only when no fragment exists, the fragment has
        // no options menu, or the fragment did not handle the item.
        return fragment != null && fragment.hasOptionsMenu() && fragment.onOptionsItemSelected(item) ||
            super.onOptionsItemSelected(item)
    }

    private fun showLoading() {
        with(binding) {
            // The container is hidden while the loader shows, so the old fragment is not visible
            // behind it.
            onBoardingContainer.isVisible = false
            loader.showRes(LoginStrings.loaderMessage)
        }
    }

    private fun showFragment(fragmentProvider: () -> Fragment?) {
        with(binding) {
            // The fragment is created only after the loader's hide callback runs. If the provider
            // returns null, the container becomes visible with its current fragment kept.
            loader.hide {
                onBoardingContainer.isVisible = true
                fragmentProvider()?.let {
                    // allowStateLoss lets the replace commit even after state is saved; the change
                    // may then be lost on restore.
                    replaceFragment(containerId, it, allowStateLoss = true)
                }
            }
        }
    }

    private fun finishWithResult(rp: NavigationKey?) {
        // The redirect is sent as its enum ordinal, so the receiver must read it back by the same
        // enum order. A null redirect yields RESULT_OK with no data.
        val intent = rp?.let { Intent().putExtra("ONBOARDING_REDIRECT", it.ordinal) }
        setResult(RESULT_OK, intent)
        finish()
        // Called after finish so the closing uses the login enter and exit animations.
        overridePendingTransition(LoginAnims.enter, LoginAnims.exit)
    }

    companion object
}
