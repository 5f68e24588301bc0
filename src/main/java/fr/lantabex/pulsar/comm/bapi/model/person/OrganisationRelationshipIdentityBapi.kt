package fr.lantabex.pulsar.comm.bapi.model.person

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Identity block of an organisation relationship; no field of it is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class OrganisationRelationshipIdentityBapi : HalSingleResource()
