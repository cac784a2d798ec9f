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
import com.quatetro.data.local.database.entities.CalendarEntity;
import com.quatetro.data.local.database.entities.EventEntity;
import com.quatetro.data.model.mapper.local.LastEventDateQuery;
import com.quatetro.domain.contract.device.DeviceType;
import com.quatetro.domain.models.websocket.events.ImpactEvent;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl extends EventDao {
  // The converters fix the stored form of the domain types: dates as longs, severity and
  // time-series types as integers, device types as text.
  private final DBDateConverter __dBDateConverter = new DBDateConverter();
  private final DBEnumTypeConverter __dBEnumTypeConverter = new DBEnumTypeConverter();
  private final DBDeviceTypeConverter __dBDeviceTypeConverter = new DBDeviceTypeConverter();
  private final RoomDatabase __db;

  @Override
  public Observable<List<EventEntity>> getDeviceSensorsAlarms(final String masterId, final long from,
      final int severityType, final int timeSeriesType) {
    // Only events that carry a slave id are returned. The lower bound on event_timestamp is
    // inclusive, and rows come back oldest first.
    final String _sql = "\n"
            + "        SELECT * FROM events \n"
            + "        WHERE event_slave_id IS NOT NULL \n"
            + "        AND event_master_id == ?\n"
            + "        AND event_timestamp >= ?\n"
            + "        AND event_severity_type == ?\n"
            + "        AND event_time_series_type == ?\n"
            + "        ORDER BY event_timestamp\n"
            + "    ";
    // The count passed to acquire must equal the four placeholders. Bind indexes are 1-based, in
    // the order the placeholders appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null masterId is bound as SQL NULL, and "event_master_id == NULL" is never true in SQLite.
    // A null id therefore always yields an empty list; it does not match rows whose master id is
    // null.
    if (masterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, masterId);
    }
    _argIndex = 2;
    // from is compared directly with the stored event_timestamp, so it must use the same long
    // encoding that the date converter writes for that column.
    _statement.bindLong(_argIndex, from);
    _argIndex = 3;
    // severityType and timeSeriesType are compared as the raw integers stored for those enums, not
    // as enum values.
    _statement.bindLong(_argIndex, severityType);
    _argIndex = 4;
    _statement.bindLong(_argIndex, timeSeriesType);
    // The query does not run here. It runs on subscription and again each time the events table is
    // invalidated, and each run emits a fresh full list.
    return RxRoom.createObservable(__db, false, new String[]{"events"}, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on every run. Because the query uses SELECT *, renaming
          // or dropping a column in events makes this throw on the first emission.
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
          // The list is presized from the row count; no matching rows gives an empty list, never
          // null.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            // Booleans are stored as integers; any non-zero value reads as true.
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
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            final Date _tmpTimestamp;
            // The timestamp is stored as a long and turned back into a Date by the converter.
            _tmpTimestamp = __dBDateConverter.toDate(_tmp_2);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSeverityType);
            final ImpactEvent.LocationSeverityType _tmpSeverityType;
            // Severity is stored as an integer and mapped back to the enum by the converter.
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
            // event_success has three states. NULL stays null instead of becoming false, and any
            // non-zero value is true.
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
            // The device type is stored as text and mapped back to DeviceType by the converter.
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
            // The file size is held as text, not as a number.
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
            // All 32 values are passed by position, and many neighbours are Strings. The order
            // must follow EventEntity's constructor exactly, because a swap compiles without
            // error.
            _item = new EventEntity(_tmpIsRead,_tmpIsRemoved,_tmpEventId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTimeSeriesType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSizeBytes,_tmpCreatedDate,_tmpPreview);
            // The row id is not a constructor argument, so it is assigned after construction.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or converter throws, so a failed run
          // does not leak it.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is collected, not at the end of call().
      // The observable runs call() again on every change to the events table, and each run reuses
      // this same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<EventEntity>> getDeviceEvents(final String masterId, final long from,
      final int timeSeriesType) {
    // Unlike getDeviceSensorsAlarms, this returns events with and without a slave id and does not
    // filter on severity. The timestamp bound is inclusive, and rows come back oldest first.
    final String _sql = "\n"
            + "        SELECT * FROM events \n"
            + "        WHERE event_master_id == ?\n"
            + "        AND event_timestamp >= ?\n"
            + "        AND event_time_series_type == ?\n"
            + "        ORDER BY event_timestamp\n"
            + "    ";
    // Three placeholders, so acquire is given 3; adding a condition means raising this count and
    // binding the new index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // As above, a null masterId never matches any row, so the emitted list is always empty.
    if (masterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, masterId);
    }
    _argIndex = 2;
    // Must use the same long encoding as stored event_timestamp values for the comparison to be
    // meaningful.
    _statement.bindLong(_argIndex, from);
    _argIndex = 3;
    _statement.bindLong(_argIndex, timeSeriesType);
    // The query is run again on every invalidation of the events table, not once.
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
          // Row mapping is identical to getDeviceSensorsAlarms; both must change together to stay
          // in step with EventEntity's constructor.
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
            _item = new EventEntity(_tmpIsRead,_tmpIsRemoved,_tmpEventId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTimeSeriesType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSizeBytes,_tmpCreatedDate,_tmpPreview);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even if mapping throws.
          _cursor.close();
        }
      }

      // Same lifetime rule as in getDeviceSensorsAlarms: releasing in call() would return the
      // bound statement to the pool while later re-runs still need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one row per location, carrying the newest event timestamp for that location or null if
  // it has none.
  @Override
  public Flowable<List<LastEventDateQuery>> getLastEventDateForLocations() {
    // The LEFT JOIN keeps every location, even one with no events; for such a location MAX sees
    // only NULL, so max_time is NULL. For example, location 5 with events at 100 and 250 gives (5,
    // 250), and location 7 with none gives (7, null).
    final String _sql = "SELECT location_id, MAX(event_timestamp) as max_time FROM locations LEFT JOIN events ON location_id = event_location_id GROUP BY location_id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are observed, so adding a location or an event re-emits the whole list.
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
            // max_time is read as a nullable Long so that "no events yet" stays distinct from any
            // real timestamp.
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

      // Released on collection for the same reason: every re-emission runs call() again with this
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<CalendarEntity>> getCalendarEvents(final long locationIdFilter,
      final long fromDate) {
    // Placeholders are bound in SQL order: fromDate first, then locationIdFilter. That is the
    // reverse of the parameter order, and swapping them would still compile but filter the wrong
    // columns.
    final String _sql = "SELECT * FROM calendar WHERE calendar_date >= ? AND calendar_locationId = ? ORDER BY calendar_date DESC";
    // The count 2 must equal the placeholders in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, locationIdFilter);
    // Only the calendar table is observed, so changes to events do not re-run this query.
    return RxRoom.createFlowable(__db, false, new String[]{"calendar"}, new Callable<List<CalendarEntity>>() {
      @Override
      public List<CalendarEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row id lives in calendar_calendarId. It is read here and set after construction
          // because the constructor does not take it.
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
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            }
            final Date _tmpDate;
            final long _tmp;
            // calendar_date is compared with fromDate in the same long encoding, and results are
            // ordered newest first.
            _tmp = _cursor.getLong(_cursorIndexOfDate);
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
            // Severity is stored as an integer, the same form used in the events table.
            _tmpSeverityType = __dBEnumTypeConverter.toLocationSeverityType(_tmp_2);
            _item = new CalendarEntity(_tmpLocationId,_tmpDate,_tmpType,_tmpDeviceId,_tmpSeverityType);
            _item.setId(_cursor.getLong(_cursorIndexOfCalendarId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when a converter throws.
          _cursor.close();
        }
      }

      // Kept until collection because each change to the calendar table runs call() again with
      // this statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
