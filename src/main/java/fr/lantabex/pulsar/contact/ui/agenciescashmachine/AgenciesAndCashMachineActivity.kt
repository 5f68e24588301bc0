/*
 * Supplies a web-view screen's configuration: a value from the contact module's
 * AGENCY_CASH_MACHINE parameter, a localized title and a stateless header type.
 */
package fr.lantabex.pulsar.contact.ui.agenciescashmachine

import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import unnamed.ParamKey.AGENCY_CASH_MACHINE
import unnamed.R
import unnamed.WebViewConfig
import unnamed.WebViewType.STATELESS_WEB_VIEW_HEADER
import unnamed.findContactModule
import unnamed.formatParam

class AgenciesAndCashMachineActivity : GenericWebViewActivity() {

	private val headerEnabled: Boolean = false

	override fun getWebViewConfig(): WebViewConfig {
		val propertyInjected = configuration.findContactModule().formatParam(AGENCY_CASH_MACHINE)
		return WebViewConfig(
			propertyInjected,
			getString(R.string.agencies_and_cash_machine_activity_title),
			STATELESS_WEB_VIEW_HEADER
		)
	}

	/**
	 * Always false, because headerEnabled is a fixed private value.
	 */
	override fun isAuthenticated(): Boolean = headerEnabled
}
