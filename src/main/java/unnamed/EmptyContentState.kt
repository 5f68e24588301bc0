/*
 * A singleton content state that carries no data.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

object EmptyContentState : ContentState
