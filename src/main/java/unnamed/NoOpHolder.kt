/*
 * Provides a single stateless ContentState instance that holds no data.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

object NoOpHolder : ContentState
