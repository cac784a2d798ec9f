/*
 * Runs CorrectDateFormatter under Robolectric with a single keyed formatter. It checks the
 * formatter's 12/24-hour time, and how GetRecordsUseCase uses it to read SD record names.
 */
package com.quatetro.domain.util.date

import android.app.Application
import android.content.Context
import android.provider.Settings
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.fake
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.usecase.records.GetRecordsUseCase
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.Instant
import java.util.Date
import javax.inject.Provider

/**
 * The formatter as the app builds it: an Android context for the 12/24-hour setting and the
 * keyed formatters, here the one for SD card record names. A plain Application: the domain needs
 * no more of the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CorrectDateFormatterTest {

    /**
     * The Robolectric application supplies a content resolver whose system settings the tests
     * write.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val formatter = CorrectDateFormatter(
        context,
        mapOf(CorrectDateFormatter.MEDIA_FORMATTER to Provider<DateFormatter> { MediaDateFormatter() })
    )

    @Test
    fun timeFollowsTheDevice24HourSetting() {
        val quarterPastThree = Date.from(Instant.parse("2021-03-05T15:15:00Z"))

        // The setting is read on each call, so changing it between calls changes the output: 24
        // gives 15:15 and 12 gives 3:15 PM.
        Settings.System.putString(context.contentResolver, Settings.System.TIME_12_24, "24")
        assertEquals("15:15", formatter.formatTime12or24(quarterPastThree))

        Settings.System.putString(context.contentResolver, Settings.System.TIME_12_24, "12")
        assertEquals("3:15 PM", formatter.formatTime12or24(quarterPastThree))
    }

    @Test
    fun sdRecordsTakeTheirDateAndFormatFromTheFileName() {
        val name = "sd/2021-03-05/14-30-15_1.mp4"
        val recordSection = fake<DataSource.RecordSection>(
            "getSdRecords" to { args -> assertEquals("cam1", args[0]); Single.just(listOf(name)) }
        )

        val source = GetRecordsUseCase(recordSection, formatter).execute("cam1", Date(), 0, 20, SourceType.SD).blockingGet()

        // The record's UTC date is read from the folder and file name, and its format from the
        // extension. The full name is kept as the remote path.
        val record = source.records.single()
        assertEquals(Date.from(Instant.parse("2021-03-05T14:30:15Z")), record.date)
        assertEquals("mp4", record.format)
        assertEquals(name, record.remoteFilePath)
        assertEquals(SourceType.SD, record.source)
        // totalCount is 20 even with a single record, matching the 20 passed to execute.
        assertEquals(20, source.totalCount)
    }
}
