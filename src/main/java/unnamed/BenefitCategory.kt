/*
 * Maps integer codes to benefit categories; any unknown code yields ERROR.
 */
package unnamed

enum class BenefitCategory(val value: Int) {
    ERROR(0), INSURANCES(1), BENEFITS(2);

    companion object {
        private val cachedValues = values()

        fun fromValue(value: Int): BenefitCategory {
            return cachedValues.firstOrNull { it.value == value } ?: ERROR
        }
    }
}
