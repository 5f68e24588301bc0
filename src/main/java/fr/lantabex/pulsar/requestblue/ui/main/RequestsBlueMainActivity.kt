/*
 * Shows the requests menu as a list and renders whatever the injected presenter sends through
 * showLoading, render, showError, navigateNext and navigateBack. Both request screens are opened
 * through reloadLauncher, so coming back from either one makes the presenter load the menu again
 * and keeps its counts current.
 */
package fr.lantabex.pulsar.requestblue.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import fr.lantabex.pulsar.requestblue.ui.subscriptionlist.RequestsBlueSubscriptionListActivity
import fr.lantabex.pulsar.requestblue.ui.uploaddocumentslist.RequestsBlueUploadDocumentsListActivity
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.ActivationView2
import unnamed.ItemAdapter
import unnamed.R
import unnamed.RequestBlueView
import unnamed.RequestModelItem
import unnamed.RequestsBlueMainBinding
import unnamed.RequestsBlueMainModel
import unnamed.addDecoration
import unnamed.launchWithLauncher

class RequestsBlueMainActivity : MvpActivity<ActivationView2, RequestBlueView>(), ActivationView2 {

    override val presenter: RequestBlueView by inject()
    override val isBackEnabled = true
    @LayoutRes
    override val layoutId = R.layout.activity_requests_blue_main

    // Reloads the menu when a launched request screen returns
    private val reloadLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onReloadResult(it) }

    /**
     * Built lazily with no locking, so it should be read only on the main thread; onInit attaches
     * its root as the content view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        RequestsBlueMainBinding.inflate(layoutInflater)
    }

    /**
     * The result code and data are ignored, so every return, including a cancel, triggers a
     * reload.
     */
    private fun onReloadResult(result: ActivityResult) {
        presenter.reloadData()
    }

    override fun onInit(bundle: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, false)
    }

    override fun showLoading() {
        binding.recyclerViewMenuItem.isVisible = false
        // The list stays hidden while the loader shows its text, and render makes it visible
        // again.
        binding.loader.showRes(R.string.requests_blue_loading)
    }

    override fun render(model: RequestsBlueMainModel) {
        binding.loader.hide {
            binding.recyclerViewMenuItem.let {
                // Each (item, count) pair becomes one row, and a click on that row is passed to
                // presenter.featureClicked.
                val adapter = ItemAdapter(model.items.map { (item, count) ->
                    RequestModelItem(item, count, presenter::featureClicked)
                })
                it.adapter = adapter
                it.addDecoration()

                it.isVisible = true
            }
        }
    }

    override fun showError() {
        // Opens the upload documents list; the presenter calls this when the UploadDoc row is
        // clicked.
        launchWithLauncher(
            Intent(this, RequestsBlueUploadDocumentsListActivity::class.java),
            reloadLauncher
        )
    }

    override fun navigateNext() {
        // Opens the subscription list, which is reached from a Signatures row click.
        launchWithLauncher(
            Intent(this, RequestsBlueSubscriptionListActivity::class.java),
            reloadLauncher
        )
    }

    override fun navigateBack() {
        closeScreen()
    }
}
