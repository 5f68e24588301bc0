/*
 * Declares text-file storage keyed by name: read, list, write and delete.
 */
package unnamed

interface FileStore {
    fun readFile(fileName: CharSequence): String?

    fun listFileNames(): List<CharSequence>

    fun writeFile(fileName: CharSequence, data: CharSequence)

    fun deleteFile(fileName: CharSequence)
}
