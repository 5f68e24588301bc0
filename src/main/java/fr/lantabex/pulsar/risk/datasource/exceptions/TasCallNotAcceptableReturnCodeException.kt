/*
 * Raised when a TasReturnCode falls outside the accepted set; the message names both.
 */
package fr.lantabex.pulsar.risk.datasource.exceptions

import unnamed.TasReturnCode

data class TasCallNotAcceptableReturnCodeException(
    private val retCode: TasReturnCode,
    private val expectedCodes: Set<TasReturnCode>
) : Exception("Return code $retCode not acceptable, expect $expectedCodes")
