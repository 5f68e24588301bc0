/*
 * Reads bundled app assets through the Context's AssetManager: one call lists a directory and one
 * opens a file, and both may throw IOException.
 */
package unnamed

import android.content.Context
import java.io.IOException
import java.io.InputStream

class AssetReader(private val context: Context) {
    @Throws(IOException::class)
    fun listAssets(directory: String): Array<String>? = context.assets.list(directory)

    @Throws(IOException::class)
    fun openAsset(fileName: String): InputStream = context.assets.open(fileName)
}
