/*
 * Koin ParametersHolder builders, exposed to Java as static ParametersFactory.of and empty.
 */
@file:JvmName("ParametersFactory")

package unnamed

import org.koin.core.parameter.ParametersHolder

fun of(vararg parameters: Any?): ParametersHolder {
    return ParametersHolder(parameters.toMutableList())
}

fun empty(): ParametersHolder {
    return ParametersHolder()
}
