/*
 * Shows the Green Coach news feed as a list and sends the user on from each row. The activity
 * observes the view model's states: a failure shows the error, loading hides the list behind a
 * loader, and a list of entries is turned into row binders. Each row type gets its own click
 * handler, which opens account selection, the expenses screen for a source, or a web view. The
 * view model is restarted on every resume, so the feed is reloaded each time the screen returns to
 * the foreground.
 */
package fr.lantabex.pulsar.greencoach.ui.actuality

import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.coach.ui.accountselection.AccountSelectionActivity
import unnamed.ActualitySource
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AccountSelectionItem
import unnamed.ActualityBinding
import unnamed.ActualityItemBinder
import unnamed.BaseItem
import unnamed.CallbackItemBinder
import unnamed.EntryListResult
import unnamed.ItemAdapter
import unnamed.Layouts
import unnamed.ListItem
import unnamed.Loading
import unnamed.MyExpensesNavigator
import unnamed.RemoteUrlKey
import unnamed.Strings
import unnamed.ThrowableFailure
import unnamed.findGreenCoachModule
import unnamed.formatParam
import unnamed.openWebView
import unnamed.startModalActivity

class ActualityActivity : MviActivity() {
    override val layoutId = Layouts.activity_actuality

    private val viewModel: ActualityViewModel by viewModel()

    /**
     * Created on first access with no locking, which is enough because it is only read on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActualityBinding.inflate(layoutInflater) }

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar()
        // The when branches are statements, so any other state type is ignored without rendering
        // anything.
        observeStates(viewModel) { state ->
            when (state) {
                is ThrowableFailure -> {
                    show(state.throwable)
                }

                is Loading -> {
                    showLoading()
                }

                is EntryListResult -> {
                    renderActualities(state.entries)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, not once in onViewReady, so coming back from a row's
        // destination fetches the feed again.
        viewModel.start()
    }

    private fun goToPapernest() {
        tagger
            .tag(
                tagKey = "coachgreen_application_clickevent_coachgreen_monactualite",
            )
        // The URL is read from remote configuration for the Green Coach module and is not built
        // locally.
        val url =
            configuration.findGreenCoachModule().formatParam(RemoteUrlKey.GREEN_PAPERNEST_URL_KEY)
        val webviewTitle = getString(Strings.papernest_webview_title)
        openWebView(url = url, title = webviewTitle)
    }

    private fun showLoading() {
        // The list is hidden while loading and made visible again only in renderActualities.
        binding.actualityRecyclerView.visibility = View.GONE
        binding.loader.showRes(Strings.actuality_loading)
    }

    private fun onAccountSelection() {
        startModalActivity(Intent(this, AccountSelectionActivity::class.java), 67108864, null)
    }

    private fun goToActivity(source: ActualitySource) {
        // The source's category ids, label and action are passed on as the filter, title and tag
        // of the expenses screen.
        MyExpensesNavigator.openMyExpenses(
            activity = this,
            categoryIds = source.categoriesIds,
            categoryTitle = source.label,
            tag = source.action,
        )
    }

    private fun renderActualities(actualityEntry: List<ListItem>) {
        // The list is shown and filled inside the hide callback, so it appears only after the
        // loader is gone.
        binding.loader.hide {
            binding.actualityRecyclerView.visibility = View.VISIBLE

            val actualityEntrys: List<BaseItem<*>> =
                actualityEntry.map {
                    // This when is an expression, so it must cover every ListItem type, and a new
                    // type will need its own binder here.
                    when (it) {
                        is ListItem.Options -> {
                            AccountSelectionItem(it, ::onAccountSelection)
                        }

                        is ListItem.ActualityItem -> {
                            ActualityItemBinder(it, ::goToActivity)
                        }

                        is ListItem.AdItem -> {
                            CallbackItemBinder(it, ::goToPapernest)
                        }
                    }
                }
            // A new adapter is built on each render, replacing the whole list rather than updating
            // it.
            binding.actualityRecyclerView.adapter = ItemAdapter(actualityEntrys)
        }
    }
}
