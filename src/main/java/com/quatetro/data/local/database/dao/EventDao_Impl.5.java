package com.quatetro.data.local.database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.quatetro.data.local.database.converter.DBDateConverter;
import com.quatetro.data.local.database.converter.DBDeviceTypeConverter;
import com.quatetro.data.local.database.converter.DBEnumTypeConverter;
import com.quatetro.data.local.database.entities.DeviceEntity;
import com.quatetro.data.local.database.entities.EventEntity;
import com.quatetro.domain.contract.device.DeviceType;
import com.quatetro.domain.models.websocket.events.ImpactEvent;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of EventDao, reading the "events" table and, for getDeviceById, the
 * "devices" table. Each type converter is created once per DAO instance and reused for every row
 * of every query.
 */
public final class EventDao_Impl extends EventDao {
  private final RoomDatabase __db;

  private final DBDateConverter __dBDateConverter = new DBDateConverter();

  private final DBEnumTypeConverter __dBEnumTypeConverter = new DBEnumTypeConverter();

  private final DBDeviceTypeConverter __dBDeviceTypeConverter = new DBDeviceTypeConverter();

  /**
   * Emits the events that match a location, an inclusive timestamp window and severity type 0,
   * newest first, one slice at a time.
   */
  @Override
  public Flowable<List<EventEntity>> getAlarms(final long locationId, final long fromTimestamp,
      final long toTimestamp, final int page, final int pageSize) {
    // "LIMIT ?, ?" in SQLite means "LIMIT offset, count". The value passed as page is therefore
    // the number of rows skipped, not a page number. For example, page = 40 and pageSize = 20
    // return rows 41 to 60 of the ordered result. The severity filter compares the stored integer
    // with the literal 0, not with a converted enum value.
    final String _sql = "SELECT * FROM events WHERE event_timestamp >= ? AND event_timestamp <= ? AND event_location_id = ? AND event_severity_type = 0 ORDER BY event_timestamp DESC LIMIT ?, ?";
    // The second argument must equal the number of "?" placeholders, which is five here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Binding is positional and 1-based, so each index must match its placeholder. The order is
    // from, to, location, offset, count. The timestamps are compared as raw longs, so they must be
    // in the same unit the date converter stores.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromTimestamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toTimestamp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, locationId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, page);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageSize);
    // The Flowable re-runs the callable every time the "events" table is invalidated and emits a
    // fresh list each time. Changes to other tables, including "devices", never trigger a re-run.
    // The false flag means the query does not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"events"}, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        // The same bound statement is reused on every re-run. For that reason it is released only
        // in finalize below, not after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A column missing from the table
          // makes the whole emission fail with an exception rather than yield partial rows.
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
          // Presized to the row count. An empty result gives an empty list, never null.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventEntity _item;
            final boolean _tmpIsNew;
            final int _tmp;
            // The event_is_read column feeds the isNew constructor argument. Any nonzero stored
            // value becomes true.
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
            // The stored long is turned back into a Date by the same converter that wrote it.
            _tmpTimestamp = __dBDateConverter.toDate(_tmp_2);
            final ImpactEvent.LocationSeverityType _tmpSeverityType;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSeverityType);
            // Severity and time-series types are stored as integers and mapped back to enums here.
            // Whatever the converter returns for an unknown integer is passed on unchanged.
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
            // event_success is nullable. A NULL stays a null Boolean instead of turning into
            // false, so a caller can tell "unknown" apart from "failed".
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
            // The device type is stored as text and mapped back by the device-type converter.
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
            // The argument order must match the EventEntity constructor exactly. Many neighbouring
            // arguments are Strings, so a swap would still compile.
            _item = new EventEntity(_tmpIsNew,_tmpIsRemoved,_tmpId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTimeSeriesType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSizeBytes,_tmpCreatedDate,_tmpPreview);
            final long _tmpPid;
            // The row key event_id is not a constructor argument. It is applied through setId
            // after construction, separately from the event_event_id string.
            _tmpPid = _cursor.getLong(_cursorIndexOfPid);
            _item.setId(_tmpPid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when a read or a converter throws. The
          // statement itself stays open for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is returned to the pool only when the callable is garbage-collected, after
        // the Flowable can no longer re-query.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<EventEntity>> getAllNotificationEvents() {
    final String _sql = "SELECT * FROM events";
    // The query has no placeholders, so it binds zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"events"}, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        // Each run reads the whole table into memory, and the list size grows with the table.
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
          // Mapping is identical to getAlarms. A column added to the events table must be read in
          // both methods.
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
            // A NULL event_success stays null rather than becoming false.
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
            // The primary key is set after construction, as in getAlarms.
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
        // Released only once the callable is collected, because the Flowable may run it again
        // after any table change.
        _statement.release();
      }
    });
  }

  @Override
  public DeviceEntity getDeviceById(final String id) {
    final String _sql = "SELECT * FROM devices WHERE device_device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. "device_device_id = NULL" never matches in SQL, so a null id
    // always returns null, even if a row has a NULL device id.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Fails fast when called from inside a suspending (coroutine) transaction, where this blocking
    // read could deadlock.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Only the first row is read. When several rows share the id, the choice depends on SQLite's
      // row order.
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
        _tmp = _cursor.getInt(_cursorIndexOfOtaUpdating);
        // Any nonzero stored value counts as true. The same rule applies to connectivity and armed
        // below.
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
        // last_event_ts is nullable and kept as a null Long. The other timestamp columns are read
        // as primitive longs.
        if (_cursor.isNull(_cursorIndexOfLastEventTs)) {
          _tmpLastEventTs = null;
        } else {
          _tmpLastEventTs = _cursor.getLong(_cursorIndexOfLastEventTs);
        }
        final boolean _tmpIsArmed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArmed);
        _tmpIsArmed = _tmp_2 != 0;
        // The argument order must match the DeviceEntity constructor. Adjacent long and String
        // parameters would still compile if swapped.
        _result = new DeviceEntity(_tmpDeviceId,_tmpEndpoint,_tmpRoomId,_tmpLocationId,_tmpDeviceName,_tmpFirmwareVersion,_tmpModel,_tmpOtaUpdating,_tmpOtaUpdatingTs,_tmpPictureUrl,_tmpUserId,_tmpUserRole,_tmpConnectivity,_tmpConnectivityTs,_tmpLastEventTs,_tmpIsArmed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // A one-shot query, so the cursor is closed and the statement is released together, whether
      // mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

}
