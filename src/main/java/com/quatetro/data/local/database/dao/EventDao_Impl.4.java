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
import com.quatetro.data.local.database.entities.CalendarEntity;
import com.quatetro.data.local.database.entities.EventEntity;
import com.quatetro.domain.contract.device.DeviceType;
import com.quatetro.domain.models.websocket.events.ImpactEvent;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the "calendar" and "events" tables. Each query returns a Flowable that runs again
 * whenever Room reports a change to the table it names, so subscribers get a fresh list after
 * every write.
 */
public final class EventDao_Impl extends EventDao {
  private final DBDateConverter __dBDateConverter = new DBDateConverter();

  private final DBEnumTypeConverter __dBEnumTypeConverter = new DBEnumTypeConverter();

  private final DBDeviceTypeConverter __dBDeviceTypeConverter = new DBDeviceTypeConverter();

  private final RoomDatabase __db;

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
    // With an empty deviceIds list this writes "IN ()", which SQLite treats as false. The Flowable
    // then emits empty lists.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY calendar_date DESC");
    final String _sql = _stringBuilder.toString();
    // Two fixed parameters (date and location) plus one per device id. For example, two ids give 4
    // slots, and the ids are bound to slots 3 and 4.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromTimestampInSec);
    _argIndex = 2;
    _statement.bindLong(_argIndex, locationId);
    _argIndex = 3;
    // A null id is bound as SQL NULL. "IN (NULL)" never matches a row, so a null entry selects
    // nothing instead of matching rows whose device id is NULL.
    for (String _item : deviceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Parameters are bound once, above, so they stay fixed for the life of this Flowable. Changing
    // the arguments requires a new call and a new subscription.
    return RxRoom.createFlowable(__db, false, new String[]{"calendar"}, new Callable<List<CalendarEntity>>() {
      @Override
      public List<CalendarEntity> call() throws Exception {
        // The cursor is closed in finally, so it does not leak when a column lookup throws or a
        // converter fails partway through the rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails at query time if a column is renamed. Every name here must
          // match the calendar table's schema.
          final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_calendarId");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_locationId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_date");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_type");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_device_id");
          final int _cursorIndexOfSeverityType = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_severity_type");
          // Sized from the row count so the list does not grow while rows are copied.
          final List<CalendarEntity> _result = new ArrayList<CalendarEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _tmpLocationId;
            // Only the location id is read as a nullable Long. A NULL stays null, whereas getLong
            // would turn it into 0.
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            }
            // The stored value goes to the converter unchanged. It is compared directly with
            // fromTimestampInSec in the WHERE clause, so both must use the same unit.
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
            final CalendarEntity _item_1 = new CalendarEntity(_tmpLocationId,_tmpDate,_tmpType,_tmpDeviceId,_tmpSeverityType);
            // The row id is not a constructor argument, so it is set after construction. Dropping
            // this leaves every entity with its default id.
            _item_1.setId(_cursor.getLong(_cursorIndexOfCalendarId));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every re-run of call(), so it is released only when this
      // Callable is finalized and not after each query. Releasing it earlier would break later
      // emissions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the distinct device type strings present in events, again each time the table changes. A
   * NULL type in any row shows up as a null element.
   */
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
            // The query selects a single column, so index 0 is the only one.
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
        _statement.release();
      }
    });
  }

  /**
   * Both time bounds are inclusive. Rows come newest first, so offset counts back from the latest
   * event and pages move toward older ones.
   */
  @Override
  public Flowable<List<EventEntity>> getEvents(long locationId, long from, long to, int offset,
      int limit) {
    // Parameter order is from, to, location, offset, limit. The binds below follow this order by
    // position, not by name.
    final String _sql = "SELECT * FROM events WHERE event_timestamp >= ? AND event_timestamp <= ? AND event_location_id = ? ORDER BY event_timestamp DESC LIMIT ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    _argIndex = 3;
    _statement.bindLong(_argIndex, locationId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createFlowable(__db, false, new String[]{"events"}, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column must exist in the events table or this throws before any row is read.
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
            // Flags are stored as integers, and any non-zero value reads as true.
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
            // Read as a primitive long, so a NULL location id becomes 0 here.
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
            // Success has three states. A NULL column stays null and is not mapped to false, so
            // "unknown" remains distinct from "failed".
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
            // Total and succeeded are primitive. A NULL in either column reads as 0.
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
            // Arguments are positional and must stay in the order of EventEntity's constructor.
            // Many of them are Strings, so a swap still compiles but fills the wrong fields.
            final EventEntity _item = new EventEntity(_tmpIsRead,_tmpIsRemoved,_tmpEventId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTsType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSize,_tmpDate,_tmpPreview);
            // The id is outside the constructor and has to be set separately.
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
        _statement.release();
      }
    });
  }

  /**
   * Same mapping as getEvents, restricted to rows whose event_slave_id is in deviceIds. The bound
   * values are fixed for the life of the returned Flowable.
   */
  @Override
  public Flowable<List<EventEntity>> getEventsForSensor(long locationId, List<String> deviceIds,
      long from, long to, int offset, int limit) {
    // The SQL is built at call time because the number of IN placeholders depends on
    // deviceIds.size().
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
    // With an empty deviceIds list no placeholders are appended and the SQL reads "IN ()". SQLite
    // treats that as false, so the result is an empty list rather than an error.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // In SQLite, "LIMIT a, b" skips a rows and returns at most b. That is why offset is bound
    // before limit below. Swapping the two binds would swap their meaning without any error.
    _stringBuilder.append(") ORDER BY event_timestamp DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(", ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Three fixed parameters before the list, and offset and limit after it.
    final int _argCount = 5 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    _argIndex = 3;
    _statement.bindLong(_argIndex, locationId);
    _argIndex = 4;
    // Ids take the slots after the three fixed ones, in list order. A null id is bound as NULL and
    // therefore matches no row.
    for (String _item_1 : deviceIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // The offset and limit slots come after all device ids, so their indexes depend on the list
    // size. For example, with three ids the ids fill slots 4, 5 and 6, offset goes to 7 and limit
    // to 8, which matches _argCount of 5 + 3 = 8. Adding a placeholder before the IN list means
    // shifting every one of these indexes.
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 5 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    // Re-runs only on changes to "events". Other tables used elsewhere do not trigger an emission.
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
          // Presized from the cursor's row count.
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
            // A NULL success column stays null rather than becoming false.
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
            // Sets the row id, which is not passed through the constructor.
            _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays bound and reused across emissions until this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
