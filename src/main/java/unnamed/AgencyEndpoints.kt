package unnamed

import org.koin.core.registry.ScopeRegistry

object AgencyEndpoints {
    // Path templates, filled in with String.format before the request is sent
    val endpointPaths: Map<ApiEndpoint, String> = mapOf(
        AgencyEndpoint.AGENCY_NETWORK_LAT_LONG to "/ScopeRegistry/v1/agency/%s/%f/%f",
        AgencyEndpoint.BUSINESS_DEPARTMENTS_BY_MISSION_TYPE to "/ScopeRegistry/v1/businessDepartments/search/byCriteria",
        AgencyEndpoint.AGENCIES_AGENCYID to "/ScopeRegistry/v2/agencies/%s",
        AgencyEndpoint.AGENCIES_AGENCYIDV3 to "/ScopeRegistry/v3/agencies/%s"
    )
}
