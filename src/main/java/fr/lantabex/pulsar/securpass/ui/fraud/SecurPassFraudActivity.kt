/*
 * Hosts the SecurPass fraud flow. On init it sets the layout and hands control to the presenter.
 * The view callbacks showProgress and hideProgress each put a different fraud fragment into the
 * container, passing the keyring id from the intent. The child fragment later calls continueFlow.
 * That call finishes the activity at once when the intent marked the user authenticated, and
 * otherwise shows the loader and logs out first.
 */
package fr.lantabex.pulsar.securpass.ui.fraud

import unnamed.of
import android.os.Build
import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.ui.controller.navigation.LogoutController
import fr.lantabex.pulsar.sdk.utils.extension.android.addFragment
import unnamed.PaymentView3
import unnamed.SecurPassFraudPresenterContract
import unnamed.SecurPassFraudActivityBinding
import unnamed.scope

/**
 * Hosts the SecurPass fraud screens
 */
internal class SecurPassFraudActivity : MvpActivity<PaymentView3, SecurPassFraudPresenterContract>(), PaymentView3 {
    private val binding: SecurPassFraudActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        SecurPassFraudActivityBinding.inflate(
            layoutInflater
        )
    }

    /**
     * The presenter is resolved from the scope with the EXTRA_3DS flag passed through of(...); a
     * missing extra gives false.
     */
    override val presenter: SecurPassFraudPresenterContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get(SecurPassFraudPresenterContract::class, null) {
            of(
                intent.getBooleanExtra(
                    "EXTRA_3DS",
                    false
                )
            )
        }
    }

    private val navigationController: LogoutController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get(LogoutController::class, null, null)
    }

    /**
     * Evaluated once. A missing bundle, a missing key or a non-Boolean value all give false, so
     * logging out is the default path in continueFlow.
     */
    private val authenticated: Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val extras = intent?.extras
        // The typed lookup is only available from API 33
        val value: Boolean? = when {
            extras == null -> null
            Build.VERSION.SDK_INT >= 33 -> extras.getParcelable("EXTRA_AUTHENTICATED", Boolean::class.javaObjectType)
            else -> extras.get("EXTRA_AUTHENTICATED") as? Boolean
        }
        value ?: false
    }

    override fun onInit(savedInstanceState: Bundle?) {
        val binding = binding
        // The content view is set before the presenter is called, so any fragment added from its
        // callbacks targets a container already in the activity's layout.
        setContentView(binding.root)
        presenter.onDismiss()
    }

    /**
     * Manage the continue event (lifted from child fragment)
     */
    fun continueFlow() {
        // Already authenticated: close directly, otherwise log out before closing
        if (isAuthenticated) {
            finish()
        } else {
            binding.loader.showRes()
            // The loader is hidden only in the logout callback, and finish runs after hide
            // completes, so the screen stays covered until the logout ends.
            navigationController.logoutWithProgress(this) {
                binding.loader.hide() {
                    finish()
                }
            }
        }
    }

    override fun showProgress() {
        // addFragment is used rather than a replace, so a second callback adds another fragment to
        // the same container.
        addFragment(
            frameId = binding.container.id,
            fragment = SecurPassOutbandFraudFragment.newInstance(keyringId = keyringId)
        )
    }

    override fun hideProgress() {
        addFragment(
            frameId = binding.container.id,
            fragment = SecurPassFraudFragment.newInstance(keyringId = keyringId)
        )
    }

    override fun isDismissible() = false

    private val isAuthenticated: Boolean
        get() = authenticated

    /**
     * This may be null; the out-of-band fragment turns a null id into an empty string.
     */
    private val keyringId: String?
        get() = intent?.getStringExtra("EXTRA_KEYRING_ID")
}
