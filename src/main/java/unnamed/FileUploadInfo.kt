/*
 * Pairs a file's name with its hash as one immutable value.
 */
package unnamed

data class FileUploadInfo(
        val name: String,
        val hash: String
)
