package unnamed

/**
 * ISO 13616 letter conversion for the mod 97 check: each letter becomes two digits (A = 10 ... Z = 35),
 * digits stay.
 */
object IbanCharConverter {
    fun toDigits(iban: String): String = buildString {
        iban.uppercase().forEach { c -> if (c in 'A'..'Z') append(c - 'A' + 10) else append(c) }
    }
}
