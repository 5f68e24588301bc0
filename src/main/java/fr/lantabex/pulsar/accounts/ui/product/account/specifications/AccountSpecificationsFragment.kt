/*
 * Shows an account's specifications as a Compose screen. newInstance stores the account id in the
 * arguments, accountId reads it back and hands it to the Koin-provided view model, and each
 * ContentState the view model emits is drawn into the ComposeView. Specifications are reloaded on
 * every resume.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.specifications

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.ContentState

class AccountSpecificationsFragment : MviFragment() {
    /**
     * Resolved lazily on first use; throws IllegalStateException when the arguments or the
     * "KEY_ID" entry are missing, or the entry cannot be read as a String.
     */
    private val accountId: String by lazy {
        val arguments = arguments
        val value = if (arguments != null) {
            // Typed lookup on API 33+, plain lookup with a safe cast before
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable("KEY_ID", String::class.java)
            } else {
                arguments.get("KEY_ID") as? String
            }
        } else {
            null
        }
        value ?: error("Missing intent parameter for key: KEY_ID")
    }

    /**
     * The view model receives accountId as a creation parameter, so the argument is first read
     * when the view model is first accessed.
     */
    private val viewModel: AccountSpecificationsViewModel by viewModel { parametersOf(accountId) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).also {
            // States other than ContentState are ignored, so the last rendered content stays on
            // screen.
            observeStates(viewModel) { state ->
                if (state is ContentState) renderState(it, state)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including on return from another screen, so the data is refreshed
        // each time the fragment comes back.
        viewModel.loadSpecifications()
    }

    /**
     * Each call replaces the whole composition with a screen built from the new state.
     */
    private fun renderState(view: ComposeView, state: ContentState) = view.setContent {
        AccountSpecificationsScreen(state)
    }

    companion object {
        /**
         * The key must match the one that accountId reads.
         */
        fun newInstance(accountId: String) = AccountSpecificationsFragment().apply {
            arguments = bundleOf(
                "KEY_ID" to accountId
            )
        }
    }
}
