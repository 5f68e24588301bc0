/*
 * Represents a picked document in one of two shapes: a stream with an optional preview bitmap, or
 * a bitmap alone. Each carries a format and a storage directory, and only the bitmap shape allows
 * a null file name.
 */
package fr.lantabex.pulsar.docupload.ui.documentselection

import android.graphics.Bitmap
import java.io.File
import java.io.InputStream
import unnamed.DocUploadFileFormat

sealed class DocumentPick private constructor(
    open val nameFile: String?,
    private val storageDirectory: File
) {
    data class DocumentStreamPick internal constructor(
        val input: InputStream,
        val type: DocUploadFileFormat,
        override val nameFile: String,
        val storageDirectory: File,
        val bitmap: Bitmap?,
    ) : DocumentPick(nameFile, storageDirectory)

    data class DocumentBitmapPick internal constructor(
        val bitmap: Bitmap,
        val type: DocUploadFileFormat,
        override val nameFile: String?,
        val storageDirectory: File,
    ) : DocumentPick(nameFile, storageDirectory)
}
