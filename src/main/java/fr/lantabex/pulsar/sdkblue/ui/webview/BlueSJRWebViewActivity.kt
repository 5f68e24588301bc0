/*
 * Opens a web view only after fetching an outside-group token for the identifier a subclass
 * supplies, and passes that token to the fragment as user data. The request runs on the I/O
 * scheduler and reports on the main scheduler. Its subscription is cleared with the activity, so a
 * late reply is dropped.
 */
package fr.lantabex.pulsar.sdkblue.ui.webview

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.jetonreroutage.SJROutsideGroupTokenWapi
import org.koin.android.ext.android.inject
import timber.log.Timber
import unnamed.OutsideGroupTokenResource
import unnamed.R
import unnamed.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BlueSJRWebViewActivity : GenericWebViewActivity() {

    private val tokenUseCase: OutsideGroupTokenResource by inject()

    private val scheduler: SchedulerProvider by inject()

    private val disposables = CompositeDisposable()

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_fallback)
        setupToolbar(true, true)
        retrieveSjrToken()
    }

    override fun onDestroy() {
        // Clearing before super disposes the pending token request, so neither callback runs on a
        // destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    // Fetches the SJR token, then opens the web view with it as user data
    private fun retrieveSjrToken() {
        disposables.add(tokenUseCase.requestOutsideGroupToken(
                SJROutsideGroupTokenWapi(getUserIdentifier())
            )
            .observeOn(scheduler.mainScheduler())
            .subscribeOn(scheduler.ioScheduler())
            .subscribe({
                // For a token abc, the fragment receives userdata=abc.
                val userData = "userdata=$it"
                val fragment = createWebViewFragment(getWebViewConfig(), userData)
                setWebViewFragment(fragment)
                replaceFragment(R.id.webview, fragment)
            }, {
                Timber.e(it, "Fail to get SJR Token")
                show(it)
            }))
    }

    protected abstract fun getUserIdentifier(): String

}
