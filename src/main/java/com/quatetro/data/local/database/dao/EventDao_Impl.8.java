package com.quatetro.data.local.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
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
import com.quatetro.data.local.database.entities.EventEntity;
import com.quatetro.data.local.database.entities.EventQuery;
import com.quatetro.data.local.database.entities.ScenarioSensorPredicateDescriptorEntity;
import com.quatetro.domain.contract.device.DeviceType;
import com.quatetro.domain.models.websocket.events.ImpactEvent;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl extends EventDao {
  private final DBDateConverter __dBDateConverter = new DBDateConverter();

  private final DBEnumTypeConverter __dBEnumTypeConverter = new DBEnumTypeConverter();

  private final DBDeviceTypeConverter __dBDeviceTypeConverter = new DBDeviceTypeConverter();

  private final RoomDatabase __db;

  @Override
  public Flowable<List<EventQuery>> getEvents(final SupportSQLiteQuery _internalQuery) {
    // The Flowable re-runs the query whenever any listed table changes. A new table read by the
    // query or by the relation fetch must be added here, or updates to it will not be emitted.
    return RxRoom.createFlowable(__db, false, new String[]{"scenarios_predicate_sensor_descriptor_table",
        "scenarios_predicates","scenarios_actions","scenarios","events"}, new Callable<List<EventQuery>>() {
      @Override
      public List<EventQuery> call() throws Exception {
        // The true flag lets Room hand back a copied cursor. This method walks the rows twice, and
        // the copy keeps the rewind below working.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, true, null);
        try {
          // The query is supplied by the caller, so its projection is unknown here. getColumnIndex
          // returns -1 for a column the query did not select, and every field below then falls
          // back to false, 0 or null instead of throwing.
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
          // First pass: collect each distinct non-null scenario id once, with a null value as a
          // placeholder. Repeated ids across rows share one key, so each scenario is resolved once
          // rather than once per event.
          final ArrayMap<String, ScenarioQuery> _collectionscenario = new ArrayMap<String, ScenarioQuery>();
          while(_cursor.moveToNext()) {
            // Both passes read event_scenario_id without checking for -1, so any query passed in
            // must select that column even though all other event columns are optional.
            final String _tmpKey = _cursor.getString(_cursorIndexOfScenarioId);
            if (!_cursor.isNull(_cursorIndexOfScenarioId)) {
              if (!_collectionscenario.containsKey(_tmpKey)) {
                _collectionscenario.put(_tmpKey, null);
              }
            }
          }
          // Rewind to before the first row so the second loop's moveToNext starts again at row
          // one. Without it the second loop would see no rows and return an empty list.
          _cursor.moveToPosition(-1);
          // Called once with every collected id before any EventQuery is built. Whatever value a
          // key holds afterwards is what the second pass attaches, so a key still mapped to null
          // gives that event a null scenario.
          __fetchRelationshipscenariosAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioQuery(_collectionscenario);
          final List<EventQuery> _result = new ArrayList<EventQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventEntity _tmpEvent;
            // No embedded event when every event column is missing or null
            if ((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfIsRead == -1 || _cursor.isNull(_cursorIndexOfIsRead)) && (_cursorIndexOfIsRemoved == -1 || _cursor.isNull(_cursorIndexOfIsRemoved)) && (_cursorIndexOfEventId == -1 || _cursor.isNull(_cursorIndexOfEventId)) && (_cursorIndexOfLocationId == -1 || _cursor.isNull(_cursorIndexOfLocationId)) && (_cursorIndexOfLocationName == -1 || _cursor.isNull(_cursorIndexOfLocationName)) && (_cursorIndexOfTimestamp == -1 || _cursor.isNull(_cursorIndexOfTimestamp)) && (_cursorIndexOfSeverityType == -1 || _cursor.isNull(_cursorIndexOfSeverityType)) && (_cursorIndexOfSeverityValue == -1 || _cursor.isNull(_cursorIndexOfSeverityValue)) && (_cursorIndexOfSeverityValueName == -1 || _cursor.isNull(_cursorIndexOfSeverityValueName)) && (_cursorIndexOfTimeSeriesType == -1 || _cursor.isNull(_cursorIndexOfTimeSeriesType)) && (_cursorIndexOfEndpointId == -1 || _cursor.isNull(_cursorIndexOfEndpointId)) && (_cursorIndexOfScenarioId == -1 || _cursor.isNull(_cursorIndexOfScenarioId)) && (_cursorIndexOfScenarioImage == -1 || _cursor.isNull(_cursorIndexOfScenarioImage)) && (_cursorIndexOfScenarioName == -1 || _cursor.isNull(_cursorIndexOfScenarioName)) && (_cursorIndexOfSuccess == -1 || _cursor.isNull(_cursorIndexOfSuccess)) && (_cursorIndexOfDeviceName == -1 || _cursor.isNull(_cursorIndexOfDeviceName)) && (_cursorIndexOfMasterId == -1 || _cursor.isNull(_cursorIndexOfMasterId)) && (_cursorIndexOfRoomId == -1 || _cursor.isNull(_cursorIndexOfRoomId)) && (_cursorIndexOfRoomName == -1 || _cursor.isNull(_cursorIndexOfRoomName)) && (_cursorIndexOfSlaveId == -1 || _cursor.isNull(_cursorIndexOfSlaveId)) && (_cursorIndexOfSlaveModel == -1 || _cursor.isNull(_cursorIndexOfSlaveModel)) && (_cursorIndexOfDeviceType == -1 || _cursor.isNull(_cursorIndexOfDeviceType)) && (_cursorIndexOfTotal == -1 || _cursor.isNull(_cursorIndexOfTotal)) && (_cursorIndexOfSucceeded == -1 || _cursor.isNull(_cursorIndexOfSucceeded)) && (_cursorIndexOfSoftwareVersion == -1 || _cursor.isNull(_cursorIndexOfSoftwareVersion)) && (_cursorIndexOfImageUrl == -1 || _cursor.isNull(_cursorIndexOfImageUrl)) && (_cursorIndexOfFileId == -1 || _cursor.isNull(_cursorIndexOfFileId)) && (_cursorIndexOfStorage == -1 || _cursor.isNull(_cursorIndexOfStorage)) && (_cursorIndexOfContentType == -1 || _cursor.isNull(_cursorIndexOfContentType)) && (_cursorIndexOfFileSizeBytes == -1 || _cursor.isNull(_cursorIndexOfFileSizeBytes)) && (_cursorIndexOfCreatedDate == -1 || _cursor.isNull(_cursorIndexOfCreatedDate)) && (_cursorIndexOfPreview == -1 || _cursor.isNull(_cursorIndexOfPreview))) {
              // The row still produces an EventQuery, with a null event and whatever scenario
              // matches its id.
              _tmpEvent = null;
            } else {
              final boolean _tmpIsRead;
              // A missing column reads as false. An SQL NULL in a present column reads as 0
              // through getInt, which is also false.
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
                _tmpTimestamp = null;
              } else {
                final long _tmp_2;
                _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
                // An SQL NULL here reads as 0 through getLong, so the converter receives 0 rather
                // than null. Only a missing column gives a null Date.
                _tmpTimestamp = __dBDateConverter.toDate(_tmp_2);
              }
              final ImpactEvent.LocationSeverityType _tmpSeverityType;
              if (_cursorIndexOfSeverityType == -1) {
                _tmpSeverityType = null;
              } else {
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfSeverityType);
                // Severity type is stored as an int and mapped back by the enum converter.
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
              // Unlike isRead and isRemoved, success keeps three states: a missing column or SQL
              // NULL stays null, 0 is false and any other number is true.
              final Boolean _tmpSuccess;
              if (_cursorIndexOfSuccess == -1) {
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
                // Device type is stored as text and mapped back by the device type converter.
                _tmpDeviceType = __dBDeviceTypeConverter.to(_tmp_6);
              }
              final long _tmpTotal;
              if (_cursorIndexOfTotal == -1) {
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
              // File size is stored and returned as a string, not a number.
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
              // The row id is not a constructor argument. It is set afterwards and only when the
              // column was selected; otherwise the entity keeps its own default.
              _tmpEvent = new EventEntity(_tmpIsRead,_tmpIsRemoved,_tmpEventId,_tmpLocationId,_tmpLocationName,_tmpTimestamp,_tmpSeverityType,_tmpSeverityValue,_tmpSeverityValueName,_tmpTimeSeriesType,_tmpEndpointId,_tmpScenarioId,_tmpScenarioImage,_tmpScenarioName,_tmpSuccess,_tmpDeviceName,_tmpMasterId,_tmpRoomId,_tmpRoomName,_tmpSlaveId,_tmpSlaveModel,_tmpDeviceType,_tmpTotal,_tmpSucceeded,_tmpSoftwareVersion,_tmpImageUrl,_tmpFileId,_tmpStorage,_tmpContentType,_tmpFileSizeBytes,_tmpCreatedDate,_tmpPreview);
              if (_cursorIndexOfId != -1) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _tmpEvent.setId(_tmpId);
              }
            }
            final ScenarioQuery _tmpScenario_1;
            // Looks up the prefetched scenario by the same id used as a key in the first pass. An
            // id that matched nothing yields null.
            if (!_cursor.isNull(_cursorIndexOfScenarioId)) {
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfScenarioId);
              _tmpScenario_1 = _collectionscenario.get(_tmp_7);
            } else {
              _tmpScenario_1 = null;
            }
            final EventQuery _item = new EventQuery();
            _item.event = _tmpEvent;
            _item.setScenario(_tmpScenario_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }
    });
  }

  // Appends to each list in the map the descriptor rows whose sensorPredicateId equals that list's
  // key. Lists are only added to, never cleared, so a second call with the same map duplicates
  // entries. Keys with no matching rows keep their lists unchanged.
  private void __fetchRelationshipscenariosPredicateSensorDescriptorTableAscomQuatetroDataLocalDatabaseEntitiesScenarioSensorPredicateDescriptorEntity(
      final ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns before any SQL is built, since an IN clause with no placeholders
    // would be invalid.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches that stay within the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch holds at most MAX_BIND_PARAMETER_CNT keys and is fetched by a recursive call.
      // With 2500 keys and a limit of 999, the batches are 999, 999 and 502. The batches hold the
      // caller's own list instances, so the results land in the original map.
      ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipscenariosPredicateSensorDescriptorTableAscomQuatetroDataLocalDatabaseEntitiesScenarioSensorPredicateDescriptorEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the final partial batch. When the key count is an exact multiple of the limit,
      // this count is 0 and nothing more runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipscenariosPredicateSensorDescriptorTableAscomQuatetroDataLocalDatabaseEntitiesScenarioSensorPredicateDescriptorEntity(_tmpInnerMap);
      }
      // Return here so the full, oversized key set is never bound in one statement.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `scenariosensorpredicatedescriptor_autogenerated_id`,`scenariosensorpredicatedescriptor_id`,`scenariosensorpredicatedescriptor_sensorPredicateId`,`scenariosensorpredicatedescriptor_endpointId`,`scenariosensorpredicatedescriptor_fieldName`,`scenariosensorpredicatedescriptor_condition` FROM `scenarios_predicate_sensor_descriptor_table` WHERE `scenariosensorpredicatedescriptor_sensorPredicateId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key. For 3 keys the clause ends in IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Keys are the statement's only arguments, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as SQL NULL. IN never matches NULL, so that key receives no rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Single forward pass over the rows, so no cursor copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scenariosensorpredicatedescriptor_sensorPredicateId");
      // Without the key column no row can be matched to a list, so the map is left as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      // The remaining columns are required. getColumnIndexOrThrow throws if the table lacks any of
      // them.
      final int _cursorIndexOfAutogeneratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_autogenerated_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_id");
      final int _cursorIndexOfSensorPredicateId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_sensorPredicateId");
      final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_endpointId");
      final int _cursorIndexOfFieldName = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_fieldName");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_condition");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (!_cursor.isNull(_itemKeyIndex)) {
          // Rows whose key has no entry, or maps to a null list, are skipped. Several rows with
          // the same key are appended in cursor order.
          final ArrayList<ScenarioSensorPredicateDescriptorEntity> _tmpRelation = _map.get(_tmpKey);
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
            _tmpRelation.add(new ScenarioSensorPredicateDescriptorEntity(_tmpAutogeneratedId,_tmpId,_tmpSensorPredicateId,_tmpEndpointId,_tmpFieldName,_tmpCondition));
          }
        }
      }
    } finally {
      // The cursor is closed on every exit, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }
}
