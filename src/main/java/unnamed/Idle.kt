/*
 * Declares Idle as a singleton ContentBase value that holds no data.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

internal object Idle : ContentBase()
