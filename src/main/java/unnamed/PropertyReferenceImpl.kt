/*
 * A property reference with no bound receiver. get reads the value by calling the getter on
 * whatever receiver is passed in.
 */
package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

open class PropertyReferenceImpl : PropertyReference1 {
    /**
     * The flags are 1 when the container is not a KClass and 0 when it is. The container must be a
     * ClassHolder, or the cast throws.
     */
    constructor(container: KDeclarationContainer, name: String, signature: String) : super(CallableReference.NO_RECEIVER, (container as ClassHolder).jClass, name, signature, if (container !is KClass<*>) 1 else 0)

    constructor(type: Class<*>, name: String, signature: String, flags: Int) : super(CallableReference.NO_RECEIVER, type, name, signature, flags) {}

    public override fun get(receiver: Any?): Any? {
        return getter.call(receiver)
    }
}
