/*
 * Stores a token through one TokenManagerImpl and reads it back with a fresh one over the same
 * SharedPreferences file, so the test covers persistence rather than in-memory state. It also
 * checks that no raw stored value contains the access token text, and that deleting the current
 * token persists as well.
 */
package com.quatetro.data.token

import android.app.Application
import android.content.Context
import com.quatetro.data.local.sharedpreference.TokenSharedPreferencesProvider
import com.quatetro.domain.models.auth.Token
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenManagerImplTest {

    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("token-test", Context.MODE_PRIVATE)

    /**
     * Each call builds a new manager over the same preferences, as an app restart would.
     */
    private fun tokenManager() = TokenManagerImpl(TokenSharedPreferencesProvider(preferences))

    private val token = Token("access-1", "refresh-1", "Bearer", 300L, 1800L, 0, "session-1")

    @Test
    fun loginTokenIsStoredAndReadBackAfterARestart() {
        tokenManager().apply {
            addToken("user@example.com", token)
            setCurrentUserToken(token)
        }

        val restarted = tokenManager()
        assertEquals(token, restarted.getCurrentUserToken())
        assertEquals(token, restarted.getToken("user@example.com"))
        // No stored value's string form contains "access-1", so the access token is not written as
        // plain text.
        assertFalse(preferences.all.values.any { it.toString().contains("access-1") })

        restarted.deleteCurrentUserToken()
        // A third manager no longer sees the token, so the deletion reached the preferences file.
        assertNull(tokenManager().getCurrentUserToken())
    }
}
