/*
 * Renders a JSON element as text, unquoting string primitives and keeping other values in JSON
 * form.
 */
package com.quatetro.data.model.mapper.api

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

fun JsonElement.mapAsString() =
    if (this is JsonPrimitive) {
        if (this.isString) this.asString else this.toString()
    } else {
        this.toString()
    }
