/*
 * Holds DateTimeFormatter instances built once and handed out through getters; DateTimeFormatter
 * is immutable, so one instance can serve every caller.
 */
package unnamed

import java.time.format.DateTimeFormatter
import java.util.Locale

object TimeFormats {

    private val hhmmFrance = DateTimeFormatter.ofPattern("HHmm", Locale.FRANCE)

    private val hhmmEnglish = DateTimeFormatter.ofPattern("HHmm", Locale.ENGLISH)

    private val hhColonMmFrance = DateTimeFormatter.ofPattern("HH:mm", Locale.FRANCE)

    private val hhHMmFrance = DateTimeFormatter.ofPattern("HH'h'mm", Locale.FRANCE)

    val hhColonMmFormatter: java.time.format.DateTimeFormatter
        get() = hhColonMmFrance

    /**
     * Returns the "HH'h'mm" pattern, so 9:05 prints as "09h05" rather than "0905".
     */
    val hhmmFrenchFormatter: java.time.format.DateTimeFormatter
        get() = hhHMmFrance

    val hhmmEnglishFormatter: DateTimeFormatter
        get() = hhmmEnglish

}
