/*
 * Shows the FAQ as a list of expandable topics fed by the injected presenter. onInit sets up the
 * layout and list, and onRetry shows the loader. Each list from the presenter replaces the adapter
 * items once the loader hides, and item clicks go back to the presenter, which answers with an
 * updated list.
 */
package fr.lantabex.pulsar.securpass.ui.settings.faq

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.SecurPassFaqPresenterContract
import unnamed.SecurPassFaqView
import unnamed.FaqBinding
import unnamed.FaqItemBinding
import unnamed.FaqTopic
import unnamed.ItemAdapter
import unnamed.addDefaultDecoration

internal class SecurPassFaqActivity :
    MvpActivity<SecurPassFaqView, SecurPassFaqPresenterContract>(), SecurPassFaqView {

    override val presenter: SecurPassFaqPresenterContract by inject()

    /**
     * Inflated on first use in onInit; not synchronized, so it assumes main-thread access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FaqBinding.inflate(layoutInflater)
    }

    private val adapter = ItemAdapter<FaqTopic>()

    override fun onInit(bundle: Bundle?) {
        setContentView(binding.root)
        initToolbar(true)
        with(binding.faq) {
            adapter = this@SecurPassFaqActivity.adapter
            addDefaultDecoration()
            // No item animator, so replacing all items on each click does not animate.
            itemAnimator = null
            setHasFixedSize(false)
            visibility = View.VISIBLE
        }
    }

    override fun onRetry() = binding.faqLoader.showRes()

    override fun showContracts(topics: List<FaqTopic>) {
        binding.faqLoader.hide {
            adapter.updateItems(topics.map { topic ->
                FaqItemBinding(
                    topic,
                    presenter::onMoreButtonClicked,
                    presenter::onFaqItemClicked
                )
            })
        }
    }

    override fun clearContracts() {
        binding.faqLoader.hide()
    }

}
