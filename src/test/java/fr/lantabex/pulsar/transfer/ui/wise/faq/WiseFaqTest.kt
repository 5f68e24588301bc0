package fr.lantabex.pulsar.transfer.ui.wise.faq

import fr.lantabex.pulsar.appblueb2b.fake
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.FaqSection
import unnamed.FaqTopic
import unnamed.FaqWiseTopicEntity
import unnamed.QuoteRepository
import unnamed.SchedulerProvider
import unnamed.WiseFaqView

/** The Wise FAQ: its topics are listed folded; a click opens that topic alone, a second click folds it again. */
class WiseFaqTest {
    private val shown = mutableListOf<List<Boolean>>()
    private val faq = FaqSection("Wise", listOf(FaqWiseTopicEntity("Fees", "..."), FaqWiseTopicEntity("Delays", "...")))

    @Test
    fun aClickedTopicOpensAloneAndFoldsOnSecondClick() {
        val presenter = FaqPresenter(fake<SchedulerProvider> { _, _ -> Schedulers.trampoline() }, fake<QuoteRepository> { name, _ ->
            if (name == "getProfiles") Single.just(faq) else error("unexpected $name")
        })
        presenter.attachView(fake<WiseFaqView> { name, args ->
            if (name == "showUpcomingSections") shown += (args[0] as List<*>).map { (it as FaqTopic).isExpanded }
        })
        presenter.start()
        val topics = faq.getSections()

        presenter.onFaqItemClicked(topics[0])
        presenter.onFaqItemClicked(topics[1])
        presenter.onFaqItemClicked(topics[1])

        assertEquals(listOf(listOf(false, false), listOf(true, false), listOf(false, true), listOf(false, false)), shown)
    }
}
