/*
 * Wraps a failed TasCall, folding the cause's message and earlier calls into the exception
 * message.
 */
package fr.lantabex.pulsar.risk.datasource.exceptions

import unnamed.TasCall

class TasCallException(
    private val function: TasCall,
    cause: Throwable,
    private val callLogs: List<TasCall>
) : Exception("Fail to call $function, Cause: ${cause.message}, Previous calls $callLogs")
