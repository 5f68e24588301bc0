/*
 * Another member-less ContentState singleton; every reference gets the same object.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

object DefaultSink : ContentState
