/*
 * Wraps another open-helper factory. Each create call first builds the wrapped factory's helper
 * from the same configuration. It then hands that helper to an AssetCopyOpenHelper, together with
 * the three nullable copy sources and the schema version read from the configuration's callback.
 */
package unnamed

import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable

internal class AssetCopyOpenHelperFactory(
    private val mCopyFromAssetPath: String?,
    private val mCopyFromFile: File?,
    private val mCopyFromInputStream: Callable<InputStream>?,
    private val mDelegate: Delegate.Factory
) : Delegate.Factory {
    override fun create(configuration: Delegate.Configuration): Delegate {
        return AssetCopyOpenHelper(
            configuration.context,
            mCopyFromAssetPath,
            mCopyFromFile,
            mCopyFromInputStream,
            configuration.callback.version,
            mDelegate.create(configuration)
        )
    }
}
