/*
 * Packs alert ids into an EventAlert and reads the pending-threshold entries back by fixed id; a
 * missing or non-numeric threshold yields 100.
 */
package unnamed

object ThresholdSettings {

    /**
     * For example, ids ["a", null, "b"] give the value "[a,b]", and an empty list gives "[]".
     */
    @JvmStatic
    fun toSetting(identifier: String, idList: List<String?>): EventAlert =
            EventAlert(identifier, idList.filterNotNull().joinToString(separator = ",", prefix = "[", postfix = "]"))

    @JvmStatic
    fun findThresholdValue(settings: List<EventAlert>?): Int {
        val setting = settings?.firstOrNull { it.id == "PendingThresholdEventThreshold" }
        return setting?.value?.toIntOrNull() ?: 100
    }

    @JvmStatic
    fun findFrequency(settings: List<EventAlert>?): OutstandingNotificationRecurrence {
        val setting = settings?.firstOrNull { it.id == "PendingThresholdEventFrequency" }
        return OutstandingNotificationRecurrence.fromCode(setting?.value)
    }
}
