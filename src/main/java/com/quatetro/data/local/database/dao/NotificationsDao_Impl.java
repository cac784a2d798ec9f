/*
 * Stores and reads notification rows in a local SQLite database through Room, and attaches to each
 * notification the scenario it refers to. Writes go through one insertion adapter and three shared
 * statements, and each write runs inside its own transaction. The two reads return RxJava
 * observables that re-run their query whenever a watched table changes. getAll walks its cursor
 * twice. The first pass collects scenario ids; a chain of batch fetches then loads scenarios,
 * their predicates and actions, and the predicates' sensor descriptors; the second pass builds the
 * results.
 */
package com.quatetro.data.local.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quatetro.data.local.database.converter.DBDateConverter;
import com.quatetro.data.local.database.converter.DBDeviceTypeConverter;
import com.quatetro.data.local.database.converter.DBEnumTypeConverter;
import com.quatetro.data.local.database.dao.querydto.ScenarioPredicateQuery;
import com.quatetro.data.local.database.dao.querydto.ScenarioQuery;
import com.quatetro.data.local.database.entities.NotificationEntity;
import com.quatetro.data.local.database.entities.NotificationQuery;
import com.quatetro.data.local.database.entities.ScenarioActionEntity;
import com.quatetro.data.local.database.entities.ScenarioEntity;
import com.quatetro.data.local.database.entities.ScenarioPredicateEntity;
import com.quatetro.data.local.database.entities.ScenarioSensorPredicateDescriptorEntity;
import com.quatetro.domain.contract.device.DeviceType;
import com.quatetro.domain.models.websocket.events.ImpactEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements NotificationsDao on one RoomDatabase; every public method first asserts that it is
 * not running inside a suspending transaction before touching the database.
 */
public final class NotificationsDao_Impl implements NotificationsDao {
  /**
   * Database used by every statement, transaction and change-tracking observable in this class.
   */
  private final RoomDatabase __db;

  /**
   * Turns a NotificationEntity into one row of the notifications table; the bind order below must
   * follow the column list in its insert query.
   */
  private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;

  /**
   * Reusable delete-by-location statement, taken with acquire and handed back with release around
   * each clearAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Reusable delete-by-notification-id statement used by remove.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  /**
   * Reusable update statement used by markAsRead.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

  /**
   * Converts between Date and the long stored in notification_timestamp; the same instance serves
   * both binding and reading so both directions match.
   */
  private final DBDateConverter __dBDateConverter = new DBDateConverter();

  /**
   * Maps the severity and time-series enums to and from the integers stored in their columns.
   */
  private final DBEnumTypeConverter __dBEnumTypeConverter = new DBEnumTypeConverter();

  /**
   * Maps DeviceType to and from the text stored in notification_device_type.
   */
  private final DBDeviceTypeConverter __dBDeviceTypeConverter = new DBDeviceTypeConverter();

