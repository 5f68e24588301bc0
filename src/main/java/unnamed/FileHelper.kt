package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.time.LocalDateTime

/**
 * Helper that manage files
 */
class FileHelper {

    /**
     * Returns null instead of throwing when the file cannot be created. File.createTempFile needs
     * a prefix of at least three characters, and it inserts random characters before the suffix,
     * so the name is not exactly nameFile.
     */
    private fun createTempFile(nameFile: String, type: String, storageDir: File): File? {
        var imageFile: File? = null
        try {
            imageFile = File.createTempFile(
                nameFile, /* prefix */
                type, /* suffix */
                storageDir /* directory */
            )
        } catch (e: IOException) {
            Timber.e(e, "error while creating temporary file $nameFile with extension $type")
        }

        return imageFile
    }

    /**
     * Create a temporary file for image at [storageDir] with name [nameFile] with file extension [type]
     * from a [bitmap]
     */
    fun saveBitmap(
        bitmap: Bitmap,
        nameFile: String,
        type: String,
        storageDir: File,
        compressFormat: Bitmap.CompressFormat
    ): File? {
        val imageFile: File? = createTempFile(nameFile, type, storageDir)
        if (imageFile != null) {
            try {
                // Quality 100 is the maximum. Lossless formats such as PNG ignore it.
                FileOutputStream(imageFile.absoluteFile).use { stream ->
                    bitmap.compress(compressFormat, 100, stream)
                }
                return imageFile
            } catch (e: IOException) {
                Timber.e(e, "error while copy bitmap image")
            }
        }

        return null
    }

    /**
     * Create a temporary file for image at [storageDir] with name [nameFile] with file extension [type]
     * from an image input stream
     */
    fun saveInputStream(
        inputStream: InputStream,
        nameFile: String,
        type: String,
        storageDir: File
    ): File? {
        val imageFile: File? = createTempFile(nameFile, type, storageDir)
        if (imageFile != null) {
            try {
                // copyTo leaves inputStream open, so the caller still owns it and must close it.
                FileOutputStream(imageFile).use { inputStream.copyTo(it) }
                return imageFile
            } catch (e: IOException) {
                Timber.e(e, "error while copy input stream")
            }
        }

        return null
    }

    /**
     * Create a file name from a [prefix] and a [ext]
     */
    fun createFileName(prefix: String, ext: String): String =
        prefix + LocalDateTime.now().format(DateFormats.yearDayMonthTime) + ext

    /**
     * Try to get the file name from an Uri
     */
    fun getFileName(context: Context, uri: Uri): String {
        // Uses the provider's display name first and falls back to the last path segment. Throws
        // IllegalArgumentException when neither exists.
        var result: String? = null
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                // An empty cursor, or one with no DISPLAY_NAME column, gives -1, so the path
                // fallback is used.
                val columnIndex = if (it.moveToFirst()) {
                    it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                } else {
                    -1
                }

                result = if (columnIndex >= 0) it.getString(columnIndex) else null

                it.close()
            }
        }
        return result ?: uri.lastPathSegment
        ?: throw IllegalArgumentException("Filename not found for : $uri")
    }

    /**
     * Get the application upload directory
     */
    fun getUploadDirectory(context: Context): File {
        // The directory lives under the cache directory, which the system may clear. It is created
        // on first use.
        val file = File(context.cacheDir.absolutePath + "/docupload/")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }
}
