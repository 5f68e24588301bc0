package unnamed

import fr.lantabex.pulsar.comm.bapi.error.BAPIException

/** The error type sent with an error page tag: the first BAPI error code, else the HTTP status. */
fun BAPIException.trackingErrorType(): String = errors?.firstOrNull()?.code ?: statusCode.toString()
