package unnamed

import android.content.Context
import java.io.File

object NoBackupDirProvider {
    /**
     * Returns the app's directory whose files are excluded from backups.
     */
    fun getNoBackupDir(context: Context): File = context.noBackupFilesDir
}
