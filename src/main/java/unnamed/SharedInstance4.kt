/*
 * Declares SharedInstance4 as a singleton object with no members of its own.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

object SharedInstance4