  public NotificationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row that breaks a table constraint instead of failing the whole
        // insert. nullif(?, 0) sends NULL in place of an id of 0, so an entity whose id is still 0
        // does not insert the literal value 0 as its key.
        return "INSERT OR IGNORE INTO `notifications` (`notification_id`,`notification_is_read`,`notification_notification_id`,`notification_location_id`,`notification_location_name`,`notification_timestamp`,`notification_severity_type`,`notification_severity_value`,`notification_severity_value_name`,`notification_time_series_type`,`notification_endpoint_id`,`notification_scenario_id`,`notification_scenario_image`,`notification_scenario_name`,`notification_success`,`notification_device_name`,`notification_master_id`,`notification_room_id`,`notification_room_name`,`notification_slave_id`,`notification_slave_model`,`notification_device_type`,`notification_total`,`notification_succeeded`,`notification_software_version`,`notification_image_url`,`notification_file_id`,`notification_storage`,`notification_content_type`,`notification_file_size_bytes`,`notification_created_date`,`notification_preview`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        // Parameter positions run from 1 to 32 in the same order as the column list; moving one
        // binding shifts every value into the wrong column.
        stmt.bindLong(1, value.getId());
        // The read flag is stored as an integer, 1 for true and 0 for false, and read back as any
        // nonzero value meaning true.
        final int _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Every nullable text field follows this pattern: a null value binds SQL NULL, since
        // bindString is not given null.
        if (value.getEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventId());
        }
        stmt.bindLong(4, value.getLocationId());
        if (value.getLocationName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocationName());
        }
        // The timestamp is converted and bound with no null check, so the converter receives
        // whatever the entity holds.
        stmt.bindLong(6, __dBDateConverter.fromDate(value.getTimestamp()));
        // Severity type is stored as the integer the enum converter returns, and read back with
        // toLocationSeverityType.
        stmt.bindLong(7, __dBEnumTypeConverter.from(value.getSeverityType()));
        if (value.getPayloadValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPayloadValue());
        }
        if (value.getPayloadValueName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPayloadValueName());
        }
        // The time-series type is stored as an integer in the same way as the severity type.
        stmt.bindLong(10, __dBEnumTypeConverter.from(value.getTimeSeriesType()));
        if (value.getEndpointId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndpointId());
        }
        if (value.getScenarioId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScenarioId());
        }
        if (value.getScenarioImage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getScenarioImage());
        }
        if (value.getScenarioName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getScenarioName());
        }
        // Success is a three-state Boolean: null binds NULL, true binds 1, false binds 0, so
        // "unknown" stays distinct from "failed".
        final Integer _tmp_1;
        if (value.getSuccess() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getSuccess() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeviceName());
        }
        if (value.getMasterId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMasterId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRoomId());
        }
        if (value.getRoomName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRoomName());
        }
        if (value.getSlaveId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSlaveId());
        }
        if (value.getSlaveModel() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSlaveModel());
        }
        // The device type goes through its converter first; only a null converter result is stored
        // as NULL.
        final String _tmp_2 = __dBDeviceTypeConverter.from(value.getDeviceType());
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_2);
        }
        // Total and succeeded are primitive values and are always bound, never NULL.
        stmt.bindLong(23, value.getTotal());
        stmt.bindLong(24, value.getSucceeded());
        if (value.getSoftwareVersion() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSoftwareVersion());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getImageUrl());
        }
        if (value.getFileId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFileId());
        }
        if (value.getStorage() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getStorage());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getContentType());
        }
        // File size is kept as text, not as a number, and is bound like the other nullable
        // strings.
        if (value.getFileSizeBytes() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFileSizeBytes());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCreatedDate());
        }
        if (value.getPreview() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPreview());
        }
      }
    };
    // Deletes every notification whose location id equals the bound argument.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM notifications\n"
                + "        WHERE notification_location_id = ?\n"
                + "        ";
        return _query;
      }
    };
    // Deletes the single row whose notification_id equals the bound argument.
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM notifications\n"
                + "        WHERE notification_id = ?\n"
                + "        ";
        return _query;
      }
    };
    // Sets the read flag to 1 on every row whose location id equals the bound argument, so one
    // call marks a whole location's notifications read.
    this.__preparedStmtOfMarkAsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE notifications \n"
                + "        SET notification_is_read = 1 \n"
                + "        WHERE notification_location_id = ?\n"
                + "        ";
        return _query;
      }
    };
  }

  @Override
  public void insertNotifications(List<NotificationEntity> list) {
    // Fails fast when called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction wraps the whole list, so the rows are committed together; an exception
    // before setTransactionSuccessful rolls all of them back.
    __db.beginTransaction();
    try {
      // Binds and executes each entity in list order; rows skipped by INSERT OR IGNORE do not
      // raise an error.
      __insertionAdapterOfNotificationEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when the transaction was marked successful, and it runs even
      // if the insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll(long id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement; it goes back to the pool in the finally block after the
    // transaction ends, even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    int _argIndex = 1;
    // The argument is matched against notification_location_id, not against the notification's own
    // id.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The number of deleted rows is not used; zero matching rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction so the statement is not handed to another caller
      // while this transaction is still open.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public void remove(long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public void markAsRead(long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsRead.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Rows that are already read are updated again to 1, which leaves them unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAsRead.release(_stmt);
    }
  }

  @Override
  public Observable<List<NotificationQuery>> getAll(long locationId, int limit) {
    // Returns the newest rows of one location first, capped at limit. For example, with 50 stored
    // rows and limit 20, the 20 with the latest timestamps come back in descending order.
    final String _sql = "\n"
            + "        SELECT * FROM notifications \n"
            + "        WHERE notification_location_id = ?\n"
            + "        ORDER BY notification_timestamp \n"
            + "        DESC LIMIT ?\n"
            + "        ";
    // Declares two arguments, location id at position 1 and limit at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // Watches the four scenario tables as well as notifications, because each result embeds
    // scenario data; a change to any of them re-runs the callable and emits a fresh list.
    return RxRoom.createObservable(__db, false, new String[]{"scenarios_predicate_sensor_descriptor_table","scenarios_predicates","scenarios_actions","scenarios","notifications"}, new Callable<List<NotificationQuery>>() {
      @Override
      public List<NotificationQuery> call() throws Exception {
        // The cursor is closed in the finally block whether building the list succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are looked up once by name before the loops; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_is_read");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_notification_id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_location_id");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_location_name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfSeverityType = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_severity_type");
          final int _cursorIndexOfPayloadValue = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_severity_value");
          final int _cursorIndexOfPayloadValueName = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_severity_value_name");
          final int _cursorIndexOfTimeSeriesType = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_time_series_type");
          final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_endpoint_id");
          final int _cursorIndexOfScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_scenario_id");
          final int _cursorIndexOfScenarioImage = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_scenario_image");
          final int _cursorIndexOfScenarioName = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_scenario_name");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_success");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_device_name");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_master_id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_room_id");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_room_name");
          final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_slave_id");
          final int _cursorIndexOfSlaveModel = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_slave_model");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_device_type");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_total");
          final int _cursorIndexOfSucceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_succeeded");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_software_version");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_image_url");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_file_id");
          final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_storage");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_content_type");
          final int _cursorIndexOfFileSizeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_file_size_bytes");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_created_date");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_preview");
          // Maps scenario id to ScenarioQuery; the values start as null placeholders and are
          // filled by the scenario fetch.
          final ArrayMap<String, ScenarioQuery> _collectionScenario = new ArrayMap<String, ScenarioQuery>();
          // First pass: collect only the distinct scenario ids referenced by these notifications.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.isNull(_cursorIndexOfScenarioId) ? null : _cursor.getString(_cursorIndexOfScenarioId);
            if (_tmpKey != null) {
              // Duplicate ids collapse to one key, so ten notifications of the same scenario cause
              // that scenario to be loaded once.
              _collectionScenario.put(_tmpKey, null);
            }
          }
          // Rewinds to before the first row; without this the second loop would find the cursor
          // already at the end and return an empty list.
          _cursor.moveToPosition(-1);
          // Loads every collected scenario, with its predicate and actions, in one batched pass
          // and writes each result into _collectionScenario.
          __fetchRelationshipscenariosAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioQuery(_collectionScenario);
          // Preallocates one slot per row, since each row yields exactly one NotificationQuery.
          final List<NotificationQuery> _result = new ArrayList<NotificationQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationQuery _item;
            final NotificationEntity _tmpNotification;
            // A row whose columns are all NULL yields a null notification; any single non-null
            // column is enough to build the entity.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsRead) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLocationName) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfSeverityType) && _cursor.isNull(_cursorIndexOfPayloadValue) && _cursor.isNull(_cursorIndexOfPayloadValueName) && _cursor.isNull(_cursorIndexOfTimeSeriesType) && _cursor.isNull(_cursorIndexOfEndpointId) && _cursor.isNull(_cursorIndexOfScenarioId) && _cursor.isNull(_cursorIndexOfScenarioImage) && _cursor.isNull(_cursorIndexOfScenarioName) && _cursor.isNull(_cursorIndexOfSuccess) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfMasterId) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfSlaveId) && _cursor.isNull(_cursorIndexOfSlaveModel) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfSucceeded) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfStorage) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfFileSizeBytes) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfPreview))) {
              final boolean _tmpIsRead;
              // Any nonzero stored value counts as read.
              _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
              final String _tmpEventId;
              // getString returns null for a NULL column, so nullable text fields need no explicit
              // check here.
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
              final long _tmpLocationId;
              _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
              final String _tmpLocationName;
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              final Date _tmpTimestamp;
              final long _tmp;
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
              // The stored long is turned back into a Date by the same converter that wrote it.
              _tmpTimestamp = __dBDateConverter.toDate(_tmp);
              final ImpactEvent.LocationSeverityType _tmpSeverityType;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfSeverityType);
              // The stored integer is mapped back to the severity enum.
              _tmpSeverityType = __dBEnumTypeConverter.toLocationSeverityType(_tmp_1);
              final String _tmpPayloadValue;
              _tmpPayloadValue = _cursor.getString(_cursorIndexOfPayloadValue);
              final String _tmpPayloadValueName;
              _tmpPayloadValueName = _cursor.getString(_cursorIndexOfPayloadValueName);
              final ImpactEvent.TimeSeriesType _tmpTimeSeriesType;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfTimeSeriesType);
              // The stored integer is mapped back to the time-series enum.
              _tmpTimeSeriesType = __dBEnumTypeConverter.toTimeSeriesType(_tmp_2);
              final String _tmpEndpointId;
              _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
              final String _tmpScenarioId;
              _tmpScenarioId = _cursor.getString(_cursorIndexOfScenarioId);
              final String _tmpScenarioImage;
              _tmpScenarioImage = _cursor.getString(_cursorIndexOfScenarioImage);
              final String _tmpScenarioName;
              _tmpScenarioName = _cursor.getString(_cursorIndexOfScenarioName);
              final Boolean _tmpSuccess;
              final Integer _tmp_3;
              // Keeps the three-state success value: NULL becomes null, 0 becomes false, any other
              // value becomes true.
              if (_cursor.isNull(_cursorIndexOfSuccess)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfSuccess);
              }
              if (_tmp_3 == null) {
                _tmpSuccess = null;
              } else {
                _tmpSuccess = _tmp_3 != 0;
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
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfDeviceType);
              // The stored text is mapped back to DeviceType by the converter.
              _tmpDeviceType = __dBDeviceTypeConverter.to(_tmp_4);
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
              // The constructor takes no id, so the row id is set separately right after
              // construction.
              _tmpNotification = new NotificationEntity(_tmpIsRead,_tmpEventId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpPayloadValue,_tmpPayloadValueName,_tmpTimeSeriesType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSizeBytes,_tmpCreatedDate,_tmpPreview);
              _tmpNotification.setId(_cursor.getLong(_cursorIndexOfId));
            }  else  {
              _tmpNotification = null;
            }
            // The scenario is null when the row has no scenario id, or when no scenario with that
            // id was found and the placeholder stayed null.
            final ScenarioQuery _tmpScenario;
            if (!_cursor.isNull(_cursorIndexOfScenarioId)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfScenarioId);
              _tmpScenario = _collectionScenario.get(_tmpKey_1);
            } else {
              _tmpScenario = null;
            }
            // Each result pairs the notification, possibly null, with its scenario, possibly null.
            _item = new NotificationQuery();
            _item.notification = _tmpNotification;
            _item.setScenario(_tmpScenario);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when the callable is garbage collected, because the observable
      // may call it again after each table change and needs the bound statement each time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<Integer> getCount(long locationId) {
    final String _sql = "SELECT COUNT(notification_id) FROM notifications WHERE notification_location_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    // Only the notifications table is watched, since the count reads nothing else.
    return RxRoom.createObservable(__db, false, new String[]{"notifications"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An empty cursor or a NULL count value both produce null rather than 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // The count is read as an int from the single result column.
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

      @Override
      protected void finalize() {
        // Same lifetime rule as in getAll: the statement must outlive every run of the callable.
        _statement.release();
      }
    });
  }

  /**
   * Fills the lists in _map, keyed by sensor predicate id, with matching sensor-descriptor rows.
   * The lists are shared with the caller, so they are filled in place and nothing is returned.
   */
  private void __fetchRelationshipscenariosPredicateSensorDescriptorTableAscomQuatetroDataLocalDatabaseEntitiesScenarioSensorPredicateDescriptorEntity(final ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    // No keys means nothing to query; this also avoids building an empty IN () clause.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into chunks that fit SQLite's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Oversized maps are split into chunks of at most MAX_BIND_PARAMETER_CNT keys. For example,
      // with the limit of 999, 2,500 keys run as chunks of 999, 999 and 502.
      ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Each chunk holds the same list objects as _map, so rows added by the recursive call
          // are already visible through _map and need no copy back.
          __fetchRelationshipscenariosPredicateSensorDescriptorTableAscomQuatetroDataLocalDatabaseEntitiesScenarioSensorPredicateDescriptorEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the final partial chunk, if any remain after the last full one.
      if (_tmpIndex > 0) {
        __fetchRelationshipscenariosPredicateSensorDescriptorTableAscomQuatetroDataLocalDatabaseEntitiesScenarioSensorPredicateDescriptorEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `scenariosensorpredicatedescriptor_autogenerated_id`,`scenariosensorpredicatedescriptor_id`,`scenariosensorpredicatedescriptor_sensorPredicateId`,`scenariosensorpredicatedescriptor_endpointId`,`scenariosensorpredicatedescriptor_fieldName`,`scenariosensorpredicatedescriptor_condition` FROM `scenarios_predicate_sensor_descriptor_table` WHERE `scenariosensorpredicatedescriptor_sensorPredicateId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key; three keys give "?,?,?", matching the argument count below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order, starting at position 1.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is absent from the result, no rows can be matched, so the lists are left
      // as they are.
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
        // Rows with a NULL key cannot belong to any list and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows whose key was not requested get no list from the map and are skipped.
          final ArrayList<ScenarioSensorPredicateDescriptorEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ScenarioSensorPredicateDescriptorEntity _item_1;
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
            _item_1 = new ScenarioSensorPredicateDescriptorEntity(_tmpAutogeneratedId,_tmpId,_tmpSensorPredicateId,_tmpEndpointId,_tmpFieldName,_tmpCondition);
            // Descriptors are appended in cursor order to the list of their sensor predicate.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each entry of _map, keyed by scenario id, with a ScenarioPredicateQuery built from
   * scenarios_predicates and including that predicate's sensor descriptors.
   */
  private void __fetchRelationshipscenariosPredicatesAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(
      final ArrayMap<String, ScenarioPredicateQuery> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into chunks that fit SQLite's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks oversized maps like the descriptor fetch, but here the results are new objects
      // stored in the chunk map.
      ArrayMap<String, ScenarioPredicateQuery> _tmpInnerMap = new ArrayMap<String, ScenarioPredicateQuery>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipscenariosPredicatesAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(_tmpInnerMap);
          // The recursive call puts new values into _tmpInnerMap, not into _map, so they are
          // copied back here; without this _map would keep its null placeholders.
          _map.putAll((Map<String, ScenarioPredicateQuery>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ScenarioPredicateQuery>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipscenariosPredicatesAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(_tmpInnerMap);
        // Copies the results of the last partial chunk back into _map in the same way.
        _map.putAll((Map<String, ScenarioPredicateQuery>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `scenariopredicate_scenarioId`,`scenariopredicate_id`,`scenariopredicate_type`,`scenariopredicate_second`,`scenariopredicate_minute`,`scenariopredicate_hour`,`scenariopredicate_day`,`scenariopredicate_daysOfWeak`,`scenariopredicate_month`,`scenariopredicate_timeZone`,`scenariopredicate_logicOperator` FROM `scenarios_predicates` WHERE `scenariopredicate_scenarioId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per scenario id, matching the argument count computed below.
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Without the scenario id column no row can be matched to a key, so _map keeps its
      // placeholders.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scenariopredicate_scenarioId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPredicateScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_scenarioId");
      final int _cursorIndexOfPredicateId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_id");
      final int _cursorIndexOfPredicateType = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_type");
      final int _cursorIndexOfPredicateSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_second");
      final int _cursorIndexOfPredicateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_minute");
      final int _cursorIndexOfPredicateHour = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_hour");
      final int _cursorIndexOfPredicateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_day");
      final int _cursorIndexOfDaysOfWeak = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_daysOfWeak");
      final int _cursorIndexOfPredicateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_month");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_timeZone");
      final int _cursorIndexOfLogicOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_logicOperator");
      // Maps predicate id to a list of sensor descriptors, filled by the descriptor fetch before
      // predicates are built.
      final ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>> _collectionSensorsDescriptorEntity = new ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>>();
      // First pass: creates one empty list per distinct non-null predicate id.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.isNull(_cursorIndexOfPredicateId) ? null : _cursor.getString(_cursorIndexOfPredicateId);
        if (_tmpKey != null) {
          ArrayList<ScenarioSensorPredicateDescriptorEntity> _tmpSensorsDescriptorEntityCollection = _collectionSensorsDescriptorEntity.get(_tmpKey);
          if (_tmpSensorsDescriptorEntityCollection == null) {
            _tmpSensorsDescriptorEntityCollection = new ArrayList<ScenarioSensorPredicateDescriptorEntity>();
            _collectionSensorsDescriptorEntity.put(_tmpKey, _tmpSensorsDescriptorEntityCollection);
          }
        }
      }
      // Rewinds so the second pass starts again from the first row.
      _cursor.moveToPosition(-1);
      // Fills each list with its descriptors in one batched query.
      __fetchRelationshipscenariosPredicateSensorDescriptorTableAscomQuatetroDataLocalDatabaseEntitiesScenarioSensorPredicateDescriptorEntity(_collectionSensorsDescriptorEntity);
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
          // Only rows for scenario ids that were requested produce a result.
          if (_map.containsKey(_tmpKey_1)) {
            final ScenarioPredicateQuery _item_1;
            final ScenarioPredicateEntity _tmpScenarioPredicateEntity;
            // A row with every predicate column NULL yields a null entity, but the query object is
            // still created.
            if (! (_cursor.isNull(_cursorIndexOfPredicateScenarioId) && _cursor.isNull(_cursorIndexOfPredicateId) && _cursor.isNull(_cursorIndexOfPredicateType) && _cursor.isNull(_cursorIndexOfPredicateSecond) && _cursor.isNull(_cursorIndexOfPredicateMinute) && _cursor.isNull(_cursorIndexOfPredicateHour) && _cursor.isNull(_cursorIndexOfPredicateDay) && _cursor.isNull(_cursorIndexOfDaysOfWeak) && _cursor.isNull(_cursorIndexOfPredicateMonth) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfLogicOperator))) {
              final String _tmpPredicateScenarioId;
              _tmpPredicateScenarioId = _cursor.getString(_cursorIndexOfPredicateScenarioId);
              final String _tmpPredicateId;
              _tmpPredicateId = _cursor.getString(_cursorIndexOfPredicateId);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfPredicateType);
              final Integer _tmpSecond;
              // Second, minute, hour, day and month are nullable Integers, so a NULL column stays
              // null instead of becoming 0.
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
              _tmpDaysOfWeak = _cursor.getString(_cursorIndexOfDaysOfWeak);
              final Integer _tmpMonth;
              if (_cursor.isNull(_cursorIndexOfPredicateMonth)) {
                _tmpMonth = null;
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfPredicateMonth);
              }
              final String _tmpTimeZone;
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
              final String _tmpLogicOperator;
              _tmpLogicOperator = _cursor.getString(_cursorIndexOfLogicOperator);
              _tmpScenarioPredicateEntity = new ScenarioPredicateEntity(_tmpPredicateScenarioId,_tmpPredicateId,_tmpType,_tmpSecond,_tmpMinute,_tmpHour,_tmpDay,_tmpDaysOfWeak,_tmpMonth,_tmpTimeZone,_tmpLogicOperator);
            } else {
              _tmpScenarioPredicateEntity = null;
            }
            final ArrayList<ScenarioSensorPredicateDescriptorEntity> _tmpSensorsDescriptorEntityCollection_1;
            if (!_cursor.isNull(_cursorIndexOfPredicateId)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfPredicateId);
              _tmpSensorsDescriptorEntityCollection_1 = _collectionSensorsDescriptorEntity.get(_tmpKey_2);
            } else {
              _tmpSensorsDescriptorEntityCollection_1 = null;
            }
            // A predicate without a descriptor list gets a new empty list, so callers see an empty
            // list rather than null.
            if (_tmpSensorsDescriptorEntityCollection_1 == null) {
              _item_1 = new ScenarioPredicateQuery();
              _item_1.scenarioPredicateEntity = _tmpScenarioPredicateEntity;
              _item_1.setSensorsDescriptorEntity(new ArrayList<ScenarioSensorPredicateDescriptorEntity>());
              // Results are keyed by scenario id, so when several predicate rows share a scenario
              // id each later row replaces the entry stored before it.
              _map.put(_tmpKey_1, _item_1);
            } else {
              _item_1 = new ScenarioPredicateQuery();
              _item_1.scenarioPredicateEntity = _tmpScenarioPredicateEntity;
              _item_1.setSensorsDescriptorEntity(_tmpSensorsDescriptorEntityCollection_1);
              _map.put(_tmpKey_1, _item_1);
            }
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the lists in _map, keyed by scenario id, with that scenario's action rows; like the
   * descriptor fetch it works in place and returns nothing.
   */
  private void __fetchRelationshipscenariosActionsAscomQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(
      final ArrayMap<String, ArrayList<ScenarioActionEntity>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into chunks that fit SQLite's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks oversized maps; the lists are shared with _map, so no copy back is needed after
      // each chunk.
      ArrayMap<String, ArrayList<ScenarioActionEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ScenarioActionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipscenariosActionsAscomQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ScenarioActionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipscenariosActionsAscomQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads all action columns for the requested scenario ids in one IN query.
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the scenario id column is missing, no action can be matched and the lists stay as they
      // are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scenarioaction_scenarioId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioaction_scenarioId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioaction_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioaction_type");
      final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioaction_entityId");
      final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioaction_entityType");
      final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioaction_command");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioaction_name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioaction_value");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Actions for scenario ids that were not requested are skipped because the map has no
          // list for them.
          final ArrayList<ScenarioActionEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ScenarioActionEntity _item_1;
            final String _tmpScenarioId;
            _tmpScenarioId = _cursor.getString(_cursorIndexOfScenarioId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpEntityId;
            _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            final String _tmpEntityType;
            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            final String _tmpCommand;
            _tmpCommand = _cursor.getString(_cursorIndexOfCommand);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            _item_1 = new ScenarioActionEntity(_tmpScenarioId,_tmpId,_tmpType,_tmpEntityId,_tmpEntityType,_tmpCommand,_tmpName,_tmpValue);
            // Actions are appended to their scenario's list in cursor order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each entry of _map, keyed by scenario id, with a ScenarioQuery built from the
   * scenarios table, with its predicate and action list loaded as well.
   */
  private void __fetchRelationshipscenariosAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioQuery(
      final ArrayMap<String, ScenarioQuery> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into chunks that fit SQLite's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks oversized maps; the new ScenarioQuery objects land in the chunk map, so they are
      // copied back with putAll.
      ArrayMap<String, ScenarioQuery> _tmpInnerMap = new ArrayMap<String, ScenarioQuery>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipscenariosAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioQuery(_tmpInnerMap);
          // Without this copy, _map would keep null placeholders for every key in the chunk.
          _map.putAll((Map<String, ScenarioQuery>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ScenarioQuery>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipscenariosAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioQuery(_tmpInnerMap);
        _map.putAll((Map<String, ScenarioQuery>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the scenario columns for every requested id in one IN query.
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the scenario_id column is missing, no results can be keyed, so _map keeps its
      // placeholders.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scenario_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_id");
      final int _cursorIndexOfIgnoreFailActions = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_ignoreFailActions");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_imageUrl");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_locationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_name");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_ownerId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_status");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_version");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_start_time");
      // Predicate results keyed by scenario id; filled by the predicate fetch.
      final ArrayMap<String, ScenarioPredicateQuery> _collectionPredicatesQuery = new ArrayMap<String, ScenarioPredicateQuery>();
      // Action lists keyed by scenario id; filled in place by the action fetch.
      final ArrayMap<String, ArrayList<ScenarioActionEntity>> _collectionActionsEntity = new ArrayMap<String, ArrayList<ScenarioActionEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        if (_tmpKey != null) {
          // A null placeholder marks this scenario id for the predicate fetch to fill.
          _collectionPredicatesQuery.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          ArrayList<ScenarioActionEntity> _tmpActionsEntityCollection = _collectionActionsEntity.get(_tmpKey_1);
          // Creates at most one list per scenario id, even if the id appears on several rows.
          if (_tmpActionsEntityCollection == null) {
            _tmpActionsEntityCollection = new ArrayList<ScenarioActionEntity>();
            _collectionActionsEntity.put(_tmpKey_1, _tmpActionsEntityCollection);
          }
        }
      }
      // Rewinds so the build pass below starts again from the first row.
      _cursor.moveToPosition(-1);
      // Both related collections are filled before the second pass, which reads them when building
      // each scenario.
      __fetchRelationshipscenariosPredicatesAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(_collectionPredicatesQuery);
      __fetchRelationshipscenariosActionsAscomQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(_collectionActionsEntity);
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
          // Only scenario ids that were requested produce a result.
          if (_map.containsKey(_tmpKey_2)) {
            final ScenarioQuery _item_1;
            final ScenarioEntity _tmpScenarioEntity;
            // A row with every scenario column NULL yields a null entity while still producing a
            // ScenarioQuery.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIgnoreFailActions) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfStartTime))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final boolean _tmpIgnoreFailActions;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIgnoreFailActions);
              // ignoreFailActions is stored as an integer; any nonzero value reads as true.
              _tmpIgnoreFailActions = _tmp != 0;
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              final long _tmpLocationId;
              _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpOwnerId;
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              // Start time is a nullable Long, so a NULL column stays null rather than 0.
              final Long _tmpStartTime;
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpStartTime = null;
              } else {
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              }
              _tmpScenarioEntity = new ScenarioEntity(_tmpId,_tmpIgnoreFailActions,_tmpImageUrl,_tmpLocationId,_tmpName,_tmpOwnerId,_tmpStatus,_tmpVersion,_tmpStartTime);
            } else {
              _tmpScenarioEntity = null;
            }
            final ScenarioPredicateQuery _tmpPredicatesQueryCollection;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              // This stays null when the scenario has no predicate row, because the placeholder
              // put earlier was never replaced.
              _tmpPredicatesQueryCollection = _collectionPredicatesQuery.get(_tmpKey_3);
            } else {
              _tmpPredicatesQueryCollection = null;
            }
            final ArrayList<ScenarioActionEntity> _tmpActionsEntityCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              _tmpActionsEntityCollection_1 = _collectionActionsEntity.get(_tmpKey_4);
            } else {
              _tmpActionsEntityCollection_1 = null;
            }
            // A scenario without an action list gets a new empty list, so callers get an empty
            // list rather than null.
            if (_tmpActionsEntityCollection_1 == null) {
              _item_1 = new ScenarioQuery();
              _item_1.scenarioEntity = _tmpScenarioEntity;
              _item_1.scenarioPredicateQuery = _tmpPredicatesQueryCollection;
              _item_1.setScenarioActionEntity(new ArrayList<ScenarioActionEntity>());
              // Stores the built scenario under its id, replacing the null placeholder the caller
              // put there.
              _map.put(_tmpKey_2, _item_1);
            } else {
              _item_1 = new ScenarioQuery();
              _item_1.scenarioEntity = _tmpScenarioEntity;
              _item_1.scenarioPredicateQuery = _tmpPredicatesQueryCollection;
              _item_1.setScenarioActionEntity(_tmpActionsEntityCollection_1);
              _map.put(_tmpKey_2, _item_1);
            }
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
