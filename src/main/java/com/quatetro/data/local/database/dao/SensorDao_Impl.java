/*
 * Reads and writes sensor rows and their named field rows in a Room-managed SQLite database,
 * implementing the abstract SensorDao. Writes go through one insertion adapter for field rows and
 * a set of pooled shared statements for one delete and several single-column updates. Each write
 * is bound, run inside its own transaction, then released back to its pool. Reads either run once
 * on the calling thread or are wrapped by RxRoom into Flowable or Observable streams that re-run
 * their query whenever a listed table changes. Loading one sensor also loads its field rows in a
 * second query keyed by the sensor's unique id, through a private helper that splits large key
 * sets into chunks.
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

import com.quatetro.data.local.database.dao.querydto.SensorQuery;
import com.quatetro.data.local.database.entities.SensorEntity;
import com.quatetro.data.local.database.entities.SensorFieldEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Every public method below overrides a SensorDao member. The synchronous ones assert they are not
 * inside a suspending transaction before touching the database, while the Rx-returning ones put
 * all database work inside the returned stream.
 */
@SuppressWarnings("unchecked")
public final class SensorDao_Impl extends SensorDao {
  /**
   * Database that every statement, cursor and transaction in this class runs against; RxRoom also
   * uses it to watch table invalidations.
   */
  private final RoomDatabase __db;

  /**
   * Binds a SensorFieldEntity into the insert-or-replace statement; shared by insertFields and
   * insertField.
   */
  private final EntityInsertionAdapter<SensorFieldEntity> __insertionAdapterOfSensorFieldEntity;

