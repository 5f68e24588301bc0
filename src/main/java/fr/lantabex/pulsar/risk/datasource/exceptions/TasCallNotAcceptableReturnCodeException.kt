package fr.lantabex.pulsar.risk.datasource.exceptions

import unnamed.ReturnCode

data class TasCallNotAcceptableReturnCodeException(
    private val retCode: ReturnCode,
    private val expectedCodes: Set<ReturnCode>
) : Exception("Return code $retCode not acceptable, expect $expectedCodes")
