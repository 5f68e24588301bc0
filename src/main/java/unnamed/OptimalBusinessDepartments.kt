/*
 * Optional communication data and opening days, both null by default.
 */
package unnamed

data class OptimalBusinessDepartments(
    val communicationData: OptimalCommunicationData? = null,
    val openDays: List<OptimalOpenDaysItem>? = null
)
