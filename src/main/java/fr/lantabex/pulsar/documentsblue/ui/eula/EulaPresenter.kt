/*
 * Drives the EULA screen. start tags the page load. openCgu builds the terms URL from
 * configuration and hands it to the view, and checkbox changes are mirrored onto the accept
 * button. loadEmails calls the use case, chooses one email from the result and sends the view to
 * the email screen. If the list is empty, the view shows a generic message instead, and failures
 * go to view.show.
 */
package fr.lantabex.pulsar.documentsblue.ui.eula

import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.BlueDocumentsUseCase
import unnamed.DocumentUrlKey
import unnamed.EulaContract
import unnamed.DocumentsBlueEulaView
import unnamed.ProfileType
import unnamed.EmailMedia
import unnamed.findDocumentsBlueModule
import unnamed.formatParam

/**
 * Presenter of the DocumentsBlue EULA screen.
 */
internal class EulaPresenter constructor(
  scheduler: SchedulerProvider,
  private val documentsBlueUseCase: BlueDocumentsUseCase,
  private val tagManager: AnalyticsTagger,
  private val configuration: AppConfiguration
) : BasePresenter<DocumentsBlueEulaView>(scheduler), EulaContract {

  override fun openCgu() {
    val newUrl = configuration.findDocumentsBlueModule().formatParam(DocumentUrlKey.DOCUMENT_ENROLMENT_CGU_URL_KEY)
    view.openUrl(newUrl)
  }

  override fun onCheckboxChanged(checked: Boolean) {
    view.setAcceptEnabled(checked)
  }

  override fun loadEmails() {
    // Subscribes with a success lambda and an error lambda, so each outcome reaches the view
    // through exactly one path.
    subscribe(documentsBlueUseCase.contractEdocAndGetUserDocuments(), { emails: List<EmailMedia> ->
      if (emails.isEmpty()) {
        view.showGenericMessage()
      } else {
        // Get the eligible email if it exists.
        val selectedEmail: String
        // Picks the first favourite email. For example, in [private A, favourite B], B is chosen.
        val eligibleEmail = emails.firstOrNull { it.favorite }
        if (eligibleEmail != null) {
          selectedEmail = eligibleEmail.reference
        } else {
          // Else choose the private one.
          val unlistedEmail = emails.firstOrNull { it.usage == ProfileType.PRIVATE }
          // If there is no favourite, the first PRIVATE email is used. If neither exists, an empty
          // string is passed on.
          selectedEmail = unlistedEmail?.reference.orEmpty()
        }

        view.openEmailActivity(selectedEmail)
      }
    }, {
      view.show(it)
    })
  }

  override fun start() {
    tagManager.tag("documentsblue_application_Pageload_cgu")
  }
}
