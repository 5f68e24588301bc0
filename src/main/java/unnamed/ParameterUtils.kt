package unnamed

import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.TopicParameterBapi

/**
 * Reads topic parameters by code; codes match ignoring case.
 */
object ParameterUtils {

    fun getParameterOrNull(parameters: List<TopicParameterBapi>, code: String): String? =
        parameters.firstOrNull { code.equals(it.code, true) }?.value

    /**
     * Throws IllegalStateException when the parameter or its value is missing.
     */
    fun getParameter(parameters: List<TopicParameterBapi>, code: String): String =
        checkNotNull(getParameterOrNull(parameters, code)) { "Parameter $code is required" }
}
