/*
 * Subclasses GenericWebViewActivity and overrides nothing, so it behaves exactly like its parent.
 */
package fr.lantabex.pulsar.greencoach.ui.webview

import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity

class GreenGenericWebViewActivity : GenericWebViewActivity()
