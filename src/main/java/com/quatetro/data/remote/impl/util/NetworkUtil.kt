/*
 * Reads an OkHttp response body as UTF-8 text and parses it into a Token with Gson.
 */
package com.quatetro.data.remote.impl.util

import com.google.gson.Gson
import com.quatetro.domain.models.auth.Token

import okhttp3.Response

internal fun Response.convertResponseToToken(gson: Gson): Token {
    // use closes the response even when reading or parsing throws.
    return use { json ->
        json.body?.source()?.readUtf8().let { jsonObject ->
            gson
                .fromJson(jsonObject, Token::class.java)
        }
    }
}
