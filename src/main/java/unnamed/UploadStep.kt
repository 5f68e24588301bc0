/*
 * Three upload steps exposed as a TextSource; getText keeps the interface default.
 */
package unnamed

enum class UploadStep : TextSource{
    PREPARE_UPLOAD,
    VALIDATE_UPLOAD,
    READ_DATA;

    override fun getText(): String? = super.getText()
}
