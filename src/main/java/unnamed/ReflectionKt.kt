/*
 * Routes Kotlin reflection requests (class, package, property and function lookups, and lambda
 * rendering) through one shared ReflectionFactory. That factory is chosen once, when the file's
 * top-level properties initialize. Each public function passes its argument straight to it: the
 * full reflection implementation is used when it can be instantiated, and the plain
 * ReflectionFactory otherwise.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KMutableProperty2
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2
import kotlin.reflect.KType
import kotlin.reflect.jvm.internal.ReflectionFactoryImpl

// Falls back to the plain factory when the full reflection implementation cannot be created
private val FACTORY: ReflectionFactory = (try {
    // Any of the four caught exceptions below turns into null, which selects the plain factory.
    // Other throwables propagate and fail the property's initialization.
    ReflectionFactoryImpl::class.java.newInstance() as ReflectionFactory
} catch (e: ClassCastException) {
    null
} catch (e: ClassNotFoundException) {
    null
} catch (e: InstantiationException) {
    null
} catch (e: IllegalAccessException) {
    null
}) ?: ReflectionFactory()

private val EMPTY_CLASSES: Array<KClass<*>> = emptyArray()

fun function(reference: FunctionReference): KFunction<*> {
    return FACTORY.function(reference)
}

fun kClass(javaClass: Class<*>): KClass<*> {
    return FACTORY.getOrCreateKotlinClass(javaClass)
}

fun kotlinPackage(javaClass: Class<*>): KDeclarationContainer {
    // Passes an empty module name; kotlinPackageNamed passes the caller's name instead.
    return FACTORY.getOrCreateKotlinPackage(javaClass, "")
}

fun kotlinPackageNamed(javaClass: Class<*>, str: String): KDeclarationContainer {
    return FACTORY.getOrCreateKotlinPackage(javaClass, str)
}

fun mutableProperty0(mutablePropertyReference0: MutablePropertyReference0): KMutableProperty0<*> {
    return FACTORY.mutableProperty0(mutablePropertyReference0)
}

fun mutableProperty1(mutablePropertyReference1: MutablePropertyReference1): KMutableProperty1<*, *> {
    return FACTORY.mutableProperty1(mutablePropertyReference1)
}

fun mutableProperty2(mutablePropertyReference2: MutablePropertyReference2): KMutableProperty2<*, *, *> {
    return FACTORY.mutableProperty2(mutablePropertyReference2)
}

fun typeOfClass(javaClass: Class<*>): KType {
    // Builds a type from the class with no type arguments, and the final true marks it nullable.
    return FACTORY.typeOf(kClass(javaClass), emptyList(), true)
}

fun property0(propertyReference0: PropertyReference0): KProperty0<*> {
    return FACTORY.property0(propertyReference0)
}

fun property1(propertyReference1: PropertyReference1): KProperty1<*, *> {
    return FACTORY.property1(propertyReference1)
}

fun property2(propertyReference2: PropertyReference2): KProperty2<*, *, *> {
    return FACTORY.property2(propertyReference2)
}

/**
 * Both render functions hand their argument to the same renderLambdaToString call.
 */
fun renderFunctionToString(functionBase: fj3): String {
    return FACTORY.renderLambdaToString(functionBase)
}

fun renderPropertyToString(propertyReference: sk4): String {
    return FACTORY.renderLambdaToString(propertyReference)
}
