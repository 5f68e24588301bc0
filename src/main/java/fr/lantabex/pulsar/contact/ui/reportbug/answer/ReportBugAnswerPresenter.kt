/*
 * Decides what the answer screen shows from the subtopic selected in SupportRequestViewModel.
 * start records a page-load tag, then shows that subtopic. If no subtopic is selected or it has no
 * title, it calls showError instead. Clicking the action button either launches the subtopic's
 * deeplink or falls through to showLoading. showLoading sends authenticated sessions to the
 * contact main screen and all others to login assistance.
 */
package fr.lantabex.pulsar.contact.ui.reportbug.answer

import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.Message
import unnamed.PureSequence
import unnamed.ReportBugAnswerActivityContract
import unnamed.ReportBugStrings
import unnamed.ReportBugSubtopic
import unnamed.SupportRequestViewModel
import unnamed.SynchronizationView
import unnamed.AnalyticsTagger
import unnamed.fromResource

class ReportBugAnswerPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val reportBugUseCase: SupportRequestViewModel,
    private val tagManager: AnalyticsTagger
) : BasePresenter<ReportBugAnswerActivityContract>(scheduler), SynchronizationView {

    /**
     * A blank or null label falls back to the default resource; for example, "  " gives
     * defaultActionLabel and "Open" gives PureSequence("Open").
     */
    private fun ReportBugSubtopic.toLabel(): Message =
        label?.takeIf(String::isNotBlank)
            ?.let(::PureSequence)
            ?: ReportBugStrings.defaultActionLabel.fromResource()

    private fun showTopic(subTopic: ReportBugSubtopic) {
        // Only null or empty titles are rejected, so a whitespace-only title is still shown; the
        // check also lets title be used as non-null below.
        if (subTopic.title.isNullOrEmpty()) {
            view.showError()
        } else {
            view.showTitle(subTopic.title)
            view.showStatus(subTopic.toLabel()) {
                tagManager.tag("autre_application_Clickevent_reportbug:declarerbug_reponsevalide")
                // A null or blank deeplink leaves nothing to open, so the click takes the same
                // route as back.
                if (subTopic.deeplink.isNullOrBlank()) showLoading() else view.showMessage(subTopic.deeplink)
            }
        }
    }

    /**
     * Also reached from the activity's onNavigateBack.
     */
    override fun showLoading() {
        if (isAuthenticated()) {
            view.hideProgress()
        } else {
            view.hideError()
        }
    }

    override fun start() {
        tagManager.tag("autre_application_Pageload_reportbug:declarerbug")
        currentTopic()
            ?.let(::showTopic)
            ?: view.showError()
    }

    override fun showContent() {
        tagManager.tag("autre_application_Clickevent_reportbug:declarerbug_celaneresoutpasmonprobleme")
        view.showError()
    }

    private fun currentTopic(): ReportBugSubtopic? = reportBugUseCase.getSelectedItem()

    private fun isAuthenticated(): Boolean = configuration.session().authenticated
}
