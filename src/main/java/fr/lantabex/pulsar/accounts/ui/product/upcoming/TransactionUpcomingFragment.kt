/*
 * Hosts a Compose screen listing the upcoming transactions of one account. newInstance stores the
 * account id in the arguments, accountId reads it lazily, and the view model is built from it
 * through Koin. onCreateView returns a ComposeView whose content is replaced on each state that
 * observeStates delivers. onViewCreated starts the first load, the screen's callback asks for
 * further pages, and onResume sends a page-load tag on every resume.
 */
package fr.lantabex.pulsar.accounts.ui.product.upcoming

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class TransactionUpcomingFragment : MviFragment() {

    companion object {
        fun newInstance(accountId: String) =
            TransactionUpcomingFragment().apply {
                arguments = bundleOf("KEY_ACCOUNT_ID" to accountId)
            }
    }

    // Read from the fragment arguments; fails when the id is missing
    private val accountId: String by lazy {
        val value = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("KEY_ACCOUNT_ID", String::class.java)
            } else {
                args.get("KEY_ACCOUNT_ID") as? String
            }
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: KEY_ACCOUNT_ID")
    }
    /**
     * First touched in onCreateView, so the argument lookup, and its exception, happen when the
     * view is built.
     */
    private val viewModel: TransactionUpcomingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<TransactionUpcomingViewModel> { parametersOf(accountId) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val ctx = requireContext()
        val composeView = ComposeView(ctx)
        observeStates(viewModel) { contentState ->
            if (contentState is UpcomingState) {
                composeView.apply {
                    // Each emission replaces the whole composition content with a screen bound to
                    // the new state.
                    setContent {
                        TransactionUpcomingScreen(contentState) {
                            // The screen calls this to ask for the next page.
                            viewModel.loadNextPage()
                        }
                    }
                }
            }
        }

        return composeView
    }

    override fun onResume() {
        super.onResume()
        tagger.tag("comptes_application_Pageload_avenir")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Whether this shows Loading or the current Content with a pagination loader depends on
        // the view model's firstLoad flag.
        viewModel.loadPage()
    }
}
