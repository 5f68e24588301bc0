/*
 * Immutable advisor record exposed through CoreId; every property has a null or empty default, so
 * an instance can be built with no arguments.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.CoreId

data class Advisor(
    override val id: String? = null,
    override val entityCode: String? = null,
    private val civility: String = "",
    private val useName: String = "",
    private val firstName: String = "",
    private val familyName: String = "",
    val label: String = "",
    private val phoneNumberCommunication: OptimalCommunicationData? = null,
    val email: String = "",
) : CoreId
