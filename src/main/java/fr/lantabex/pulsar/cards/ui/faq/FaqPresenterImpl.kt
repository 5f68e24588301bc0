/*
 * Loads FAQ topics from CardService, keeps a history of visited topic keys for back navigation,
 * and tracks which items are expanded. Each loadFaq fetches one topic and joins it with a scan
 * over click events. Every click then re-emits the same list with updated isExpanded flags, which
 * reaches the view through showFaq. The section key can pick one item to expand at load and a
 * position to scroll to once.
 */
package fr.lantabex.pulsar.cards.ui.faq

import fr.lantabex.pulsar.cards.ui.model.card.toUi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.CardFaqView
import unnamed.CardService
import unnamed.FaqTopic
import unnamed.ResourceIds2
import unnamed.SchedulerProvider
import unnamed.stringRes

internal class FaqPresenterImpl(scheduler: SchedulerProvider,
                                private val repository: CardService,
                                private val sectionKey: String,
                                private val tagManager: AnalyticsTagger) :
    BasePresenter<CardFaqView>(scheduler), FaqPresenter {

    /**
     * A PublishSubject only delivers to current subscribers, so clicks made before
     * observeExpandedState subscribes are dropped.
     */
    private val topicClicked = PublishSubject.create<FaqTopic>()

    /**
     * The last entry is the topic on screen, and earlier entries are the path back to the root.
     */
    private var topicHistory: MutableList<String> = arrayListOf()

    /**
     * -1 means no scroll is pending.
     */
    private var scrollIndex = -1

    companion object {}

    override fun onFaqItemClicked(faqTopic: FaqTopic) {
        topicClicked.onNext(faqTopic)
    }

    /**
     * Picks the last topic whose sectionKey matches and records its index for scrolling. For
     * example, with [A(x), B(y), C(x)] and key x, C is expanded and scrollIndex becomes 2. An
     * empty key expands nothing.
     */
    private fun findExpandedTopics(faq: List<FaqTopic>): Set<FaqTopic> {
        return if (sectionKey.isNotEmpty()) {
            val topic = faq.findLast { it.sectionKey == sectionKey }
            if (topic != null) {
                scrollIndex = faq.lastIndexOf(topic)
                setOf(topic)
            } else setOf()
        } else {
            setOf()
        }
    }

    override fun loadTopic(navTopic: FaqTopic?) {
        // Falls back to the root key when no topic is given or it has no child.
        val topic = navTopic?.child?.first ?: "services_carte"

        // We check if the last element from the history is the current topic or not
        if (topicHistory.isNotEmpty() && topicHistory.last() == topic)
            // Skips a reload when the topic is already on screen.
            return

        // Not same so we add it to our list
        topicHistory.add(topic)

        loadFaq(topic)
    }

    override fun navigateBack() {
        if (isRootLevel()) {
            view.closeScreen()
        } else {
            // The second-to-last entry is the previous screen. With history [root, a, b], this
            // loads a and leaves [root, a].
            val topic = topicHistory[topicHistory.size - 2]
            loadFaq(topic)
            // Removing last element
            topicHistory = topicHistory.dropLast(1).toMutableList()
        }
    }

    /**
     * At one or zero entries there is nothing to go back to, so the screen closes.
     */
    private fun isRootLevel() = topicHistory.size <= 1

    private fun loadFaq(topic: String) {
        view.showLoading()

        // observeExpandedState never completes, so this stream keeps emitting after load, once per
        // click.
        val getFaqStream = repository.getTopicContent(topic)
            .toObservable()
            .flatMap { faqWiseEntity ->
                // Converting to Ui-state
                val faq = faqWiseEntity.toUi()

                /** Stream using only topicClicked values rather than everything **/

                // Getting the observable after user interact and listener init
                observeExpandedState(faq).map { expandedTopicsState ->
                    faq.map { wiseTopic ->
                        // Found the correct item and we update its state
                        val newExpandState =
                            expandedTopicsState.any { it.title == wiseTopic.title }
                        wiseTopic.copy(isExpanded = newExpandState)
                    }
                }
            }

        // Local to this call, so the page-load tag fires once per load and not on each click
        // re-emission.
        var pageLoadTagged = false
        subscribe(getFaqStream, { faq ->
            val title = if (topic.contains("services_carte")) {
                stringRes(ResourceIds2.faqCardServicesTitle)
            } else {
                stringRes(ResourceIds2.faqCardTitle)
            }

            view.showFaq(faq, title)

            if (!pageLoadTagged) {
                pageLoadTagged = true
                tagManager.tag("moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_questionsfrequentes")
            }

            if (scrollIndex >= 0) {
                view.scrollToPosition(scrollIndex)
                // Reset so later click re-emissions don't scroll again.
                scrollIndex = -1
            }
        }, onError = {
            Timber.d(it)
            view.showError(it)
        })
    }

    fun observeExpandedState(faq: List<FaqTopic>): Observable<Set<FaqTopic>> {
        val state = findExpandedTopics(faq)

        // scan emits its seed first, so the list shows at once. Clicking a title that is present
        // removes it, and any other title is added. For example, {A} becomes {} after clicking A,
        // then {B} after clicking B.
        return topicClicked.scan(state) { currentTopics, data ->
            if (currentTopics.any { it.title == data.title }) {
                // We remove the clicked-topic from the list of expanded item
                currentTopics.filter { it.title != data.title }.toSet()
            } else {
                currentTopics + data
            }
        }
    }
}
