/*
 * Three result codes, each carrying its own constant name as code.
 */
package unnamed

enum class ResultCode(val code: String) {
    ST("ST"),

    XT("XT"),

    IN("IN");
}
