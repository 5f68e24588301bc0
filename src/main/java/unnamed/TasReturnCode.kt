package unnamed

/**
 * The result codes the TAS calls return, looked up by [fromCode]. -3 (missing argument) and -7
 * (SDK not started) are the codes the com.talratia.tas wrappers return themselves.
 */
enum class TasReturnCode(val code: Int) {
    SUCCESS(0),
    UNKNOWN_ERROR(-1),
    INVALID_ARGUMENT(-3),
    NOT_STARTED(-7),
    ALREADY_INITIALIZED(-8),
    TIMEOUT(-9)
}
