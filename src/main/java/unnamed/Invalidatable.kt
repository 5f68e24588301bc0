/*
 * Declares one operation, invalidate(), for objects that can be invalidated.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

public interface Invalidatable{
    public fun invalidate()
}