  /**
   * Pooled DELETE by sensor id, shared by removeSensorSync and removeSensor.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveSensorSync;

  /**
   * This and the following shared statements each set one sensors column. Arm, battery, value and
   * value timestamp match on both sensor id and endpoint id, while name, room and image match on
   * sensor id alone.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSensorArm;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSensorBattery;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSensorValue;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSensorValueTs;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSensorName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSensorRoom;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSensorImage;

  /**
   * Only builds the statement holders and runs no SQL; each holder's createQuery is consulted only
   * when its statement is first acquired.
   */
  public SensorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSensorFieldEntity = new EntityInsertionAdapter<SensorFieldEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 gets its key
        // from the table instead of being stored under key 0. OR REPLACE makes a row that
        // conflicts on a key or unique constraint replace the existing one rather than fail.
        return "INSERT OR REPLACE INTO `sensor_fields` (`sensor_fields_id`,`sensor_fields_endpoint`,`sensor_fields_unique_id`,`sensor_fields_sensor_id`,`sensor_fields_name`,`sensor_fields_value`,`sensor_fields_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SensorFieldEntity value) {
        // Placeholder indexes follow the column list in createQuery: 1 id, 2 endpoint, 3 unique
        // id, 4 sensor id, 5 name, 6 value, 7 timestamp. Reordering either side silently stores
        // values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Nullable strings are bound as SQL NULL explicitly and are never passed to bindString as
        // null.
        if (value.getEndpointId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEndpointId());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUniqueId());
        }
        if (value.getSensorId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSensorId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getValue());
        }
        // Timestamp is a primitive long, so it is always bound and never stored as NULL.
        stmt.bindLong(7, value.getTimestamp());
      }
    };
    this.__preparedStmtOfRemoveSensorSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sensors WHERE sensor_sensorId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSensorArm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sensors SET sensor_armed = ? WHERE sensor_sensorId = ? AND sensor_endpoint_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSensorBattery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sensors SET sensor_battery_charge_level = ? WHERE sensor_sensorId = ? AND sensor_endpoint_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSensorValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sensors SET sensor_value = ? WHERE sensor_sensorId = ? AND sensor_endpoint_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSensorValueTs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sensors SET  sensor_value_ts = ? WHERE sensor_sensorId = ?  AND sensor_endpoint_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSensorName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sensors SET sensor_name = ? WHERE sensor_sensorId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSensorRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sensors SET sensor_room_id = ? WHERE sensor_sensorId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSensorImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sensors SET sensor_image_url = ? WHERE sensor_sensorId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertFields(final List<SensorFieldEntity> fields) {
    // Wraps the whole batch in one transaction, so either every field is written or, on an
    // exception, none are.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSensorFieldEntity.insert(fields);
      // Success is marked only after all inserts. If insert throws, this line is skipped and
      // endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertField(final SensorFieldEntity fields) {
    // Same transaction pattern as insertFields, for a single entity.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSensorFieldEntity.insert(fields);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeSensorSync(final String sensorId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if the shared one is in use.
    // It must be released in the finally below, or later callers keep getting new statements.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSensorSync.acquire();
    // A null id binds SQL NULL. Since sensor_sensorId = NULL is never true in SQL, the delete then
    // removes nothing.
    if (sensorId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, sensorId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in the finally after endTransaction, so the statement returns to the pool
      // even when the delete throws.
      __preparedStmtOfRemoveSensorSync.release(_stmt);
    }
  }

  @Override
  public Completable removeSensor(final String sensorId) {
    // Nothing runs until the Completable is subscribed. Each subscription acquires the statement
    // and repeats the delete, and an exception from the callable reaches the subscriber as an
    // error. Unlike removeSensorSync, no suspending-transaction check is made here.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSensorSync.acquire();
        if (sensorId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, sensorId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // A Void callable must return null; the Completable completes after the finally ends the
          // transaction.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveSensorSync.release(_stmt);
        }
      }
    });
  }

  @Override
  public void updateSensorArm(String sensorId, String endpoint, boolean isArmed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSensorArm.acquire();
    int _argIndex = 1;
    // Armed is stored as 1 and disarmed as 0, matching the != 0 test getSensor uses when it reads
    // sensor_armed back.
    _stmt.bindLong(_argIndex, isArmed ? 1L : 0L);
    // Index 1 is the SET value, so arguments bind in SQL order (value, sensor id, endpoint), not
    // in the method's parameter order.
    _argIndex = 2;
    if (sensorId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sensorId);
    }
    _argIndex = 3;
    // Both ids must match. A null endpoint binds NULL and matches no row, so the update changes
    // nothing.
    if (endpoint == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endpoint);
    }
    // The affected-row count from executeUpdateDelete is ignored, so zero matching rows ends
    // normally, without an error.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSensorArm.release(_stmt);
    }
  }

  @Override
  public void updateSensorBattery(String sensorId, String endpoint, float charge) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSensorBattery.acquire();
    int _argIndex = 1;
    // The float widens to a double for binding. getSensor reads it back with getFloat into a
    // nullable Float, though this update always stores a number.
    _stmt.bindDouble(_argIndex, charge);
    _argIndex = 2;
    if (sensorId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sensorId);
    }
    _argIndex = 3;
    if (endpoint == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endpoint);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSensorBattery.release(_stmt);
    }
  }

  @Override
  public void updateSensorValue(String sensorId, String endpoint, int value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSensorValue.acquire();
    int _argIndex = 1;
    // The int widens to a long for binding; getSensor reads sensor_value back as a nullable
    // Integer.
    _stmt.bindLong(_argIndex, value);
    _argIndex = 2;
    if (sensorId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sensorId);
    }
    _argIndex = 3;
    if (endpoint == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endpoint);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSensorValue.release(_stmt);
    }
  }

  @Override
  public void updateSensorValueTs(String sensorId, String endpoint, long valueTs) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSensorValueTs.acquire();
    int _argIndex = 1;
    // Stored as an integer; getSensor returns it as a nullable Long.
    _stmt.bindLong(_argIndex, valueTs);
    _argIndex = 2;
    if (sensorId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sensorId);
    }
    _argIndex = 3;
    if (endpoint == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endpoint);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSensorValueTs.release(_stmt);
    }
  }

  @Override
  public void updateSensorName(String sensorId, String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSensorName.acquire();
    int _argIndex = 1;
    // Unlike the ids, a null name is a real value here: it binds NULL and clears sensor_name for
    // the matching sensor.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // Matches on sensor id alone, so every row with that sensor id is renamed, whatever its
    // endpoint.
    if (sensorId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sensorId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSensorName.release(_stmt);
    }
  }

  @Override
  public void updateSensorRoom(String sensorId, String roomId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSensorRoom.acquire();
    int _argIndex = 1;
    // A null room id binds NULL and clears sensor_room_id.
    if (roomId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, roomId);
    }
    _argIndex = 2;
    if (sensorId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sensorId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSensorRoom.release(_stmt);
    }
  }

  @Override
  public void updateSensorImage(String sensorId, String imageUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSensorImage.acquire();
    int _argIndex = 1;
    // A null URL binds NULL and clears sensor_image_url.
    if (imageUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageUrl);
    }
    _argIndex = 2;
    if (sensorId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sensorId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSensorImage.release(_stmt);
    }
  }

  @Override
  public Flowable<SensorQuery> getSensor(String sensorId) {
    final String _sql = "SELECT * FROM sensors WHERE sensor_sensorId = ?";
    // The query object is acquired once here and reused on every re-run of the callable below. It
    // returns to the pool only through finalize, so it must not be released inside call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sensorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sensorId);
    }
    // Watching sensor_fields as well as sensors makes the stream emit again when only a sensor's
    // fields change, because those fields are loaded into the same result.
    return RxRoom.createFlowable(__db, false, new String[]{"sensor_fields","sensors"}, new Callable<SensorQuery>() {
      @Override
      public SensorQuery call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Columns are looked up by name once per run; a missing column throws instead of reading
          // a wrong index.
          final int _cursorIndexOfSensorSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_sensorId");
          final int _cursorIndexOfSensorDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_device_id");
          final int _cursorIndexOfSensorEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_endpoint_id");
          final int _cursorIndexOfSensorUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_unique_id");
          final int _cursorIndexOfSensorArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_armed");
          final int _cursorIndexOfSensorImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_image_url");
          final int _cursorIndexOfSensorName = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_name");
          final int _cursorIndexOfSensorModel = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_model");
          final int _cursorIndexOfSensorAlarmSoundEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_alarm_sound_enabled");
          final int _cursorIndexOfSensorBatteryChargeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_battery_charge_level");
          final int _cursorIndexOfSensorType = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_type");
          final int _cursorIndexOfSensorValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_value");
          final int _cursorIndexOfSensorLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_location_id");
          final int _cursorIndexOfSensorRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_room_id");
          final int _cursorIndexOfSensorValueTs = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_value_ts");
          final int _cursorIndexOfSensorConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_configuration");
          final SensorQuery _result;
          // Keyed by sensor_unique_id. Each value list receives the sensor_fields rows whose
          // sensor_fields_unique_id equals that key.
          final ArrayMap<String, ArrayList<SensorFieldEntity>> _collectionSensorFields = new ArrayMap<String, ArrayList<SensorFieldEntity>>();
          // First pass: collects each distinct non-null unique id from all returned rows and
          // creates one empty list per key, so duplicate keys share a single list.
          while(_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfSensorUniqueId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSensorUniqueId);
              ArrayList<SensorFieldEntity> _tmpRelation = _collectionSensorFields.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<SensorFieldEntity>();
                _collectionSensorFields.put(_tmpKey, _tmpRelation);
              }
            }
          }
          // Rewinds to before the first row so the cursor can be read again after the relation
          // lookup.
          _cursor.moveToPosition(-1);
          // Fills the lists in place with an IN query over the collected keys; it does nothing if
          // no row had a unique id.
          __fetchRelationshipsensorFieldsAscomQuatetroDataLocalDatabaseEntitiesSensorFieldEntity(_collectionSensorFields);
          // Only the first row becomes the result, even if several sensors rows share this sensor
          // id. With no rows, the callable returns null.
          if (_cursor.moveToFirst()) {
            final SensorEntity _tmpSensor;
            // A row whose sixteen columns are all NULL gives a null sensor, but a SensorQuery
            // wrapper is still built around it.
            if (_cursor.isNull(_cursorIndexOfSensorSensorId) && _cursor.isNull(_cursorIndexOfSensorDeviceId) && _cursor.isNull(_cursorIndexOfSensorEndpointId) && _cursor.isNull(_cursorIndexOfSensorUniqueId) && _cursor.isNull(_cursorIndexOfSensorArmed) && _cursor.isNull(_cursorIndexOfSensorImageUrl) && _cursor.isNull(_cursorIndexOfSensorName) && _cursor.isNull(_cursorIndexOfSensorModel) && _cursor.isNull(_cursorIndexOfSensorAlarmSoundEnabled) && _cursor.isNull(_cursorIndexOfSensorBatteryChargeLevel) && _cursor.isNull(_cursorIndexOfSensorType) && _cursor.isNull(_cursorIndexOfSensorValue) && _cursor.isNull(_cursorIndexOfSensorLocationId) && _cursor.isNull(_cursorIndexOfSensorRoomId) && _cursor.isNull(_cursorIndexOfSensorValueTs) && _cursor.isNull(_cursorIndexOfSensorConfiguration)) {
              _tmpSensor = null;
            } else {
              final String _tmpSensorId;
              _tmpSensorId = _cursor.getString(_cursorIndexOfSensorSensorId);
              final String _tmpDeviceId;
              _tmpDeviceId = _cursor.getString(_cursorIndexOfSensorDeviceId);
              final String _tmpEndpointId;
              _tmpEndpointId = _cursor.getString(_cursorIndexOfSensorEndpointId);
              final String _tmpUniqueId;
              _tmpUniqueId = _cursor.getString(_cursorIndexOfSensorUniqueId);
              final boolean _tmpArmed;
              final int _tmp;
              // Any non-zero integer reads as armed; a stored 1 gives true and 0 gives false.
              _tmp = _cursor.getInt(_cursorIndexOfSensorArmed);
              _tmpArmed = _tmp != 0;
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfSensorImageUrl);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfSensorName);
              final String _tmpModel;
              _tmpModel = _cursor.getString(_cursorIndexOfSensorModel);
              final boolean _tmpIsAlarmSoundEnabled;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfSensorAlarmSoundEnabled);
              _tmpIsAlarmSoundEnabled = _tmp_1 != 0;
              final Float _tmpBatteryLevel;
              // Nullable numeric columns are checked with isNull first, because a primitive getter
              // cannot report NULL. Battery, value, location and value timestamp keep NULL as a
              // null box.
              if (_cursor.isNull(_cursorIndexOfSensorBatteryChargeLevel)) {
                _tmpBatteryLevel = null;
              } else {
                _tmpBatteryLevel = _cursor.getFloat(_cursorIndexOfSensorBatteryChargeLevel);
              }
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfSensorType);
              final Integer _tmpValue;
              if (_cursor.isNull(_cursorIndexOfSensorValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _cursor.getInt(_cursorIndexOfSensorValue);
              }
              final Long _tmpLocationId;
              if (_cursor.isNull(_cursorIndexOfSensorLocationId)) {
                _tmpLocationId = null;
              } else {
                _tmpLocationId = _cursor.getLong(_cursorIndexOfSensorLocationId);
              }
              final String _tmpRoomId;
              _tmpRoomId = _cursor.getString(_cursorIndexOfSensorRoomId);
              final Long _tmpValueTs;
              if (_cursor.isNull(_cursorIndexOfSensorValueTs)) {
                _tmpValueTs = null;
              } else {
                _tmpValueTs = _cursor.getLong(_cursorIndexOfSensorValueTs);
              }
              final String _tmpConfiguration;
              _tmpConfiguration = _cursor.getString(_cursorIndexOfSensorConfiguration);
              // All sixteen constructor arguments are positional and must follow SensorEntity's
              // declared parameter order.
              _tmpSensor = new SensorEntity(_tmpSensorId,_tmpDeviceId,_tmpEndpointId,_tmpUniqueId,_tmpArmed,_tmpImageUrl,_tmpName,_tmpModel,_tmpIsAlarmSoundEnabled,_tmpBatteryLevel,_tmpType,_tmpValue,_tmpLocationId,_tmpRoomId,_tmpValueTs,_tmpConfiguration);
            }
            final ArrayList<SensorFieldEntity> _tmpSensorFieldsCollection;
            // A second lookup by the same key picks up the list the relation helper has now
            // filled.
            if (!_cursor.isNull(_cursorIndexOfSensorUniqueId)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSensorUniqueId);
              _tmpSensorFieldsCollection = _collectionSensorFields.get(_tmpKey_1);
            } else {
              _tmpSensorFieldsCollection = null;
            }
            ArrayList<SensorFieldEntity> _tmpSensorFields = _tmpSensorFieldsCollection;
            // Falls back to an empty list when the unique id is NULL, so setFields always receives
            // a non-null list.
            if (_tmpSensorFields == null) {
              _tmpSensorFields = new ArrayList<SensorFieldEntity>();
            }
            _result = new SensorQuery();
            _result.sensor = _tmpSensor;

            // The sensor is assigned as a field and the fields through the setter; both come from
            // the first row only.
            _result.setFields(_tmpSensorFields);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, but the statement stays alive for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<SensorFieldEntity>> getLastSensorFiled(String sensorId) {
    // GROUP BY sensor_fields_name collapses this sensor's rows to one row per field name. ORDER BY
    // then sorts those grouped rows by timestamp, ascending. No aggregate function appears in the
    // select list.
    final String _sql = "\n"
            + "        SELECT * FROM sensor_fields \n"
            + "        WHERE sensor_fields_sensor_id = ?\n"
            + "        GROUP BY sensor_fields_name\n"
            + "        ORDER BY sensor_fields_timestamp \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sensorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sensorId);
    }
    // The Observable re-emits the whole list whenever sensor_fields changes, including changes to
    // other sensors' rows, because invalidation is tracked per table.
    return RxRoom.createObservable(__db, false, new String[]{"sensor_fields"}, new Callable<List<SensorFieldEntity>>() {
      @Override
      public List<SensorFieldEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_id");
          final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_endpoint");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_unique_id");
          final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_sensor_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_value");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_timestamp");
          // Pre-sized to the row count; an empty result gives an empty list, not null.
          final List<SensorFieldEntity> _result = new ArrayList<SensorFieldEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SensorFieldEntity _item;
            final String _tmpEndpointId;
            _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
            final String _tmpUniqueId;
            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            final String _tmpSensorId;
            _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            // The id is not a constructor argument, so it is set afterwards from sensor_fields_id.
            _item = new SensorFieldEntity(_tmpEndpointId,_tmpUniqueId,_tmpSensorId,_tmpName,_tmpValue,_tmpTimestamp);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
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

  @Override
  public Flowable<List<SensorFieldEntity>> getLastSensorsFields(List<String> sensorsIds) {
    // The SQL is built at call time because the IN list needs one placeholder per requested id.
    // The id count stays fixed for the life of the returned Flowable.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM sensor_fields ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE sensor_fields_sensor_id IN (");
    final int _inputSize = sensorsIds.size();
    // For three ids this appends ?,?,? and the statement is acquired with three arguments, bound
    // in list order at indexes 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // Grouping on name and sensor id gives one row per field name per sensor, so two sensors that
    // both have a field of the same name each keep a row.
    _stringBuilder.append("        GROUP BY sensor_fields_name, sensor_fields_sensor_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY sensor_fields_timestamp ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : sensorsIds) {
      // Null entries bind NULL, which IN never matches, so they add no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The Flowable re-runs the query on any sensor_fields change. As in getSensor, the acquired
    // query is released only when the callable is finalized.
    return RxRoom.createFlowable(__db, false, new String[]{"sensor_fields"}, new Callable<List<SensorFieldEntity>>() {
      @Override
      public List<SensorFieldEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_id");
          final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_endpoint");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_unique_id");
          final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_sensor_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_value");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_timestamp");
          final List<SensorFieldEntity> _result = new ArrayList<SensorFieldEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SensorFieldEntity _item_1;
            final String _tmpEndpointId;
            _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
            final String _tmpUniqueId;
            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            final String _tmpSensorId;
            _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item_1 = new SensorFieldEntity(_tmpEndpointId,_tmpUniqueId,_tmpSensorId,_tmpName,_tmpValue,_tmpTimestamp);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            _result.add(_item_1);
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
   * Runs synchronously on the calling thread and returns sensor_model from the first matching
   * sensors row, or null when no row matches. The statement is released in the finally right after
   * the cursor closes, since nothing reuses it.
   */
  @Override
  public String getSensorModel(String sensorId) {
    final String _sql = "SELECT sensor_model FROM sensors WHERE sensor_sensorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sensorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sensorId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column, sensor_model, so no name lookup is needed.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills each list in _map in place with the sensor_fields rows whose sensor_fields_unique_id
   * equals that list's key. Callers read the results from the lists they passed in.
   */
  private void __fetchRelationshipsensorFieldsAscomQuatetroDataLocalDatabaseEntitiesSensorFieldEntity(
      ArrayMap<String, ArrayList<SensorFieldEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up; returning here also avoids building an empty IN
    // list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many bind parameters one statement may take. Key sets larger than
    // RoomDatabase.MAX_BIND_PARAMETER_CNT are therefore split into chunks of at most that size,
    // and each chunk goes through a recursive call. For example, twice the limit plus one keys
    // gives three queries: two full chunks and one with a single key.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<SensorFieldEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<SensorFieldEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunk maps hold the caller's own list objects, so rows added during a recursive call
        // land in the lists the caller already has.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsensorFieldsAscomQuatetroDataLocalDatabaseEntitiesSensorFieldEntity(_tmpInnerMap);
          // A fresh map for the next chunk; the full one has already been queried.
          _tmpInnerMap = new ArrayMap<String, ArrayList<SensorFieldEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. When the key count is an exact multiple of the limit, this
      // is skipped because the loop already sent every chunk.
      if (_tmpIndex > 0) {
        __fetchRelationshipsensorFieldsAscomQuatetroDataLocalDatabaseEntitiesSensorFieldEntity(_tmpInnerMap);
      }
      // The chunks have done all the work, so the whole-map query below must not run.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `sensor_fields_id`,`sensor_fields_endpoint`,`sensor_fields_unique_id`,`sensor_fields_sensor_id`,`sensor_fields_name`,`sensor_fields_value`,`sensor_fields_timestamp` FROM `sensor_fields` WHERE `sensor_fields_unique_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind in key-set iteration order. The order does not matter, because results are matched
    // back by key, not by position.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sensor_fields_unique_id");
      // Returns with every list left empty if the result lacks the key column.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_id");
      final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_endpoint");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_unique_id");
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_sensor_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_value");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_timestamp");
      while (_cursor.moveToNext()) {
        // Rows with a NULL key, or with a key not in this map, are skipped. Matching rows are
        // appended in cursor order, which no ORDER BY fixes.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<SensorFieldEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final SensorFieldEntity _item_1;
            final String _tmpEndpointId;
            _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
            final String _tmpUniqueId;
            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            final String _tmpSensorId;
            _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item_1 = new SensorFieldEntity(_tmpEndpointId,_tmpUniqueId,_tmpSensorId,_tmpName,_tmpValue,_tmpTimestamp);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return above.
      _cursor.close();
    }
  }
}
