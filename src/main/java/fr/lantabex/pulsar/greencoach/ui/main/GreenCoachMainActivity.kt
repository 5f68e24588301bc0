/*
 * Hub screen that serves as its own GreenCoachHubView for an injected presenter. On creation it
 * checks the onboarding flag in FeatureDisplayStore. If the flag is off, it hands off to the
 * onboarding screen and closes. Otherwise it scales the header image to the screen width and asks
 * the presenter for its empty state. onInit shows a loader in place of the hidden list, and
 * showEntries later swaps them back and fills the list.
 */
package fr.lantabex.pulsar.greencoach.ui.main

import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.FeatureDisplayStore
import unnamed.NavigationKey
import unnamed.GreenCoachHubEntry
import unnamed.GreenCoachHubView
import unnamed.GreenCoachMainPresenter
import unnamed.GreenCoachMainBinding
import unnamed.showHubEntries

class GreenCoachMainActivity : MvpActivity<GreenCoachHubView, GreenCoachMainPresenter>(), GreenCoachHubView {

    override val isBackEnabled: Boolean = true

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        GreenCoachMainBinding.inflate(layoutInflater)
    }

    private val viewModel by inject<GreenCoachMainPresenter>()

    private val settings: FeatureDisplayStore by inject()

    override fun navigateBack() {
        closeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The onboarding shows once, in place of this screen: leaving it marks it shown and opens this screen again.
        if (!settings.isFeatureEnabled("GREENCOACH_ONBOARDING")) {
            navigator.navigateTo(this, NavigationKey.GREEN_COACH_ONBOARDING)
            // Finishing and returning keeps this screen off the back stack and skips the image
            // scaling and the presenter call below.
            finish()
            return
        }
        scaleImageToWidth()
        presenter.showEmpty()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        val view = binding.root
        setContentView(view)
        initToolbar(true, false)
        binding.greenCoachMainRecyclerView.visibility = View.GONE
        // The list stays hidden behind the loader until showEntries reverses both.
        binding.greenCoachMainLoader.showRes()
        presenter.showError()
    }

    override fun showEntries(entries: List<GreenCoachHubEntry>) {
        binding.greenCoachMainLoader.hide()
        binding.greenCoachMainRecyclerView.visibility = View.VISIBLE
        showHubEntries(binding.greenCoachMainRecyclerView, entries)
    }

    private fun scaleImageToWidth() {
        val matrix: Matrix = binding.greenCoachMainImageView.imageMatrix
        val imageWidth: Int = binding.greenCoachMainImageView.drawable.intrinsicWidth
        val screenWidth = resources.displayMetrics.widthPixels
        // Uniform scale from image width to screen width: a 540 px wide drawable on a 1080 px
        // screen gives 2.0 on both axes.
        val scale = screenWidth / imageWidth.toFloat()
        matrix.postScale(scale, scale)
        // Assigning the matrix back makes the view use the scaled values.
        binding.greenCoachMainImageView.imageMatrix = matrix
    }

    override val presenter: GreenCoachMainPresenter get() = viewModel
}
