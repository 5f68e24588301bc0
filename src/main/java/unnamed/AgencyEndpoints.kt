package unnamed

object AgencyEndpoints {
    // Path templates, filled in with String.format before the request is sent
    val endpointPaths: Map<ApiEndpoint, String> = mapOf(
        ApiEndpoint.AGENCY_NETWORK_LAT_LONG to "/org/v1/agency/%s/%f/%f",
        ApiEndpoint.BUSINESS_DEPARTMENTS_BY_MISSION_TYPE to "/org/v1/businessDepartments/search/byCriteria",
        ApiEndpoint.AGENCIES_AGENCYID to "/org/v2/agencies/%s",
        ApiEndpoint.AGENCIES_AGENCYIDV3 to "/org/v3/agencies/%s"
    )
}
