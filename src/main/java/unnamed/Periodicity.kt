/*
 * Maps the codes "1" to "5" and "Z" to periodicity constants with optional label resources.
 * fromCode returns the matching constant, and any unknown code yields UNDETERMINED.
 */
package unnamed

public enum class Periodicity(
    public val code: String,
    public val message: Int?,
) {
    WEEKLY("1", PeriodicityLabels.weekly),
    MONTHLY("2", PeriodicityLabels.monthly),
    QUARTERLY("3", PeriodicityLabels.quarterly),
    HALF_YEARLY("4", PeriodicityLabels.halfYearly),
    ANNUAL("5", PeriodicityLabels.annual),
    UNDETERMINED("Z", null);



    public companion object {

        public fun fromCode(code: String): Periodicity = Periodicity.values()
            .firstOrNull {
                it.code == code
            } ?: UNDETERMINED
    }
}
