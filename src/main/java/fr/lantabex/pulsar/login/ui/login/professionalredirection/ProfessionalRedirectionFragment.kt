/*
 * Shows a screen that points the user to another app, whose package id and display name come from
 * string resources. On view creation it checks whether that package has a launch intent. It then
 * picks header, message and button texts for three cases: installed, not installed, or unsupported
 * when the package id is empty. In the first two cases the button opens the app, or hands the
 * package id to redirectionLauncher when no launch intent exists, and then finishes the activity.
 * In the unsupported case the button asks LoginActivity to dismiss.
 */
package fr.lantabex.pulsar.login.ui.login.professionalredirection

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.login.R
import fr.lantabex.pulsar.login.ui.login.LoginActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.LoginRedirectionProFragmentBinding
import unnamed.ProfessionalRedirectionPresenter2
import unnamed.BiometryHelper
import unnamed.attachScrollElevation
import unnamed.viewBinding

internal class ProfessionalRedirectionFragment : MvpFragment<Any, ProfessionalRedirectionPresenter2>(R.layout.login_redirection_pro_fragment) {

    companion object Factory {

        fun create(): ProfessionalRedirectionFragment {
            return ProfessionalRedirectionFragment()
        }
    }

    override val presenter: ProfessionalRedirectionPresenter2 by inject()

    private val redirectionLauncher: BiometryHelper by inject()

    private val binding by viewBinding(LoginRedirectionProFragmentBinding::bind)

    /**
     * The launch intent is resolved again at click time, so the branch follows the package's state
     * at that moment rather than when the texts were chosen.
     */
    private fun openRedirectionApp() {
        val activity = requireActivity()
        val appId = activity.getString(R.string.login_redirection_app_package)
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(appId)
        when (launchIntent) {
            null -> {
                // The target app is not installed
                redirectionLauncher.startBiometry(activity, appId)
            }
            else -> {
                activity.startActivity(launchIntent)
            }
        }
        // Runs after either branch, so this activity finishes whether the app was started or the
        // package id went to redirectionLauncher.
        activity.finish()
    }

    /**
     * Because of the safe cast, this does nothing when the host is not a LoginActivity.
     */
    private fun close() {
        (activity as? LoginActivity)?.onDismiss2()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appName = getString(R.string.login_redirection_app_name)
        val appId = getString(R.string.login_redirection_app_package)
        binding.redirectionContainer.attachScrollElevation(binding.redirectionScrollView)
        // An empty package id marks the redirection as unsupported; only then is the button wired
        // to close instead of opening an app.
        if (appId.isNotEmpty()) {
            val launchIntent = requireContext().packageManager.getLaunchIntentForPackage(appId)
            // A null launch intent, for example when the package is absent or has no launcher
            // activity, selects the not-installed text for all three views.
            binding.textRedirectionPro.text = getString(if (launchIntent == null) R.string.professional_bridge_header_app_title_not_installed else R.string.professional_bridge_header_app_title)
            binding.labelMessage.text = getString(if (launchIntent == null) R.string.professional_bridge_message_not_installed else R.string.professional_bridge_message, appName)
            binding.labelSubmit.setText(if (launchIntent == null) R.string.professional_bridge_action_not_installed else R.string.redirection_to_pro_open)
            binding.labelSubmit.setOnClickListener { openRedirectionApp() }
        } else {
            binding.textRedirectionPro.text = getString(R.string.professional_bridge_header_app_title_unsupported)
            binding.labelMessage.text = getString(R.string.professional_bridge_message_unsupported)
            binding.labelSubmit.setText(R.string.redirection_to_pro_close)
            binding.labelSubmit.setOnClickListener { close() }
        }
    }
}
