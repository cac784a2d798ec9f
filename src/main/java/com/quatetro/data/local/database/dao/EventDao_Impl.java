/*
 * Keeps events, calendar entries and device rows in a Room database, turning entity fields into
 * bound SQL arguments on write and cursor columns back into entities on read. Writes go through
 * insertion and update adapters and two shared DELETE statements, all built in the constructor and
 * reused on each call. Most reads return RxJava streams from RxRoom that re-run their query when a
 * watched table changes, and each keeps a pooled RoomSQLiteQuery until its callable is finalized.
 * Reads that return EventQuery gather the scenario ids from their rows and pass them to private
 * fetchers, which load scenarios, predicates, sensor descriptors and actions in batched IN
 * queries. The date, enum and device-type converter fields are the only state the queries share.
 */
package com.quatetro.data.local.database.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quatetro.data.local.database.AppDatabase;
import com.quatetro.data.local.database.converter.DBDateConverter;
import com.quatetro.data.local.database.converter.DBDeviceTypeConverter;
import com.quatetro.data.local.database.converter.DBEnumTypeConverter;
import com.quatetro.data.local.database.entities.CalendarEntity;
import com.quatetro.data.local.database.entities.DeviceEntity;
import com.quatetro.data.local.database.entities.EventEntity;
import com.quatetro.domain.models.websocket.events.ImpactEvent;

import io.reactivex.Flowable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import com.quatetro.domain.contract.device.DeviceType;
import java.util.ArrayList;
import java.util.Date;
import com.quatetro.data.model.mapper.local.LastEventDateQuery;
import io.reactivex.Observable;
import androidx.collection.ArrayMap;
import com.quatetro.data.local.database.dao.querydto.ScenarioQuery;
import com.quatetro.data.local.database.entities.EventQuery;
import com.quatetro.data.local.database.entities.SensorEntity;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.quatetro.data.local.database.entities.ScenarioSensorPredicateDescriptorEntity;
import java.util.Set;
import com.quatetro.data.local.database.dao.querydto.ScenarioPredicateQuery;
import com.quatetro.data.local.database.entities.ScenarioActionEntity;
import com.quatetro.data.local.database.entities.ScenarioEntity;
import com.quatetro.data.local.database.entities.ScenarioPredicateEntity;

