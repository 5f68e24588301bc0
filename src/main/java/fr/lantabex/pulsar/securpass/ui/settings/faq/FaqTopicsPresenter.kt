/*
 * Loads FAQ topics from a JSON asset and tracks which ones are expanded. Clicks enter
 * topicClicked, whose scan builds the expanded set. combineLatest merges that set with the loaded
 * list through ExpandedStateCombiner, so each click sends the whole list to the view again.
 */
package fr.lantabex.pulsar.securpass.ui.settings.faq

import fr.lantabex.pulsar.comm.bapi.model.card.FaqBapi
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassMalformedFaqAssetException
import timber.log.Timber
import unnamed.AssetReader
import unnamed.BasePresenter
import unnamed.SecurPassFaqPresenterContract
import unnamed.SecurPassFaqView
import unnamed.FaqTopic
import unnamed.JsonConverter
import unnamed.SchedulerProvider
import unnamed.resolve
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class FaqTopicsPresenter(
    scheduler: SchedulerProvider,
    private val jsonLoader: AssetReader,
    private val objectMapper: JsonConverter
) : BasePresenter<SecurPassFaqView>(scheduler), SecurPassFaqPresenterContract {

    private val topicClicked = BehaviorSubject.create<FaqTopic>()

    /**
     * Scan emits the empty set first, so the list shows collapsed before any click; a new
     * subscription also replays the subject's latest click.
     */
    private val expandedTopics = topicClicked
        .scan(emptySet<FaqTopic>(), TopicSelectionAccumulator)

    override fun onMoreButtonClicked(topic: FaqTopic) {

    }

    override fun onFaqItemClicked(topic: FaqTopic) {
        topicClicked.onNext(topic)
    }

    fun readFaqTopics(filePath: String): Observable<List<FaqTopic>> = Observable.fromCallable<List<FaqTopic>> {
        val bapi = try {
            val json = jsonLoader
                .openAsset(filePath)
                .bufferedReader()
                .use { it.readText() }
            objectMapper.deserializeWithTypeRef(json, FaqBapiTypeReference())
        } catch (e: Exception) {
            Timber.d(e)
            // A read or parse failure is logged and becomes an empty-topic FaqBapi, which the next
            // line turns into SecurPassMalformedFaqAssetException.
            FaqBapi("title", emptyList())
        }
        val topics = bapi.topics.takeUnless { it.isNullOrEmpty() } ?: throw SecurPassMalformedFaqAssetException()
        topics.map { FaqTopic(it.sectionKey.orEmpty(), resolve(it.title.orEmpty()), resolve(it.content.orEmpty())) }
    }

    fun loadFaqAsset(faqAssetFile: String) {
        view.onRetry()
        val faqTopics =
            Observable.combineLatest(readFaqTopics(faqAssetFile), expandedTopics, ExpandedStateCombiner)
        // Each merged list goes to showContracts; any error, including a malformed asset, only
        // hides the loader through clearContracts.
        subscribe(faqTopics, { view.showContracts(it) }, onError = { view.clearContracts() })
    }

    override fun start() {
        super.start()
        loadFaqAsset("json/faq_securpass.json")
    }

    companion object
}
