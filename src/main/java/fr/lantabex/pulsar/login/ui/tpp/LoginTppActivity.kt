/*
 * Handles an incoming third-party-provider deep link. It reads the client, redirect, login-hint
 * and state parameters from the URI, hands them to the presenter and shows a confirmation panel.
 * Confirming starts LoginActivity for a result. When that activity returns, the return panel
 * replaces the confirmation panel, and a redirect URI, if one came back, is opened in a new task
 * before the task stack is closed. A missing link or an inactive presenter cancels at once, while
 * invalid parameters keep the screen open with confirm disabled and an error shown.
 */
package fr.lantabex.pulsar.login.ui.tpp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.login.ui.login.LoginActivity
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import timber.log.Timber
import unnamed.Listenable
import unnamed.LoginStrings
import unnamed.LoginTppBinding
import unnamed.TppParameters

class LoginTppActivity : MvpActivity<Any, Listenable>() {

    private val loginViewModel: Listenable by inject()

    /**
     * Inflated on first access without synchronisation; onInit passes its root to setContentView,
     * and every later access reuses the same instance.
     */
    private val viewBinding: LoginTppBinding by lazy(LazyThreadSafetyMode.NONE) {
        LoginTppBinding.inflate(layoutInflater)
    }

    private val binding: LoginTppBinding
        get() = viewBinding

    override val requiresAuthentication: Boolean get() = tppConfirmed

    override val presenter: Listenable
        get() = loginViewModel

    private var tppConfirmed = false

    private fun finishWithCancel() {
        setResult(Activity.RESULT_CANCELED)
        // Sets the cancelled result, then closes this activity and the activities below it in the
        // task that share its affinity.
        finishAffinity()
    }

    private fun openUrlAndFinish(redirectUri: String) {
        val intent = Intent(Intent.ACTION_VIEW, redirectUri.toUri())
        // NEW_TASK lets the viewer start outside this task, which finishAffinity closes right
        // after.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finishAffinity()
    }

    @Suppress("CyclomaticComplexMethod", "ThrowsCount")
    private fun handleTppIntent(uri: Uri) {
        // Both checkNotNull calls and the substring throw inside this try. A bad link therefore
        // disables confirm and shows the exception message, or the generic string when the message
        // is null.
        try {
            val clientId: String? = uri.getQueryParameter("client_id")
            checkNotNull(clientId) { "Client ID manquant" }

            val redirectUri: String? = uri.getQueryParameter("redirect_uri")
            checkNotNull(redirectUri) { "URI de redirection manquante" }

            val loginHint: String? = uri.getQueryParameter("login_hint")
            val state: String? = uri.getQueryParameter("state")

            // The bank code is taken from characters 4 to 8 of the host
            val bankCode: String? = uri.host?.substring(4, 9)
            // A null host gives null here, and a host shorter than nine characters makes substring
            // throw; both end in the catch below.
            checkNotNull(bankCode) { "Code établissement manquant" }

            val baseUrl = uri.scheme + "://" + uri.host + uri.path
            val uriParameters = TppParameters(
                baseUrl,
                clientId,
                redirectUri,
                state
            )

            Timber.d("TPP connection: login=$loginHint, bank code=$bankCode,parameters=$uriParameters")
            presenter.setListener(uriParameters)

            binding.confirmTpp.visibility = View.VISIBLE
            binding.returnTpp.visibility = View.GONE

            b.C(binding.confirmButton) {
                launchTppActivity(login = loginHint, bankCode = bankCode)
            }
        } catch (e: Throwable) {
            binding.confirmButton.isEnabled = false
            binding.errorText.text = e.message ?: getString(LoginStrings.genericError)
        }
    }

    /**
     * Registered as a property initialiser, because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleActivityResult(it.resultCode, it.data)
        }

    private fun launchTppActivity(login: String?, bankCode: String) {
        activityResultLauncher.launch(
            Intent(this, LoginActivity::class.java).apply {
                // The login hint is sent only when the link had one; the bank code and the
                // identifier-choice flag are always sent.
                if (login != null) {
                    putExtra("EXTRA_USER_LOGIN", login)
                }
                putExtra("EXTRA_BANK_CODE", bankCode)
                putExtra("EXTRA_CHOOSE_IDENTIFIER", true)
            }
        )
    }

    private fun handleActivityResult(resultCode: Int, intent: Intent?) {
        // Switches panels before inspecting the result, so the confirmation panel is hidden even
        // when the task is then finished.
        binding.confirmTpp.visibility = View.GONE
        binding.returnTpp.visibility = View.VISIBLE
        val redirectUri = intent?.getStringExtra("EXTRA_REDIRECT")
        // The result code plays no part here: only the presence of the EXTRA_REDIRECT string
        // decides between offering the redirect and finishing.
        if (redirectUri != null) {
            Timber.d("Redirect uri is $redirectUri")
            b.C(binding.openUrlButton) { openUrlAndFinish(redirectUri) }
        } else {
            finishAffinity()
        }
    }

    override fun onViewReady(bundle: Bundle?) {
        super.onViewReady(bundle)

        val tppDeepLink = intent.data
        // The presenter must be active before any parsing. A missing link or an inactive presenter
        // cancels without showing either panel.
        if (tppDeepLink != null && presenter.isActive()) {
            try {
                handleTppIntent(tppDeepLink)
            } catch (e: Throwable) {
                // handleTppIntent catches its own errors, so this only handles a throwable
                // escaping its catch block.
                finishWithCancel()
            }
        } else {
            finishWithCancel()
        }
    }

    override fun onInit(bundle: Bundle?) {
        val root: FrameLayout = binding.root
        setContentView(root)
    }

    companion object
}
