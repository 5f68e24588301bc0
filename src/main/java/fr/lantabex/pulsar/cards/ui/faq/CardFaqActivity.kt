/*
 * Shows the card FAQ as the view half of an MVP pair. The presenter is created with the section
 * key taken from the launching intent, and it decides what to load, which title to show and where
 * to scroll. The activity only renders what it is given. Each topic is wrapped in an item binding
 * that calls back into the presenter's load and click handlers, so taps flow back to it.
 */
package fr.lantabex.pulsar.cards.ui.faq

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.Message
import unnamed.ActivityCardFaqBinding
import unnamed.CardFaqView
import unnamed.CardIntentExtras
import unnamed.FaqItemBinding
import unnamed.FaqTopic
import unnamed.ItemAdapter
import unnamed.addDefaultDecoration

internal class CardFaqActivity : MvpActivity<CardFaqView, FaqPresenter>(), CardFaqView {

    /**
     * Inflated on first access in onInit. NONE skips synchronization, so access must stay on a
     * single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCardFaqBinding.inflate(layoutInflater) }

    override val presenter: FaqPresenter by inject { parametersOf(CardIntentExtras.getSectionKey(intent)) }

    private val adapter = ItemAdapter<FaqTopic>()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true)
        setupRecycler()
    }

    private fun setupRecycler() {
        val recycler = binding.faqRecycler
        recycler.layoutManager = LinearLayoutManager(this)
        // Disables item animations while whole lists are swapped in on every expand toggle.
        recycler.itemAnimator = null
        recycler.setHasFixedSize(false)
        recycler.adapter = adapter
        recycler.addDefaultDecoration()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start with no topic, which asks for the root topic. The presenter ignores
        // the request when that topic is already the last one in its history.
        presenter.loadTopic()
    }

    override fun showLoading() {
        binding.faqRecycler.visibility = View.GONE
        binding.faqLoader.showRes()
    }

    override fun showFaq(faq: List<FaqTopic>, title: Message) {
        // The title and items are applied inside hide's callback, so the recycler stays hidden
        // until that callback runs.
        binding.faqLoader.hide {
            supportActionBar?.title = title.resolveToString(this)

            val adaptedFaq = faq.map {
                FaqItemBinding(it,
                               presenter::loadTopic,
                               presenter::onFaqItemClicked)
            }
            adapter.updateItems(adaptedFaq)
            binding.faqRecycler.visibility = View.VISIBLE
        }
    }

    override fun scrollToPosition(position: Int) {
        binding.faqRecycler.scrollToPosition(position)
    }

    override fun onBackClicked() = presenter.navigateBack()

    override fun closeScreen() = finish()

    override fun showError(error: Throwable) = show(error)
}
