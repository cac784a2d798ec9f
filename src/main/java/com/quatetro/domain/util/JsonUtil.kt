/*
 * Converts between JSON and Kotlin objects through one shared Gson instance. The reified overloads
 * capture the full generic type with an anonymous TypeToken and pass it to the overloads that take
 * a Type. The Safe variants return null when any exception is thrown while parsing.
 */
package com.quatetro.domain.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

object JsonUtil {
    /**
     * The quoted 'Z' is a literal character, not a zone field, so dates are read and written in
     * the default time zone with no offset.
     */
    val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").create()

    fun <T> fromJson(jsonString: String, type: java.lang.reflect.Type): T =
            gson.fromJson(jsonString, type)

    fun <T> fromJson(jsonObject: JsonObject, type: java.lang.reflect.Type): T =
            gson.fromJson(jsonObject, type)

    fun <T> fromJson(jsonObject: JsonElement, type: java.lang.reflect.Type): T =
            gson.fromJson(jsonObject, type)

    inline fun <reified T> fromJson(jsonString: String): T {
        // The anonymous subclass keeps T in its generic supertype, so a type like List<Foo> keeps
        // its element type.
        val type = object : TypeToken<T>() {}.type
        return fromJson(jsonString, type)
    }

    inline fun <reified T> fromJson(jsonObject: JsonObject): T {
        val type = object : TypeToken<T>() {}.type
        return fromJson(jsonObject, type)
    }

    inline fun <reified T> fromJsonSafe(jsonString: String): T? =
            try {
                val type = object : TypeToken<T>() {}.type;
                fromJson(jsonString, type)
            } catch (e: Exception) {
                null
            }

    inline fun <reified T> fromJsonSafe(jsonString: JsonObject): T? =
            try {
                val type = object : TypeToken<T>() {}.type;
                fromJson(jsonString, type)
            } catch (e: Exception) {
                null
            }

    fun toJson(any: Any): String = gson.toJson(any)

    fun toJsonTree(any: Any): JsonElement = gson.toJsonTree(any)
}
