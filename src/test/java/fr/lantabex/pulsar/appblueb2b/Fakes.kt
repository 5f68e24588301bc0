package fr.lantabex.pulsar.appblueb2b

import java.lang.reflect.Proxy

/** A stand-in for the interface T: each call is answered by [answer], given the method's name and its arguments. */
inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T
