/*
 * Drives the terms screen: start shows loading and asks the aggregator whether the terms are
 * accepted. If accepted, the user returns to the bank list; if not, the PDF is downloaded and
 * shown; if not found, a close button is offered. Each async call goes through subscribe with a
 * success lambda and a trailing error lambda that offers a retry or an error. Accepting calls
 * acceptTerms and either navigates back or reports the error.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.terms

import java.io.File
import unnamed.AccountAggregator
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.FileDownloader
import unnamed.AccountsParamKey
import unnamed.SchedulerProvider
import unnamed.StringRes
import unnamed.TermsStatus
import unnamed.TermsView
import unnamed.AggregationTermsPresenterContract
import unnamed.findAccountsConfiguration
import unnamed.formatParam
import unnamed.isAggregationDownloadTerms
import unnamed.message

internal class TermsPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val useCase: AccountAggregator,
    private val tagManager: AnalyticsTagger,
    private val fileDownloader: FileDownloader
) : BasePresenter<TermsView>(scheduler), AggregationTermsPresenterContract {

    companion object {
        /**
         * Passed as the local filename of the downloaded terms, not as the URL.
         */
        private const val TERMS_DOWNLOAD_URL: String = "documents/aggregation_terms.pdf"
    }

    override fun start() {
        view.showLoading()
        subscribe(useCase.hasAcceptedTerms(), { termsResponse: TermsStatus ->
            when (termsResponse) {
                TermsStatus.ACCEPTED -> view.navigateBack()
                TermsStatus.NOT_ACCEPTED -> onTermsNotAccepted()
                TermsStatus.NOT_FOUND -> view.showErrorButton(
                    StringRes.close.message(),
                    view::closeViewImmediately
                )
                else -> Unit
            }
        }) {
            // Retry clears the error state and reruns start, which shows loading again.
            view.showErrorButton(StringRes.retry.message()) {
                view.hideLoading()
                start()
            }
        }
    }

    private fun onTermsNotAccepted() {
        // The download URL comes from the accounts configuration under the terms URL key.
        val termsUrlKey = configuration.findAccountsConfiguration().formatParam(
            AccountsParamKey.AGGREGATION_TERMS_URL_KEY
        )

        subscribe(
            fileDownloader.downloadFile(
                fileUrl = termsUrlKey,
                filename = TERMS_DOWNLOAD_URL,
                forceLoad = false
            ),
            { file: File ->
                tagManager.tag("comptes_application_Pageload_agregation-cgu")
                view.showTerms(file, canDownloadTerms = configuration.isAggregationDownloadTerms)
            }
        ) {
            view.showErrorButton(StringRes.retry.message()) {
                view.hideLoading()
                // Unlike the retry in start, showLoading is called here because onTermsNotAccepted
                // does not call it itself.
                view.showLoading()
                onTermsNotAccepted()
            }
        }
    }

    override fun onAcceptClicked() {
        // The click is tagged before the request, so it is counted even when accepting fails.
        tagManager.tag("comptes_application_Clickevent_agregation-cgu_accepterCGU")
        subscribe(useCase.acceptTerms(), {
            view.navigateBack()
        }) {
            // The screen stays open, so the user can press accept again.
            view.showAcceptError()
        }
    }

    override fun onCloseRequested() {
        // Closing always goes through the dialog; its confirm ends in closeViewImmediately.
        view.showCloseDialog()
    }
}
