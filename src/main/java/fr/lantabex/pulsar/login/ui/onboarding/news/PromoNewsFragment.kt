/*
 * Shows one promo news item that is passed in through the fragment arguments. create stores it
 * under "PROMO_NEWS", and onViewCreated reads it back and hands it to presenter.showBanner. The
 * presenter then calls back the listener methods. These fill the toolbar title, title and
 * description, and they show or hide the primary and secondary buttons and the illustration. Every
 * callback writes through binding, so it only works while the fragment's view exists.
 */
package fr.lantabex.pulsar.login.ui.onboarding.news

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.login.databinding.PromoNewsFragmentBinding
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.ActionListener
import unnamed.ActivityLauncher
import unnamed.DetailsView2
import unnamed.ImageLoader
import unnamed.LoginLayouts
import unnamed.LoginMenus
import unnamed.LoginStrings
import unnamed.PromoItem
import unnamed.ViewIds4
import unnamed.attachScrollElevation
import unnamed.showToastResource
import unnamed.viewBinding

class PromoNewsFragment : MvpFragment<ActionListener, DetailsView2>(LoginLayouts.promoNewsFragment), ActionListener {

    override val menuResId: Int = LoginMenus.promoNews
    private val binding by viewBinding(PromoNewsFragmentBinding::bind)

    override val presenter: DetailsView2 by inject()
    private val imageLoader: ImageLoader by inject()
    private val dockProvider: ActivityLauncher by inject()

    /**
     * Tapping the secondary button asks the presenter to open a dialog for this item. onRefresh
     * hides the button again and removes the listener.
     */
    override fun onItemChanged(news: PromoItem.PromoNews, title: String) {
        binding.secondary.visibility = View.VISIBLE
        binding.secondary.text = title
        binding.secondary.setOnClickListener { presenter.showDialog(news) }
    }

    /**
     * The argument is loaded as an image URL into the illustration view, which is made visible
     * first. onCancel hides that view again.
     */
    override fun onLinkClicked(illustration: String) {
        binding.illustration.visibility = View.VISIBLE
        imageLoader.loadUrl(illustration).into(binding.illustration)
    }

    override fun onDismiss() {
        binding.primary.visibility = View.GONE
        binding.primary.setOnClickListener(null)
    }

    override fun onRefresh() {
        binding.secondary.visibility = View.GONE
        binding.secondary.setOnClickListener(null)
    }

    override fun onCancel() {
        binding.illustration.visibility = View.GONE
    }

    override fun onItemSelected(
        news: PromoItem.PromoNews,
        title: String
    ) {
        binding.primary.visibility = View.VISIBLE
        binding.primary.text = title
        // On success the selection is reported back to the presenter. On failure an error toast is
        // shown, unless the fragment has no context any more.
        news.bindToButton(
            binding.primary,
            activity as AbstractActivity,
            dockProvider,
            null,
            { presenter.onItemSelected(news) },
            { context?.showToastResource(LoginStrings.newsActionError) }
        )
    }

    override fun onFormSubmitted(titlePopin: String, title: String, description: String) {
        binding.toolbar.title = titlePopin
        binding.title.text = title
        binding.description.text = description
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)

        // If there are no arguments, or nothing usable is stored under the key, showBanner is
        // never called.
        arguments?.let { arguments ->
            // The typed getParcelable overload only exists from API 33 on
            val news = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("PROMO_NEWS", PromoItem.PromoNews::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.get("PROMO_NEWS") as? PromoItem.PromoNews
            }
            news?.let {
                presenter.showBanner(it)
            }
        }

        // Ties the dock's elevation to the scroll position of scrollView.
        binding.dock.attachScrollElevation(binding.scrollView)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // let { true } marks the menu item as handled whatever hideProgress returns.
        ViewIds4.promoNewsMenuItem -> presenter.hideProgress().let { true }
        else -> super.onOptionsItemSelected(item)
    }

    companion object PromoNewsFactory {
        /**
         * The key must match the one read in onViewCreated, or the item will not be found.
         */
        fun create(promoNews: PromoItem.PromoNews) = PromoNewsFragment().apply {
            arguments = bundleOf(
                "PROMO_NEWS" to promoNews
            )
        }
    }
}
