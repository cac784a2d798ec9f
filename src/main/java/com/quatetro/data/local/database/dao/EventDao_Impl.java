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
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of EventDao. Every write opens its own transaction, so a failure
 * part-way through a list insert commits nothing from that call.
 */
@SuppressWarnings("unchecked")
public final class EventDao_Impl extends EventDao {
    private final DBDateConverter __dBDateConverter = new DBDateConverter();

    private final DBEnumTypeConverter __dBEnumTypeConverter = new DBEnumTypeConverter();

    private final DBDeviceTypeConverter __dBDeviceTypeConverter = new DBDeviceTypeConverter();

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

    private final EntityInsertionAdapter<CalendarEntity> __insertionAdapterOfCalendarEntity;

    private final EntityDeletionOrUpdateAdapter<DeviceEntity> __updateAdapterOfDeviceEntity;

    private final SharedSQLiteStatement __preparedStmtOfRemoveAllEvents;

    private final SharedSQLiteStatement __preparedStmtOfRemoveAllCalendarEvents;

    public EventDao_Impl(AppDatabase __db) {
        super(__db);
        this.__db = __db;
        this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
            @Override
            public String createQuery() {
                // Parameter i binds the i-th column listed, so reordering columns means reordering
                // the binds below. nullif(?, 0) turns an id of 0 into NULL, which lets SQLite
                // assign the key when event_id is the integer primary key. OR IGNORE keeps the
                // existing row on a key or unique conflict and skips the new one without throwing.
                return "INSERT OR IGNORE INTO `events` (`event_id`,`event_is_read`,`event_is_removed`,`event_event_id`,`event_location_id`,`event_location_name`,`event_timestamp`,`event_severity_type`,`event_severity_value`,`event_severity_value_name`,`event_time_series_type`,`event_endpoint_id`,`event_scenario_id`,`event_scenario_image`,`event_scenario_name`,`event_success`,`event_device_name`,`event_master_id`,`event_room_id`,`event_room_name`,`event_slave_id`,`event_slave_model`,`event_device_type`,`event_total`,`event_succeeded`,`event_software_version`,`event_image_url`,`event_file_id`,`event_storage`,`event_content_type`,`event_file_size_bytes`,`event_created_date`,`event_preview`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventEntity value) {
                stmt.bindLong(1, value.getId());
                final int _tmp;
                // Booleans are stored as 1 or 0.
                _tmp = value.isRead() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isRemoved() ? 1 : 0;
                stmt.bindLong(3, _tmp_1);
                if (value.getEventId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEventId());
                }
                stmt.bindLong(5, value.getLocationId());
                if (value.getLocationName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLocationName());
                }
                // bindLong takes a primitive long, so the Long from fromDate is unboxed and must
                // not be null here.
                final Long _tmp_2 = __dBDateConverter.fromDate(value.getTimestamp());
                stmt.bindLong(7, _tmp_2);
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
                // Success has three states: null is stored as NULL, true as 1 and false as 0.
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
                // A null device-type string from the converter is stored as NULL rather than
                // throwing.
                final String _tmp_4 = __dBDeviceTypeConverter.from(value.getDeviceType());
                if (_tmp_4 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_4);
                }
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
        this.__insertionAdapterOfCalendarEntity = new EntityInsertionAdapter<CalendarEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes a conflicting calendar row and inserts the new one, unlike
                // events, where the old row wins. An id of 0 becomes NULL through nullif.
                return "INSERT OR REPLACE INTO `calendar` (`calendar_calendarId`,`calendar_locationId`,`calendar_date`,`calendar_type`,`calendar_device_id`,`calendar_severity_type`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CalendarEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getLocationId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getLocationId());
                }
                // Unboxed like the event timestamp, so fromDate must return a value for every
                // calendar date.
                final Long _tmp = __dBDateConverter.fromDate(value.getDate());
                stmt.bindLong(3, _tmp);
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
                stmt.bindLong(6, __dBEnumTypeConverter.from(value.getSeverityType()));
            }
        };
        this.__updateAdapterOfDeviceEntity = new EntityDeletionOrUpdateAdapter<DeviceEntity>(__db) {
            @Override
            public String createQuery() {
                // The device id is both set and matched, so the row is found by its current id and
                // that id stays the same. OR ABORT undoes only this statement on a constraint
                // error, and the exception then rolls back the surrounding transaction.
                return "UPDATE OR ABORT `devices` SET `device_device_id` = ?,`device_endpoint` = ?,`device_room_id` = ?,`device_location_id` = ?,`device_device_name` = ?,`device_firmware_version` = ?,`device_model` = ?,`device_ota_updating` = ?,`device_ota_updating_ts` = ?,`device_picture_url` = ?,`device_user_id` = ?,`device_user_role` = ?,`device_connectivity` = ?,`device_connectivity_ts` = ?,`last_event_ts` = ?,`device_armed` = ? WHERE `device_device_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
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
                _tmp = value.getOtaUpdating() ? 1 : 0;
                stmt.bindLong(8, _tmp);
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
                // lastEventTs is nullable, so it is stored as NULL when absent.
                if (value.getLastEventTs() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getLastEventTs());
                }
                final int _tmp_2;
                _tmp_2 = value.getArmed() ? 1 : 0;
                stmt.bindLong(16, _tmp_2);
                // With a null id the WHERE compares NULL = NULL, which is never true, so no row
                // changes.
                if (value.getDeviceId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDeviceId());
                }
            }
        };
        // Created once per DAO and reused through acquire and release.
        this.__preparedStmtOfRemoveAllEvents = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM events";
                return _query;
            }
        };
        this.__preparedStmtOfRemoveAllCalendarEvents = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM calendar";
                return _query;
            }
        };
    }

    @Override
    public void insertEvent(final List<EventEntity> events) {
        // Room's guard that throws when this blocking call runs inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // With OR IGNORE, conflicting items are dropped silently and the rest of the list
            // still commits.
            __insertionAdapterOfEventEntity.insert(events);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertCalendar(final List<CalendarEntity> calendar) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Replaced rows count as successful inserts, so the whole list commits unless an error
            // is thrown.
            __insertionAdapterOfCalendarEntity.insert(calendar);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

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

    @Override
    public void updateDevice(final DeviceEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The number of changed rows is discarded. An entity whose id is not in the table
            // changes nothing and raises no error.
            __updateAdapterOfDeviceEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void onLocationEvent(final List<ImpactEvent> events) {
        // The inherited logic runs inside one transaction. Transactions begun inside it join this
        // one, so if any step throws, the whole batch rolls back.
        __db.beginTransaction();
        try {
            super.onLocationEvent(events);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void removeAllEvents() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement goes back to the pool even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllEvents.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRemoveAllEvents.release(_stmt);
        }
    }

    @Override
    public void removeAllCalendarEvents() {
        __db.assertNotSuspendingTransaction();
        // Same acquire and release order as removeAllEvents.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllCalendarEvents.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRemoveAllCalendarEvents.release(_stmt);
        }
    }

    /**
     * Counts events for one location with a timestamp in the closed range [start, end]. Both ends
     * are inclusive: start=100 and end=200 count timestamps 100 and 200. The bounds must use the
     * same units that DBDateConverter.fromDate stores.
     */
    @Override
    public Flowable<Integer> count(final long start, final long end, final long locationId) {
        final String _sql = "\n"
                + "        SELECT COUNT(*)FROM events\n"
                + "        WHERE event_timestamp >= ?\n"
                + "        AND event_timestamp <= ?\n"
                + "        AND event_location_id = ?\n"
                + "    ";
        // The argument count of 3 must match the number of placeholders in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, start);
        _argIndex = 2;
        _statement.bindLong(_argIndex, end);
        _argIndex = 3;
        _statement.bindLong(_argIndex, locationId);
        // The Flowable re-runs the query and emits a new count whenever the events table changes.
        // The false means the query is not wrapped in a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"events"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The same bound statement is reused on every re-query, so the arguments stay
                // fixed for the life of this Flowable.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) always yields exactly one row, so this branch reads the count. An
                    // empty table gives 0.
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

            // The pooled statement is returned only when the callable is garbage-collected,
            // because it has to outlive every re-query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
