/*
 * Builds interface fakes for domain tests from a JDK dynamic proxy. Answers are looked up by
 * method name only, so all overloads of one name share one answer.
 */
package com.quatetro.domain

import java.lang.reflect.Proxy

/**
 * A test double of a data-layer contract: each named method answers with its lambda (given the
 * call's arguments); any other method fails the test, so a test names every call it expects.
 */
inline fun <reified T> fake(vararg answers: Pair<String, (Array<out Any?>) -> Any?>): T {
    val byName = answers.toMap()
    // The Object methods are answered here by identity, so a fake can be compared, hashed and
    // printed without the test listing them. A call with no arguments gets an empty array instead
    // of null.
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "toString" -> "fake ${T::class.java.simpleName}"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            else -> (byName[method.name] ?: throw AssertionError("unexpected call ${method.name}"))
                .invoke(args ?: emptyArray())
        }
    } as T
}
