package com.quatetro.data.local.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.quatetro.data.local.database.converter.DBDateConverter;
import com.quatetro.data.local.database.converter.DBDeviceTypeConverter;
import com.quatetro.data.local.database.converter.DBEnumTypeConverter;
import com.quatetro.data.local.database.dao.querydto.ScenarioQuery;
import com.quatetro.data.local.database.entities.CalendarEntity;
import com.quatetro.data.local.database.entities.EventEntity;
import com.quatetro.data.local.database.entities.EventQuery;
import com.quatetro.domain.contract.device.DeviceType;
import com.quatetro.domain.models.websocket.events.ImpactEvent;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the events and calendar tables. The converters turn stored longs, ints and strings
 * into Date, enum and DeviceType values while reading rows.
 */
@SuppressWarnings("unchecked")
public final class EventDao_Impl extends EventDao {
  private final DBDateConverter __dBDateConverter = new DBDateConverter();

  private final DBEnumTypeConverter __dBEnumTypeConverter = new DBEnumTypeConverter();

  private final DBDeviceTypeConverter __dBDeviceTypeConverter = new DBDeviceTypeConverter();

  private final RoomDatabase __db;

  @Override
  public Flowable<List<CalendarEntity>> getCalendarEvents(SupportSQLiteQuery query) {
    // The Flowable re-runs the query whenever the calendar table changes. A raw query that also
    // reads other tables will not re-emit when only those tables change.
    return RxRoom.createFlowable(__db, false, new String[]{"calendar"}, new Callable<List<CalendarEntity>>() {
      @Override
      public List<CalendarEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // The list is sized from the row count, so an empty result gives an empty list, never
          // null.
          final List<CalendarEntity> _result = new ArrayList<CalendarEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CalendarEntity _item;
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

  @Override
  public Flowable<List<EventQuery>> getLastSensorEventsInRoom(String endpointId, String slaveId,
      List<Integer> sensorEventTypes, int endpointEventTypeGeneric) {
    // The SQL is assembled here rather than held as a constant because the IN list needs one
    // placeholder per sensor event type. The statement is built once per call and reused by every
    // emission.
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
    // With an empty list no placeholder is added, so the IN list is empty and no row can match.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (");
    _stringBuilder.append("\n");
    _stringBuilder.append("                event_time_series_type = ");
    _stringBuilder.append("?");
    // AND binds tighter than OR. Rows of the generic type count only when their severity value is
    // '1'; rows of any other type in the IN list always pass.
    _stringBuilder.append(" AND event_severity_value = '1' OR");
    _stringBuilder.append("\n");
    _stringBuilder.append("                event_time_series_type != ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("            )");
    _stringBuilder.append("\n");
    // ORDER BY with LIMIT 1 returns only the newest matching event, so the list holds at most one
    // element.
    _stringBuilder.append("        ORDER BY event_timestamp DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LIMIT 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // The count must match the placeholders in the SQL: slave id, endpoint id, one per sensor
    // type, and the generic type twice. For example, 3 sensor types give 1 + 1 + 3 + 1 + 1 = 7.
    final int _argCount = 1 + 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding follows placeholder order in the SQL, not parameter order, so slaveId goes first
    // even though endpointId comes first in the signature.
    int _argIndex = 1;
    // A null id binds NULL, and "= NULL" is never true in SQL, so a null slaveId or endpointId
    // yields no rows.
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
    for (Integer _item : sensorEventTypes) {
      // A null entry binds NULL, which never matches inside IN.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The generic type fills the two placeholders after the IN list, at 3 + N and 4 + N.
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, endpointEventTypeGeneric);
    _argIndex = 3 + _inputSize + 1;
    _statement.bindLong(_argIndex, endpointEventTypeGeneric);
    // Scenario tables are observed too, because each emission also loads the related scenarios. A
    // change to any of them re-runs the query.
    return RxRoom.createFlowable(__db, false, new String[]{"scenarios_predicate_sensor_descriptor_table","scenarios_predicates","scenarios_actions","scenarios","events"}, new Callable<List<EventQuery>>() {
      @Override
      public List<EventQuery> call() throws Exception {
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
          // First pass: collect the distinct non-null scenario ids. Repeated ids collapse into one
          // key, so each scenario is fetched once.
          final androidx.collection.ArrayMap<String, ScenarioQuery> _collectionScenarios = new androidx.collection.ArrayMap<String, ScenarioQuery>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfScenarioId);
            if (!_cursor.isNull(_cursorIndexOfScenarioId)) {
              _collectionScenarios.put(_tmpKey, null);
            }
          }
          // Rewind to before the first row so the second loop starts again at row 0.
          _cursor.moveToPosition(-1);
          // Scenarios for all collected ids are loaded in one batch before rows are mapped.
          __fetchRelationshipscenariosAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioQuery(_collectionScenarios);
          final List<EventQuery> _result = new ArrayList<EventQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventEntity _tmpEvent;
            // The event is null only when every column is NULL. Any single non-null column
            // produces an entity.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsRead) && _cursor.isNull(_cursorIndexOfIsRemoved) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLocationName) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfSeverityType) && _cursor.isNull(_cursorIndexOfSeverityValue) && _cursor.isNull(_cursorIndexOfSeverityValueName) && _cursor.isNull(_cursorIndexOfTimeSeriesType) && _cursor.isNull(_cursorIndexOfEndpointId) && _cursor.isNull(_cursorIndexOfScenarioId) && _cursor.isNull(_cursorIndexOfScenarioImage) && _cursor.isNull(_cursorIndexOfScenarioName) && _cursor.isNull(_cursorIndexOfSuccess) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfMasterId) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfSlaveId) && _cursor.isNull(_cursorIndexOfSlaveModel) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfSucceeded) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfStorage) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfFileSizeBytes) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfPreview)) {
              _tmpEvent = null;
            } else {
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
              // success is nullable, so a NULL column stays null instead of becoming false.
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
              // The row id is not a constructor argument and is set afterwards.
              _tmpEvent.setId(_tmpId);
            }
            final ScenarioQuery _tmpScenario;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfScenarioId);
            // Rows without a scenario id get no scenario. An id missing from the map also gives
            // null from get.
            if (!_cursor.isNull(_cursorIndexOfScenarioId)) {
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

      // The statement is released only when the callable is collected. The Flowable may run the
      // query many times, so it cannot be released after the first call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
