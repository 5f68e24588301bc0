/*
 * A fragment screen with one continue button. It keeps the options menu enabled but leaves it
 * empty. The button tells the hosting activity that the page is loaded.
 */
package unnamed

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import fr.lantabex.pulsar.login.databinding.ForgotPasswordRenewalSuccessFragmentBinding
import fr.lantabex.pulsar.sdk.ui.BaseFragment

class ForgotPasswordSuccessFragment : BaseFragment(LoginLayouts.forgotPasswordRenewalSuccessFragment) {

    private val binding by viewBinding(ForgotPasswordBinder)

    /**
     * This runs because showsOptionsMenu returns true. Clearing after super removes any item
     * already in the menu, including any that super adds.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener(::onDockClicked)

        // This ties the dock to the scroll view so the dock's elevation follows scrolling.
        binding.dock.attachScrollElevation(binding.scrollView)
    }

    override fun showsOptionsMenu() = true

    /**
     * Nothing happens when the host activity is not an ItemEventListener.
     */
    private fun onDockClicked(view: View) {
        (activity as? ItemEventListener)?.onPageLoaded()
    }

    /**
     * This is the binding factory handed to viewBinding; it binds the generated layout class to
     * the fragment's view.
     */
    private object ForgotPasswordBinder : (View) -> ForgotPasswordRenewalSuccessFragmentBinding {
        override fun invoke(view: View): ForgotPasswordRenewalSuccessFragmentBinding =
            ForgotPasswordRenewalSuccessFragmentBinding.bind(view)
    }
}
