/*
 * Small text helpers: zero-padding of an integer and a random "User_" name.
 */
package com.quatetro.domain.util

import java.util.Date
import kotlin.math.abs
import kotlin.random.Random

/**
 * Drops the sign and left-pads with zeros, so -5 with length 3 gives "005". Longer values are
 * returned unchanged.
 */
fun Int.leadingZeros(length: Int): String {
    var str = abs(this).toString()
    while (str.length < length) str = "0$str"
    return str
}

/**
 * Each of the 7 characters (0..6) is a digit picked from a freshly seeded random integer with its
 * minus sign removed.
 */
fun generateRandomName(): String {
    val getRandomInt = {
        val str = Random(Date().time % 10000).nextInt().toString().replace("-", "")
        str[Random.nextInt(str.length)]
    }
    return "User_" + (0..6).map {
        getRandomInt()
    }.joinToString("")
}
