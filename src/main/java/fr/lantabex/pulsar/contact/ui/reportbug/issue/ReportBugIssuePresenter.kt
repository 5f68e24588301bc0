/*
 * Holds the topic screen's state: it gates the form behind an update check, loads topics, tracks
 * the chosen topic and subtopic, and routes the user on continue. start runs the check through the
 * view. Only when the view later calls onViewReady is the use case seeded with defaultTopics,
 * which repository topics replace when the report-bug parameters feature is on. selectedTopic and
 * selectedSubtopic are the only mutable state, and choosing a topic clears the subtopic.
 * onContinue reads both to validate, store them in reportBugUseCase, tag analytics and pick the
 * next screen.
 */
package fr.lantabex.pulsar.contact.ui.reportbug.issue

import unnamed.hasFeature
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.ContactParameter
import unnamed.ReportBugIssuePresenterContract
import unnamed.ReportBugSubtopic
import unnamed.ReportBugTopic
import unnamed.ReportBugTopics
import unnamed.SchedulerProvider
import unnamed.SupportRequestViewModel
import unnamed.ReportBugIssueView

class ReportBugIssuePresenter(
    scheduler: SchedulerProvider,
    private val hasEmailApp: Boolean,
    private val configuration: AppConfiguration,
    private val reportBugUseCase: SupportRequestViewModel,
    private val defaultTopics: Map<ReportBugTopic, List<ReportBugSubtopic>>,
    private val tagManager: AnalyticsTagger,
    private val repository: ReportBugTopics
) : BasePresenter<ReportBugIssueView>(scheduler), ReportBugIssuePresenterContract {

    override fun start() {
        observeUpdateCheck()
    }

    private var selectedTopic: ReportBugTopic? = null
    private var selectedSubtopic: ReportBugSubtopic? = null

    override fun onTopicSelected(topic: ReportBugTopic) {
        selectedTopic = topic
        selectedSubtopic = null
        // The view hides the subtopic block when this list is null or empty.
        view.showFilters(reportBugUseCase.getItemsForTopic(topic))
    }

    private fun observeUpdateCheck() {
        // The failure callback is mapped to false so errors take the same branch as a failed
        // check.
        view.confirmDialog(::handleUpdateCheck, { handleUpdateCheck(false) })
    }

    fun handleUpdateCheck(isUpdated: Boolean) {
        // Order matters: a true check opens the update screen even without a mail app; otherwise a
        // missing mail app gives the blocking dialog before the confirm screen is considered.
        when {
            isUpdated -> view.showContent()
            !hasEmailApp -> view.navigateBack()
            else -> view.showError()
        }
    }

    override fun onContinue() {
        // Both error flags are recomputed on every press, so errors the user has since fixed
        // disappear.
        view.setSearchEnabled(selectedTopic == null)

        val hasFinishedSelection = isSelectionComplete()
        view.setProgressVisible(!hasFinishedSelection)

        val topic = selectedTopic
        if (topic != null && hasFinishedSelection) {
            reportBugUseCase.setSelectedTopic(topic, selectedSubtopic)
            tagManager.tag(
                "autre_application_Clickevent_reportbug:categorisationbug_continuer",
                buildCategoryTrackingParams()
            )

            // With no subtopic the description is null, so isNullOrBlank is true and the
            // description screen opens.
            if (hasReportBugParameters() &&
                !selectedSubtopic?.description.isNullOrBlank()
            ) {
                view.showEmptyState()
            } else {
                view.hideKeyboard()
            }
        }
    }

    override fun onActionClicked() {
        if (isAuthenticated()) {
            view.navigateToContactMain()
        } else {
            view.showLoading()
        }
    }

    override fun onSubtopicSelected(subtopic: ReportBugSubtopic) {
        // Resolved by title among the current topic's items so the stored object comes from the
        // use case; with no topic or no title match it becomes null.
        selectedSubtopic = selectedTopic?.let { topic ->
            reportBugUseCase.getItemsForTopic(topic).find { it.title == subtopic.title }
        }
    }

    override fun onViewReady() {
        tagManager.tag("autre_application_Pageload_reportbug:categorisationbug")
        reportBugUseCase.initFormContext(defaultTopics)
        if (hasReportBugParameters()) {
            loadTopicsFromRepository()
        } else {
            showTopics()
        }
    }

    private fun loadTopicsFromRepository() {
        // On error it falls back to the topics seeded by initFormContext.
        subscribe(repository.getReportBugTopics(), { topics ->
            reportBugUseCase.setTopics(topics)
            showTopics()
        }, {
            showTopics()
        })
    }

    private fun showTopics() {
        view.showItems(reportBugUseCase.getTopics())
    }

    private fun buildCategoryTrackingParams(): Pair<String, String> {
        val topicLabel = selectedTopic?.title.orEmpty()
        val subtopicLabel = selectedSubtopic?.title.orEmpty()
        // For example, topic "A" with no subtopic gives "A - ".
        return "categorieBug" to
                String.format(TAG_VALUE_FORMAT, topicLabel, subtopicLabel)
    }

    private fun isAuthenticated(): Boolean = configuration.user.authenticated

    // Complete once a subtopic is chosen, unless the chosen topic still offers subtopics.
    private fun isSelectionComplete(): Boolean =
        selectedSubtopic != null || selectedTopic?.let {
            // Worked cases: with no subtopic, a topic with three subtopics gives false and a topic
            // with none gives true. With no topic, let yields null and null != false is true, but
            // onContinue still needs a topic to proceed.
            reportBugUseCase.getItemsForTopic(it).isEmpty()
        } != false

    private fun hasReportBugParameters() =
        configuration.hasFeature(ContactParameter.REPORT_BUG_PARAMETERS)

    companion object {
        // Two %s slots: the topic title, then the subtopic title.
        private const val TAG_VALUE_FORMAT = "%s - %s"
    }
}
