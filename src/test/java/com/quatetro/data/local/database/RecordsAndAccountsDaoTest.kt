/*
 * Exercises RecordsDao and UserAccountsDao on an in-memory Room database. Each test maps a domain
 * object to its entity, writes it, reads it back through the mapper and compares it with equals.
 * It then deletes the row and checks that the query comes back empty. Records are queried by
 * camera endpoint id, and accounts are deleted by email.
 */
package com.quatetro.data.local.database

import android.app.Application
import androidx.room.Room
import com.quatetro.data.model.mapper.local.toEntity
import com.quatetro.data.model.mapper.local.toRecord
import com.quatetro.data.model.mapper.local.toRecordEntity
import com.quatetro.data.model.mapper.local.toUserAccount
import com.quatetro.domain.models.camera.Record
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.models.user.UserAccount
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordsAndAccountsDaoTest {

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun closeDatabase() = database.close()

    @Test
    fun downloadedRecordIsListedForItsCameraUntilDeleted() {
        val dao = database.getRecordsDao()
        // Every field is set, so the equality check after the round trip covers all of them.
        val record = Record(
            id = "42", endpointId = "camera-1", date = Date(1_000L), fileSize = 2048L, format = "mp4",
            remoteFilePath = "/sd/42.mp4", localFilePath = "/files/42.mp4", source = SourceType.SD
        )

        dao.insertRecord(record.toRecordEntity())

        // Querying camera-2 returns nothing, which shows that the query filters by endpoint id.
        assertEquals(listOf(record), dao.getRecords("camera-1").blockingFirst().map { it.toRecord() })
        assertEquals(0, dao.getRecords("camera-2").blockingFirst().size)
        // delete returns a Completable, and blockingAwait waits for it before the count is read.
        dao.delete(record.toRecordEntity()).blockingAwait()
        assertEquals(0, dao.getRecords("camera-1").blockingFirst().size)
    }

    @Test
    fun accountIsStoredUpdatedAndDeletedByEmail() {
        val dao = database.getUserAccountsDao()
        val account = UserAccount("user@example.com", 1, 2, 3, "access", "refresh")

        dao.insertAccount(account.toEntity())
        // The read below returns a single account with devicesCount 5, so the update replaced the
        // stored row instead of adding a second one.
        dao.updateAccount(account.copy(devicesCount = 5).toEntity())

        assertEquals(listOf(account.copy(devicesCount = 5)), dao.getAccounts().blockingFirst().map { it.toUserAccount() })
        // Deletion takes only the email.
        dao.deleteAccount("user@example.com")
        assertEquals(0, dao.getAccounts().blockingFirst().size)
    }
}
