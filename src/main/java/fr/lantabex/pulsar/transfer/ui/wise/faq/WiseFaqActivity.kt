/*
 * Displays the FAQ as an expandable list driven by an injected ScreenContract2 presenter. onInit
 * sets up the layout, the toolbar, the page-load tag and the recycler view. The presenter then
 * calls showLoading, showUpcomingSections and hideLoading. Each list it sends is mapped to rows
 * whose clicks go back to presenter.onFaqItemClicked, which leads the presenter to emit an updated
 * list.
 */
package fr.lantabex.pulsar.transfer.ui.wise.faq

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import unnamed.FaqItemBinding
import unnamed.FaqResources
import unnamed.FaqTopic
import unnamed.ItemAdapter
import unnamed.ResourceStrings
import unnamed.ScreenContract2
import unnamed.WiseFaqView
import unnamed.WiseFaqBinding
import unnamed.addDefaultDecoration
import unnamed.scope
import kotlin.LazyThreadSafetyMode

class WiseFaqActivity : MvpActivity<WiseFaqView, ScreenContract2>(), WiseFaqView {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WiseFaqBinding.inflate(layoutInflater)
    }

    override val presenter: ScreenContract2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get<ScreenContract2>()
    }
    /**
     * Supplies the screen's title resource to the base activity.
     */
    override val titleRes = FaqResources.wiseFaqTitle

    private val faqAdapter = ItemAdapter<FaqTopic>()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(false, true)

        tagger.tag("virements_application_Pageload_virement-transferwiseFAQ")

        initFaqRecyclerView()
    }

    private fun initFaqRecyclerView() {
        binding.faqRecyclerView.apply {
            // With no animator, each replacement of the list on expand or collapse is applied
            // without item change animations.
            itemAnimator = null
            // The recycler view's size may change as topics expand and collapse.
            setHasFixedSize(false)
            adapter = this@WiseFaqActivity.faqAdapter
            addDefaultDecoration()
        }
    }

    override fun showLoading() {
        binding.faqLoader.showRes(ResourceStrings.loadingMessage)
    }

    override fun hideLoading() {
        binding.faqLoader.hide()
    }

    override fun showUpcomingSections(content: List<FaqTopic>) {
        // The rows are rebuilt and the list is shown inside the block passed to the loader's hide
        // call.
        binding.faqLoader.hide {
            // Each row gets a bound reference to the presenter's click handler, so a tap feeds
            // straight back into the presenter's expanded set.
            val faqSectionViewItems = content.map { FaqItemBinding(faq = it, onFaqItemClicked = presenter::onFaqItemClicked) }
            faqAdapter.updateItems(faqSectionViewItems)
            binding.faqRecyclerView.visibility = View.VISIBLE
        }
    }
}
