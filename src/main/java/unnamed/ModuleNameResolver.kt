/*
 * Reads the Java module name of an object's class through reflection, so the code still runs where
 * the java.lang.Module API is absent. The three Method handles are looked up once and kept in
 * cachedMethods. If that lookup fails, the UNAVAILABLE sentinel is cached instead, and every later
 * getModuleName call returns null without retrying.
 */
package unnamed

import java.lang.reflect.Method
import org.koin.core.module.Module

private object ModuleNameResolver
{
    private class ModuleMethods(
        val moduleMethod: Method?,
        val descriptorMethod: Method?,
        val nameMethod: Method?
    )

    private var cachedMethods: ModuleMethods? = null
    private val UNAVAILABLE = ModuleMethods(null, null, null)

    private fun resolveMethods(continuation: Any): ModuleMethods
    {
        return try
        {
            val getModuleMethod = java.lang.Class::class.java.getDeclaredMethod("getModule")
            // A class with no class loader makes !! throw, and the catch below turns that into
            // UNAVAILABLE.
            val moduleClass = continuation.javaClass.classLoader!!.loadClass("java.lang.Module")
            val getDescriptorMethod = moduleClass.getDeclaredMethod("getDescriptor")
            val descriptorClass = continuation.javaClass.classLoader!!.loadClass(
                "java.lang.module.ModuleDescriptor"
            )
            val nameMethod = descriptorClass.getDeclaredMethod("name")
            ModuleMethods(getModuleMethod, getDescriptorMethod, nameMethod)
                .also { cachedMethods = it }
        }
        catch (e: Exception)
        {
            UNAVAILABLE.also { cachedMethods = it }
        }
    }

    fun getModuleName(continuation: Any): String?
    {
        val methods = cachedMethods ?: resolveMethods(continuation)
        // Identity check against the sentinel, whose three handles are all null.
        if (methods === UNAVAILABLE) return null

        val module = methods.moduleMethod?.invoke(continuation.javaClass) ?: return null
        // A null at any step, such as a module without a descriptor, ends the call with null.
        val descriptor = methods.descriptorMethod?.invoke(module) ?: return null
        return methods.nameMethod?.invoke(descriptor) as? String
    }
}
