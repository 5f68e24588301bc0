/*
 * Maps a MIME type to an upload format that carries a file extension and, for images only, a
 * Bitmap compression format.
 */
package unnamed

import android.graphics.Bitmap

enum class DocUploadFileFormat(val extension: String, val compressFormat: Bitmap.CompressFormat?) {
    BITMAP(".jpg", Bitmap.CompressFormat.JPEG) ,
    PDF(".pdf", null);

    companion object {
        fun fromMimeType(mimeType: String): DocUploadFileFormat {
            // PNG and any unlisted type also become BITMAP, so they get ".jpg" and JPEG
            // compression.
            return when(mimeType) {
                "image/jpeg" -> BITMAP
                "image/png" -> BITMAP
                "application/pdf" -> PDF
                else -> BITMAP
            }
        }
    }
}