/**
 * Room-backed implementation of EventDao. Every write opens its own transaction, so a failure
 * part-way through a list insert commits nothing from that call.
 *
 * Reads rows of the events table into EventEntity objects. Each converter instance is created once
 * per DAO and shared by every row it maps.
 *
 * Room DAO over the "calendar" and "events" tables. Each query returns a Flowable that runs again
 * whenever Room reports a change to the table it names, so subscribers get a fresh list after
 * every write.
 *
 * Room-backed implementation of EventDao, reading the "events" table and, for getDeviceById, the
 * "devices" table. Each type converter is created once per DAO instance and reused for every row
 * of every query.
 *
 * Room DAO for the events and calendar tables. The converters turn stored longs, ints and strings
 * into Date, enum and DeviceType values while reading rows.
 *
 * Room-style implementation of EventDao. The relationship loaders take a map keyed by parent id
 * and replace or fill its values from batched IN queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl extends EventDao {
    /**
     * Converters are held per DAO instance and are used only when reading event rows.
     */
    // The converters are held per DAO instance and shared by every query that maps those column
    // types.
    private final DBDateConverter __dBDateConverter = new DBDateConverter();

    // Turns the severity and time-series enums into the numbers stored in event_severity_type,
    // event_time_series_type and calendar_severity_type, and turns those numbers back into
    // ImpactEvent enums when rows are read.
    private final DBEnumTypeConverter __dBEnumTypeConverter = new DBEnumTypeConverter();

    // Turns DeviceType into the text stored in event_device_type and calendar_type, and that text
    // back into DeviceType; getDeviceTypes does not use it and returns the stored strings as they
    // are.
    private final DBDeviceTypeConverter __dBDeviceTypeConverter = new DBDeviceTypeConverter();

    // Database that every statement and query here runs against; it also supplies the begin,
    // mark-successful and end transaction calls and the change tracking that RxRoom uses to re-run
    // stream queries.
    private final RoomDatabase __db;

    // Writes events with INSERT OR IGNORE, so an event that would break a constraint of the events
    // table is dropped without an error and the row already stored stays as it was.
    private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

    // Writes calendar rows with INSERT OR REPLACE, so a row that conflicts with a stored one
    // deletes that row and takes its place.
    private final EntityInsertionAdapter<CalendarEntity> __insertionAdapterOfCalendarEntity;

    // Rewrites all sixteen columns of one devices row, found by its device id; only updateDevice
    // uses it.
    private final EntityDeletionOrUpdateAdapter<DeviceEntity> __updateAdapterOfDeviceEntity;

    // Shared DELETE for the events table; removeAllEvents borrows it with acquire and returns it
    // with release, so repeated calls reuse one statement.
    private final SharedSQLiteStatement __preparedStmtOfRemoveAllEvents;

    // Shared DELETE for the calendar table, used the same way by removeAllCalendarEvents.
    private final SharedSQLiteStatement __preparedStmtOfRemoveAllCalendarEvents;

    // Builds the adapters and shared statements that hold the SQL text and the binding logic; each
    // statement is compiled when it is first used, not here.
    public EventDao_Impl(AppDatabase __db) {
        // The same database is handed to EventDao and kept in the __db field, which this class's
        // queries and transactions use.
        super(__db);
        this.__db = __db;
        // Event insertion adapter: the column list names 33 columns, and bind must fill slots 1 to
        // 33 in exactly that order, so a new column means adding it to both the SQL and bind at
        // the same position.
        this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes NULL in place of an id of 0, so an EventEntity that has not
                // been stored yet gets its key from SQLite, while a non-zero id is written as
                // given and, if that id already exists, OR IGNORE skips the row.
                return "INSERT OR IGNORE INTO `events` (`event_id`,`event_is_read`,`event_is_removed`,`event_event_id`,`event_location_id`,`event_location_name`,`event_timestamp`,`event_severity_type`,`event_severity_value`,`event_severity_value_name`,`event_time_series_type`,`event_endpoint_id`,`event_scenario_id`,`event_scenario_image`,`event_scenario_name`,`event_success`,`event_device_name`,`event_master_id`,`event_room_id`,`event_room_name`,`event_slave_id`,`event_slave_model`,`event_device_type`,`event_total`,`event_succeeded`,`event_software_version`,`event_image_url`,`event_file_id`,`event_storage`,`event_content_type`,`event_file_size_bytes`,`event_created_date`,`event_preview`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventEntity value) {
                // Slot 1 takes the raw id; the nullif in the SQL, not this code, turns 0 into
                // NULL.
                stmt.bindLong(1, value.getId());
                final int _tmp;
                // Flags are stored as 1 for true and 0 for false; every reader in this class turns
                // any non-zero value back into true.
                _tmp = value.isRead() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isRemoved() ? 1 : 0;
                stmt.bindLong(3, _tmp_1);
                // Each nullable string needs its own null branch because bindString does not
                // accept null; NULL is bound in its place and read back as null.
                if (value.getEventId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEventId());
                }
                // The location id is bound with bindLong and has no null branch, so the entity
                // must supply a value.
                stmt.bindLong(5, value.getLocationId());
                if (value.getLocationName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLocationName());
                }
                // The converted timestamp is unboxed by bindLong, so the converter must return a
                // non-null Long here or the insert throws a NullPointerException and the
                // transaction rolls back.
                final Long _tmp_2 = __dBDateConverter.fromDate(value.getTimestamp());
                stmt.bindLong(7, _tmp_2);
                // The severity enum goes through the same converter that toLocationSeverityType
                // reverses on read, so the stored number and the enum must stay in step.
                stmt.bindLong(8, __dBEnumTypeConverter.from(value.getSeverityType()));
                if (value.getPayloadValue() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPayloadValue());
                }
                if (value.getPayloadValueName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPayloadValueName());
                }
                // The time-series enum is stored as a number; queries such as
                // getLastPowerPlugAlarm and getDeviceEvents compare their int arguments against
                // this stored value.
                stmt.bindLong(11, __dBEnumTypeConverter.from(value.getTimeSeriesType()));
                if (value.getEndpointId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEndpointId());
                }
                if (value.getScenarioId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getScenarioId());
                }
                if (value.getScenarioImage() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getScenarioImage());
                }
                if (value.getScenarioName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getScenarioName());
                }
                // success has three states: null is stored as NULL, true as 1 and false as 0, so
                // an unknown outcome stays distinct from a failure when it is read back.
                final Integer _tmp_3;
                if (value.getSuccess() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getSuccess() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, _tmp_3);
                }
                if (value.getDeviceName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDeviceName());
                }
                if (value.getMasterId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMasterId());
                }
                if (value.getRoomId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getRoomId());
                }
                if (value.getRoomName() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getRoomName());
                }
                if (value.getSlaveId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getSlaveId());
                }
                if (value.getSlaveModel() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getSlaveModel());
                }
                // The device type is converted to text first and only the converted value is
                // checked for null, so a converter that returns null for some type stores NULL.
                final String _tmp_4 = __dBDeviceTypeConverter.from(value.getDeviceType());
                if (_tmp_4 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_4);
                }
                // total and succeeded have no null branch and are stored as numbers.
                stmt.bindLong(24, value.getTotal());
                stmt.bindLong(25, value.getSucceeded());
                if (value.getSoftwareVersion() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getSoftwareVersion());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getImageUrl());
                }
                if (value.getFileId() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getFileId());
                }
                if (value.getStorage() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getStorage());
                }
                if (value.getContentType() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getContentType());
                }
                // The file size is bound as text, and the readers also take it back as a String.
                if (value.getFileSizeBytes() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getFileSizeBytes());
                }
                if (value.getCreatedDate() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getCreatedDate());
                }
                if (value.getPreview() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getPreview());
                }
            }
        };
        // Calendar insertion adapter: six columns, the calendar id in slot 1 handled like the
        // event id, and the other five from the entity in the order of the column list.
        this.__insertionAdapterOfCalendarEntity = new EntityInsertionAdapter<CalendarEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE plus nullif, a zero id becomes NULL so SQLite assigns a new key,
                // while a non-zero id that already exists replaces that stored row.
                return "INSERT OR REPLACE INTO `calendar` (`calendar_calendarId`,`calendar_locationId`,`calendar_date`,`calendar_type`,`calendar_device_id`,`calendar_severity_type`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CalendarEntity value) {
                stmt.bindLong(1, value.getId());
                // Unlike the event location id, the calendar location id may be null; it is then
                // stored as NULL, and the calendar readers give it back as a null Long.
                if (value.getLocationId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getLocationId());
                }
                // Same rule as for events: the converted date is unboxed, so a null result from
                // fromDate throws before the row is written.
                final Long _tmp = __dBDateConverter.fromDate(value.getDate());
                stmt.bindLong(3, _tmp);
                // calendar_type holds the DeviceType text that __dBDeviceTypeConverter.to later
                // turns back into DeviceType.
                final String _tmp_1 = __dBDeviceTypeConverter.from(value.getType());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                if (value.getDeviceId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDeviceId());
                }
                // The calendar severity uses the same numbers as event_severity_type.
                stmt.bindLong(6, __dBEnumTypeConverter.from(value.getSeverityType()));
            }
        };
        // Update adapter for DeviceEntity: sixteen SET values in slots 1 to 16, then the key for
        // the WHERE clause in slot 17.
        this.__updateAdapterOfDeviceEntity = new EntityDeletionOrUpdateAdapter<DeviceEntity>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops the statement on a constraint violation; if no row has the
                // given device id the statement changes nothing and raises no error.
                return "UPDATE OR ABORT `devices` SET `device_device_id` = ?,`device_endpoint` = ?,`device_room_id` = ?,`device_location_id` = ?,`device_device_name` = ?,`device_firmware_version` = ?,`device_model` = ?,`device_ota_updating` = ?,`device_ota_updating_ts` = ?,`device_picture_url` = ?,`device_user_id` = ?,`device_user_role` = ?,`device_connectivity` = ?,`device_connectivity_ts` = ?,`last_event_ts` = ?,`device_armed` = ? WHERE `device_device_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
                // Slot 1 rewrites device_device_id itself with the same id that slot 17 matches
                // on, so the key ends up unchanged.
                if (value.getDeviceId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDeviceId());
                }
                if (value.getEndpoint() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEndpoint());
                }
                if (value.getRoomId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRoomId());
                }
                stmt.bindLong(4, value.getLocationId());
                if (value.getDeviceName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDeviceName());
                }
                if (value.getFirmwareVersion() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFirmwareVersion());
                }
                if (value.getModel() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getModel());
                }
                final int _tmp;
                // otaUpdating, connectivity and armed are stored as 1 or 0 with no null branch;
                // getDeviceById turns them back into booleans.
                _tmp = value.getOtaUpdating() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                // The OTA and connectivity timestamps are bound as plain numbers and must have a
                // value.
                stmt.bindLong(9, value.getOtaUpdatingTs());
                if (value.getPictureUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPictureUrl());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUserId());
                }
                if (value.getUserRole() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUserRole());
                }
                final int _tmp_1;
                _tmp_1 = value.getConnectivity() ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
                stmt.bindLong(14, value.getConnectivityTs());
                // lastEventTs is the only nullable number in this update; a missing value is
                // stored as NULL, which getDeviceById reads back as a null Long.
                if (value.getLastEventTs() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getLastEventTs());
                }
                final int _tmp_2;
                _tmp_2 = value.getArmed() ? 1 : 0;
                stmt.bindLong(16, _tmp_2);
                // Slot 17 picks the row to update: the one whose device_device_id equals this
                // entity's id. A null id binds NULL, and since = NULL is never true in SQL, no row
                // is updated.
                if (value.getDeviceId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDeviceId());
                }
            }
        };
        // DELETE without a WHERE clause: removes every row of events.
        this.__preparedStmtOfRemoveAllEvents = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM events";
                return _query;
            }
        };
        // DELETE without a WHERE clause: removes every row of calendar.
        this.__preparedStmtOfRemoveAllCalendarEvents = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM calendar";
                return _query;
            }
        };
    }

    // Inserts all events in one transaction: if the adapter throws part-way,
    // setTransactionSuccessful is never reached and endTransaction rolls back the rows this call
    // had already written. Rows dropped by OR IGNORE do not count as failures.
    @Override
    public void insertEvent(final List<EventEntity> events) {
        // Throws if the call is made while a coroutine-based Room transaction is open on this
        // database, since this blocking path cannot join that transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and executes the statement once per list element, in list order.
            __insertionAdapterOfEventEntity.insert(events);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally so the transaction is always closed; it commits only
            // when setTransactionSuccessful was reached.
            __db.endTransaction();
        }
    }

    // Inserts the calendar rows in one transaction. Because of OR REPLACE, two entries in the same
    // list with the same non-zero id both get written and the later one is what remains: ids 5 and
    // 5 leave only the second row.
    @Override
    public void insertCalendar(final List<CalendarEntity> calendar) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCalendarEntity.insert(calendar);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Single-event form of the list insert, also in its own transaction; an event that conflicts
    // with a stored one is skipped without an error.
    @Override
    public void insertEvent(final EventEntity event) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfEventEntity.insert(event);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Single-row form of insertCalendar; a stored row with the same non-zero id is replaced.
    @Override
    public void insertCalendar(final CalendarEntity calendar) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCalendarEntity.insert(calendar);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Applies the device update in a transaction. handle returns the number of rows changed, and
    // that number is dropped here, so callers cannot tell whether a matching device existed.
    @Override
    public void updateDevice(final DeviceEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfDeviceEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs EventDao's own handling of the list inside one transaction, so every write it makes
    // commits together or not at all. Calls it makes to the insert methods open nested
    // transactions that join this one, so a failure in any of them rolls back the whole batch.
    // Unlike the other writes, it has no suspending-transaction check.
    @Override
    public void onLocationEvent(final List<ImpactEvent> events) {
        __db.beginTransaction();
        try {
            // super does the real work; this override only adds the transaction around it.
            super.onLocationEvent(events);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Single-event form: EventDao's handling of one event runs inside its own transaction, with
    // the same commit rules as the list form.
    @Override
    public void onLocationEvent(final ImpactEvent event) {
        __db.beginTransaction();
        try {
            super.onLocationEvent(event);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Clears the events table inside a transaction, using the shared prepared statement.
    @Override
    public void removeAllEvents() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released in finally, so it
        // goes back to the shared holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllEvents.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed; the value is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRemoveAllEvents.release(_stmt);
        }
    }

    // Clears the calendar table in the same way removeAllEvents clears events.
    @Override
    public void removeAllCalendarEvents() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllCalendarEvents.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returning the statement lets the next call reuse it instead of compiling a new one.
            __preparedStmtOfRemoveAllCalendarEvents.release(_stmt);
        }
    }

    // Streams the number of events for one location whose timestamps lie in [start, end], with
    // both ends included: start 100 and end 200 counts rows stamped 100 and 200. The count is
    // emitted again after any change to events.
    @Override
    public Flowable<Integer> count(final long start, final long end, final long locationId) {
        final String _sql = "\n"
                + "        SELECT COUNT(*)FROM events\n"
                + "        WHERE event_timestamp >= ?\n"
                + "        AND event_timestamp <= ?\n"
                + "        AND event_location_id = ?\n"
                + "    ";
        // The pooled statement is sized for three arguments and is not released in this method,
        // because the stream runs it again each time events changes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // The bound values must be in the unit the date converter stores in event_timestamp, since
        // they are compared with it directly.
        _statement.bindLong(_argIndex, start);
        _argIndex = 2;
        _statement.bindLong(_argIndex, end);
        _argIndex = 3;
        _statement.bindLong(_argIndex, locationId);
        // false runs the callable outside a transaction; the table array lists the tables whose
        // changes make RxRoom run the query again.
        return RxRoom.createFlowable(__db, false, new String[]{"events"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Each run opens a new cursor on the same bound statement, so the arguments bound
                // above hold for the whole life of the stream.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) always yields exactly one row, 0 when nothing matches, so this
                    // branch is taken and the value read is never NULL.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement goes back to the pool only when this callable is
            // garbage-collected, after the stream no longer needs it; until then every re-run
            // reuses the same bindings.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

  // Blocking read of the newest event by timestamp, returned as a list of at most one element; an
  // empty events table gives an empty list. When two events share the newest timestamp, SQLite
  // decides which one comes first.
  @Override
  public List<EventEntity> getLastEventDate() {
    final String _sql = "SELECT * FROM events ORDER BY event_timestamp DESC LIMIT 1";
    // Zero arguments: the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This read runs on the caller's thread, so it is refused inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    // A single pass over the rows, so the cursor is used as returned, with false for the copy flag
    // as in the other single-pass reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once per cursor by name; getColumnIndexOrThrow throws
      // IllegalArgumentException when a column is missing, so a schema without one of these
      // columns fails the read instead of returning partial data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_read");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_removed");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_event_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_id");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_name");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timestamp");
      final int _cursorIndexOfSeverityType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_type");
      final int _cursorIndexOfSeverityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value");
      final int _cursorIndexOfSeverityValueName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value_name");
      final int _cursorIndexOfTimeSeriesType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_time_series_type");
      final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endpoint_id");
      final int _cursorIndexOfScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_id");
      final int _cursorIndexOfScenarioImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_image");
      final int _cursorIndexOfScenarioName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_name");
      final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "event_success");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_name");
      final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_master_id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_id");
      final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_name");
      final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_id");
      final int _cursorIndexOfSlaveModel = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_model");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_type");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "event_total");
      final int _cursorIndexOfSucceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "event_succeeded");
      final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "event_software_version");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image_url");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_id");
      final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_storage");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_content_type");
      final int _cursorIndexOfFileSizeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_size_bytes");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_created_date");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "event_preview");
      // The list is sized to the row count, which LIMIT 1 keeps at 0 or 1.
      final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventEntity _item;
        final boolean _tmpRead;
        final int _tmp;
        // A stored flag becomes true for any non-zero value, so 1, and any other number except 0,
        // reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpRead = _tmp != 0;
        final boolean _tmpRemoved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
        _tmpRemoved = _tmp_1 != 0;
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final long _tmpLocationId;
        _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
        final String _tmpLocationName;
        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        final Date _tmpTimestamp;
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
        // The stored number goes back through toDate, the reverse of the fromDate call used when
        // inserting.
        _tmpTimestamp = __dBDateConverter.toDate(_tmp_2);
        final ImpactEvent.LocationSeverityType _tmpSeverityType;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSeverityType);
        // The severity number is mapped back through the same converter that wrote it.
        _tmpSeverityType = __dBEnumTypeConverter.toLocationSeverityType(_tmp_3);
        final String _tmpSeverityValue;
        _tmpSeverityValue = _cursor.getString(_cursorIndexOfSeverityValue);
        final String _tmpSeverityValueName;
        _tmpSeverityValueName = _cursor.getString(_cursorIndexOfSeverityValueName);
        final ImpactEvent.TimeSeriesType _tmpTimeSeriesType;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTimeSeriesType);
        _tmpTimeSeriesType = __dBEnumTypeConverter.toTimeSeriesType(_tmp_4);
        final String _tmpEndpointId;
        _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
        final String _tmpScenarioId;
        _tmpScenarioId = _cursor.getString(_cursorIndexOfScenarioId);
        final String _tmpScenarioImage;
        _tmpScenarioImage = _cursor.getString(_cursorIndexOfScenarioImage);
        final String _tmpScenarioName;
        _tmpScenarioName = _cursor.getString(_cursorIndexOfScenarioName);
        final Boolean _tmpSuccess;
        final Integer _tmp_5;
        // success is checked with isNull first, so a NULL becomes a null Boolean instead of being
        // read as a number and turned into false.
        if (_cursor.isNull(_cursorIndexOfSuccess)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfSuccess);
        }
        if (_tmp_5 == null) {
          _tmpSuccess = null;
        } else {
          _tmpSuccess = _tmp_5 != 0;
        }
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        final String _tmpMasterId;
        _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        final String _tmpRoomName;
        _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
        final String _tmpSlaveId;
        _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
        final String _tmpSlaveModel;
        _tmpSlaveModel = _cursor.getString(_cursorIndexOfSlaveModel);
        final DeviceType _tmpDeviceType;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfDeviceType);
        // The stored text goes back through the device-type converter; what it returns for NULL or
        // unknown text depends on that converter.
        _tmpDeviceType = __dBDeviceTypeConverter.to(_tmp_6);
        final long _tmpTotal;
        _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        final long _tmpSucceeded;
        _tmpSucceeded = _cursor.getLong(_cursorIndexOfSucceeded);
        final String _tmpSoftwareVersion;
        _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpFileId;
        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        final String _tmpStorage;
        _tmpStorage = _cursor.getString(_cursorIndexOfStorage);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        final String _tmpFileSizeBytes;
        _tmpFileSizeBytes = _cursor.getString(_cursorIndexOfFileSizeBytes);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        final String _tmpPreview;
        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        // The constructor takes every column except the row id, which is set after the object
        // exists.
        _item = new EventEntity(_tmpRead,_tmpRemoved,_tmpEventId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTimeSeriesType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSizeBytes,_tmpCreatedDate,_tmpPreview);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // The id comes from event_id and is set after construction; without it the entity would
        // carry whatever id the constructor gives.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled statement are freed here because this query runs only once;
      // the stream methods keep their statement until finalize.
      _statement.release();
    }
  }

  // Streams the events whose slave id is one of the given devices and whose time-series number
  // equals type, oldest first. The SQL is built on each call because the IN clause needs one
  // placeholder per device.
  @Override
  public Flowable<List<EventEntity>> getLastPowerPlugAlarm(final List<String> devices,
      final int type) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM events ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE event_slave_id IN (");
    // The list size is read once and used both for the placeholders and for the argument count, so
    // the list must not change while the query is built.
    final int _inputSize = devices.size();
    // appendPlaceholders writes n question marks separated by commas: three devices give IN
    // (?,?,?). An empty list writes IN (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND event_time_series_type == ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    // ORDER BY without DESC, so the oldest matching event comes first.
    _stringBuilder.append("        ORDER BY event_timestamp");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // One argument per device plus one for type: three devices give four arguments.
    final int _argCount = 0 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Devices fill slots 1 to n in list order; a null entry binds NULL, which no row can match
    // through IN.
    for (String _item : devices) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // type goes right after the last device: with three devices it lands in slot 4.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, type);
    // Only events is watched, so the list is emitted again after any change to that table, whether
    // or not it touches these devices.
    return RxRoom.createFlowable(__db, false, new String[]{"events"}, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_read");
          final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_removed");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_event_id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_id");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timestamp");
          final int _cursorIndexOfSeverityType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_type");
          final int _cursorIndexOfSeverityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value");
          final int _cursorIndexOfSeverityValueName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value_name");
          final int _cursorIndexOfTimeSeriesType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_time_series_type");
          final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endpoint_id");
          final int _cursorIndexOfScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_id");
          final int _cursorIndexOfScenarioImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_image");
          final int _cursorIndexOfScenarioName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_name");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "event_success");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_name");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_master_id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_id");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_name");
          final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_id");
          final int _cursorIndexOfSlaveModel = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_model");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_type");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "event_total");
          final int _cursorIndexOfSucceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "event_succeeded");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "event_software_version");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image_url");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_id");
          final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_storage");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_content_type");
          final int _cursorIndexOfFileSizeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_size_bytes");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_created_date");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "event_preview");
          // Each run builds a new list, so subscribers get a new list object on every emission.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventEntity _item_1;
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpRead = _tmp != 0;
            final boolean _tmpRemoved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpRemoved = _tmp_1 != 0;
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            final Date _tmpTimestamp;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            _tmpTimestamp = __dBDateConverter.toDate(_tmp_2);
            final ImpactEvent.LocationSeverityType _tmpSeverityType;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSeverityType);
            _tmpSeverityType = __dBEnumTypeConverter.toLocationSeverityType(_tmp_3);
            final String _tmpSeverityValue;
            _tmpSeverityValue = _cursor.getString(_cursorIndexOfSeverityValue);
            final String _tmpSeverityValueName;
            _tmpSeverityValueName = _cursor.getString(_cursorIndexOfSeverityValueName);
            final ImpactEvent.TimeSeriesType _tmpTimeSeriesType;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfTimeSeriesType);
            _tmpTimeSeriesType = __dBEnumTypeConverter.toTimeSeriesType(_tmp_4);
            final String _tmpEndpointId;
            _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
            final String _tmpScenarioId;
            _tmpScenarioId = _cursor.getString(_cursorIndexOfScenarioId);
            final String _tmpScenarioImage;
            _tmpScenarioImage = _cursor.getString(_cursorIndexOfScenarioImage);
            final String _tmpScenarioName;
            _tmpScenarioName = _cursor.getString(_cursorIndexOfScenarioName);
            final Boolean _tmpSuccess;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSuccess)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSuccess);
            }
            if (_tmp_5 == null) {
              _tmpSuccess = null;
            } else {
              _tmpSuccess = _tmp_5 != 0;
            }
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final String _tmpMasterId;
            _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            final String _tmpRoomName;
            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            final String _tmpSlaveId;
            _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
            final String _tmpSlaveModel;
            _tmpSlaveModel = _cursor.getString(_cursorIndexOfSlaveModel);
            final DeviceType _tmpDeviceType;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfDeviceType);
            _tmpDeviceType = __dBDeviceTypeConverter.to(_tmp_6);
            final long _tmpTotal;
            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            final long _tmpSucceeded;
            _tmpSucceeded = _cursor.getLong(_cursorIndexOfSucceeded);
            final String _tmpSoftwareVersion;
            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpFileId;
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            final String _tmpStorage;
            _tmpStorage = _cursor.getString(_cursorIndexOfStorage);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            final String _tmpFileSizeBytes;
            _tmpFileSizeBytes = _cursor.getString(_cursorIndexOfFileSizeBytes);
            final String _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            final String _tmpPreview;
            _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            // Every row of the cursor becomes one EventEntity, in the oldest-first order the SQL
            // asked for.
            _item_1 = new EventEntity(_tmpRead,_tmpRemoved,_tmpEventId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTimeSeriesType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSizeBytes,_tmpCreatedDate,_tmpPreview);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is finalized, because the Flowable runs the same bound
        // statement after each change.
        _statement.release();
      }
    });
  }

  // Emits the events of one master device since from that have a slave id and whose severity and
  // time-series numbers equal the arguments, oldest first. A null masterId binds NULL, and since
  // == NULL is never true, the list is then empty.
  @Override
  public Observable<List<EventEntity>> getDeviceSensorsAlarms(final String masterId, final long from,
      final int severityType, final int timeSeriesType) {
    final String _sql = "\n"
            + "        SELECT * FROM events \n"
            + "        WHERE event_slave_id IS NOT NULL \n"
            + "        AND event_master_id == ?\n"
            + "        AND event_timestamp >= ?\n"
            + "        AND event_severity_type == ?\n"
            + "        AND event_time_series_type == ?\n"
            + "        ORDER BY event_timestamp\n"
            + "    ";
    // Four arguments, bound in the order of the WHERE clause: masterId, from, severityType,
    // timeSeriesType.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (masterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, masterId);
    }
    _argIndex = 2;
    // from is a lower bound only and is included: an event stamped exactly at from matches.
    _statement.bindLong(_argIndex, from);
    _argIndex = 3;
    _statement.bindLong(_argIndex, severityType);
    _argIndex = 4;
    _statement.bindLong(_argIndex, timeSeriesType);
    // createObservable re-runs the query after changes to events just like the Flowable methods,
    // but as an Observable it has no backpressure, so a slow subscriber receives every emitted
    // list.
    return RxRoom.createObservable(__db, false, new String[]{"events"}, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_read");
          final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_removed");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_event_id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_id");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timestamp");
          final int _cursorIndexOfSeverityType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_type");
          final int _cursorIndexOfSeverityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value");
          final int _cursorIndexOfSeverityValueName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value_name");
          final int _cursorIndexOfTimeSeriesType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_time_series_type");
          final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endpoint_id");
          final int _cursorIndexOfScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_id");
          final int _cursorIndexOfScenarioImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_image");
          final int _cursorIndexOfScenarioName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_name");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "event_success");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_name");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_master_id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_id");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_name");
          final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_id");
          final int _cursorIndexOfSlaveModel = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_model");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_type");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "event_total");
          final int _cursorIndexOfSucceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "event_succeeded");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "event_software_version");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image_url");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_id");
          final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_storage");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_content_type");
          final int _cursorIndexOfFileSizeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_size_bytes");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_created_date");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "event_preview");
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final boolean _tmpIsRemoved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp_1 != 0;
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final String _tmpLocationName;
            // In this method string columns go through isNull before getString, so a NULL column
            // is turned into null explicitly.
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            final Date _tmpTimestamp;
            _tmpTimestamp = __dBDateConverter.toDate(_tmp_2);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSeverityType);
            final ImpactEvent.LocationSeverityType _tmpSeverityType;
            _tmpSeverityType = __dBEnumTypeConverter.toLocationSeverityType(_tmp_3);
            final String _tmpSeverityValue;
            if (_cursor.isNull(_cursorIndexOfSeverityValue)) {
              _tmpSeverityValue = null;
            } else {
              _tmpSeverityValue = _cursor.getString(_cursorIndexOfSeverityValue);
            }
            final String _tmpSeverityValueName;
            if (_cursor.isNull(_cursorIndexOfSeverityValueName)) {
              _tmpSeverityValueName = null;
            } else {
              _tmpSeverityValueName = _cursor.getString(_cursorIndexOfSeverityValueName);
            }
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfTimeSeriesType);
            final ImpactEvent.TimeSeriesType _tmpTimeSeriesType;
            _tmpTimeSeriesType = __dBEnumTypeConverter.toTimeSeriesType(_tmp_4);
            final String _tmpEndpointId;
            if (_cursor.isNull(_cursorIndexOfEndpointId)) {
              _tmpEndpointId = null;
            } else {
              _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
            }
            final String _tmpScenarioId;
            if (_cursor.isNull(_cursorIndexOfScenarioId)) {
              _tmpScenarioId = null;
            } else {
              _tmpScenarioId = _cursor.getString(_cursorIndexOfScenarioId);
            }
            final String _tmpScenarioImage;
            if (_cursor.isNull(_cursorIndexOfScenarioImage)) {
              _tmpScenarioImage = null;
            } else {
              _tmpScenarioImage = _cursor.getString(_cursorIndexOfScenarioImage);
            }
            final String _tmpScenarioName;
            if (_cursor.isNull(_cursorIndexOfScenarioName)) {
              _tmpScenarioName = null;
            } else {
              _tmpScenarioName = _cursor.getString(_cursorIndexOfScenarioName);
            }
            final Boolean _tmpSuccess;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSuccess)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSuccess);
            }
            if (_tmp_5 == null) {
              _tmpSuccess = null;
            } else {
              _tmpSuccess = _tmp_5 != 0;
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpMasterId;
            if (_cursor.isNull(_cursorIndexOfMasterId)) {
              _tmpMasterId = null;
            } else {
              _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
            }
            final String _tmpRoomId;
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _tmpRoomId = null;
            } else {
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            }
            final String _tmpRoomName;
            if (_cursor.isNull(_cursorIndexOfRoomName)) {
              _tmpRoomName = null;
            } else {
              _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            }
            final String _tmpSlaveId;
            if (_cursor.isNull(_cursorIndexOfSlaveId)) {
              _tmpSlaveId = null;
            } else {
              _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
            }
            final String _tmpSlaveModel;
            if (_cursor.isNull(_cursorIndexOfSlaveModel)) {
              _tmpSlaveModel = null;
            } else {
              _tmpSlaveModel = _cursor.getString(_cursorIndexOfSlaveModel);
            }
            final DeviceType _tmpDeviceType;
            final String _tmp_6;
            // The device type is read with getString without an isNull check; the converter
            // receives null for a NULL column.
            _tmp_6 = _cursor.getString(_cursorIndexOfDeviceType);
            _tmpDeviceType = __dBDeviceTypeConverter.to(_tmp_6);
            final long _tmpTotal;
            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            final long _tmpSucceeded;
            _tmpSucceeded = _cursor.getLong(_cursorIndexOfSucceeded);
            final String _tmpSoftwareVersion;
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _tmpSoftwareVersion = null;
            } else {
              _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpStorage;
            if (_cursor.isNull(_cursorIndexOfStorage)) {
              _tmpStorage = null;
            } else {
              _tmpStorage = _cursor.getString(_cursorIndexOfStorage);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpFileSizeBytes;
            if (_cursor.isNull(_cursorIndexOfFileSizeBytes)) {
              _tmpFileSizeBytes = null;
            } else {
              _tmpFileSizeBytes = _cursor.getString(_cursorIndexOfFileSizeBytes);
            }
            final String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final EventEntity _item;
            // Built only after all 32 fields are read, since the constructor needs them all.
            _item = new EventEntity(_tmpIsRead,_tmpIsRemoved,_tmpEventId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTimeSeriesType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSizeBytes,_tmpCreatedDate,_tmpPreview);
            // The row id is read straight from the cursor and set after construction.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the pooled statement once the Observable's callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Emits the events of one master device since from with the given time-series number, oldest
  // first. It has no severity or slave-id filter, so rows without a slave id are included too; a
  // null masterId again gives an empty list.
  @Override
  public Observable<List<EventEntity>> getDeviceEvents(final String masterId, final long from,
      final int timeSeriesType) {
    final String _sql = "\n"
            + "        SELECT * FROM events \n"
            + "        WHERE event_master_id == ?\n"
            + "        AND event_timestamp >= ?\n"
            + "        AND event_time_series_type == ?\n"
            + "        ORDER BY event_timestamp\n"
            + "    ";
    // Three arguments: masterId, from and timeSeriesType, in the order of the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (masterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, masterId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, from);
    _argIndex = 3;
    _statement.bindLong(_argIndex, timeSeriesType);
    // An Observable watching events, so every change to that table produces a new list.
    return RxRoom.createObservable(__db, false, new String[]{"events"}, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_read");
          final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_removed");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_event_id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_id");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timestamp");
          final int _cursorIndexOfSeverityType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_type");
          final int _cursorIndexOfSeverityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value");
          final int _cursorIndexOfSeverityValueName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value_name");
          final int _cursorIndexOfTimeSeriesType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_time_series_type");
          final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endpoint_id");
          final int _cursorIndexOfScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_id");
          final int _cursorIndexOfScenarioImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_image");
          final int _cursorIndexOfScenarioName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_name");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "event_success");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_name");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_master_id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_id");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_name");
          final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_id");
          final int _cursorIndexOfSlaveModel = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_model");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_type");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "event_total");
          final int _cursorIndexOfSucceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "event_succeeded");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "event_software_version");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image_url");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_id");
          final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_storage");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_content_type");
          final int _cursorIndexOfFileSizeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_size_bytes");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_created_date");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "event_preview");
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final boolean _tmpIsRemoved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp_1 != 0;
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final String _tmpLocationName;
            // Nullable string columns are null-checked before reading, as in
            // getDeviceSensorsAlarms.
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            final Date _tmpTimestamp;
            _tmpTimestamp = __dBDateConverter.toDate(_tmp_2);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSeverityType);
            final ImpactEvent.LocationSeverityType _tmpSeverityType;
            _tmpSeverityType = __dBEnumTypeConverter.toLocationSeverityType(_tmp_3);
            final String _tmpSeverityValue;
            if (_cursor.isNull(_cursorIndexOfSeverityValue)) {
              _tmpSeverityValue = null;
            } else {
              _tmpSeverityValue = _cursor.getString(_cursorIndexOfSeverityValue);
            }
            final String _tmpSeverityValueName;
            if (_cursor.isNull(_cursorIndexOfSeverityValueName)) {
              _tmpSeverityValueName = null;
            } else {
              _tmpSeverityValueName = _cursor.getString(_cursorIndexOfSeverityValueName);
            }
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfTimeSeriesType);
            final ImpactEvent.TimeSeriesType _tmpTimeSeriesType;
            _tmpTimeSeriesType = __dBEnumTypeConverter.toTimeSeriesType(_tmp_4);
            final String _tmpEndpointId;
            if (_cursor.isNull(_cursorIndexOfEndpointId)) {
              _tmpEndpointId = null;
            } else {
              _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
            }
            final String _tmpScenarioId;
            if (_cursor.isNull(_cursorIndexOfScenarioId)) {
              _tmpScenarioId = null;
            } else {
              _tmpScenarioId = _cursor.getString(_cursorIndexOfScenarioId);
            }
            final String _tmpScenarioImage;
            if (_cursor.isNull(_cursorIndexOfScenarioImage)) {
              _tmpScenarioImage = null;
            } else {
              _tmpScenarioImage = _cursor.getString(_cursorIndexOfScenarioImage);
            }
            final String _tmpScenarioName;
            if (_cursor.isNull(_cursorIndexOfScenarioName)) {
              _tmpScenarioName = null;
            } else {
              _tmpScenarioName = _cursor.getString(_cursorIndexOfScenarioName);
            }
            final Boolean _tmpSuccess;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSuccess)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSuccess);
            }
            if (_tmp_5 == null) {
              _tmpSuccess = null;
            } else {
              _tmpSuccess = _tmp_5 != 0;
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpMasterId;
            if (_cursor.isNull(_cursorIndexOfMasterId)) {
              _tmpMasterId = null;
            } else {
              _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
            }
            final String _tmpRoomId;
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _tmpRoomId = null;
            } else {
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            }
            final String _tmpRoomName;
            if (_cursor.isNull(_cursorIndexOfRoomName)) {
              _tmpRoomName = null;
            } else {
              _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            }
            final String _tmpSlaveId;
            if (_cursor.isNull(_cursorIndexOfSlaveId)) {
              _tmpSlaveId = null;
            } else {
              _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
            }
            final String _tmpSlaveModel;
            if (_cursor.isNull(_cursorIndexOfSlaveModel)) {
              _tmpSlaveModel = null;
            } else {
              _tmpSlaveModel = _cursor.getString(_cursorIndexOfSlaveModel);
            }
            final DeviceType _tmpDeviceType;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfDeviceType);
            _tmpDeviceType = __dBDeviceTypeConverter.to(_tmp_6);
            final long _tmpTotal;
            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            final long _tmpSucceeded;
            _tmpSucceeded = _cursor.getLong(_cursorIndexOfSucceeded);
            final String _tmpSoftwareVersion;
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _tmpSoftwareVersion = null;
            } else {
              _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpStorage;
            if (_cursor.isNull(_cursorIndexOfStorage)) {
              _tmpStorage = null;
            } else {
              _tmpStorage = _cursor.getString(_cursorIndexOfStorage);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpFileSizeBytes;
            if (_cursor.isNull(_cursorIndexOfFileSizeBytes)) {
              _tmpFileSizeBytes = null;
            } else {
              _tmpFileSizeBytes = _cursor.getString(_cursorIndexOfFileSizeBytes);
            }
            final String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final EventEntity _item;
            // All fields are gathered first, then the entity is built in one call.
            _item = new EventEntity(_tmpIsRead,_tmpIsRemoved,_tmpEventId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTimeSeriesType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSizeBytes,_tmpCreatedDate,_tmpPreview);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays bound for the life of the stream and is released only at finalize.
        _statement.release();
      }
    });
  }

  // Streams, for each location, the newest event timestamp. The LEFT JOIN keeps locations that
  // have no events; their max_time is NULL and becomes a null Long. For example, location 7 with
  // events at 10 and 40 gives (7, 40), and location 8 with none gives (8, null).
  @Override
  public Flowable<List<LastEventDateQuery>> getLastEventDateForLocations() {
    // GROUP BY location_id gives exactly one row per location, so duplicates in events do not
    // repeat a location.
    final String _sql = "SELECT location_id, MAX(event_timestamp) as max_time FROM locations LEFT JOIN events ON location_id = event_location_id GROUP BY location_id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched, so adding a location or an event emits a new list.
    return RxRoom.createFlowable(__db, false, new String[]{"locations","events"}, new Callable<List<LastEventDateQuery>>() {
      @Override
      public List<LastEventDateQuery> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "max_time");
          final List<LastEventDateQuery> _result = new ArrayList<LastEventDateQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LastEventDateQuery _item;
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final Long _tmpMaxTime;
            // max_time is read through isNull so a location without events keeps a null value
            // instead of a number.
            if (_cursor.isNull(_cursorIndexOfMaxTime)) {
              _tmpMaxTime = null;
            } else {
              _tmpMaxTime = _cursor.getLong(_cursorIndexOfMaxTime);
            }
            _item = new LastEventDateQuery(_tmpLocationId,_tmpMaxTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement has no arguments but is still pooled, so it is returned here when the
        // stream is gone.
        _statement.release();
      }
    });
  }

  // Streams the calendar rows of one location dated fromDate or later, newest first. The bind
  // order is the reverse of the parameter order: fromDate fills slot 1 and locationIdFilter slot
  // 2.
  @Override
  public Flowable<List<CalendarEntity>> getCalendarEvents(final long locationIdFilter,
      final long fromDate) {
    final String _sql = "SELECT * FROM calendar WHERE calendar_date >= ? AND calendar_locationId = ? ORDER BY calendar_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // calendar_date is compared with the number the date converter stored, so fromDate must use
    // that same unit.
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, locationIdFilter);
    return RxRoom.createFlowable(__db, false, new String[]{"calendar"}, new Callable<List<CalendarEntity>>() {
      @Override
      public List<CalendarEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_calendarId");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_locationId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_date");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_type");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_device_id");
          final int _cursorIndexOfSeverityType = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_severity_type");
          final List<CalendarEntity> _result = new ArrayList<CalendarEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CalendarEntity _item;
            final Long _tmpLocationId;
            // The location column is treated as nullable, but the WHERE clause compares it with
            // the bound location, and NULL never equals a value, so rows from this query always
            // carry one.
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            }
            final Date _tmpDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDate);
            // The stored date goes back through toDate, the reverse of the fromDate call used by
            // the calendar insert.
            _tmpDate = __dBDateConverter.toDate(_tmp);
            final DeviceType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __dBDeviceTypeConverter.to(_tmp_1);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final ImpactEvent.LocationSeverityType _tmpSeverityType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSeverityType);
            _tmpSeverityType = __dBEnumTypeConverter.toLocationSeverityType(_tmp_2);
            // The row id is not a constructor argument and is set just after.
            _item = new CalendarEntity(_tmpLocationId,_tmpDate,_tmpType,_tmpDeviceId,_tmpSeverityType);
            _item.setId(_cursor.getLong(_cursorIndexOfCalendarId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the stream's callable is collected.
        _statement.release();
      }
    });
  }

  // Same filter as getCalendarEvents, narrowed to calendar rows whose device id is in deviceIds,
  // newest first. The fixed arguments come first: fromTimestampInSec in slot 1 and locationId in
  // slot 2, then the device ids from slot 3.
  @Override
  public Flowable<List<CalendarEntity>> getCalendarEventsForSensor(long locationId,
      List<String> deviceIds, long fromTimestampInSec) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM calendar WHERE calendar_date >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND calendar_locationId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND calendar_device_id IN (");
    final int _inputSize = deviceIds.size();
    // One placeholder per device id; an empty list writes IN (), which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY calendar_date DESC");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments plus one per device: two device ids give four arguments.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromTimestampInSec);
    _argIndex = 2;
    _statement.bindLong(_argIndex, locationId);
    _argIndex = 3;
    // Device ids fill slots 3 to 2 + n in list order; a null entry binds NULL and matches nothing.
    for (String _item : deviceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only calendar is watched; changes to any other table do not emit a new list.
    return RxRoom.createFlowable(__db, false, new String[]{"calendar"}, new Callable<List<CalendarEntity>>() {
      @Override
      public List<CalendarEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_calendarId");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_locationId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_date");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_type");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_device_id");
          final int _cursorIndexOfSeverityType = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_severity_type");
          final List<CalendarEntity> _result = new ArrayList<CalendarEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            }
            final long _tmp = _cursor.getLong(_cursorIndexOfDate);
            final Date _tmpDate = __dBDateConverter.toDate(_tmp);
            final DeviceType _tmpType;
            final String _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __dBDeviceTypeConverter.to(_tmp_1);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final ImpactEvent.LocationSeverityType _tmpSeverityType;
            final int _tmp_2 = _cursor.getInt(_cursorIndexOfSeverityType);
            _tmpSeverityType = __dBEnumTypeConverter.toLocationSeverityType(_tmp_2);
            // Each row becomes a CalendarEntity, with its id set right after construction.
            final CalendarEntity _item_1 = new CalendarEntity(_tmpLocationId,_tmpDate,_tmpType,_tmpDeviceId,_tmpSeverityType);
            _item_1.setId(_cursor.getLong(_cursorIndexOfCalendarId));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Pooled statement released when the callable is finalized.
        _statement.release();
      }
    });
  }

  // Streams the distinct device-type strings found in events as they are stored, without turning
  // them into DeviceType. A NULL type, if present, appears once as a null element, and the order
  // of the list is not specified.
  @Override
  public Flowable<List<String>> getDeviceTypes() {
    final String _sql = "SELECT DISTINCT(event_device_type) FROM events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"events"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Column 0 is the only column the query returns.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the stream's callable is collected.
        _statement.release();
      }
    });
  }

  // Streams one page of a location's events between from and to, both included, newest first.
  // LIMIT ?, ? takes the offset first and the row count second: offset 20 and limit 10 return the
  // 21st to 30th newest events.
  @Override
  public Flowable<List<EventEntity>> getEvents(long locationId, long from, long to, int offset,
      int limit) {
    final String _sql = "SELECT * FROM events WHERE event_timestamp >= ? AND event_timestamp <= ? AND event_location_id = ? ORDER BY event_timestamp DESC LIMIT ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Bind order follows the placeholders: from, to, locationId, offset, limit; it differs from
    // the parameter order, which starts with locationId.
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    _argIndex = 3;
    _statement.bindLong(_argIndex, locationId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 5;
    // A negative limit in SQLite means no upper bound, so -1 returns every row after the offset.
    _statement.bindLong(_argIndex, limit);
    // When events changes, the same page window is queried again, so rows can move between pages
    // as new events arrive.
    return RxRoom.createFlowable(__db, false, new String[]{"events"}, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_read");
          final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_removed");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_event_id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_id");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timestamp");
          final int _cursorIndexOfSeverityType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_type");
          final int _cursorIndexOfSeverityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value");
          final int _cursorIndexOfSeverityValueName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value_name");
          // These index names differ from other methods (TsType, FileSize, Date) but look up the
          // same columns.
          final int _cursorIndexOfTsType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_time_series_type");
          final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endpoint_id");
          final int _cursorIndexOfScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_id");
          final int _cursorIndexOfScenarioImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_image");
          final int _cursorIndexOfScenarioName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_name");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "event_success");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_name");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_master_id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_id");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_name");
          final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_id");
          final int _cursorIndexOfSlaveModel = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_model");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_type");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "event_total");
          final int _cursorIndexOfSucceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "event_succeeded");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "event_software_version");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image_url");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_id");
          final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_storage");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_content_type");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_size_bytes");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_created_date");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "event_preview");
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final boolean _tmpIsRemoved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp_1 != 0;
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            final Date _tmpTimestamp;
            _tmpTimestamp = __dBDateConverter.toDate(_tmp_2);
            final ImpactEvent.LocationSeverityType _tmpSeverityType;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSeverityType);
            _tmpSeverityType = __dBEnumTypeConverter.toLocationSeverityType(_tmp_3);
            final String _tmpSeverityValue;
            _tmpSeverityValue = _cursor.getString(_cursorIndexOfSeverityValue);
            final String _tmpSeverityValueName;
            _tmpSeverityValueName = _cursor.getString(_cursorIndexOfSeverityValueName);
            final ImpactEvent.TimeSeriesType _tmpTsType;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfTsType);
            _tmpTsType = __dBEnumTypeConverter.toTimeSeriesType(_tmp_4);
            final String _tmpEndpointId;
            _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
            final String _tmpScenarioId;
            _tmpScenarioId = _cursor.getString(_cursorIndexOfScenarioId);
            final String _tmpScenarioImage;
            _tmpScenarioImage = _cursor.getString(_cursorIndexOfScenarioImage);
            final String _tmpScenarioName;
            _tmpScenarioName = _cursor.getString(_cursorIndexOfScenarioName);
            final Boolean _tmpSuccess;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSuccess)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSuccess);
            }
            if (_tmp_5 == null) {
              _tmpSuccess = null;
            } else {
              _tmpSuccess = _tmp_5 != 0;
            }
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final String _tmpMasterId;
            _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            final String _tmpRoomName;
            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            final String _tmpSlaveId;
            _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
            final String _tmpSlaveModel;
            _tmpSlaveModel = _cursor.getString(_cursorIndexOfSlaveModel);
            final DeviceType _tmpDeviceType;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfDeviceType);
            _tmpDeviceType = __dBDeviceTypeConverter.to(_tmp_6);
            final long _tmpTotal;
            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            final long _tmpSucceeded;
            _tmpSucceeded = _cursor.getLong(_cursorIndexOfSucceeded);
            final String _tmpSoftwareVersion;
            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpFileId;
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            final String _tmpStorage;
            _tmpStorage = _cursor.getString(_cursorIndexOfStorage);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            final String _tmpFileSize;
            _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpPreview;
            _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            // The constructor order must match EventEntity's parameters; _tmpFileSize and _tmpDate
            // fill the file-size and created-date positions.
            final EventEntity _item = new EventEntity(_tmpIsRead,_tmpIsRemoved,_tmpEventId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTsType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSize,_tmpDate,_tmpPreview);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Statement returned to the pool at finalize.
        _statement.release();
      }
    });
  }

  // Streams one page of a location's events between from and to that come from the given sensors,
  // newest first. The SQL is built per call to fit one placeholder per device id between the fixed
  // arguments and the LIMIT pair.
  @Override
  public Flowable<List<EventEntity>> getEventsForSensor(long locationId, List<String> deviceIds,
      long from, long to, int offset, int limit) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM events WHERE event_timestamp >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND event_timestamp <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND event_location_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND event_slave_id IN (");
    final int _inputSize = deviceIds.size();
    // An empty deviceIds list writes IN (), so no row matches and the page is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY event_timestamp DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(", ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Five fixed arguments plus one per device: three ids give eight arguments.
    final int _argCount = 5 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    _argIndex = 3;
    _statement.bindLong(_argIndex, locationId);
    _argIndex = 4;
    // Device ids take slots 4 to 3 + n in list order; a null entry binds NULL and matches nothing.
    for (String _item_1 : deviceIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // After the loop the index is set again explicitly: offset goes at 4 + n and limit at 5 + n,
    // so with three ids they are slots 7 and 8.
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 5 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    // Watches events only, so the page is re-queried after any change to that table.
    return RxRoom.createFlowable(__db, false, new String[]{"events"}, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_read");
          final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_removed");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_event_id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_id");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timestamp");
          final int _cursorIndexOfSeverityType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_type");
          final int _cursorIndexOfSeverityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value");
          final int _cursorIndexOfSeverityValueName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value_name");
          final int _cursorIndexOfTsType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_time_series_type");
          final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endpoint_id");
          final int _cursorIndexOfScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_id");
          final int _cursorIndexOfScenarioImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_image");
          final int _cursorIndexOfScenarioName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_name");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "event_success");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_name");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_master_id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_id");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_name");
          final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_id");
          final int _cursorIndexOfSlaveModel = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_model");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_type");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "event_total");
          final int _cursorIndexOfSucceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "event_succeeded");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "event_software_version");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image_url");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_id");
          final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_storage");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_content_type");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_size_bytes");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_created_date");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "event_preview");
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final boolean _tmpIsRemoved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp_1 != 0;
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            final Date _tmpTimestamp;
            _tmpTimestamp = __dBDateConverter.toDate(_tmp_2);
            final ImpactEvent.LocationSeverityType _tmpSeverityType;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSeverityType);
            _tmpSeverityType = __dBEnumTypeConverter.toLocationSeverityType(_tmp_3);
            final String _tmpSeverityValue;
            _tmpSeverityValue = _cursor.getString(_cursorIndexOfSeverityValue);
            final String _tmpSeverityValueName;
            _tmpSeverityValueName = _cursor.getString(_cursorIndexOfSeverityValueName);
            final ImpactEvent.TimeSeriesType _tmpTsType;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfTsType);
            _tmpTsType = __dBEnumTypeConverter.toTimeSeriesType(_tmp_4);
            final String _tmpEndpointId;
            _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
            final String _tmpScenarioId;
            _tmpScenarioId = _cursor.getString(_cursorIndexOfScenarioId);
            final String _tmpScenarioImage;
            _tmpScenarioImage = _cursor.getString(_cursorIndexOfScenarioImage);
            final String _tmpScenarioName;
            _tmpScenarioName = _cursor.getString(_cursorIndexOfScenarioName);
            final Boolean _tmpSuccess;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSuccess)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSuccess);
            }
            if (_tmp_5 == null) {
              _tmpSuccess = null;
            } else {
              _tmpSuccess = _tmp_5 != 0;
            }
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final String _tmpMasterId;
            _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            final String _tmpRoomName;
            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            final String _tmpSlaveId;
            _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
            final String _tmpSlaveModel;
            _tmpSlaveModel = _cursor.getString(_cursorIndexOfSlaveModel);
            final DeviceType _tmpDeviceType;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfDeviceType);
            _tmpDeviceType = __dBDeviceTypeConverter.to(_tmp_6);
            final long _tmpTotal;
            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            final long _tmpSucceeded;
            _tmpSucceeded = _cursor.getLong(_cursorIndexOfSucceeded);
            final String _tmpSoftwareVersion;
            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpFileId;
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            final String _tmpStorage;
            _tmpStorage = _cursor.getString(_cursorIndexOfStorage);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            final String _tmpFileSize;
            _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpPreview;
            _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            final EventEntity _item_1 = new EventEntity(_tmpIsRead,_tmpIsRemoved,_tmpEventId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTsType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSize,_tmpDate,_tmpPreview);
            _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the pooled statement once the callable is collected.
        _statement.release();
      }
    });
  }

  // Like getEvents, but keeps only rows whose event_severity_type is stored as 0. The fourth
  // argument is the number of rows SQLite skips and the fifth the most rows returned: 0 and 25
  // give the 25 newest matching events.
  @Override
  public Flowable<List<EventEntity>> getAlarms(final long locationId, final long fromTimestamp,
      final long toTimestamp, final int page, final int pageSize) {
    // The 0 is written into the SQL, so only the time range, location and LIMIT pair are bound.
    final String _sql = "SELECT * FROM events WHERE event_timestamp >= ? AND event_timestamp <= ? AND event_location_id = ? AND event_severity_type = 0 ORDER BY event_timestamp DESC LIMIT ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromTimestamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toTimestamp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, locationId);
    _argIndex = 4;
    // This value is used as given as the LIMIT offset, that is, as a count of rows to skip.
    _statement.bindLong(_argIndex, page);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageSize);
    return RxRoom.createFlowable(__db, false, new String[] {"events"}, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // _cursorIndexOfPid reads event_id and _cursorIndexOfIsNew reads event_is_read;
          // _cursorIndexOfId here holds event_event_id, not the row id.
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_read");
          final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_removed");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_event_id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_id");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timestamp");
          final int _cursorIndexOfSeverityType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_type");
          final int _cursorIndexOfSeverityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value");
          final int _cursorIndexOfSeverityValueName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value_name");
          final int _cursorIndexOfTimeSeriesType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_time_series_type");
          final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endpoint_id");
          final int _cursorIndexOfScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_id");
          final int _cursorIndexOfScenarioImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_image");
          final int _cursorIndexOfScenarioName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_name");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "event_success");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_name");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_master_id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_id");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_name");
          final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_id");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_model");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_type");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "event_total");
          final int _cursorIndexOfSucceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "event_succeeded");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "event_software_version");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image_url");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_id");
          final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_storage");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_content_type");
          final int _cursorIndexOfFileSizeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_size_bytes");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_created_date");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "event_preview");
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventEntity _item;
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final boolean _tmpIsRemoved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp_1 != 0;
            final String _tmpId;
            // _tmpId holds the event_event_id string; the numeric row id is _tmpPid below.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            final Date _tmpTimestamp;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            _tmpTimestamp = __dBDateConverter.toDate(_tmp_2);
            final ImpactEvent.LocationSeverityType _tmpSeverityType;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSeverityType);
            _tmpSeverityType = __dBEnumTypeConverter.toLocationSeverityType(_tmp_3);
            final String _tmpSeverityValue;
            _tmpSeverityValue = _cursor.getString(_cursorIndexOfSeverityValue);
            final String _tmpSeverityValueName;
            _tmpSeverityValueName = _cursor.getString(_cursorIndexOfSeverityValueName);
            final ImpactEvent.TimeSeriesType _tmpTimeSeriesType;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfTimeSeriesType);
            _tmpTimeSeriesType = __dBEnumTypeConverter.toTimeSeriesType(_tmp_4);
            final String _tmpEndpointId;
            _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
            final String _tmpScenarioId;
            _tmpScenarioId = _cursor.getString(_cursorIndexOfScenarioId);
            final String _tmpScenarioImage;
            _tmpScenarioImage = _cursor.getString(_cursorIndexOfScenarioImage);
            final String _tmpScenarioName;
            _tmpScenarioName = _cursor.getString(_cursorIndexOfScenarioName);
            final Boolean _tmpSuccess;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSuccess)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSuccess);
            }
            if (_tmp_5 == null) {
              _tmpSuccess = null;
            } else {
              _tmpSuccess = _tmp_5 != 0;
            }
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final String _tmpMasterId;
            _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            final String _tmpRoomName;
            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            final String _tmpSlaveId;
            _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
            final String _tmpSlaveModel;
            _tmpSlaveModel = _cursor.getString(_cursorIndexOfDeviceModel);
            final DeviceType _tmpDeviceType;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfDeviceType);
            _tmpDeviceType = __dBDeviceTypeConverter.to(_tmp_6);
            final long _tmpTotal;
            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            final long _tmpSucceeded;
            _tmpSucceeded = _cursor.getLong(_cursorIndexOfSucceeded);
            final String _tmpSoftwareVersion;
            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpFileId;
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            final String _tmpStorage;
            _tmpStorage = _cursor.getString(_cursorIndexOfStorage);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            final String _tmpFileSizeBytes;
            _tmpFileSizeBytes = _cursor.getString(_cursorIndexOfFileSizeBytes);
            final String _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            final String _tmpPreview;
            _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            _item = new EventEntity(_tmpIsNew,_tmpIsRemoved,_tmpId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTimeSeriesType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSizeBytes,_tmpCreatedDate,_tmpPreview);
            final long _tmpPid;
            // _tmpPid is the row id from event_id, set on the entity after construction.
            _tmpPid = _cursor.getLong(_cursorIndexOfPid);
            _item.setId(_tmpPid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Pooled statement released at finalize.
        _statement.release();
      }
    });
  }

  // Streams every row of events with no filter and no ORDER BY, so the order is whatever SQLite
  // returns; the whole table is mapped again after each change.
  @Override
  public Flowable<List<EventEntity>> getAllNotificationEvents() {
    final String _sql = "SELECT * FROM events";
    // No arguments; the statement is still pooled and released at finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"events"}, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_read");
          final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_removed");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_event_id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_id");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timestamp");
          final int _cursorIndexOfSeverityType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_type");
          final int _cursorIndexOfSeverityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value");
          final int _cursorIndexOfSeverityValueName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value_name");
          final int _cursorIndexOfTimeSeriesType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_time_series_type");
          final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endpoint_id");
          final int _cursorIndexOfScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_id");
          final int _cursorIndexOfScenarioImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_image");
          final int _cursorIndexOfScenarioName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_name");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "event_success");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_name");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_master_id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_id");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_name");
          final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_id");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_model");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_type");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "event_total");
          final int _cursorIndexOfSucceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "event_succeeded");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "event_software_version");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image_url");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_id");
          final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_storage");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_content_type");
          final int _cursorIndexOfFileSizeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_size_bytes");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_created_date");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "event_preview");
          // The list is sized to the whole table, since every row becomes an entity.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventEntity _item;
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final boolean _tmpIsRemoved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
            _tmpIsRemoved = _tmp_1 != 0;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            final Date _tmpTimestamp;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            _tmpTimestamp = __dBDateConverter.toDate(_tmp_2);
            final ImpactEvent.LocationSeverityType _tmpSeverityType;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSeverityType);
            _tmpSeverityType = __dBEnumTypeConverter.toLocationSeverityType(_tmp_3);
            final String _tmpSeverityValue;
            _tmpSeverityValue = _cursor.getString(_cursorIndexOfSeverityValue);
            final String _tmpSeverityValueName;
            _tmpSeverityValueName = _cursor.getString(_cursorIndexOfSeverityValueName);
            final ImpactEvent.TimeSeriesType _tmpTimeSeriesType;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfTimeSeriesType);
            _tmpTimeSeriesType = __dBEnumTypeConverter.toTimeSeriesType(_tmp_4);
            final String _tmpEndpointId;
            _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
            final String _tmpScenarioId;
            _tmpScenarioId = _cursor.getString(_cursorIndexOfScenarioId);
            final String _tmpScenarioImage;
            _tmpScenarioImage = _cursor.getString(_cursorIndexOfScenarioImage);
            final String _tmpScenarioName;
            _tmpScenarioName = _cursor.getString(_cursorIndexOfScenarioName);
            final Boolean _tmpSuccess;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSuccess)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSuccess);
            }
            if (_tmp_5 == null) {
              _tmpSuccess = null;
            } else {
              _tmpSuccess = _tmp_5 != 0;
            }
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final String _tmpMasterId;
            _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            final String _tmpRoomName;
            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            final String _tmpSlaveId;
            _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
            final String _tmpSlaveModel;
            _tmpSlaveModel = _cursor.getString(_cursorIndexOfDeviceModel);
            final DeviceType _tmpDeviceType;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfDeviceType);
            _tmpDeviceType = __dBDeviceTypeConverter.to(_tmp_6);
            final long _tmpTotal;
            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            final long _tmpSucceeded;
            _tmpSucceeded = _cursor.getLong(_cursorIndexOfSucceeded);
            final String _tmpSoftwareVersion;
            _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpFileId;
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            final String _tmpStorage;
            _tmpStorage = _cursor.getString(_cursorIndexOfStorage);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            final String _tmpFileSizeBytes;
            _tmpFileSizeBytes = _cursor.getString(_cursorIndexOfFileSizeBytes);
            final String _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            final String _tmpPreview;
            _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            _item = new EventEntity(_tmpIsNew,_tmpIsRemoved,_tmpId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTimeSeriesType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSizeBytes,_tmpCreatedDate,_tmpPreview);
            final long _tmpPid;
            _tmpPid = _cursor.getLong(_cursorIndexOfPid);
            _item.setId(_tmpPid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Statement returned to the pool once the stream is gone.
        _statement.release();
      }
    });
  }

  // Blocking lookup of one devices row by device_device_id; returns null when nothing matches and,
  // if several rows match, uses the first one only. A null id binds NULL and so finds nothing.
  @Override
  public DeviceEntity getDeviceById(final String id) {
    final String _sql = "SELECT * FROM devices WHERE device_device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Runs on the caller's thread, so it is refused inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every devices column is looked up by name up front; a missing column throws before any row
      // is read.
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_device_id");
      final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "device_endpoint");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_room_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_location_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_device_name");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "device_firmware_version");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model");
      final int _cursorIndexOfOtaUpdating = CursorUtil.getColumnIndexOrThrow(_cursor, "device_ota_updating");
      final int _cursorIndexOfOtaUpdatingTs = CursorUtil.getColumnIndexOrThrow(_cursor, "device_ota_updating_ts");
      final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "device_picture_url");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_user_id");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "device_user_role");
      final int _cursorIndexOfConnectivity = CursorUtil.getColumnIndexOrThrow(_cursor, "device_connectivity");
      final int _cursorIndexOfConnectivityTs = CursorUtil.getColumnIndexOrThrow(_cursor, "device_connectivity_ts");
      final int _cursorIndexOfLastEventTs = CursorUtil.getColumnIndexOrThrow(_cursor, "last_event_ts");
      final int _cursorIndexOfIsArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "device_armed");
      final DeviceEntity _result;
      // moveToFirst is false on an empty result, which leads to the null return.
      if(_cursor.moveToFirst()) {
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpEndpoint;
        _tmpEndpoint = _cursor.getString(_cursorIndexOfEndpoint);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        final long _tmpLocationId;
        _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        final String _tmpFirmwareVersion;
        _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        final boolean _tmpOtaUpdating;
        final int _tmp;
        // device_ota_updating is stored as 1 or 0; any non-zero value reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfOtaUpdating);
        _tmpOtaUpdating = _tmp != 0;
        final long _tmpOtaUpdatingTs;
        _tmpOtaUpdatingTs = _cursor.getLong(_cursorIndexOfOtaUpdatingTs);
        final String _tmpPictureUrl;
        _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpUserRole;
        _tmpUserRole = _cursor.getString(_cursorIndexOfUserRole);
        final boolean _tmpConnectivity;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfConnectivity);
        _tmpConnectivity = _tmp_1 != 0;
        final long _tmpConnectivityTs;
        _tmpConnectivityTs = _cursor.getLong(_cursorIndexOfConnectivityTs);
        final Long _tmpLastEventTs;
        // last_event_ts is the only column checked for NULL, matching the nullable Long that the
        // update adapter writes.
        if (_cursor.isNull(_cursorIndexOfLastEventTs)) {
          _tmpLastEventTs = null;
        } else {
          _tmpLastEventTs = _cursor.getLong(_cursorIndexOfLastEventTs);
        }
        final boolean _tmpIsArmed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArmed);
        _tmpIsArmed = _tmp_2 != 0;
        // Every devices column is passed to the constructor in the order of the update adapter's
        // SET list.
        _result = new DeviceEntity(_tmpDeviceId,_tmpEndpoint,_tmpRoomId,_tmpLocationId,_tmpDeviceName,_tmpFirmwareVersion,_tmpModel,_tmpOtaUpdating,_tmpOtaUpdatingTs,_tmpPictureUrl,_tmpUserId,_tmpUserRole,_tmpConnectivity,_tmpConnectivityTs,_tmpLastEventTs,_tmpIsArmed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right away because this lookup is not a stream.
      _statement.release();
    }
  }

  // Blocking lookup of one sensors row by sensor_sensorId, mapped to a SensorEntity; null when no
  // row matches, the first row when several do.
  @Override
  public SensorEntity getSensorById(String sensorID) {
    final String _sql = "SELECT * FROM sensors WHERE sensor_sensorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sensorID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sensorID);
    }
    // Called on the caller's thread; the same suspending-transaction check as the other blocking
    // reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_sensorId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_device_id");
      final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_endpoint_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_unique_id");
      final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_armed");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_image_url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_name");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_model");
      final int _cursorIndexOfAlarmSoundEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_alarm_sound_enabled");
      final int _cursorIndexOfBatteryChargeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_battery_charge_level");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_value");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_location_id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_room_id");
      final int _cursorIndexOfValueTs = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_value_ts");
      final int _cursorIndexOfConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_configuration");
      final SensorEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpSensorId;
        _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpEndpointId;
        _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        final boolean _tmpArmed;
        final int _tmp;
        // Stored flags such as armed and alarm sound become true for any non-zero value.
        _tmp = _cursor.getInt(_cursorIndexOfArmed);
        _tmpArmed = _tmp != 0;
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        final boolean _tmpAlarmSoundEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAlarmSoundEnabled);
        _tmpAlarmSoundEnabled = _tmp_1 != 0;
        final Float _tmpBatteryChargeLevel;
        // The battery level is a nullable Float: a NULL column stays null instead of becoming a
        // number.
        if (_cursor.isNull(_cursorIndexOfBatteryChargeLevel)) {
          _tmpBatteryChargeLevel = null;
        } else {
          _tmpBatteryChargeLevel = _cursor.getFloat(_cursorIndexOfBatteryChargeLevel);
        }
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpValue;
        // The sensor value is a nullable Integer, checked with isNull first.
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        }
        final Long _tmpLocationId;
        // The sensor's location may be missing, in which case it is kept as a null Long.
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
        }
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        final Long _tmpValueTs;
        // The value timestamp is nullable in the same way.
        if (_cursor.isNull(_cursorIndexOfValueTs)) {
          _tmpValueTs = null;
        } else {
          _tmpValueTs = _cursor.getLong(_cursorIndexOfValueTs);
        }
        final String _tmpConfiguration;
        _tmpConfiguration = _cursor.getString(_cursorIndexOfConfiguration);
        _result = new SensorEntity(_tmpSensorId,_tmpDeviceId,_tmpEndpointId,_tmpUniqueId,_tmpArmed,_tmpImageUrl,_tmpName,_tmpModel,_tmpAlarmSoundEnabled,_tmpBatteryChargeLevel,_tmpType,_tmpValue,_tmpLocationId,_tmpRoomId,_tmpValueTs,_tmpConfiguration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled statement are both freed because this lookup runs once.
      _statement.release();
    }
  }

  // Streams a list with at most one EventQuery: the newest event whose master id and slave id both
  // equal source and whose time-series number is one of timeSeriesTypes, together with the
  // scenario it points to, if any.
  @Override
  public Flowable<List<EventQuery>> getLastDeviceEventsInRoom(String source,
      List<Integer> timeSeriesTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM events");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE event_master_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("\n");
    _stringBuilder.append("              event_slave_id == ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            event_time_series_type IN (");
    final int _inputSize = timeSeriesTypes.size();
    // One placeholder per time-series type; an empty list writes IN () and the result is then
    // empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY event_timestamp DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LIMIT 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments plus one per type: three types give five arguments.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // source fills slot 1, compared with event_master_id.
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    _argIndex = 2;
    // source is bound a second time, for event_slave_id, so a row matches only when both columns
    // hold that same value.
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    _argIndex = 3;
    // Types fill slots 3 to 2 + n in list order; a null entry binds NULL and matches no row.
    for (Integer _item : timeSeriesTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The scenario tables are watched as well as events, because the returned EventQuery carries
    // scenario data; a change to any of them runs the query again.
    return RxRoom.createFlowable(__db, false, new String[]{"scenarios_predicate_sensor_descriptor_table","scenarios_predicates","scenarios_actions","scenarios","events"}, new Callable<List<EventQuery>>() {
      @Override
      public List<EventQuery> call() throws Exception {
        // true is passed here, as in every method in this class that walks its cursor twice.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_read");
          final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_removed");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_event_id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_id");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timestamp");
          final int _cursorIndexOfSeverityType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_type");
          final int _cursorIndexOfSeverityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value");
          final int _cursorIndexOfSeverityValueName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value_name");
          final int _cursorIndexOfTimeSeriesType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_time_series_type");
          final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endpoint_id");
          final int _cursorIndexOfScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_id");
          final int _cursorIndexOfScenarioImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_image");
          final int _cursorIndexOfScenarioName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_name");
          final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "event_success");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_name");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_master_id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_id");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_name");
          final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_id");
          final int _cursorIndexOfSlaveModel = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_model");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_type");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "event_total");
          final int _cursorIndexOfSucceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "event_succeeded");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "event_software_version");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image_url");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_id");
          final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_storage");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_content_type");
          final int _cursorIndexOfFileSizeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_size_bytes");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_created_date");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "event_preview");
          // First pass: each non-null scenario id becomes a key with a null value; repeated ids
          // fall into one key, so each scenario is loaded once.
          final ArrayMap<String, ScenarioQuery> _collectionScenarioId = new ArrayMap<String, ScenarioQuery>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfScenarioId)) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfScenarioId);
              _collectionScenarioId.put(_tmpKey, null);
            }
          }
          // moveToPosition(-1) puts the cursor back before the first row, so the second loop's
          // moveToNext starts again at row 0.
          _cursor.moveToPosition(-1);
          // Replaces each key's null with a ScenarioQuery in one batched query; an id with no
          // scenarios row keeps its null value.
          __fetchRelationshipscenariosAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioQuery(_collectionScenarioId);
          final List<EventQuery> _result = new ArrayList<EventQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventQuery _item_1;
            final EventEntity _tmpEvent;
            // The embedded event is left null only when every one of its columns is NULL;
            // otherwise it is built from the row.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsRead) && _cursor.isNull(_cursorIndexOfIsRemoved) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLocationName) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfSeverityType) && _cursor.isNull(_cursorIndexOfSeverityValue) && _cursor.isNull(_cursorIndexOfSeverityValueName) && _cursor.isNull(_cursorIndexOfTimeSeriesType) && _cursor.isNull(_cursorIndexOfEndpointId) && _cursor.isNull(_cursorIndexOfScenarioId) && _cursor.isNull(_cursorIndexOfScenarioImage) && _cursor.isNull(_cursorIndexOfScenarioName) && _cursor.isNull(_cursorIndexOfIsSuccess) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfMasterId) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfSlaveId) && _cursor.isNull(_cursorIndexOfSlaveModel) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfSucceeded) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfStorage) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfFileSizeBytes) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfPreview))) {
              final boolean _tmpIsRead;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp != 0;
              final boolean _tmpIsRemoved;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
              _tmpIsRemoved = _tmp_1 != 0;
              final String _tmpEventId;
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
              final long _tmpLocationId;
              _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
              final String _tmpLocationName;
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              final Date _tmpTimestamp;
              final long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
              _tmpTimestamp = __dBDateConverter.toDate(_tmp_2);
              final ImpactEvent.LocationSeverityType _tmpSeverityType;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSeverityType);
              _tmpSeverityType = __dBEnumTypeConverter.toLocationSeverityType(_tmp_3);
              final String _tmpSeverityValue;
              _tmpSeverityValue = _cursor.getString(_cursorIndexOfSeverityValue);
              final String _tmpSeverityValueName;
              _tmpSeverityValueName = _cursor.getString(_cursorIndexOfSeverityValueName);
              final ImpactEvent.TimeSeriesType _tmpTimeSeriesType;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfTimeSeriesType);
              _tmpTimeSeriesType = __dBEnumTypeConverter.toTimeSeriesType(_tmp_4);
              final String _tmpEndpointId;
              _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
              final String _tmpScenarioId;
              _tmpScenarioId = _cursor.getString(_cursorIndexOfScenarioId);
              final String _tmpScenarioImage;
              _tmpScenarioImage = _cursor.getString(_cursorIndexOfScenarioImage);
              final String _tmpScenarioName;
              _tmpScenarioName = _cursor.getString(_cursorIndexOfScenarioName);
              final Boolean _tmpIsSuccess;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsSuccess)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsSuccess);
              }
              if (_tmp_5 == null) {
                _tmpIsSuccess = null;
              } else {
                _tmpIsSuccess = _tmp_5 != 0;
              }
              final String _tmpDeviceName;
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
              final String _tmpMasterId;
              _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
              final String _tmpRoomId;
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              final String _tmpRoomName;
              _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
              final String _tmpSlaveId;
              _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
              final String _tmpSlaveModel;
              _tmpSlaveModel = _cursor.getString(_cursorIndexOfSlaveModel);
              final DeviceType _tmpDeviceType;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfDeviceType);
              _tmpDeviceType = __dBDeviceTypeConverter.to(_tmp_6);
              final long _tmpTotal;
              _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
              final long _tmpSucceeded;
              _tmpSucceeded = _cursor.getLong(_cursorIndexOfSucceeded);
              final String _tmpSoftwareVersion;
              _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              final String _tmpFileId;
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
              final String _tmpStorage;
              _tmpStorage = _cursor.getString(_cursorIndexOfStorage);
              final String _tmpContentType;
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
              final String _tmpFileSizeBytes;
              _tmpFileSizeBytes = _cursor.getString(_cursorIndexOfFileSizeBytes);
              final String _tmpCreatedDate;
              _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
              final String _tmpPreview;
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
              // The constructor takes every field except the row id, which is set just after.
              _tmpEvent = new EventEntity(_tmpIsRead,_tmpIsRemoved,_tmpEventId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTimeSeriesType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpIsSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSizeBytes,_tmpCreatedDate,_tmpPreview);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _tmpEvent.setId(_tmpId);
            }  else  {
              _tmpEvent = null;
            }
            final ScenarioQuery _tmpScenario;
            final String _tmpKey_1;
            // A NULL scenario id, or one the scenarios table does not have, gives a null scenario.
            if (!_cursor.isNull(_cursorIndexOfScenarioId)) {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfScenarioId);
              _tmpScenario = _collectionScenarioId.get(_tmpKey_1);
            }  else  {
              _tmpScenario = null;
            }
            // The event is set as a field and the scenario through a setter.
            _item_1 = new EventQuery();
            _item_1.event = _tmpEvent;
            _item_1.setScenario(_tmpScenario);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is freed when the callable is collected.
        _statement.release();
      }
    });
  }

  // Streams the result of a caller-built query after each change to calendar, mapping rows with
  // the lenient converter, so columns the query leaves out come back as null and, without
  // calendar_calendarId, setId is not called. Only calendar is watched, so changes to other tables
  // the query reads do not emit a new list.
  @Override
  public Flowable<List<CalendarEntity>> getCalendarEvents(SupportSQLiteQuery query) {
    return RxRoom.createFlowable(__db, false, new String[]{"calendar"}, new Callable<List<CalendarEntity>>() {
      @Override
      public List<CalendarEntity> call() throws Exception {
        // The caller owns the query object, and no pooled statement is involved, so nothing is
        // released here.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<CalendarEntity> _result = new ArrayList<CalendarEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CalendarEntity _item;
            // The lenient converter looks the columns up again for each row.
            _item = __entityCursorConverter_comQuatetroDataLocalDatabaseEntitiesCalendarEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Streams a list with at most one EventQuery: the newest event for this slave and endpoint whose
  // time-series number is in sensorEventTypes and passes the extra rule for the generic type,
  // along with its scenario. With types [3, 5] and generic 5, type-3 events always pass and type-5
  // events pass only when event_severity_value is '1'.
  @Override
  public Flowable<List<EventQuery>> getLastSensorEventsInRoom(String endpointId, String slaveId,
      List<Integer> sensorEventTypes, int endpointEventTypeGeneric) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM events");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE event_slave_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("\n");
    _stringBuilder.append("         event_endpoint_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            event_time_series_type IN (");
    final int _inputSize = sensorEventTypes.size();
    // One placeholder per sensor event type; an empty list writes IN () and leaves the result
    // empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (");
    _stringBuilder.append("\n");
    _stringBuilder.append("                event_time_series_type = ");
    _stringBuilder.append("?");
    // AND binds tighter than OR, so the parenthesised group reads (type = generic AND
    // event_severity_value = '1') OR type != generic, and events of the generic type need the
    // value '1' to pass.
    _stringBuilder.append(" AND event_severity_value = '1' OR");
    _stringBuilder.append("\n");
    _stringBuilder.append("                event_time_series_type != ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            )");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY event_timestamp DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LIMIT 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Slave id, endpoint id, the n types, then the generic type twice: with two types the
    // statement has six arguments.
    final int _argCount = 1 + 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // slaveId fills slot 1 and endpointId slot 2, following the WHERE clause rather than the
    // parameter order; a null for either binds NULL and matches nothing.
    int _argIndex = 1;
    if (slaveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slaveId);
    }
    _argIndex = 2;
    if (endpointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endpointId);
    }
    _argIndex = 3;
    // Types fill slots 3 to 2 + n in list order.
    for (Integer _item : sensorEventTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The generic type is bound at 3 + n for the equality test.
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, endpointEventTypeGeneric);
    // The same value is bound again at 4 + n for the inequality test; with two types these are
    // slots 5 and 6.
    _argIndex = 3 + _inputSize + 1;
    _statement.bindLong(_argIndex, endpointEventTypeGeneric);
    // Watches the scenario tables and events, since the result carries scenario data.
    return RxRoom.createFlowable(__db, false, new String[]{"scenarios_predicate_sensor_descriptor_table","scenarios_predicates","scenarios_actions","scenarios","events"}, new Callable<List<EventQuery>>() {
      @Override
      public List<EventQuery> call() throws Exception {
        // true again, because this cursor is walked twice.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_read");
          final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "event_is_removed");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_event_id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_id");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location_name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timestamp");
          final int _cursorIndexOfSeverityType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_type");
          final int _cursorIndexOfSeverityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value");
          final int _cursorIndexOfSeverityValueName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_severity_value_name");
          final int _cursorIndexOfTimeSeriesType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_time_series_type");
          final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endpoint_id");
          final int _cursorIndexOfScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_id");
          final int _cursorIndexOfScenarioImage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_image");
          final int _cursorIndexOfScenarioName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_scenario_name");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "event_success");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_name");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_master_id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_id");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_room_name");
          final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_id");
          final int _cursorIndexOfSlaveModel = CursorUtil.getColumnIndexOrThrow(_cursor, "event_slave_model");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_device_type");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "event_total");
          final int _cursorIndexOfSucceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "event_succeeded");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "event_software_version");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_image_url");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_id");
          final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "event_storage");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_content_type");
          final int _cursorIndexOfFileSizeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "event_file_size_bytes");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_created_date");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "event_preview");
          // First pass collects the distinct non-null scenario ids as keys with null values.
          final androidx.collection.ArrayMap<String, ScenarioQuery> _collectionScenarios = new androidx.collection.ArrayMap<String, ScenarioQuery>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfScenarioId);
            if (!_cursor.isNull(_cursorIndexOfScenarioId)) {
              _collectionScenarios.put(_tmpKey, null);
            }
          }
          // The cursor is put back before row 0 so the second pass sees every row again.
          _cursor.moveToPosition(-1);
          // One batched lookup fills the scenarios for all collected ids before any EventQuery is
          // built.
          __fetchRelationshipscenariosAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioQuery(_collectionScenarios);
          final List<EventQuery> _result = new ArrayList<EventQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventEntity _tmpEvent;
            // Here the all-NULL test comes first: only when every event column is NULL is the
            // event left null.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsRead) && _cursor.isNull(_cursorIndexOfIsRemoved) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLocationName) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfSeverityType) && _cursor.isNull(_cursorIndexOfSeverityValue) && _cursor.isNull(_cursorIndexOfSeverityValueName) && _cursor.isNull(_cursorIndexOfTimeSeriesType) && _cursor.isNull(_cursorIndexOfEndpointId) && _cursor.isNull(_cursorIndexOfScenarioId) && _cursor.isNull(_cursorIndexOfScenarioImage) && _cursor.isNull(_cursorIndexOfScenarioName) && _cursor.isNull(_cursorIndexOfSuccess) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfMasterId) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfSlaveId) && _cursor.isNull(_cursorIndexOfSlaveModel) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfSucceeded) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfStorage) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfFileSizeBytes) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfPreview)) {
              _tmpEvent = null;
            } else {
              final boolean _tmpIsRead;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp != 0;
              final boolean _tmpIsRemoved;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
              _tmpIsRemoved = _tmp_1 != 0;
              final String _tmpEventId;
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
              final long _tmpLocationId;
              _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
              final String _tmpLocationName;
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              final Date _tmpTimestamp;
              final long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
              _tmpTimestamp = __dBDateConverter.toDate(_tmp_2);
              final ImpactEvent.LocationSeverityType _tmpSeverityType;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSeverityType);
              _tmpSeverityType = __dBEnumTypeConverter.toLocationSeverityType(_tmp_3);
              final String _tmpSeverityValue;
              _tmpSeverityValue = _cursor.getString(_cursorIndexOfSeverityValue);
              final String _tmpSeverityValueName;
              _tmpSeverityValueName = _cursor.getString(_cursorIndexOfSeverityValueName);
              final ImpactEvent.TimeSeriesType _tmpTimeSeriesType;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfTimeSeriesType);
              _tmpTimeSeriesType = __dBEnumTypeConverter.toTimeSeriesType(_tmp_4);
              final String _tmpEndpointId;
              _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
              final String _tmpScenarioId;
              _tmpScenarioId = _cursor.getString(_cursorIndexOfScenarioId);
              final String _tmpScenarioImage;
              _tmpScenarioImage = _cursor.getString(_cursorIndexOfScenarioImage);
              final String _tmpScenarioName;
              _tmpScenarioName = _cursor.getString(_cursorIndexOfScenarioName);
              final Boolean _tmpSuccess;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfSuccess)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfSuccess);
              }
              if (_tmp_5 == null) {
                _tmpSuccess = null;
              } else {
                _tmpSuccess = _tmp_5 != 0;
              }
              final String _tmpDeviceName;
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
              final String _tmpMasterId;
              _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
              final String _tmpRoomId;
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              final String _tmpRoomName;
              _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
              final String _tmpSlaveId;
              _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
              final String _tmpSlaveModel;
              _tmpSlaveModel = _cursor.getString(_cursorIndexOfSlaveModel);
              final DeviceType _tmpDeviceType;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfDeviceType);
              _tmpDeviceType = __dBDeviceTypeConverter.to(_tmp_6);
              final long _tmpTotal;
              _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
              final long _tmpSucceeded;
              _tmpSucceeded = _cursor.getLong(_cursorIndexOfSucceeded);
              final String _tmpSoftwareVersion;
              _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              final String _tmpFileId;
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
              final String _tmpStorage;
              _tmpStorage = _cursor.getString(_cursorIndexOfStorage);
              final String _tmpContentType;
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
              final String _tmpFileSizeBytes;
              _tmpFileSizeBytes = _cursor.getString(_cursorIndexOfFileSizeBytes);
              final String _tmpCreatedDate;
              _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
              final String _tmpPreview;
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
              _tmpEvent = new EventEntity(_tmpIsRead,_tmpIsRemoved,_tmpEventId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTimeSeriesType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSizeBytes,_tmpCreatedDate,_tmpPreview);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _tmpEvent.setId(_tmpId);
            }
            final ScenarioQuery _tmpScenario;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfScenarioId);
            if (!_cursor.isNull(_cursorIndexOfScenarioId)) {
              // A scenario id that the scenarios table lacks still maps to null, since its value
              // was never replaced.
              _tmpScenario = _collectionScenarios.get(_tmpKey_1);
            } else {
              _tmpScenario = null;
            }
            final EventQuery item = new EventQuery();
            item.event = _tmpEvent;
            item.setScenario(_tmpScenario);
            _result.add(item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is freed when the callable is collected.
        _statement.release();
      }
    });
  }

  // Runs a caller-built query and maps each row into an EventQuery with its scenario. Columns are
  // looked up with getColumnIndex, which returns -1 for a column the query does not select, and
  // each such field falls back to null, false or 0 instead of throwing. The caller owns the query
  // object, so nothing is released here.
  @Override
  public Flowable<List<EventQuery>> getEvents(final SupportSQLiteQuery _internalQuery) {
    // Watches the scenario tables and events; a query that reads other tables is not re-run when
    // those change.
    return RxRoom.createFlowable(__db, false, new String[]{"scenarios_predicate_sensor_descriptor_table",
        "scenarios_predicates","scenarios_actions","scenarios","events"}, new Callable<List<EventQuery>>() {
      @Override
      public List<EventQuery> call() throws Exception {
        // true because the cursor is walked twice, once for scenario ids and once for the rows.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "event_id");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndex(_cursor, "event_is_read");
          final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndex(_cursor, "event_is_removed");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "event_event_id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndex(_cursor, "event_location_id");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndex(_cursor, "event_location_name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(_cursor, "event_timestamp");
          final int _cursorIndexOfSeverityType = CursorUtil.getColumnIndex(_cursor, "event_severity_type");
          final int _cursorIndexOfSeverityValue = CursorUtil.getColumnIndex(_cursor, "event_severity_value");
          final int _cursorIndexOfSeverityValueName = CursorUtil.getColumnIndex(_cursor, "event_severity_value_name");
          final int _cursorIndexOfTimeSeriesType = CursorUtil.getColumnIndex(_cursor, "event_time_series_type");
          final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndex(_cursor, "event_endpoint_id");
          final int _cursorIndexOfScenarioId = CursorUtil.getColumnIndex(_cursor, "event_scenario_id");
          final int _cursorIndexOfScenarioImage = CursorUtil.getColumnIndex(_cursor, "event_scenario_image");
          final int _cursorIndexOfScenarioName = CursorUtil.getColumnIndex(_cursor, "event_scenario_name");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndex(_cursor, "event_success");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndex(_cursor, "event_device_name");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndex(_cursor, "event_master_id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndex(_cursor, "event_room_id");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndex(_cursor, "event_room_name");
          final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndex(_cursor, "event_slave_id");
          final int _cursorIndexOfSlaveModel = CursorUtil.getColumnIndex(_cursor, "event_slave_model");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndex(_cursor, "event_device_type");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndex(_cursor, "event_total");
          final int _cursorIndexOfSucceeded = CursorUtil.getColumnIndex(_cursor, "event_succeeded");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndex(_cursor, "event_software_version");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "event_image_url");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndex(_cursor, "event_file_id");
          final int _cursorIndexOfStorage = CursorUtil.getColumnIndex(_cursor, "event_storage");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(_cursor, "event_content_type");
          final int _cursorIndexOfFileSizeBytes = CursorUtil.getColumnIndex(_cursor, "event_file_size_bytes");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "event_created_date");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndex(_cursor, "event_preview");
          // Map from scenario id to its ScenarioQuery, keys first added with null values.
          final ArrayMap<String, ScenarioQuery> _collectionscenario = new ArrayMap<String, ScenarioQuery>();
          while(_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfScenarioId);
            if (!_cursor.isNull(_cursorIndexOfScenarioId)) {
              // containsKey before put keeps the existing entry; the result is the same as a plain
              // put of null.
              if (!_collectionscenario.containsKey(_tmpKey)) {
                _collectionscenario.put(_tmpKey, null);
              }
            }
          }
          // The cursor is put back before row 0 for the mapping pass.
          _cursor.moveToPosition(-1);
          // Fills the scenario map with one batched query before rows are mapped.
          __fetchRelationshipscenariosAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioQuery(_collectionscenario);
          final List<EventQuery> _result = new ArrayList<EventQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventEntity _tmpEvent;
            // No embedded event when every event column is missing or null
            if ((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfIsRead == -1 || _cursor.isNull(_cursorIndexOfIsRead)) && (_cursorIndexOfIsRemoved == -1 || _cursor.isNull(_cursorIndexOfIsRemoved)) && (_cursorIndexOfEventId == -1 || _cursor.isNull(_cursorIndexOfEventId)) && (_cursorIndexOfLocationId == -1 || _cursor.isNull(_cursorIndexOfLocationId)) && (_cursorIndexOfLocationName == -1 || _cursor.isNull(_cursorIndexOfLocationName)) && (_cursorIndexOfTimestamp == -1 || _cursor.isNull(_cursorIndexOfTimestamp)) && (_cursorIndexOfSeverityType == -1 || _cursor.isNull(_cursorIndexOfSeverityType)) && (_cursorIndexOfSeverityValue == -1 || _cursor.isNull(_cursorIndexOfSeverityValue)) && (_cursorIndexOfSeverityValueName == -1 || _cursor.isNull(_cursorIndexOfSeverityValueName)) && (_cursorIndexOfTimeSeriesType == -1 || _cursor.isNull(_cursorIndexOfTimeSeriesType)) && (_cursorIndexOfEndpointId == -1 || _cursor.isNull(_cursorIndexOfEndpointId)) && (_cursorIndexOfScenarioId == -1 || _cursor.isNull(_cursorIndexOfScenarioId)) && (_cursorIndexOfScenarioImage == -1 || _cursor.isNull(_cursorIndexOfScenarioImage)) && (_cursorIndexOfScenarioName == -1 || _cursor.isNull(_cursorIndexOfScenarioName)) && (_cursorIndexOfSuccess == -1 || _cursor.isNull(_cursorIndexOfSuccess)) && (_cursorIndexOfDeviceName == -1 || _cursor.isNull(_cursorIndexOfDeviceName)) && (_cursorIndexOfMasterId == -1 || _cursor.isNull(_cursorIndexOfMasterId)) && (_cursorIndexOfRoomId == -1 || _cursor.isNull(_cursorIndexOfRoomId)) && (_cursorIndexOfRoomName == -1 || _cursor.isNull(_cursorIndexOfRoomName)) && (_cursorIndexOfSlaveId == -1 || _cursor.isNull(_cursorIndexOfSlaveId)) && (_cursorIndexOfSlaveModel == -1 || _cursor.isNull(_cursorIndexOfSlaveModel)) && (_cursorIndexOfDeviceType == -1 || _cursor.isNull(_cursorIndexOfDeviceType)) && (_cursorIndexOfTotal == -1 || _cursor.isNull(_cursorIndexOfTotal)) && (_cursorIndexOfSucceeded == -1 || _cursor.isNull(_cursorIndexOfSucceeded)) && (_cursorIndexOfSoftwareVersion == -1 || _cursor.isNull(_cursorIndexOfSoftwareVersion)) && (_cursorIndexOfImageUrl == -1 || _cursor.isNull(_cursorIndexOfImageUrl)) && (_cursorIndexOfFileId == -1 || _cursor.isNull(_cursorIndexOfFileId)) && (_cursorIndexOfStorage == -1 || _cursor.isNull(_cursorIndexOfStorage)) && (_cursorIndexOfContentType == -1 || _cursor.isNull(_cursorIndexOfContentType)) && (_cursorIndexOfFileSizeBytes == -1 || _cursor.isNull(_cursorIndexOfFileSizeBytes)) && (_cursorIndexOfCreatedDate == -1 || _cursor.isNull(_cursorIndexOfCreatedDate)) && (_cursorIndexOfPreview == -1 || _cursor.isNull(_cursorIndexOfPreview))) {
              _tmpEvent = null;
            } else {
              final boolean _tmpIsRead;
              // A column missing from the query gives false for a flag, 0 for a primitive number
              // and null for every other field.
              if (_cursorIndexOfIsRead == -1) {
                _tmpIsRead = false;
              } else {
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp != 0;
              }
              final boolean _tmpIsRemoved;
              if (_cursorIndexOfIsRemoved == -1) {
                _tmpIsRemoved = false;
              } else {
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemoved);
                _tmpIsRemoved = _tmp_1 != 0;
              }
              final String _tmpEventId;
              if (_cursorIndexOfEventId == -1) {
                _tmpEventId = null;
              } else {
                _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
              }
              final long _tmpLocationId;
              if (_cursorIndexOfLocationId == -1) {
                // A missing location column gives 0.
                _tmpLocationId = 0;
              } else {
                _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
              }
              final String _tmpLocationName;
              if (_cursorIndexOfLocationName == -1) {
                _tmpLocationName = null;
              } else {
                _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              }
              final Date _tmpTimestamp;
              if (_cursorIndexOfTimestamp == -1) {
                // A missing timestamp column leaves the timestamp null; the converter is not
                // called.
                _tmpTimestamp = null;
              } else {
                final long _tmp_2;
                _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
                _tmpTimestamp = __dBDateConverter.toDate(_tmp_2);
              }
              final ImpactEvent.LocationSeverityType _tmpSeverityType;
              if (_cursorIndexOfSeverityType == -1) {
                _tmpSeverityType = null;
              } else {
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfSeverityType);
                _tmpSeverityType = __dBEnumTypeConverter.toLocationSeverityType(_tmp_3);
              }
              final String _tmpSeverityValue;
              if (_cursorIndexOfSeverityValue == -1) {
                _tmpSeverityValue = null;
              } else {
                _tmpSeverityValue = _cursor.getString(_cursorIndexOfSeverityValue);
              }
              final String _tmpSeverityValueName;
              if (_cursorIndexOfSeverityValueName == -1) {
                _tmpSeverityValueName = null;
              } else {
                _tmpSeverityValueName = _cursor.getString(_cursorIndexOfSeverityValueName);
              }
              final ImpactEvent.TimeSeriesType _tmpTimeSeriesType;
              if (_cursorIndexOfTimeSeriesType == -1) {
                _tmpTimeSeriesType = null;
              } else {
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfTimeSeriesType);
                _tmpTimeSeriesType = __dBEnumTypeConverter.toTimeSeriesType(_tmp_4);
              }
              final String _tmpEndpointId;
              if (_cursorIndexOfEndpointId == -1) {
                _tmpEndpointId = null;
              } else {
                _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
              }
              final String _tmpScenarioId;
              if (_cursorIndexOfScenarioId == -1) {
                _tmpScenarioId = null;
              } else {
                _tmpScenarioId = _cursor.getString(_cursorIndexOfScenarioId);
              }
              final String _tmpScenarioImage;
              if (_cursorIndexOfScenarioImage == -1) {
                _tmpScenarioImage = null;
              } else {
                _tmpScenarioImage = _cursor.getString(_cursorIndexOfScenarioImage);
              }
              final String _tmpScenarioName;
              if (_cursorIndexOfScenarioName == -1) {
                _tmpScenarioName = null;
              } else {
                _tmpScenarioName = _cursor.getString(_cursorIndexOfScenarioName);
              }
              final Boolean _tmpSuccess;
              if (_cursorIndexOfSuccess == -1) {
                // A missing success column and a NULL success both give a null Boolean.
                _tmpSuccess = null;
              } else {
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSuccess)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfSuccess);
                }
                if (_tmp_5 == null) {
                  _tmpSuccess = null;
                } else {
                  _tmpSuccess = _tmp_5 != 0;
                }
              }
              final String _tmpDeviceName;
              if (_cursorIndexOfDeviceName == -1) {
                _tmpDeviceName = null;
              } else {
                _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
              }
              final String _tmpMasterId;
              if (_cursorIndexOfMasterId == -1) {
                _tmpMasterId = null;
              } else {
                _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
              }
              final String _tmpRoomId;
              if (_cursorIndexOfRoomId == -1) {
                _tmpRoomId = null;
              } else {
                _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              }
              final String _tmpRoomName;
              if (_cursorIndexOfRoomName == -1) {
                _tmpRoomName = null;
              } else {
                _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
              }
              final String _tmpSlaveId;
              if (_cursorIndexOfSlaveId == -1) {
                _tmpSlaveId = null;
              } else {
                _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
              }
              final String _tmpSlaveModel;
              if (_cursorIndexOfSlaveModel == -1) {
                _tmpSlaveModel = null;
              } else {
                _tmpSlaveModel = _cursor.getString(_cursorIndexOfSlaveModel);
              }
              final DeviceType _tmpDeviceType;
              if (_cursorIndexOfDeviceType == -1) {
                _tmpDeviceType = null;
              } else {
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfDeviceType);
                _tmpDeviceType = __dBDeviceTypeConverter.to(_tmp_6);
              }
              final long _tmpTotal;
              if (_cursorIndexOfTotal == -1) {
                // A missing total or succeeded column gives 0.
                _tmpTotal = 0;
              } else {
                _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
              }
              final long _tmpSucceeded;
              if (_cursorIndexOfSucceeded == -1) {
                _tmpSucceeded = 0;
              } else {
                _tmpSucceeded = _cursor.getLong(_cursorIndexOfSucceeded);
              }
              final String _tmpSoftwareVersion;
              if (_cursorIndexOfSoftwareVersion == -1) {
                _tmpSoftwareVersion = null;
              } else {
                _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
              }
              final String _tmpImageUrl;
              if (_cursorIndexOfImageUrl == -1) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpFileId;
              if (_cursorIndexOfFileId == -1) {
                _tmpFileId = null;
              } else {
                _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
              }
              final String _tmpStorage;
              if (_cursorIndexOfStorage == -1) {
                _tmpStorage = null;
              } else {
                _tmpStorage = _cursor.getString(_cursorIndexOfStorage);
              }
              final String _tmpContentType;
              if (_cursorIndexOfContentType == -1) {
                _tmpContentType = null;
              } else {
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
              }
              final String _tmpFileSizeBytes;
              if (_cursorIndexOfFileSizeBytes == -1) {
                _tmpFileSizeBytes = null;
              } else {
                _tmpFileSizeBytes = _cursor.getString(_cursorIndexOfFileSizeBytes);
              }
              final String _tmpCreatedDate;
              if (_cursorIndexOfCreatedDate == -1) {
                _tmpCreatedDate = null;
              } else {
                _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
              }
              final String _tmpPreview;
              if (_cursorIndexOfPreview == -1) {
                _tmpPreview = null;
              } else {
                _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
              }
              _tmpEvent = new EventEntity(_tmpIsRead,_tmpIsRemoved,_tmpEventId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTimeSeriesType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSizeBytes,_tmpCreatedDate,_tmpPreview);
              // setId is called only when event_id was selected.
              if (_cursorIndexOfId != -1) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _tmpEvent.setId(_tmpId);
              }
            }
            final ScenarioQuery _tmpScenario_1;
            // A NULL scenario id gives no scenario; an id the scenarios table lacks also gives
            // null, since its map value stays null.
            if (!_cursor.isNull(_cursorIndexOfScenarioId)) {
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfScenarioId);
              _tmpScenario_1 = _collectionscenario.get(_tmp_7);
            } else {
              _tmpScenario_1 = null;
            }
            // Each row becomes one EventQuery, even when both its event and its scenario are null.
            final EventQuery _item = new EventQuery();
            _item.event = _tmpEvent;
            _item.setScenario(_tmpScenario_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // For each sensor-predicate id key, fills the list already stored as its value with the matching
  // rows of scenarios_predicate_sensor_descriptor_table. The lists are filled in place, so the
  // caller keeps the same ArrayList objects, and keys without rows keep their empty lists.
  private void __fetchRelationshipscenariosPredicateSensorDescriptorTableAscomQuatetroDataLocalDatabaseEntitiesScenarioSensorPredicateDescriptorEntity(
      final ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set means nothing to look up, and returning here avoids running an IN () query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches that stay within the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batch maps hold the same list objects as _map, so filling a batch fills _map's lists and,
      // unlike the predicate and scenario fetchers, nothing is copied back. With the limit of 999,
      // 2100 keys run as batches of 999, 999 and 102; exactly 999 keys skip batching and run as
      // one query.
      ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt and valueAt walk _map by index in its internal order.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A batch is sent as soon as it holds the limit, and a new map is started for the next
        // keys.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipscenariosPredicateSensorDescriptorTableAscomQuatetroDataLocalDatabaseEntitiesScenarioSensorPredicateDescriptorEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, smaller batch if keys are left over.
      if(_tmpIndex > 0) {
        __fetchRelationshipscenariosPredicateSensorDescriptorTableAscomQuatetroDataLocalDatabaseEntitiesScenarioSensorPredicateDescriptorEntity(_tmpInnerMap);
      }
      // Returns after batching, so the single-query code below only ever sees a key set within the
      // limit.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are named one by one, so the cursor has exactly these six.
    _stringBuilder.append("SELECT `scenariosensorpredicatedescriptor_autogenerated_id`,`scenariosensorpredicatedescriptor_id`,`scenariosensorpredicatedescriptor_sensorPredicateId`,`scenariosensorpredicatedescriptor_endpointId`,`scenariosensorpredicatedescriptor_fieldName`,`scenariosensorpredicatedescriptor_condition` FROM `scenarios_predicate_sensor_descriptor_table` WHERE `scenariosensorpredicatedescriptor_sensorPredicateId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order, one per placeholder.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // One pass over the rows, so no copy flag is needed.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up without throwing; if it is absent the method returns and every
      // list stays as it was, while finally still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scenariosensorpredicatedescriptor_sensorPredicateId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAutogeneratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_autogenerated_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_id");
      final int _cursorIndexOfSensorPredicateId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_sensorPredicateId");
      final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_endpointId");
      final int _cursorIndexOfFieldName = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_fieldName");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_condition");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows with a NULL predicate id cannot belong to any key and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final ArrayList<ScenarioSensorPredicateDescriptorEntity> _tmpRelation = _map.get(_tmpKey);
          // Rows whose key has no list in the map are skipped.
          if (_tmpRelation != null) {
            final Long _tmpAutogeneratedId;
            if (_cursor.isNull(_cursorIndexOfAutogeneratedId)) {
              _tmpAutogeneratedId = null;
            } else {
              _tmpAutogeneratedId = _cursor.getLong(_cursorIndexOfAutogeneratedId);
            }
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSensorPredicateId;
            _tmpSensorPredicateId = _cursor.getString(_cursorIndexOfSensorPredicateId);
            final String _tmpEndpointId;
            _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
            final String _tmpFieldName;
            _tmpFieldName = _cursor.getString(_cursorIndexOfFieldName);
            final String _tmpCondition;
            _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
            // Each matching row appends one entity, so a predicate's list follows the cursor's row
            // order.
            _tmpRelation.add(new ScenarioSensorPredicateDescriptorEntity(_tmpAutogeneratedId,_tmpId,_tmpSensorPredicateId,_tmpEndpointId,_tmpFieldName,_tmpCondition));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces the value of each scenario-id key with a ScenarioPredicateQuery built from
  // scenarios_predicates, after loading that predicate's sensor descriptors. One value is kept per
  // scenario id, so if several predicate rows share it the last row read wins; keys without a
  // predicate row keep their previous value.
  private void __fetchRelationshipscenariosPredicatesAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(
      final ArrayMap<String, ScenarioPredicateQuery> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batch maps get new ScenarioPredicateQuery values rather than shared objects, so each
      // batch's results are copied back into _map with putAll.
      ArrayMap<String, ScenarioPredicateQuery> __tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipscenariosPredicatesAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(__tmpInnerMap);
          // putAll writes the batch's values over the same keys in _map; no new keys are added.
          _map.putAll((Map<String, ScenarioPredicateQuery>) __tmpInnerMap);
          __tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipscenariosPredicatesAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(__tmpInnerMap);
        _map.putAll((Map<String, ScenarioPredicateQuery>) __tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `scenariopredicate_scenarioId`,`scenariopredicate_id`,`scenariopredicate_type`,`scenariopredicate_second`,`scenariopredicate_minute`,`scenariopredicate_hour`,`scenariopredicate_day`,`scenariopredicate_daysOfWeak`,`scenariopredicate_month`,`scenariopredicate_timeZone`,`scenariopredicate_logicOperator` FROM `scenarios_predicates` WHERE `scenariopredicate_scenarioId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true because this cursor is walked twice: once for predicate ids and once for the rows.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the scenario-id column is missing the method returns and the map is left unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scenariopredicate_scenarioId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfScenariopredicateScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_scenarioId");
      final int _cursorIndexOfScenariopredicateId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_id");
      final int _cursorIndexOfScenarioPredicateType = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_type");
      final int _cursorIndexOfPredicateSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_second");
      final int _cursorIndexOfPredicateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_minute");
      final int _cursorIndexOfPredicateHour = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_hour");
      final int _cursorIndexOfPredicateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_day");
      final int _cursorIndexOfPredicateDaysOfWeak = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_daysOfWeak");
      final int _cursorIndexOfPredicateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_month");
      final int _cursorIndexOfScenariopredicateTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_timeZone");
      final int _cursorIndexOfLogicOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_logicOperator");
      // Predicate id to descriptor list, each new key starting with an empty list so the
      // descriptor fetcher can append in place.
      final ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>> _collectionsensorsDescriptorEntity = new ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfScenariopredicateId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfScenariopredicateId);
          // A predicate id seen on several rows keeps the list created for its first row.
          ArrayList<ScenarioSensorPredicateDescriptorEntity> _tmpRelation = _collectionsensorsDescriptorEntity.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<ScenarioSensorPredicateDescriptorEntity>();
            _collectionsensorsDescriptorEntity.put(_tmpKey, _tmpRelation);
          }
        }
      }
      // The cursor goes back before row 0 for the mapping pass.
      _cursor.moveToPosition(-1);
      // Loads the descriptors for every collected predicate id before the predicates themselves
      // are built.
      __fetchRelationshipscenariosPredicateSensorDescriptorTableAscomQuatetroDataLocalDatabaseEntitiesScenarioSensorPredicateDescriptorEntity(_collectionsensorsDescriptorEntity);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
          // Only scenario ids the caller asked for are stored.
          if (_map.containsKey(_tmpKey_1)) {
            final ScenarioPredicateEntity _tmpParent;
            // The predicate entity is left null only when every one of its columns is NULL.
            if (! (_cursor.isNull(_cursorIndexOfScenariopredicateScenarioId) && _cursor.isNull(_cursorIndexOfScenariopredicateId) && _cursor.isNull(_cursorIndexOfScenarioPredicateType) && _cursor.isNull(_cursorIndexOfPredicateSecond) && _cursor.isNull(_cursorIndexOfPredicateMinute) && _cursor.isNull(_cursorIndexOfPredicateHour) && _cursor.isNull(_cursorIndexOfPredicateDay) && _cursor.isNull(_cursorIndexOfPredicateDaysOfWeak) && _cursor.isNull(_cursorIndexOfPredicateMonth) && _cursor.isNull(_cursorIndexOfScenariopredicateTimeZone) && _cursor.isNull(_cursorIndexOfLogicOperator))) {
              final String _tmpScenarioId;
              _tmpScenarioId = _cursor.getString(_cursorIndexOfScenariopredicateScenarioId);
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfScenariopredicateId);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfScenarioPredicateType);
              final Integer _tmpSecond;
              // The time fields are nullable Integers, checked with isNull so a missing part stays
              // null instead of 0.
              if (_cursor.isNull(_cursorIndexOfPredicateSecond)) {
                _tmpSecond = null;
              } else {
                _tmpSecond = _cursor.getInt(_cursorIndexOfPredicateSecond);
              }
              final Integer _tmpMinute;
              if (_cursor.isNull(_cursorIndexOfPredicateMinute)) {
                _tmpMinute = null;
              } else {
                _tmpMinute = _cursor.getInt(_cursorIndexOfPredicateMinute);
              }
              final Integer _tmpHour;
              if (_cursor.isNull(_cursorIndexOfPredicateHour)) {
                _tmpHour = null;
              } else {
                _tmpHour = _cursor.getInt(_cursorIndexOfPredicateHour);
              }
              final Integer _tmpDay;
              if (_cursor.isNull(_cursorIndexOfPredicateDay)) {
                _tmpDay = null;
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfPredicateDay);
              }
              final String _tmpDaysOfWeak;
              _tmpDaysOfWeak = _cursor.getString(_cursorIndexOfPredicateDaysOfWeak);
              final Integer _tmpMonth;
              if (_cursor.isNull(_cursorIndexOfPredicateMonth)) {
                _tmpMonth = null;
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfPredicateMonth);
              }
              final String _tmpTimeZone;
              _tmpTimeZone = _cursor.getString(_cursorIndexOfScenariopredicateTimeZone);
              final String _tmpLogicOperator;
              _tmpLogicOperator = _cursor.getString(_cursorIndexOfLogicOperator);
              _tmpParent = new ScenarioPredicateEntity(_tmpScenarioId,_tmpId,_tmpType,_tmpSecond,_tmpMinute,_tmpHour,_tmpDay,_tmpDaysOfWeak,_tmpMonth,_tmpTimeZone,_tmpLogicOperator);
            } else {
              _tmpParent = null;
            }
            ArrayList<ScenarioSensorPredicateDescriptorEntity> _tmpSensorsDescriptorEntityCollection;
            final String _tmpKey_2;
            if (! _cursor.isNull(_cursorIndexOfScenariopredicateId)) {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfScenariopredicateId);
              _tmpSensorsDescriptorEntityCollection = _collectionsensorsDescriptorEntity.get(_tmpKey_2);
            } else {
              _tmpSensorsDescriptorEntityCollection = null;
            }
            // A predicate without descriptors gets an empty list, never null.
            if (_tmpSensorsDescriptorEntityCollection == null) {
              _tmpSensorsDescriptorEntityCollection = new ArrayList<>();
            }
            final ScenarioPredicateQuery _tmpItem = new ScenarioPredicateQuery();
            _tmpItem.scenarioPredicateEntity = _tmpParent;
            _tmpItem.setSensorsDescriptorEntity(_tmpSensorsDescriptorEntityCollection);
            // put on an existing key replaces its value without changing the key set, which is why
            // a later row for the same scenario replaces an earlier one.
            _map.put(_tmpKey_1, _tmpItem);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // For each scenario-id key, appends the matching rows of scenarios_actions to the list already
  // stored as its value, in place like the descriptor fetcher; keys without actions keep their
  // empty lists.
  private void __fetchRelationshipscenariosActionsAscomQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(
      final ArrayMap<String, ArrayList<ScenarioActionEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Nothing to load for an empty key set.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batch maps share the lists with _map, so no copy back is needed after each batch.
      ArrayMap<String, ArrayList<ScenarioActionEntity>> __tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        // A full batch is sent and a new map started.
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipscenariosActionsAscomQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipscenariosActionsAscomQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(__tmpInnerMap);
      }
      // The single-query code below is reached only when the key set fits the limit.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `scenarioaction_scenarioId`,`scenarioaction_id`,`scenarioaction_type`,`scenarioaction_entityId`,`scenarioaction_entityType`,`scenarioaction_command`,`scenarioaction_name`,`scenarioaction_value` FROM `scenarios_actions` WHERE `scenarioaction_scenarioId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // A single pass over the rows; no copy flag is needed.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scenarioaction_scenarioId");
      // A missing key column ends the method with the lists unchanged; the cursor is still closed
      // in finally.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfScenarioactionScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioaction_scenarioId");
      final int _cursorIndexOfScenarioactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioaction_id");
      final int _cursorIndexOfScenarioactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioaction_type");
      final int _cursorIndexOfScenarioactionEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioaction_entityId");
      final int _cursorIndexOfScenarioactionEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioaction_entityType");
      final int _cursorIndexOfScenarioactionCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioaction_command");
      final int _cursorIndexOfScenarioactionName = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioaction_name");
      final int _cursorIndexOfScenarioactionValue = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioaction_value");
      while (_cursor.moveToNext()) {
        // Rows with a NULL scenario id are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<ScenarioActionEntity> _tmpRelation = _map.get(_tmpKey);
          // Only rows whose scenario id has a list in the map are kept.
          if (_tmpRelation != null) {
            final ScenarioActionEntity _item_1;
            final String _tmpScenarioId;
            _tmpScenarioId = _cursor.getString(_cursorIndexOfScenarioactionScenarioId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfScenarioactionId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfScenarioactionType);
            final String _tmpEntityId;
            _tmpEntityId = _cursor.getString(_cursorIndexOfScenarioactionEntityId);
            final String _tmpEntityType;
            _tmpEntityType = _cursor.getString(_cursorIndexOfScenarioactionEntityType);
            final String _tmpCommand;
            _tmpCommand = _cursor.getString(_cursorIndexOfScenarioactionCommand);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfScenarioactionName);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfScenarioactionValue);
            _item_1 = new ScenarioActionEntity(_tmpScenarioId,_tmpId,_tmpType,_tmpEntityId,_tmpEntityType,_tmpCommand,_tmpName,_tmpValue);
            // Actions are appended in cursor order, so a scenario's list follows the order SQLite
            // returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces the value of each scenario-id key with a ScenarioQuery built from its scenarios row,
  // its predicate and its list of actions. Predicates and actions are loaded with one batched
  // query each before the rows are mapped, so the number of queries does not grow with the number
  // of scenarios. Keys with no scenarios row keep a null value, which the event readers turn into
  // a null scenario.
  private void __fetchRelationshipscenariosAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioQuery(
      final ArrayMap<String, ScenarioQuery> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns at once, so the event readers can call this even when none of their
    // rows has a scenario.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches get new ScenarioQuery values, not shared objects, so each batch is copied back
      // into _map.
      ArrayMap<String, ScenarioQuery> __tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipscenariosAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioQuery(__tmpInnerMap);
          // putAll writes the filled values over the matching keys of _map.
          _map.putAll((Map<String, ScenarioQuery>) __tmpInnerMap);
          __tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipscenariosAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioQuery(__tmpInnerMap);
        // The leftover batch is copied back in the same way.
        _map.putAll((Map<String, ScenarioQuery>) __tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `scenario_id`,`scenario_ignoreFailActions`,`scenario_imageUrl`,`scenario_locationId`,`scenario_name`,`scenario_ownerId`,`scenario_status`,`scenario_version`,`scenario_start_time` FROM `scenarios` WHERE `scenario_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true because the cursor is walked twice: once to collect ids for the child lookups and once
    // to build the results.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scenario_id");
      // If scenario_id is missing the method returns and every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_id");
      final int _cursorIndexOfScenarioIgnoreFailActions = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_ignoreFailActions");
      final int _cursorIndexOfScenarioImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_imageUrl");
      final int _cursorIndexOfScenarioLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_locationId");
      final int _cursorIndexOfScenarioName = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_name");
      final int _cursorIndexOfScenarioOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_ownerId");
      final int _cursorIndexOfScenarioStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_status");
      final int _cursorIndexOfScenarioVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_version");
      final int _cursorIndexOfScenarioStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_start_time");
      // Scenario id to predicate, starting as null values that the predicate fetcher replaces.
      final ArrayMap<String, ScenarioPredicateQuery> _collectionscenarioPredicateQuery = new ArrayMap<String, ScenarioPredicateQuery>();
      // Scenario id to action list, starting as empty lists that the action fetcher fills in
      // place.
      final ArrayMap<String, ArrayList<ScenarioActionEntity>> _collectionscenarioActionEntity = new ArrayMap<String, ArrayList<ScenarioActionEntity>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfScenarioId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfScenarioId);
          _collectionscenarioPredicateQuery.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfScenarioId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfScenarioId);
          ArrayList<ScenarioActionEntity> _tmpRelation = _collectionscenarioActionEntity.get(_tmpKey_1);
          // An id seen on several rows keeps the list created for its first row.
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<ScenarioActionEntity>();
            _collectionscenarioActionEntity.put(_tmpKey_1, _tmpRelation);
          }
        }
      }
      // The cursor goes back before row 0 for the mapping pass.
      _cursor.moveToPosition(-1);
      // Predicates, and with them their descriptors, are loaded first; the two child lookups do
      // not depend on each other.
      __fetchRelationshipscenariosPredicatesAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(_collectionscenarioPredicateQuery);
      // One batched action lookup covers every collected scenario id.
      __fetchRelationshipscenariosActionsAscomQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(_collectionscenarioActionEntity);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
          // Only scenario ids the caller asked for are stored.
          if (_map.containsKey(_tmpKey_2)) {
            final ScenarioEntity _tmpParent;
            // The scenario entity is left null only when every one of its columns is NULL.
            if (! (_cursor.isNull(_cursorIndexOfScenarioId) && _cursor.isNull(_cursorIndexOfScenarioIgnoreFailActions) && _cursor.isNull(_cursorIndexOfScenarioImageUrl) && _cursor.isNull(_cursorIndexOfScenarioLocationId) && _cursor.isNull(_cursorIndexOfScenarioName) && _cursor.isNull(_cursorIndexOfScenarioOwnerId) && _cursor.isNull(_cursorIndexOfScenarioStatus) && _cursor.isNull(_cursorIndexOfScenarioVersion) && _cursor.isNull(_cursorIndexOfScenarioStartTime))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfScenarioId);
              final boolean _tmpIgnoreFailActions;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfScenarioIgnoreFailActions);
              // ignoreFailActions is stored as 1 or 0; any non-zero value reads as true.
              _tmpIgnoreFailActions = _tmp != 0;
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfScenarioImageUrl);
              final long _tmpLocationId;
              _tmpLocationId = _cursor.getLong(_cursorIndexOfScenarioLocationId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfScenarioName);
              final String _tmpOwnerId;
              _tmpOwnerId = _cursor.getString(_cursorIndexOfScenarioOwnerId);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfScenarioStatus);
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfScenarioVersion);
              final Long _tmpStartTime;
              // The start time is nullable and stays null when the column is NULL.
              if (_cursor.isNull(_cursorIndexOfScenarioStartTime)) {
                _tmpStartTime = null;
              } else {
                _tmpStartTime = _cursor.getLong(_cursorIndexOfScenarioStartTime);
              }
              _tmpParent = new ScenarioEntity(_tmpId,_tmpIgnoreFailActions,_tmpImageUrl,_tmpLocationId,_tmpName,_tmpOwnerId,_tmpStatus,_tmpVersion,_tmpStartTime);
            } else {
              _tmpParent = null;
            }
            final ScenarioPredicateQuery _tmpChild;
            // The child predicate is null when the scenario had no predicate row or its scenario
            // id is NULL.
            if (! _cursor.isNull(_cursorIndexOfScenarioId)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfScenarioId);
              _tmpChild = _collectionscenarioPredicateQuery.get(_tmpKey_3);
            } else {
              _tmpChild = null;
            }
            ArrayList<ScenarioActionEntity> _tmpScenarioActionEntityCollection;
            final String _tmpKey_4;
            if (! _cursor.isNull(_cursorIndexOfScenarioId)) {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfScenarioId);
              _tmpScenarioActionEntityCollection = _collectionscenarioActionEntity.get(_tmpKey_4);
            } else {
              _tmpScenarioActionEntityCollection = null;
            }
            // A scenario without actions gets an empty list, never null.
            if (_tmpScenarioActionEntityCollection == null) {
              _tmpScenarioActionEntityCollection = new ArrayList<>();
            }
            final ScenarioQuery _tmpItem = new ScenarioQuery();
            _tmpItem.scenarioEntity = _tmpParent;
            _tmpItem.scenarioPredicateQuery = _tmpChild;
            _tmpItem.setScenarioActionEntity(_tmpScenarioActionEntityCollection);
            // Replacing the value of an existing key keeps _map's key set unchanged.
            _map.put(_tmpKey_2, _tmpItem);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Builds a CalendarEntity from the current cursor row while tolerating missing columns:
  // Cursor.getColumnIndex returns -1 for a column the query did not select, and the field is then
  // left null. It serves the caller-built calendar query, whose column set is not fixed.
  private CalendarEntity __entityCursorConverter_comQuatetroDataLocalDatabaseEntitiesCalendarEntity(
      final Cursor cursor) {
    // Columns are looked up again for every row, since this method has no state between calls.
    final int _cursorIndexOfId = cursor.getColumnIndex("calendar_calendarId");
    final int _cursorIndexOfLocationId = cursor.getColumnIndex("calendar_locationId");
    final int _cursorIndexOfDate = cursor.getColumnIndex("calendar_date");
    final int _cursorIndexOfDeviceType = cursor.getColumnIndex("calendar_type");
    final int _cursorIndexOfDeviceId = cursor.getColumnIndex("calendar_device_id");
    final int _cursorIndexOfSeverityType = cursor.getColumnIndex("calendar_severity_type");
    final Long _tmpLocationId;
    // A missing location column and a NULL location both give a null Long.
    if (_cursorIndexOfLocationId == -1) {
      _tmpLocationId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfLocationId)) {
        _tmpLocationId = null;
      } else {
        _tmpLocationId = cursor.getLong(_cursorIndexOfLocationId);
      }
    }
    final Date _tmpDate;
    // A missing date column leaves the date null; toDate is not called.
    if (_cursorIndexOfDate == -1) {
      _tmpDate = null;
    } else {
      final long _tmp;
      _tmp = cursor.getLong(_cursorIndexOfDate);
      _tmpDate = __dBDateConverter.toDate(_tmp);
    }
    final DeviceType _tmpDeviceType;
    // A missing type column leaves the device type null.
    if (_cursorIndexOfDeviceType == -1) {
      _tmpDeviceType = null;
    } else {
      final String _tmp_1;
      _tmp_1 = cursor.getString(_cursorIndexOfDeviceType);
      _tmpDeviceType = __dBDeviceTypeConverter.to(_tmp_1);
    }
    final String _tmpDeviceId;
    if (_cursorIndexOfDeviceId == -1) {
      _tmpDeviceId = null;
    } else {
      _tmpDeviceId = cursor.getString(_cursorIndexOfDeviceId);
    }
    final ImpactEvent.LocationSeverityType _tmpSeverityType;
    // A missing severity column leaves the severity null.
    if (_cursorIndexOfSeverityType == -1) {
      _tmpSeverityType = null;
    } else {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfSeverityType);
      _tmpSeverityType = __dBEnumTypeConverter.toLocationSeverityType(_tmp_2);
    }
    final CalendarEntity _entity = new CalendarEntity(_tmpLocationId,_tmpDate,_tmpDeviceType,_tmpDeviceId,_tmpSeverityType);
    // setId is called only when calendar_calendarId was selected.
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getLong(_cursorIndexOfId));
    }
    return _entity;
  }
}
