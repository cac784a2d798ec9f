package com.quatetro.data.local.database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.quatetro.data.local.database.converter.DBDateConverter;
import com.quatetro.data.local.database.converter.DBDeviceTypeConverter;
import com.quatetro.data.local.database.converter.DBEnumTypeConverter;
import com.quatetro.data.local.database.entities.EventEntity;
import com.quatetro.domain.contract.device.DeviceType;
import com.quatetro.domain.models.websocket.events.ImpactEvent;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads rows of the events table into EventEntity objects. Each converter instance is created once
 * per DAO and shared by every row it maps.
 */
public final class EventDao_Impl extends EventDao {
  private final DBDateConverter __dBDateConverter = new DBDateConverter();

  private final DBEnumTypeConverter __dBEnumTypeConverter = new DBEnumTypeConverter();

  private final DBDeviceTypeConverter __dBDeviceTypeConverter = new DBDeviceTypeConverter();

  private final RoomDatabase __db;

  @Override
  public List<EventEntity> getLastEventDate() {
    // LIMIT 1 means the list holds at most one entity, the row with the greatest event_timestamp.
    // An empty table yields an empty list, not null.
    final String _sql = "SELECT * FROM events ORDER BY event_timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This query blocks the calling thread, so it must not run inside a suspending transaction.
    // The assertion fails fast instead of letting that happen.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name and then reused for every row. If a column is
      // renamed or dropped in the entity, this throws before any row is read.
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
      // The list is sized to the cursor's row count, which is at most one here.
      final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventEntity _item;
        final boolean _tmpRead;
        final int _tmp;
        // Boolean flags are stored as integers. Any nonzero value reads as true and only 0 reads
        // as false.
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
        // The timestamp is stored as a long and turned back into a Date by the same converter that
        // wrote it. Changing that converter changes how existing rows read.
        _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
        _tmpTimestamp = __dBDateConverter.toDate(_tmp_2);
        final ImpactEvent.LocationSeverityType _tmpSeverityType;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSeverityType);
        // Severity and time series types are stored as integers and mapped back through the enum
        // converter. The stored numbers must stay stable for existing rows to decode.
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
        // Success is the only column checked for NULL before reading, so it keeps three states.
        // NULL gives null, 0 gives false, and any other value gives true.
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
        // The device type is stored as text and decoded by its own converter.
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
        // Arguments are passed by position. Their order must match the EventEntity constructor
        // exactly, and a swap between two String fields would compile without complaint.
        _item = new EventEntity(_tmpRead,_tmpRemoved,_tmpEventId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTimeSeriesType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSizeBytes,_tmpCreatedDate,_tmpPreview);
        // The row id is not a constructor argument, so it is set after construction.
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns events whose slave id is in the given list and whose time series type equals the given
   * value. Rows come oldest first, so the most recent match is last in each emitted list.
   */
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
    // One "?" is written per device, so the placeholder count always equals the list size.
    final int _inputSize = devices.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND event_time_series_type == ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY event_timestamp");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // Device ids fill the first placeholders and the type takes the one after them. For example, 3
    // devices give 4 arguments, with ids at 1 to 3 and the type at 4.
    final int _argCount = 0 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1.
    int _argIndex = 1;
    for (String _item : devices) {
      // A null device id is bound as SQL NULL. Because NULL never compares equal inside IN, that
      // entry matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The type slot is computed from the list size rather than the loop counter, so it always sits
    // right after the last device slot.
    _argIndex = 1 + _inputSize;
    // The int type is bound as a long and compared with the integer stored in
    // event_time_series_type.
    _statement.bindLong(_argIndex, type);
    // The Flowable re-runs the callable each time the events table changes. Values are bound once,
    // before subscription, so changes to the devices list after this call do not affect later
    // results.
    return RxRoom.createFlowable(__db, false, new String[]{"events"}, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        // The same bound statement is executed again on every re-run.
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
            _item_1 = new EventEntity(_tmpRead,_tmpRemoved,_tmpEventId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTimeSeriesType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSizeBytes,_tmpCreatedDate,_tmpPreview);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays alive because later re-runs reuse
          // it.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage collected, since it has to
      // outlive every emission of the Flowable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
