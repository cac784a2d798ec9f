package com.quatetro.data.local.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.quatetro.data.local.database.converter.DBDateConverter;
import com.quatetro.data.local.database.converter.DBDeviceTypeConverter;
import com.quatetro.data.local.database.converter.DBEnumTypeConverter;
import com.quatetro.data.local.database.dao.querydto.ScenarioPredicateQuery;
import com.quatetro.data.local.database.dao.querydto.ScenarioQuery;
import com.quatetro.data.local.database.entities.CalendarEntity;
import com.quatetro.data.local.database.entities.ScenarioActionEntity;
import com.quatetro.data.local.database.entities.ScenarioEntity;
import com.quatetro.data.local.database.entities.ScenarioPredicateEntity;
import com.quatetro.data.local.database.entities.ScenarioSensorPredicateDescriptorEntity;
import com.quatetro.domain.contract.device.DeviceType;
import com.quatetro.domain.models.websocket.events.ImpactEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

/**
 * Room-style implementation of EventDao. The relationship loaders take a map keyed by parent id
 * and replace or fill its values from batched IN queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl extends EventDao {
  // The converters are held per DAO instance and shared by every query that maps those column
  // types.
  private final DBDateConverter __dBDateConverter = new DBDateConverter();

  private final DBEnumTypeConverter __dBEnumTypeConverter = new DBEnumTypeConverter();

  private final DBDeviceTypeConverter __dBDeviceTypeConverter = new DBDeviceTypeConverter();

  private final RoomDatabase __db;

  private void __fetchRelationshipscenariosPredicatesAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(
      final ArrayMap<String, ScenarioPredicateQuery> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set means nothing to load, so no statement is built or run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Each key takes one bind parameter, and Room caps a statement at
    // RoomDatabase.MAX_BIND_PARAMETER_CNT (999). Larger maps are split into sub-maps of at most
    // that size and this method recurses on each one. For example, 2100 keys run as batches of
    // 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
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
          __tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipscenariosPredicatesAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `scenariopredicate_scenarioId`,`scenariopredicate_id`,`scenariopredicate_type`,`scenariopredicate_second`,`scenariopredicate_minute`,`scenariopredicate_hour`,`scenariopredicate_day`,`scenariopredicate_daysOfWeak`,`scenariopredicate_month`,`scenariopredicate_timeZone`,`scenariopredicate_logicOperator` FROM `scenarios_predicates` WHERE `scenariopredicate_scenarioId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key. For example, three keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Statement bind indexes start at 1, not 0.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key binds SQL NULL. NULL never matches in an IN list, so no row comes back for it.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Passing true lets Room copy the result into memory when it spans more than one cursor
    // window. This cursor is rewound and read a second time after the nested fetch.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scenariopredicate_scenarioId");
      // If the key column is missing from the result, the method returns without touching the map,
      // and the finally block still closes the cursor.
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
      // The first pass only collects predicate ids, each with an empty list. Those lists are
      // handed to the descriptor fetch below and then attached to the results.
      final ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>> _collectionsensorsDescriptorEntity = new ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfScenariopredicateId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfScenariopredicateId);
          ArrayList<ScenarioSensorPredicateDescriptorEntity> _tmpRelation = _collectionsensorsDescriptorEntity.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<ScenarioSensorPredicateDescriptorEntity>();
            _collectionsensorsDescriptorEntity.put(_tmpKey, _tmpRelation);
          }
        }
      }
      // Rewind to before the first row so the second loop visits every row again, now that the
      // descriptor lists are filled.
      _cursor.moveToPosition(-1);
      __fetchRelationshipscenariosPredicateSensorDescriptorTableAscomQuatetroDataLocalDatabaseEntitiesScenarioSensorPredicateDescriptorEntity(_collectionsensorsDescriptorEntity);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
          // Rows whose scenario id was not requested are skipped, and the requested entries are
          // replaced with freshly built objects.
          if (_map.containsKey(_tmpKey_1)) {
            final ScenarioPredicateEntity _tmpParent;
            // The parent entity is null only when every selected column is NULL. A row with any
            // non-null column still builds an entity, with nulls in the missing fields.
            if (! (_cursor.isNull(_cursorIndexOfScenariopredicateScenarioId) && _cursor.isNull(_cursorIndexOfScenariopredicateId) && _cursor.isNull(_cursorIndexOfScenarioPredicateType) && _cursor.isNull(_cursorIndexOfPredicateSecond) && _cursor.isNull(_cursorIndexOfPredicateMinute) && _cursor.isNull(_cursorIndexOfPredicateHour) && _cursor.isNull(_cursorIndexOfPredicateDay) && _cursor.isNull(_cursorIndexOfPredicateDaysOfWeak) && _cursor.isNull(_cursorIndexOfPredicateMonth) && _cursor.isNull(_cursorIndexOfScenariopredicateTimeZone) && _cursor.isNull(_cursorIndexOfLogicOperator))) {
              final String _tmpScenarioId;
              _tmpScenarioId = _cursor.getString(_cursorIndexOfScenariopredicateScenarioId);
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfScenariopredicateId);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfScenarioPredicateType);
              final Integer _tmpSecond;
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
            // A predicate with no descriptor rows, or with a null id, gets an empty list, never
            // null.
            if (_tmpSensorsDescriptorEntityCollection == null) {
              _tmpSensorsDescriptorEntityCollection = new ArrayList<>();
            }
            final ScenarioPredicateQuery _tmpItem = new ScenarioPredicateQuery();
            _tmpItem.scenarioPredicateEntity = _tmpParent;
            _tmpItem.setSensorsDescriptorEntity(_tmpSensorsDescriptorEntityCollection);
            // The map is keyed by scenario id. When several predicate rows share one scenario id,
            // each put replaces the previous one, so the last row read wins.
            _map.put(_tmpKey_1, _tmpItem);
          }
        }
      }
    } finally {
      // Closing in finally releases the cursor on the early return as well as on an exception.
      _cursor.close();
    }
  }

  private void __fetchRelationshipscenariosActionsAscomQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(
      final ArrayMap<String, ArrayList<ScenarioActionEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same batching as for predicates: at most RoomDatabase.MAX_BIND_PARAMETER_CNT keys go into
    // one IN list.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ScenarioActionEntity>> __tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        // The sub-map holds the caller's list objects by reference, so rows added to them during a
        // batch appear in the caller's map as well.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipscenariosActionsAscomQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipscenariosActionsAscomQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(__tmpInnerMap);
      }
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
    // One forward pass over the rows is enough here, so no cursor copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scenarioaction_scenarioId");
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
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows are kept only if their scenario id was requested and its map value is a non-null
          // list. A null value makes that scenario's rows be dropped.
          final ArrayList<ScenarioActionEntity> _tmpRelation = _map.get(_tmpKey);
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
            // Actions are appended in the order the cursor returns them. The query has no ORDER
            // BY, so that order is not fixed.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipscenariosAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioQuery(
      final ArrayMap<String, ScenarioQuery> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same batching as for predicates: at most RoomDatabase.MAX_BIND_PARAMETER_CNT scenario ids
    // are bound per statement.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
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
          __tmpInnerMap = new ArrayMap<>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipscenariosAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioQuery(__tmpInnerMap);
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
    // The cursor is requested with copying allowed because it is read twice, around the predicate
    // and action fetches.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scenario_id");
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
      final ArrayMap<String, ScenarioPredicateQuery> _collectionscenarioPredicateQuery = new ArrayMap<String, ScenarioPredicateQuery>();
      final ArrayMap<String, ArrayList<ScenarioActionEntity>> _collectionscenarioActionEntity = new ArrayMap<String, ArrayList<ScenarioActionEntity>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfScenarioId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfScenarioId);
          // A null value is a placeholder keyed by scenario id. A key that no predicate row fills
          // stays null, and scenarioPredicateQuery is then null too.
          _collectionscenarioPredicateQuery.put(_tmpKey, null);
        }
        if (!_cursor.isNull(_cursorIndexOfScenarioId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfScenarioId);
          ArrayList<ScenarioActionEntity> _tmpRelation = _collectionscenarioActionEntity.get(_tmpKey_1);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<ScenarioActionEntity>();
            _collectionscenarioActionEntity.put(_tmpKey_1, _tmpRelation);
          }
        }
      }
      // Rewind so the second loop sees every scenario row again after both child fetches have run.
      _cursor.moveToPosition(-1);
      // Both child maps are loaded before the second pass so each scenario row can pick up its
      // predicate and actions by id.
      __fetchRelationshipscenariosPredicatesAscomQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(_collectionscenarioPredicateQuery);
      __fetchRelationshipscenariosActionsAscomQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(_collectionscenarioActionEntity);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
          // Only scenario ids that were asked for are written back, each replacing its previous
          // value.
          if (_map.containsKey(_tmpKey_2)) {
            final ScenarioEntity _tmpParent;
            // The scenario entity is null only when all nine columns are NULL. Otherwise it is
            // built even if some of them are NULL.
            if (! (_cursor.isNull(_cursorIndexOfScenarioId) && _cursor.isNull(_cursorIndexOfScenarioIgnoreFailActions) && _cursor.isNull(_cursorIndexOfScenarioImageUrl) && _cursor.isNull(_cursorIndexOfScenarioLocationId) && _cursor.isNull(_cursorIndexOfScenarioName) && _cursor.isNull(_cursorIndexOfScenarioOwnerId) && _cursor.isNull(_cursorIndexOfScenarioStatus) && _cursor.isNull(_cursorIndexOfScenarioVersion) && _cursor.isNull(_cursorIndexOfScenarioStartTime))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfScenarioId);
              final boolean _tmpIgnoreFailActions;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfScenarioIgnoreFailActions);
              // The flag is stored as an integer, and any non-zero value means true. A NULL reads
              // as 0 and so becomes false.
              _tmpIgnoreFailActions = _tmp != 0;
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfScenarioImageUrl);
              final long _tmpLocationId;
              // locationId is a primitive long, so a NULL column reads as 0 rather than null. The
              // same holds for version below.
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
            // A scenario with no action rows gets an empty list, never null.
            if (_tmpScenarioActionEntityCollection == null) {
              _tmpScenarioActionEntityCollection = new ArrayList<>();
            }
            final ScenarioQuery _tmpItem = new ScenarioQuery();
            _tmpItem.scenarioEntity = _tmpParent;
            _tmpItem.scenarioPredicateQuery = _tmpChild;
            _tmpItem.setScenarioActionEntity(_tmpScenarioActionEntityCollection);
            _map.put(_tmpKey_2, _tmpItem);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Builds a CalendarEntity from whatever columns the cursor has. A column that is absent (index
  // -1) leaves its field null instead of throwing, so partial projections still map.
  private CalendarEntity __entityCursorConverter_comQuatetroDataLocalDatabaseEntitiesCalendarEntity(
      final Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("calendar_calendarId");
    final int _cursorIndexOfLocationId = cursor.getColumnIndex("calendar_locationId");
    final int _cursorIndexOfDate = cursor.getColumnIndex("calendar_date");
    final int _cursorIndexOfDeviceType = cursor.getColumnIndex("calendar_type");
    final int _cursorIndexOfDeviceId = cursor.getColumnIndex("calendar_device_id");
    final int _cursorIndexOfSeverityType = cursor.getColumnIndex("calendar_severity_type");
    final Long _tmpLocationId;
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
    if (_cursorIndexOfDate == -1) {
      _tmpDate = null;
    } else {
      final long _tmp;
      // Only the absence of the column yields a null date. A NULL value reads as 0 and is passed
      // to the converter as 0.
      _tmp = cursor.getLong(_cursorIndexOfDate);
      _tmpDate = __dBDateConverter.toDate(_tmp);
    }
    final DeviceType _tmpDeviceType;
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
    if (_cursorIndexOfSeverityType == -1) {
      _tmpSeverityType = null;
    } else {
      final int _tmp_2;
      // A NULL severity reads as 0 and goes through the converter like any other integer.
      _tmp_2 = cursor.getInt(_cursorIndexOfSeverityType);
      _tmpSeverityType = __dBEnumTypeConverter.toLocationSeverityType(_tmp_2);
    }
    final CalendarEntity _entity = new CalendarEntity(_tmpLocationId,_tmpDate,_tmpDeviceType,_tmpDeviceId,_tmpSeverityType);
    // The id is not a constructor argument, so it is set afterwards and keeps the entity's default
    // when the column is absent.
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getLong(_cursorIndexOfId));
    }
    return _entity;
  }
}
