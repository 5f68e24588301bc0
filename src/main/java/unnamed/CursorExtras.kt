/*
 * Exposes Cursor.setExtras as a JVM static method that passes the bundle straight through.
 */
package unnamed

import android.database.Cursor
import android.os.Bundle

object CursorExtras {
    @JvmStatic
    fun setExtras(cursor: Cursor, extras: Bundle) = cursor.setExtras(extras)
}
