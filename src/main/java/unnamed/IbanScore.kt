package unnamed

/**
 * An IBAN read by the scanner with the holder name found beside it, and the confidence of the
 * reading from 0 to 100.
 */
data class IbanScore(
    val iban: String = "",
    val name: String = "",
    val score: Int = 0,
)
