/*
 * Onboarding screen that offers biometric activation. It shows one of four text variants, chosen
 * from its arguments and presenter.canLoadMore(). Its two buttons forward to the presenter, which
 * is injected with the autoRun flag. The presenter calls back through BiometryView to show or
 * cancel a BiometricPrompt, to ask for the fingerprint permission, or to show a retry dialog.
 * Arguments are read lazily through safeGet.
 */
package fr.lantabex.pulsar.login.ui.onboarding.biometry

import android.Manifest
import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import fr.lantabex.pulsar.login.R
import fr.lantabex.pulsar.login.databinding.OnBoardingBiometryFragmentBinding
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.PromptBundle
import unnamed.BiometryView
import unnamed.ListView4
import unnamed.MajorMinor
import unnamed.attachScrollElevation
import unnamed.createConfirmDialog
import unnamed.viewBinding

/**
 * Biometric use onboarding screen.
 */
class BiometryFragment : MvpFragment<BiometryView, ListView4>(R.layout.on_boarding_biometry_fragment), BiometryView {

    /**
     * Holds the most recently shown prompt so that cancelPrompt can stop it; showBiometricPrompt
     * replaces it on each call.
     */
    private var biometricPrompt: BiometricPrompt? = null

    /**
     * Evaluated on first access; a missing bundle, missing key or wrong type all give false.
     */
    private val passwordUpdate: Boolean by lazy {
        arguments
                ?.safeGet<Boolean>(ARG_PASSWORD_UPDATE)
                ?: false
    }

    private val autoRun: Boolean by lazy {
        arguments
                ?.safeGet<Boolean>(ARG_AUTO_RUN)
                ?: false
    }

    private val binding by viewBinding(OnBoardingBiometryFragmentBinding::bind)

    /**
     * Injection is lazy, so autoRun is read from the arguments the first time the presenter is
     * accessed.
     */
    override val presenter: ListView4 by inject {
        parametersOf(autoRun)
    }

    private fun startBiometryActivation() {
        tagger.tag(
                "connexion_biometrie:activation:ajoutbiometrie__activationbiometrie-touchid-faceid",
                "typeAuthentification" to "biometrie android"
        )
        presenter.showEmpty()
    }

    /**
     * When canLoadMore() is true this acts exactly like refusing. Otherwise it sends the same tag
     * as startBiometryActivation before calling showEmpty().
     */
    private fun onActivateClicked() {
        if (presenter.canLoadMore()) {
            presenter.hideEmpty()
        } else {
            with(tagger) {
                tag(
                        "connexion_biometrie:activation:ajoutbiometrie__activationbiometrie-touchid-faceid",
                        "typeAuthentification" to "biometrie android"
                )
            }
            presenter.showEmpty()
        }
    }

    private fun onRefuseClicked() {
        presenter.hideEmpty()
    }

    /**
     * A null refused hides the second button instead of leaving stale text. For example,
     * showRetryContent passes null, so only the accepted button is shown.
     */
    private fun bindContent(
            title: Int,
            description: Int,
            accepted: Int,
            refused: Int?
    ) {
        binding.biometryTitle.setText(title)
        binding.biometryDescription.setText(description)
        binding.biometryAccepted.setText(accepted)
        refused?.let {
            binding.biometryRefused.setText(it)
        }
        binding.biometryRefused.isGone = refused == null
    }

    /**
     * Shares its accepted label with showEnrollContent; the two differ in title and description.
     */
    private fun showActivationContent() {
        bindContent(
                title = R.string.activation_title,
                description = R.string.activation_description,
                accepted = R.string.activation_accepted,
                refused = R.string.default_action_later
        )
    }

    private fun showRetryContent() {
        bindContent(
                title = R.string.retry_title,
                description = R.string.retry_description,
                accepted = R.string.retry_accepted,
                refused = null
        )
    }

    private fun showEnrollContent() {
        bindContent(
                title = R.string.enroll_title,
                description = R.string.enroll_description,
                accepted = R.string.activation_accepted,
                refused = R.string.default_action_later
        )
    }

    private fun showUpdateContent() {
        bindContent(
                title = R.string.update_title,
                description = R.string.update_description,
                accepted = R.string.update_accepted,
                refused = R.string.update_refused
        )
    }

