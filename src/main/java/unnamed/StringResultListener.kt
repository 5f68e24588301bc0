/*
 * Registers an emitter that receives a pair of nullable strings for a key.
 */
package unnamed

import io.reactivex.rxjava3.core.SingleEmitter

interface StringResultListener {
    fun subscribe(key: String, callback: SingleEmitter<Pair<String?, String?>>)
}
