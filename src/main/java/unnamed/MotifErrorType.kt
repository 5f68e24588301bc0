/*
 * Single error kind carrying the string resource id for its message.
 */
package unnamed

enum class MotifErrorType(val text: Int) {
    MOTIF_ERROR(ErrorStringIds.motifError)
}
