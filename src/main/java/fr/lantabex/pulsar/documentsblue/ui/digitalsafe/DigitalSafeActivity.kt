/*
 * Opens the digital safe page in a stateless web view. The URL comes from the DOCUMENT_CFN_URL_KEY
 * parameter of the documents-blue module configuration, and the title is localized.
 */
package fr.lantabex.pulsar.documentsblue.ui.digitalsafe

import fr.lantabex.pulsar.documentsblue.R
import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import unnamed.DocumentUrlKey
import unnamed.WebViewConfig
import unnamed.WebViewType
import unnamed.findDocumentsBlueModule
import unnamed.formatParam

/**
 * Opens the digital safe web page.
 */
internal class DigitalSafeActivity : GenericWebViewActivity() {

  override fun getWebViewConfig(): WebViewConfig =
    WebViewConfig(
      cfnUrl,
      getString(R.string.title_digitalsafe),
      WebViewType.STATELESS_WEB_VIEW
    )

  /**
   * Recomputed from configuration on every read.
   */
  private val cfnUrl: String
    get() =
      configuration.findDocumentsBlueModule().formatParam(DocumentUrlKey.DOCUMENT_CFN_URL_KEY)
}
