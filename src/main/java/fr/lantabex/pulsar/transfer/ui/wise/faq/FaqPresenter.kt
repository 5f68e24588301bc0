/*
 * Builds the FAQ list by merging the repository's FAQ content with the set of topics the user has
 * expanded. Clicks enter through onFaqItemClicked into a subject and are folded by scan into the
 * expanded set. combineLatest then emits a fresh list with isExpanded flags whenever either the
 * content or the set changes. Topics are matched by title rather than by identity.
 */
package fr.lantabex.pulsar.transfer.ui.wise.faq

import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import unnamed.BasePresenter
import unnamed.FaqSection
import unnamed.FaqTopic
import unnamed.QuoteRepository
import unnamed.ResourceStrings
import unnamed.ScreenContract2
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.WiseFaqView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

class FaqPresenter(
    scheduler: SchedulerProvider,
    private val transferWiseRepository: QuoteRepository
) : BasePresenter<WiseFaqView>(scheduler), ScreenContract2 {

    /**
     * A BehaviorSubject replays its latest click to each new subscriber, so if start runs again
     * the scan restarts from an empty set and applies that last click.
     */
    private val topicClicked: BehaviorSubject<FaqTopic> = BehaviorSubject.create()

    // A clicked topic collapses if already expanded, otherwise it becomes the only expanded one
    private val expandedItems: Observable<Set<FaqTopic>> = topicClicked
        .scan(setOf()) { oldSet: Set<FaqTopic>, sectionClicked: FaqTopic ->
            if (oldSet.any { it.title == sectionClicked.title }) oldSet.filter { it.title != sectionClicked.title }
                .toSet() else setOf(sectionClicked)
        }

    /**
     * Worked example of the fold: from an empty set, a click on A gives {A}, then B gives {B}, and
     * B again gives {}.
     */
    override fun onFaqItemClicked(topic: FaqTopic) {
        topicClicked.onNext(topic)
    }

    override fun start() {
        view.showLoading()
        // The scan emits its empty seed at once, so the first list appears as soon as getProfiles
        // succeeds, with every topic collapsed.
        val viewModel = Observable.combineLatest<FaqSection, Set<FaqTopic>, List<FaqTopic>>(
            transferWiseRepository.getProfiles().toObservable(),
            expandedItems,
            BiFunction { faqWiseEntity, expandedTopics ->
                faqWiseEntity.getSections().map {
                    // A topic is flagged as expanded when any expanded topic has the same title.
                    it.copy(isExpanded = expandedTopics.any { expandedTopic ->
                        expandedTopic.title == it.title
                    })
                }
            }
        )
        // The success path does not call hideLoading here, because the view hides the loader
        // itself inside showUpcomingSections.
        subscribe(viewModel, onNext = {
            view.showUpcomingSections(it)
        }, onError = {
            Timber.e(it)
            view.hideLoading()
            view.displayGenericError(it, message = StringResources.getString(ResourceStrings.faqErrorMessage))
        })
    }
}
