/*
 * Opens the other-documents page in a stateless web view. getWebViewConfig pairs a localized title
 * with a URL built from the DOCUMENT_MDE_URL_KEY parameter of the documents-blue module
 * configuration.
 */
package fr.lantabex.pulsar.documentsblue.ui.digitaldocuments

import fr.lantabex.pulsar.documentsblue.R
import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import unnamed.DocumentUrlKey
import unnamed.WebViewConfig
import unnamed.WebViewType
import unnamed.findDocumentsBlueModule
import unnamed.formatParam

/**
 * Opens the web page with the other documents.
 */
internal class DigitalDocumentsActivity : GenericWebViewActivity() {

  override fun getWebViewConfig(): WebViewConfig =
    WebViewConfig(
      documentUrl,
      getString(R.string.title_others_documents),
      WebViewType.STATELESS_WEB_VIEW
    )

  /**
   * A getter rather than a stored value, so the URL is rebuilt from configuration each time it is
   * read.
   */
  private val documentUrl: String
    get() =
      configuration.findDocumentsBlueModule().formatParam(DocumentUrlKey.DOCUMENT_MDE_URL_KEY)
}
