/*
 * Maps the accessible-services key to its relative endpoint path.
 */
package unnamed

object ServiceEndpoints {

val endpoints = mapOf<TextSource, String>(
    AccessibleServices.ACCESSIBLE_SERVICES to "extendedService/v1/extendedServices/accessibleServicesCalculation"
)
}
