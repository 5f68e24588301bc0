package unnamed

/**
 * Different types of core mandates
 */
enum class CoreMandateType(private val code: Int) {
    /**Only the latest Core Mandate.*/
    LatestCoreMandate(1),
    /**The last collected Core Mandates.*/
    LastCoreMandatesCollected(2),
    /**Core Mandates without activities.*/
    CoreMandatesWithoutActivities(3);
}
