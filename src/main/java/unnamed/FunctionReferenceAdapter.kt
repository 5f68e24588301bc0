/*
 * Builds function references by forwarding to FunctionReference's full constructor with an
 * explicit class, name, signature and flags.
 */
package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

open class FunctionReferenceAdapter : FunctionReference {
    /**
     * The container must also be a ClassHolder or the cast fails; flags are 0 for a KClass
     * container and 1 otherwise.
     */
    constructor(arity: Int, container: KDeclarationContainer, name: String, signature: String) : super(
        arity,
        CallableReference.NO_RECEIVER,
        (container as ClassHolder).jClass,
        name,
        signature,
        if (container is KClass<*>) 0 else 1
    )

    /**
     * Unbound reference: passes NO_RECEIVER with caller-given flags.
     */
    constructor(arity: Int, jClass: Class<*>, name: String, signature: String, flags: Int) : super(
        arity,
        CallableReference.NO_RECEIVER,
        jClass,
        name,
        signature,
        flags
    )

    /**
     * Bound reference: the given receiver is stored with the reference.
     */
    constructor(arity: Int, receiver: Any?, jClass: Class<*>, name: String, signature: String, flags: Int) : super(
        arity,
        receiver,
        jClass,
        name,
        signature,
        flags
    )
}
