/*
 * Two-receiver property reference whose getter and delegate come from the reflected property
 * returned by Reflections.property2. Invoking it with two receivers is the same as calling get.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty2

internal abstract class ReflectivePropertyBase : PropertyReference(), KProperty2<Any?, Any?, Any?> {

    override val getter: KProperty2.Getter<Any?, Any?, Any?>
        get() = (reflected as KProperty2<Any?, Any?, Any?>).getter

    override fun computeReflected(): KCallable<*> = Reflections.property2(this)

    override fun getDelegate(first: Any?, second: Any?): Any? =
        (reflected as KProperty2<Any?, Any?, Any?>).getDelegate(first, second)

    override operator fun invoke(first: Any?, second: Any?): Any? = get(first, second)
}
