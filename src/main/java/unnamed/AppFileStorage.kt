/*
 * Stores text files by name in one directory obtained from Context.getDir and exposes them through
 * FileStore. Every read, write and delete builds its File with resolveFile under that directory.
 * Every operation catches IOException and logs it with Timber, so a failure reaches the caller
 * only as null, an empty list or a silent no-op.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import timber.log.Timber

class AppFileStorage(path: String, context: Context) : FileStore {

	private val directory = context.getDir(path, 0)

	init {
		directory.ensureDirectoryExists(path)
	}

	private fun File.ensureDirectoryExists(directoryName: String) {
		try {
			// Creation is tried only when the directory is missing, and a false result from mkdir
			// is only logged, so construction continues even if the directory could not be made.
			if (!exists() && !mkdir()) {
				Timber.e("Could not create directory $directoryName")
			}
		} catch (exception: IOException) {
			Timber.e(exception, "Could not create directory $directoryName")
		}
	}

	override fun readFile(fileName: CharSequence): String? {
		try {
			// A missing file raises FileNotFoundException, a subclass of IOException, so absence
			// comes back as null rather than an empty string.
			return resolveFile(fileName).readText()
		} catch (exception: IOException) {
			Timber.d(exception, "Could not read file $fileName")
		}
		return null
	}

	override fun listFileNames(): List<CharSequence> {
		return try {
			// File.list returns null when the directory cannot be listed, and that case maps to
			// the same empty list as the catch branch.
			directory.list()?.toList() ?: emptyList()
		} catch (exception: IOException) {
			Timber.e(exception, "Could not list directory content for ${directory.name}")
			emptyList()
		}
	}

	override fun writeFile(fileName: CharSequence, content: CharSequence) {
		try {
			resolveFile(fileName).writeText(content.toString())
		} catch (exception: IOException) {
			Timber.w(exception, "Could not write file $fileName")
		}
	}

	override fun deleteFile(fileName: CharSequence) {
		try {
			if (!resolveFile(fileName).delete()) {
				Timber.e("Could not delete file $fileName")
			}
		} catch (exception: IOException) {
			Timber.w(exception, "Could not delete file $fileName")
		}
	}

	private fun resolveFile(fileName: CharSequence) = File(directory, fileName.toString())
}