    /**
     * Each call builds a new prompt on the main-thread executor, so model.callback runs on the
     * main thread. The prompt is stored only after authenticate() is called.
     */
    override fun showBiometricPrompt(model: PromptBundle) {
        val prompt = BiometricPrompt(
                requireActivity(),
                ContextCompat.getMainExecutor(requireContext()),
                model.callback)

        prompt.authenticate(model.promptInfo, model.cryptoObject)
        biometricPrompt = prompt
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun requestFingerprintPermission() {
        try {
            // requireContext throws IllegalStateException when the fragment is detached; the catch
            // below replaces any such exception with one stating the activity requirement.
            val activity = requireContext() as AbstractActivity
            activity.withPermissions(Manifest.permission.USE_FINGERPRINT) {
                // If the permission is refused, this dialog explains it with a rationale. A grant
                // leads to presenter.refresh() and a denial to presenter.hideEmpty().
                this.deniedDialog(
                        title = R.string.permission_title,
                        message = R.string.permission_message,
                        rationaleRequired = true
                )

                onGranted { presenter.refresh() }
                onDenied { presenter.hideEmpty() }
            }
        } catch (e: IllegalStateException) {
            throw IllegalStateException("This method should be used in an Activity that extends AbstractActivity")
        }
    }

    override fun onResume() {
        super.onResume()

        // Activation starts on resume only in auto-run mode while the presenter reports
        // isRefreshing(). Posting defers it until after onResume returns.
        if (autoRun && presenter.isRefreshing()) {
            Handler(Looper.getMainLooper()).post { startBiometryActivation() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.biometryButtonDock.attachScrollElevation(binding.biometryScrollView)

        // Order sets precedence. For example, autoRun = true with passwordUpdate = true shows the
        // activation text, not the update text.
        when {
            autoRun -> showActivationContent()
            passwordUpdate -> showUpdateContent()
            presenter.canLoadMore() -> showRetryContent()
            else -> showEnrollContent()
        }

        binding.biometryAccepted.setOnClickListener { onActivateClicked() }
        binding.biometryRefused.setOnClickListener { onRefuseClicked() }

        // This display tag is sent on every view creation, including recreation after a
        // configuration change.
        tagger.tag(
                "connexion_biometrie:activation:ajoutbiometrie__affichagebiometrie:activation:ajoutbiometrie",
                "typeAuthentification" to "biometrie android"
        )
    }

    /**
     * Does nothing when no prompt is held. Clearing the field stops a later call from cancelling
     * the same prompt again.
     */
    override fun cancelPrompt() {
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null
    }

    /**
     * Each button runs its callback before dismissing the dialog.
     */
    override fun showErrorDialog(onRetry: () -> Unit, onCancel: () -> Unit) {
        createConfirmDialog(requireContext(),
                title = R.string.dialog_title,
                description = R.string.dialog_message,
                dialogButtons = MajorMinor(
                        getString(R.string.dialog_generic_button_retry),
                        {
                            onRetry()
                            it.dismiss()
                        },
                        getString(R.string.default_action_later),
                        {
                            onCancel()
                            it.dismiss()
                        }
                ),
                false
        ).show()
    }

    companion object {

        private const val ARG_PASSWORD_UPDATE = "ARG_PASSWORD_UPDATE"
        private const val ARG_AUTO_RUN = "ARG_AUTO_RUN"

        /**
         * immediateDisplay is stored under ARG_AUTO_RUN and read back as autoRun.
         */
        fun newInstance(isPasswordUpdate: Boolean, immediateDisplay: Boolean): BiometryFragment {
            return BiometryFragment().apply {
                arguments = bundleOf(
                        ARG_PASSWORD_UPDATE to isPasswordUpdate,
                        ARG_AUTO_RUN to immediateDisplay
                )
            }
        }
    }
}

/**
 * Reads a typed argument, using the type-safe getter from API 33 on.
 */
private inline fun <reified T : Any> Bundle.safeGet(key: String): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the class-checked getParcelable is used. Below that, the untyped value
            // is cast with as?, so a value of another type gives null instead of throwing.
            getParcelable(key, T::class.java)
        } else {
            get(key) as? T
        }
