/*
 * Checks how the camera playback state builds its records list and moves between records. Dated,
 * cloud-sourced records are wrapped into a `RecordsViewModel.State`. Each test then calls one
 * state method or reads one derived property and compares the result with a hand-built
 * expectation. Record order and the presence of a local file path are the only inputs that vary.
 */
package com.quatetro.smarthome.ui.screen.camera.playback

import com.quatetro.domain.models.camera.Record
import com.quatetro.domain.models.camera.Source
import com.quatetro.domain.models.camera.SourceType
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.Date

/**
 * The rules of the records list: records grouped under one date header a day, and playback
 * stepping only through records that are on the phone.
 */
class RecordsStateTest {

    /**
     * Builds a date in March of a fixed year at the given day and hour, with minutes and seconds
     * set to zero. `Calendar.set` leaves the millisecond at the current time, so the tests rely on
     * day and hour differences, not exact instants.
     */
    private fun at(day: Int, hour: Int): Date = Calendar.getInstance().apply { set(2026, Calendar.MARCH, day, hour, 0, 0) }.time

    /**
     * The `local` flag alone decides whether the record carries a `/records/<id>.mp4` path or
     * null. The tests treat a non-null path as "on the phone".
     */
    private fun record(id: String, date: Date, local: Boolean = false) =
        Record(id, "endpoint-camera", date, 1L, "mp4", id, if (local) "/records/$id.mp4" else null, SourceType.CLOUD)

    /**
     * Wraps the records, in the order given, in a state whose current source is the cloud.
     */
    private fun cloud(vararg records: Record) =
        RecordsViewModel.State("endpoint-camera", source = SourceType.CLOUD, cloudSource = Source(SourceType.CLOUD, records.toList()))

    @Test
    fun recordsAreListedUnderADateHeaderForEachDayInTheirOrder() {
        // Input is newest first: two records on day 3 (10:00, 9:00) and one on day 2 (18:00).
        val (late, early, dayBefore) = listOf(record("1", at(3, 10)), record("2", at(3, 9)), record("3", at(2, 18)))

        val list = cloud(late, early, dayBefore).invalidateRecords().currentRecordsList

        // Expected layout is one date header per day, carrying the first record of that day,
        // followed by that day's records in input order.
        assertEquals(
            listOf(
                RecordItem.UiDate(late.date!!), RecordItem.UiRecord(late), RecordItem.UiRecord(early),
                RecordItem.UiDate(dayBefore.date!!), RecordItem.UiRecord(dayBefore),
            ),
            list,
        )
    }

    @Test
    fun nextAndPreviousStepOnlyThroughRecordsOnThePhone() {
        // Only `first` and `last` have local files, so `remoteOnly` sits between them and has to
        // be skipped.
        val first = record("1", at(3, 10), local = true)
        val remoteOnly = record("2", at(3, 9))
        val last = record("3", at(3, 8), local = true)

        val atFirst = cloud(first, remoteOnly, last).copy(currentRecord = first)
        val atLast = cloud(first, remoteOnly, last).copy(currentRecord = last)
        val alone = cloud(first, remoteOnly).copy(currentRecord = first)

        // From `first`, next skips `remoteOnly` and reaches `last`, so it is true. Nothing comes
        // before `first`, so previous is false.
        assertEquals(true to false, atFirst.hasNext to atFirst.hasPrevious)
        assertEquals(false to true, atLast.hasNext to atLast.hasPrevious)
        // With `first` as the only local record, neither direction has a target.
        assertEquals(false to false, alone.hasNext to alone.hasPrevious)
    }

    @Test
    fun aRecordNoLongerDownloadedLosesItsLocalFile() {
        val kept = record("1", at(3, 10), local = true)
        val deleted = record("2", at(3, 9), local = true)

        // The downloaded map keeps only `kept`, so `deleted` must lose its path while list order
        // stays as given.
        val state = cloud(kept, deleted).setDownloadedRecords(mapOf(kept.id to kept))

        assertEquals(listOf(kept.localFilePath, null), state.cloudSource.records.map { it.localFilePath })
    }
}
