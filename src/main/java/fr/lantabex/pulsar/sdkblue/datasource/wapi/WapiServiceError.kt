/*
 * Carries an optional ErrorInfo inside a throwable Exception, null by default.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi

import unnamed.ErrorInfo

class WapiServiceError(val error: ErrorInfo? = null) : Exception()
