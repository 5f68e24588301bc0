package unnamed

import android.content.Context
import java.io.File

/**
 * Object with JvmStatic so Java code can call it statically.
 */
object NoBackupDirs {

    /**
     * Returns the app's directory that is excluded from automatic backup.
     */
    @JvmStatic
    fun getNoBackupDir(context: Context): File =
        context.noBackupFilesDir
}
