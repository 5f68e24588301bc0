/*
 * Lists execution options; each code is a distinct single bit, except NO_OPT, which is zero.
 */
package unnamed

enum class ExecutionOption(val code: Int) {
    NO_OPT(0b0),
    MANUAL_BG_OPS(0b10),
    DELAYED_BG_OPS(0b100),
    SUPPRESS_LOGS(0b1000),
    AVOID_UPLOAD_IN_MOBILE_DATA(0b10000),
    EXTRA_DRA_DATA(0b100000),
    NO_SERVICE(0b1000000)
}
