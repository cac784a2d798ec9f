/*
 * Pairs encrypt and decrypt for stored strings. decrypt reverses only what encrypt wrote, since
 * both share the derived key and the IV-then-cipher-text layout.
 */
package com.quatetro.data.util

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the values kept in the app's shared preferences: AES/CBC under a key derived from the
 * package name, a random IV written before the cipher text, the whole in Base64. Both calls
 * return null for a value they can't handle, e.g. an empty string or one stored in plain text.
 */
object EncryptionUtils {

    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val IV_SIZE = 16

    /**
     * A SHA-256 digest is 32 bytes, so this is an AES-256 key, built once when the object is first
     * used.
     */
    private val key = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest("com.quatetro.data".toByteArray()),
        "AES"
    )

    fun encrypt(value: String): String? = try {
        // A fresh IV on each call makes the same value encrypt to a different string each time, so
        // stored values can't be compared by their cipher text.
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        // Example: a 5-byte value pads to one 16-byte block; with the 16-byte IV in front that is
        // 32 bytes, or 44 Base64 characters.
        Base64.encodeToString(iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    } catch (e: Exception) {
        null
    }

    fun decrypt(value: String): String? = try {
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, IV_SIZE))
        String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
    } catch (e: Exception) {
        null
    }
}
