/*
 * Derives a log tag from the receiver's runtime class and defines ANSI color codes along with log
 * entry points.
 */
package com.quatetro.domain.util

const val ANSI_RESET = "\u001B[0m"
const val ANSI_YELLOW = "\u001B[33m"
const val ANSI_RED = "\u001B[31m"


fun logCheck(android: () -> Unit, jvm: () -> Unit) {
}

// Logging is disabled: the message is never evaluated, only the tag is resolved.
fun Any.logD(message: () -> Any) {
    getSimpleTag()
}

fun Any.logI(message: () -> Any) {
    getSimpleTag()
}

fun Any.logE(message: () -> Any) {
    getSimpleTag()
}


fun logD(tag: String, message: () -> Any) {
}

fun logI(tag: String, message: () -> Any) {
}

fun logE(tag: String, message: () -> Any) {
}

/**
 * Anonymous classes have an empty simple name, so the package prefix is stripped from the full
 * name instead, e.g. com.quatetro.Foo$1 becomes Foo$1.
 */
fun Any.getSimpleTag(): String {
    return if (this::class.java.simpleName.isNotEmpty()) {
        javaClass.simpleName
    } else {
        javaClass.name.replace("${javaClass.`package`?.name ?: ""}.", "")
    }
}

val Any.simpleTag: String
    @JvmName("simpleTag") get() = getSimpleTag()
