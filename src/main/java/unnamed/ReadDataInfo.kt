/*
 * Holds a document read result as four non-null strings: label, status, refusal reason and OCR
 * request id. Equality and hashing use all four, including the two private fields.
 */
package unnamed

class ReadDataInfo(
    private val label: String,
    val status: String,
    val refusalReason: String,
    private val documentOcrRequestId: String
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true

        if (o !is ReadDataInfo) return false

        if (label != o.label) return false

        if (status != o.status) return false

        if (refusalReason != o.refusalReason) return false

        return documentOcrRequestId == o.documentOcrRequestId
    }

    /**
     * Combines the four strings in declaration order with multiplier 31. No null checks are needed
     * because every field is non-null.
     */
    override fun hashCode(): Int = ((label.hashCode() * 31 + status.hashCode()) * 31 + refusalReason.hashCode()) * 31 + documentOcrRequestId.hashCode()

    override fun toString(): String =
        "GetReadDataInfo(label=" + label + ", status=" + status + ", refusalReason=" + refusalReason + ", documentOcrRequestId=" + documentOcrRequestId + ")"
}
