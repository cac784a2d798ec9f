package com.quatetro.data.local.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.quatetro.data.local.database.converter.DBDateConverter;
import com.quatetro.data.local.database.converter.DBDeviceTypeConverter;
import com.quatetro.data.local.database.converter.DBEnumTypeConverter;
import com.quatetro.data.local.database.dao.querydto.ScenarioQuery;
import com.quatetro.data.local.database.entities.EventEntity;
import com.quatetro.data.local.database.entities.EventQuery;
import com.quatetro.data.local.database.entities.SensorEntity;
import com.quatetro.domain.contract.device.DeviceType;
import com.quatetro.domain.models.websocket.events.ImpactEvent;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class EventDao_Impl extends EventDao {
  private final RoomDatabase __db;

  /**
   * Converters are held per DAO instance and are used only when reading event rows.
   */
  private final DBDateConverter __dBDateConverter = new DBDateConverter();

  private final DBEnumTypeConverter __dBEnumTypeConverter = new DBEnumTypeConverter();

  private final DBDeviceTypeConverter __dBDeviceTypeConverter = new DBDeviceTypeConverter();

  @Override
  public SensorEntity getSensorById(String sensorID) {
    final String _sql = "SELECT * FROM sensors WHERE sensor_sensorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and "= NULL" never matches in SQL. A null argument therefore always
    // returns null.
    if (sensorID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sensorID);
    }
    // Room's guard against running this blocking query inside a suspending transaction.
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
      // Only the first row is read. Any further rows with the same sensor id are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpSensorId;
        _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpEndpointId;
        _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // A NULL in sensor_armed reads as 0 and so becomes false, as does
        // sensor_alarm_sound_enabled below.
        final boolean _tmpArmed;
        final int _tmp;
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
        // Battery level, value, location id and value timestamp are boxed so that a NULL column
        // stays null instead of becoming 0.
        final Float _tmpBatteryChargeLevel;
        if (_cursor.isNull(_cursorIndexOfBatteryChargeLevel)) {
          _tmpBatteryChargeLevel = null;
        } else {
          _tmpBatteryChargeLevel = _cursor.getFloat(_cursorIndexOfBatteryChargeLevel);
        }
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        }
        final Long _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
        }
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        final Long _tmpValueTs;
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
      _statement.release();
    }
  }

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
    // A null list throws here. An empty list yields "IN ()", which SQLite accepts and treats as
    // always false, so the Flowable then emits empty lists.
    final int _inputSize = timeSeriesTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // Newest event first and LIMIT 1, so every emitted list holds at most one element.
    _stringBuilder.append("        ORDER BY event_timestamp DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LIMIT 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // One placeholder per master id, one per slave id, then one per list item. For example, three
    // series types give 5 arguments: indices 1 and 2 take `source`, and 3 to 5 take the types.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    // The same `source` value is bound to both the master and the slave id placeholders. Only rows
    // whose event_master_id and event_slave_id are both equal to it can match.
    _argIndex = 2;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    _argIndex = 3;
    // Items are bound in list order starting at index 3. A null item binds NULL, and NULL never
    // matches inside IN.
    for (Integer _item : timeSeriesTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Both the query and the two relation fetches read through this one bound statement, so any
    // write to these five tables reruns the callable and the Flowable emits a fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"scenarios_predicate_sensor_descriptor_table","scenarios_predicates","scenarios_actions","scenarios","events"}, new Callable<List<EventQuery>>() {
      @Override
      public List<EventQuery> call() throws Exception {
        // The result is walked twice, once to collect scenario keys and once to build rows. The
        // true flag lets the query hand back a copied cursor so both passes see the same rows.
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
          // The keys are distinct scenario ids with values left null, so duplicate ids across rows
          // lead to one lookup each. The fetch below fills in the values, and a key with no
          // matching scenario keeps null.
          final ArrayMap<String, ScenarioQuery> _collectionScenarioId = new ArrayMap<String, ScenarioQuery>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfScenarioId)) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfScenarioId);
              _collectionScenarioId.put(_tmpKey, null);
            }
          }
          // Rewinds to before the first row so the second loop starts at row 0 again.
          _cursor.moveToPosition(-1);
          __fetchRelationshipscenariosAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioQuery(_collectionScenarioId);
          // Capacity comes from the row count, which LIMIT 1 keeps at 0 or 1.
          final List<EventQuery> _result = new ArrayList<EventQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventQuery _item_1;
            final EventEntity _tmpEvent;
            // The entity is left null only when every column of the row is NULL. A row with any
            // non-null column is built, and its primitive fields read NULL as 0 or false.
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
              // Kept as a nullable Boolean, so NULL stays distinct from 0 (false).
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
              _tmpEvent = new EventEntity(_tmpIsRead,_tmpIsRemoved,_tmpEventId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTimeSeriesType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpIsSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSizeBytes,_tmpCreatedDate,_tmpPreview);
              // The row id is not a constructor argument, so it is set on the entity after it is
              // built.
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _tmpEvent.setId(_tmpId);
            }  else  {
              _tmpEvent = null;
            }
            final ScenarioQuery _tmpScenario;
            final String _tmpKey_1;
            // A row without a scenario id gets a null scenario. A row whose id found no scenario
            // also gets null from the map.
            if (!_cursor.isNull(_cursorIndexOfScenarioId)) {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfScenarioId);
              _tmpScenario = _collectionScenarioId.get(_tmpKey_1);
            }  else  {
              _tmpScenario = null;
            }
            _item_1 = new EventQuery();
            // Event and scenario are attached separately. Either may be null regardless of the
            // other.
            _item_1.event = _tmpEvent;
            _item_1.setScenario(_tmpScenario);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, not after each run,
      // because every re-emission queries the same bound statement again. Releasing it inside
      // call() would break the second emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
