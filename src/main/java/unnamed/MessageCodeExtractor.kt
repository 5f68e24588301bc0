package unnamed

/** Reads the SecurPass activation code (six digits, "123456") out of the text of a received SMS. */
object MessageCodeExtractor {
    private val CODE = Regex("(?<!\\d)\\d{6}(?!\\d)")

    /** The first six-digit code of [message], or "" when it holds none. */
    fun extract(message: String): String = CODE.find(message)?.value.orEmpty()
}
