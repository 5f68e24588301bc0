/*
 * Checks a PIN string and returns VALID or the first rule it breaks. validate turns the string
 * into digit values and rejects an empty result. It then rejects any digit that appears too often,
 * and last scans for runs of consecutive ascending or descending digits. Both limits come from the
 * constructor.
 */
package unnamed

class PinValidator(
    private val maxRepetitionNumberAllowed: Int = 2,
    private val maxSuiteSizeAllowed: Int = 2,
) {

    companion object

    /**
     * Precondition: pin is non-empty, because first() throws otherwise, and validate guarantees
     * this. The ascending check runs before the descending one at each step.
     */
    private fun checkSequences(pin: List<Int>): PinValidationResult {
        var lastAscendingNumber = pin.first()
        var lastDescendingNumber = pin.first()
        var ascendingCount = 1
        var descendingCount = 1

        for (number in pin.drop(1)) {
            // With the default limit of 2, "123" reaches an ascending count of 3 at the third
            // digit and returns ASCENDING_NUMBERS, while "1357" resets the count to 1 at every
            // step.
            ascendingCount = if (number == lastAscendingNumber + 1) ascendingCount + 1 else 1
            lastDescendingNumber--
            descendingCount = if (number == lastDescendingNumber) descendingCount + 1 else 1

            if (ascendingCount > maxSuiteSizeAllowed) return PinValidationResult.ASCENDING_NUMBERS
            if (descendingCount > maxSuiteSizeAllowed) return PinValidationResult.DESCENDING_NUMBERS
            lastDescendingNumber = number
            lastAscendingNumber = number
        }
        return PinValidationResult.VALID
    }

    private fun hasExcessiveRepetition(pin: List<Int>): Boolean {
        // With the default limit of 2, "1112" has a group of three 1s, so it returns REPETITION,
        // while "1122" passes on to the sequence checks.
        return (pin.groupBy { it }.values.maxOfOrNull { it.size } ?: 0) > maxRepetitionNumberAllowed
    }

    /**
     * Each character becomes its code minus '0', so only '0' to '9' map to 0 to 9. A null string
     * gives an empty list.
     */
    private fun String?.toDigitList() = this?.map { (it - '0').toInt() }.orEmpty()

    fun validate(pin: String?): PinValidationResult {
        val pinDigit = pin.toDigitList()
        return when {
            pinDigit.isEmpty() -> PinValidationResult.UNKNOWN_ERROR
            hasExcessiveRepetition(pinDigit) -> PinValidationResult.REPETITION
            else -> checkSequences(pinDigit)
        }
    }
}
