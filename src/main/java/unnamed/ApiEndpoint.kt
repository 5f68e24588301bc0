/*
 * Enumerates four endpoint keys; each constant is also a TextSource.
 */
package unnamed

enum class ApiEndpoint : TextSource {
    AGENCY_NETWORK_LAT_LONG,
    BUSINESS_DEPARTMENTS_BY_MISSION_TYPE,
    AGENCIES_AGENCYID,
    AGENCIES_AGENCYIDV3
}
