/*
 * A context element that can wrap and later release suspend continuations, and that supports
 * lookup and removal by key. For a polymorphic ElementKey, get and minusKey match that key against
 * this element's own key and cast the element. For any other key, they compare it by identity with
 * the companion Key. get returns this element or null. minusKey returns EmptyElementContext on a
 * match and this element otherwise.
 */
package unnamed

interface Interceptor2 : Element {

    companion object Key :
        Key2<Interceptor2>

    fun <T> interceptContinuation(
        continuation: SuspendContinuation<T>
    ): SuspendContinuation<T>

    fun releaseContinuation(
        continuation: SuspendContinuation<*>
    )

    override operator fun <E : Element> get(
        key: Key2<E>
    ): E? {
        if (key is ElementKey<*>) {
            @Suppress(
                "UNCHECKED_CAST"
            )
            return key
                    .matchesKey(
                        this.key
                    )
                    .takeIf {
                        it
                    }?.let {
                        key
                                .castElement(
                                    this
                                ) as? E
                    }
        }

        @Suppress(
            "UNCHECKED_CAST"
        )
        return if (
            Key === key
        ) {
            this as E
        } else null
    }

    override fun minusKey(
        key: Key2<*>
    ): ElementContext {
        if (key is ElementKey<*>) {
            return if (key.matchesKey(
                            this.key
                    )
            ) key.castElement(
                this
            )?.let {
                EmptyElementContext
            } ?: this else this
        }

        return if (
            Key === key
        ) {
            EmptyElementContext
        } else this
    }
}
