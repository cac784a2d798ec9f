/*
 * Implements the room data-access contract on Room and SQLite: writes that insert, update, arm,
 * rename, re-image and delete rows of the rooms table, and two observable reads that return rooms
 * with their devices and sensors attached. Each write runs in its own transaction. The
 * column-targeted writes reuse a pooled SharedSQLiteStatement in a fixed order: acquire, bind,
 * execute, release. Reads map the room rows first, then pass the room ids as map keys to private
 * loaders that fill the devices and sensors lists; the sensor loader in turn loads sensor fields
 * keyed by each sensor's unique id. The Flowables run again whenever the rooms, devices, sensors
 * or sensor_fields tables change.
 */
package com.quatetro.data.local.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quatetro.data.local.database.dao.querydto.RoomQuery;
import com.quatetro.data.local.database.dao.querydto.SensorQuery;
import com.quatetro.data.local.database.entities.DeviceEntity;
import com.quatetro.data.local.database.entities.RoomEntity;
import com.quatetro.data.local.database.entities.SensorEntity;
import com.quatetro.data.local.database.entities.SensorFieldEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Holds one database reference plus one adapter or shared statement per write query. The adapters
 * and statements are built once in the constructor and reused by every call, so a single instance
 * can serve many calls.
 */
@SuppressWarnings("unchecked")
public final class RoomDao_Impl implements RoomDao {
  /**
   * Database that every adapter and shared statement is bound to; all transactions and queries in
   * this class go through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole RoomEntity rows with INSERT OR REPLACE. Used only by insertRoom.
   */
  private final EntityInsertionAdapter<RoomEntity> __insertionAdapterOfRoomEntity;

  /**
   * Rewrites whole RoomEntity rows, matching on room_room_id. Used only by updateRooms.
   */
  private final EntityDeletionOrUpdateAdapter<RoomEntity> __updateAdapterOfRoomEntity;

  /**
   * Shared compiled UPDATE that sets both counters and the armed flag of one room. It must be
   * acquired before binding and released after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfArmRoom;

  /**
   * Shared compiled DELETE of one room by id, following the same acquire and release rule.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveRoom;

  /**
   * Shared compiled UPDATE of only the room_name column of one room.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetRoomName;

  /**
   * Shared compiled UPDATE of only the room_imageUrl column of one room.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetRoomImageUrl;

  /**
   * Builds every adapter and shared statement against the same database. Each SQL string is
   * returned from createQuery, so the class does not open a statement until its first call.
   */
  public RoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomEntity = new EntityInsertionAdapter<RoomEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is deleted and the new row
        // written in its place. Inserting a room whose key already exists therefore overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `rooms` (`room_room_id`,`room_location_id`,`room_endpointIds`,`room_name`,`room_imageUrl`,`room_armed`,`room_armable_count`,`room_armed_count`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Binds the eight entity properties to placeholders 1 to 8, in the same order as the column
      // list in createQuery. Reordering either side without the other would write values into the
      // wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
        // The String properties are bound as SQL NULL when absent, because binding a Java null
        // string is not allowed; locationId and the counts are primitives and are always bound.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getLocationId());
        if (value.getEndpointIds() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndpointIds());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        final int _tmp;
        // SQLite has no boolean type, so armed is stored as 1 for true and 0 for false. The
        // readers below turn any nonzero value back into true.
        _tmp = value.getArmed() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getArmableCount());
        stmt.bindLong(8, value.getArmedCount());
      }
    };
    this.__updateAdapterOfRoomEntity = new EntityDeletionOrUpdateAdapter<RoomEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw. Placeholders 1 to 8
        // are the new column values, and placeholder 9 selects the row by its current id.
        return "UPDATE OR ABORT `rooms` SET `room_room_id` = ?,`room_location_id` = ?,`room_endpointIds` = ?,`room_name` = ?,`room_imageUrl` = ?,`room_armed` = ?,`room_armable_count` = ?,`room_armed_count` = ? WHERE `room_room_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getLocationId());
        if (value.getEndpointIds() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndpointIds());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        final int _tmp;
        _tmp = value.getArmed() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getArmableCount());
        stmt.bindLong(8, value.getArmedCount());
        // The id is bound a second time for the WHERE clause, so an entity only updates the row
        // with its own id. An entity whose id matches no row changes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    this.__preparedStmtOfArmRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders go armable count, then armed count, then armed flag, then room id.
        // armRoom binds its arguments in that order, not in the order of its own parameter list.
        final String _query = "UPDATE rooms SET room_armable_count = ?, room_armed_count = ?, room_armed = ? WHERE room_room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and "= NULL" is never true in SQL, so removing with a null id
        // deletes nothing.
        final String _query = "DELETE FROM rooms WHERE room_room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetRoomName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the name and leaves the other room columns as they are. A null name stores
        // NULL.
        final String _query = "UPDATE rooms SET room_name = ? WHERE room_room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetRoomImageUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the image URL and leaves the other room columns as they are. A null URL
        // stores NULL.
        final String _query = "UPDATE rooms SET room_imageUrl = ? WHERE room_room_id = ?";
        return _query;
      }
    };
  }

  /**
   * Upserts one room inside its own transaction. If the insert throws, endTransaction runs without
   * setTransactionSuccessful and the change is rolled back.
   */
  @Override
  public void insertRoom(final RoomEntity room) {
    // Room's guard against running this blocking call inside a coroutine-based transaction on the
    // same thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomEntity.insert(room);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every entity in the list inside one transaction, so the batch is all-or-nothing. If
   * one row aborts on a constraint, the exception skips setTransactionSuccessful and the updates
   * already made are rolled back.
   */
  @Override
  public void updateRooms(final List<RoomEntity> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the shared UPDATE once per entity. An empty list runs nothing and still
      // commits an empty transaction.
      __updateAdapterOfRoomEntity.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the armed flag and both counters of one room in a single UPDATE, so all three values
   * change together. For example, armRoom("r1", 2, 5, true) stores armable count 5, armed count 2
   * and armed 1 on room r1.
   */
  @Override
  public void armRoom(final String roomId, final int altArmedCount, final int altArmableCount,
      final boolean altArmed) {
    __db.assertNotSuspendingTransaction();
    // Takes the pooled statement. Every path must reach release in the finally block, or the
    // statement stays marked as in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfArmRoom.acquire();
    int _argIndex = 1;
    // The arguments are bound by placeholder position, so altArmableCount goes first even though
    // altArmedCount comes first in the parameter list.
    _stmt.bindLong(_argIndex, altArmableCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, altArmedCount);
    _argIndex = 3;
    // The boolean is converted to 1 or 0 here, the same encoding the insert and update adapters
    // use.
    final int _tmp = altArmed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // A null id binds NULL, which matches no row, so the call then updates nothing.
    if (roomId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, roomId);
    }
    // The transaction is opened only after binding, so a failure while binding never leaves a
    // transaction open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even when the update throws, so the
      // next caller can reuse it.
      __preparedStmtOfArmRoom.release(_stmt);
    }
  }

  /**
   * Deletes the room row with this id in its own transaction. Only the rooms table is touched by
   * this statement.
   */
  @Override
  public void removeRoom(final String roomId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveRoom.acquire();
    int _argIndex = 1;
    if (roomId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, roomId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveRoom.release(_stmt);
    }
  }

  /**
   * Renames one room. The name fills placeholder 1 and the id fills placeholder 2, matching the
   * SET and WHERE order of the query.
   */
  @Override
  public void setRoomName(final String roomId, final String roomName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetRoomName.acquire();
    int _argIndex = 1;
    // A null name stores NULL in room_name instead of failing.
    if (roomName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, roomName);
    }
    _argIndex = 2;
    if (roomId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, roomId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetRoomName.release(_stmt);
    }
  }

  /**
   * Replaces the image URL of one room, binding the URL first and the id second to match the
   * query. The acquire and release rules are the same as in setRoomName.
   */
  @Override
  public void setRoomImageUrl(final String roomId, final String imageUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetRoomImageUrl.acquire();
    int _argIndex = 1;
    if (imageUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageUrl);
    }
    _argIndex = 2;
    if (roomId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, roomId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetRoomImageUrl.release(_stmt);
    }
  }

  /**
   * Emits the list of rooms in one location, each with its devices and sensors attached. The query
   * runs again and a new list is emitted whenever any watched table changes; a location with no
   * rooms emits an empty list.
   */
  @Override
  public Flowable<List<RoomQuery>> getRooms(final long locationId) {
    // device_count adds two correlated subqueries: the number of sensors whose sensor_room_id is
    // this room, plus the number of devices whose device_room_id is this room. For example, 3
    // sensors and 2 devices give 5.
    final String _sql = "SELECT room_name, room_room_id, room_imageUrl, room_armed, room_location_id, room_armable_count, room_armed_count, ((SELECT COUNT(sensor_device_id) FROM sensors WHERE sensor_room_id = room_room_id) + (SELECT COUNT(device_device_id) FROM devices WHERE device_room_id = room_room_id)) AS device_count FROM rooms WHERE room_location_id = ?";
    // The query object is pooled and has one bind slot. It is bound once here and reused by every
    // emission until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    // sensor_fields is watched as well, because each room's sensors carry their field rows and a
    // change there has to refresh the list too.
    return RxRoom.createFlowable(__db, true, new String[]{"devices","sensor_fields","sensors","rooms"}, new Callable<List<RoomQuery>>() {
      @Override
      public List<RoomQuery> call() throws Exception {
        // The room query and the device, sensor and field loaders all run inside one transaction,
        // so a single emission sees one consistent state of all four tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_room_id");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "room_imageUrl");
            final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "room_armed");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_location_id");
            final int _cursorIndexOfArmableCount = CursorUtil.getColumnIndexOrThrow(_cursor, "room_armable_count");
            final int _cursorIndexOfArmedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "room_armed_count");
            final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "device_count");
            // Maps from room id to the list that the relationship loaders fill. The same list
            // objects are later attached to the RoomQuery items.
            final ArrayMap<String, ArrayList<DeviceEntity>> _collectionDevices = new ArrayMap<String, ArrayList<DeviceEntity>>();
            final ArrayMap<String, ArrayList<SensorQuery>> _collectionSensors = new ArrayMap<String, ArrayList<SensorQuery>>();
            // First pass: registers an empty device list and an empty sensor list for each room
            // id. A repeated id keeps its first list instead of getting a new one.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<DeviceEntity> _tmpDevicesCollection = _collectionDevices.get(_tmpKey);
              if (_tmpDevicesCollection == null) {
                _tmpDevicesCollection = new ArrayList<DeviceEntity>();
                _collectionDevices.put(_tmpKey, _tmpDevicesCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<SensorQuery> _tmpSensorsCollection = _collectionSensors.get(_tmpKey_1);
              if (_tmpSensorsCollection == null) {
                _tmpSensorsCollection = new ArrayList<SensorQuery>();
                _collectionSensors.put(_tmpKey_1, _tmpSensorsCollection);
              }
            }
            // Rewinds to before the first row, so the second pass starts again from row one.
            _cursor.moveToPosition(-1);
            // Fills the device lists, then the sensor lists, in place. A room with no matching
            // rows keeps its empty list.
            __fetchRelationshipdevicesAscomQuatetroDataLocalDatabaseEntitiesDeviceEntity(_collectionDevices);
            __fetchRelationshipsensorsAscomQuatetroDataLocalDatabaseDaoQuerydtoSensorQuery(_collectionSensors);
            // The row count is used only as the starting capacity of the result list.
            final List<RoomQuery> _result = new ArrayList<RoomQuery>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomQuery _item;
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              final boolean _tmpArmed;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfArmed);
              // Any nonzero stored value reads as armed.
              _tmpArmed = _tmp != 0;
              final long _tmpLocationId;
              _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
              final int _tmpArmableCount;
              _tmpArmableCount = _cursor.getInt(_cursorIndexOfArmableCount);
              final int _tmpArmedCount;
              _tmpArmedCount = _cursor.getInt(_cursorIndexOfArmedCount);
              final int _tmpSensorCount;
              // The combined sensor and device count from the device_count column is stored
              // through setSensorCount.
              _tmpSensorCount = _cursor.getInt(_cursorIndexOfDeviceCount);
              ArrayList<DeviceEntity> _tmpDevicesCollection_1 = _collectionDevices.get(_cursor.getString(_cursorIndexOfId));
              // This fallback ensures that setDevices and setSensors never receive null, even for
              // an id that was not registered in the first pass.
              if (_tmpDevicesCollection_1 == null) {
                _tmpDevicesCollection_1 = new ArrayList<DeviceEntity>();
              }
              ArrayList<SensorQuery> _tmpSensorsCollection_1 = _collectionSensors.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpSensorsCollection_1 == null) {
                _tmpSensorsCollection_1 = new ArrayList<SensorQuery>();
              }
              _item = new RoomQuery();
              _item.setName(_tmpName);
              _item.setId(_tmpId);
              _item.setImageUrl(_tmpImageUrl);
              _item.setArmed(_tmpArmed);
              _item.setLocationId(_tmpLocationId);
              _item.setArmableCount(_tmpArmableCount);
              _item.setArmedCount(_tmpArmedCount);
              _item.setSensorCount(_tmpSensorCount);
              _item.setDevices(_tmpDevicesCollection_1);
              _item.setSensors(_tmpSensorsCollection_1);
              _result.add(_item);
            }
            // The read transaction is marked successful before returning. It changed nothing, so
            // this only lets it end normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query only when the callable is garbage-collected, because every
      // re-emission needs the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same as getRooms but filtered by room id. It emits a list holding every room with that id, or
   * an empty list when none matches.
   */
  @Override
  public Flowable<List<RoomQuery>> getRoom(final String roomId) {
    final String _sql = "SELECT room_name, room_room_id, room_imageUrl, room_armed, room_location_id, room_armable_count, room_armed_count, ((SELECT COUNT(sensor_device_id) FROM sensors WHERE sensor_room_id = room_room_id) + (SELECT COUNT(device_device_id) FROM devices WHERE device_room_id = room_room_id)) AS device_count FROM rooms WHERE room_room_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the emitted list is empty.
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    // Watches the same four tables as getRooms, so edits to this room's devices, sensors or fields
    // also cause a new emission.
    return RxRoom.createFlowable(__db, true, new String[]{"devices","sensor_fields","sensors","rooms"}, new Callable<List<RoomQuery>>() {
      @Override
      public List<RoomQuery> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_room_id");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "room_imageUrl");
            final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "room_armed");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_location_id");
            final int _cursorIndexOfArmableCount = CursorUtil.getColumnIndexOrThrow(_cursor, "room_armable_count");
            final int _cursorIndexOfArmedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "room_armed_count");
            final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "device_count");
            final ArrayMap<String, ArrayList<DeviceEntity>> _collectionDevices = new ArrayMap<String, ArrayList<DeviceEntity>>();
            final ArrayMap<String, ArrayList<SensorQuery>> _collectionSensors = new ArrayMap<String, ArrayList<SensorQuery>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<DeviceEntity> _tmpDevicesCollection = _collectionDevices.get(_tmpKey);
              if (_tmpDevicesCollection == null) {
                _tmpDevicesCollection = new ArrayList<DeviceEntity>();
                _collectionDevices.put(_tmpKey, _tmpDevicesCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<SensorQuery> _tmpSensorsCollection = _collectionSensors.get(_tmpKey_1);
              if (_tmpSensorsCollection == null) {
                _tmpSensorsCollection = new ArrayList<SensorQuery>();
                _collectionSensors.put(_tmpKey_1, _tmpSensorsCollection);
              }
            }
            // Rewinds so the mapping pass can read the same rows again after the loaders have
            // filled the lists.
            _cursor.moveToPosition(-1);
            __fetchRelationshipdevicesAscomQuatetroDataLocalDatabaseEntitiesDeviceEntity(_collectionDevices);
            __fetchRelationshipsensorsAscomQuatetroDataLocalDatabaseDaoQuerydtoSensorQuery(_collectionSensors);
            final List<RoomQuery> _result = new ArrayList<RoomQuery>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RoomQuery _item;
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              final boolean _tmpArmed;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfArmed);
              _tmpArmed = _tmp != 0;
              final long _tmpLocationId;
              _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
              final int _tmpArmableCount;
              _tmpArmableCount = _cursor.getInt(_cursorIndexOfArmableCount);
              final int _tmpArmedCount;
              _tmpArmedCount = _cursor.getInt(_cursorIndexOfArmedCount);
              final int _tmpSensorCount;
              // As in getRooms, the combined sensor and device count is stored as the sensor
              // count.
              _tmpSensorCount = _cursor.getInt(_cursorIndexOfDeviceCount);
              ArrayList<DeviceEntity> _tmpDevicesCollection_1 = _collectionDevices.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpDevicesCollection_1 == null) {
                _tmpDevicesCollection_1 = new ArrayList<DeviceEntity>();
              }
              ArrayList<SensorQuery> _tmpSensorsCollection_1 = _collectionSensors.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpSensorsCollection_1 == null) {
                _tmpSensorsCollection_1 = new ArrayList<SensorQuery>();
              }
              _item = new RoomQuery();
              _item.setName(_tmpName);
              _item.setId(_tmpId);
              _item.setImageUrl(_tmpImageUrl);
              _item.setArmed(_tmpArmed);
              _item.setLocationId(_tmpLocationId);
              _item.setArmableCount(_tmpArmableCount);
              _item.setArmedCount(_tmpArmedCount);
              _item.setSensorCount(_tmpSensorCount);
              _item.setDevices(_tmpDevicesCollection_1);
              _item.setSensors(_tmpSensorsCollection_1);
              _result.add(_item);
            }
            // Marks the read transaction successful just before returning, as getRooms does.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled single-argument query once this callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Appends to each map value every device whose device_room_id equals that entry's key. The key
   * set becomes the IN list of one SELECT, and the lists are changed in place, so nothing is
   * returned.
   */
  private void __fetchRelationshipdevicesAscomQuatetroDataLocalDatabaseEntitiesDeviceEntity(
      final ArrayMap<String, ArrayList<DeviceEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to match, and an empty IN list would be invalid, so the method
    // returns early.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above Room's bind-parameter cap, the keys are split into chunks of at most that size and
    // each chunk is loaded by a recursive call. For example, with a cap of 999 and 2100 keys, the
    // calls get 999, 999 and 102 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<DeviceEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<DeviceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only references are copied, so a chunk shares its ArrayList values with the caller's
        // map, and rows loaded for a chunk land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdevicesAscomQuatetroDataLocalDatabaseEntitiesDeviceEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DeviceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Loads the last, partly filled chunk. A count that divides the cap exactly leaves this at
      // zero and skips the call.
      if(_tmpIndex > 0) {
        __fetchRelationshipdevicesAscomQuatetroDataLocalDatabaseEntitiesDeviceEntity(_tmpInnerMap);
      }
      return;
    }
    // Builds "... IN (?,?,...)" with one placeholder per key.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `device_device_id`,`device_endpoint`,`device_room_id`,`device_location_id`,`device_device_name`,`device_firmware_version`,`device_model`,`device_ota_updating`,`device_ota_updating_ts`,`device_picture_url`,`device_user_id`,`device_user_role`,`device_connectivity`,`device_connectivity_ts`,`last_event_ts`,`device_armed` FROM `devices` WHERE `device_room_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bind slot count equals the key count, because the query has no other parameters.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order, and that order must match the placeholder order
    // built above. A null key binds NULL, which IN never matches.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This runs inside the caller's transaction, so the relation rows reflect the same state as
    // the room rows.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is absent from the result, no row can be routed to a room, so nothing is
      // added.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_room_id");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "device_armed");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Each device row is routed to the list of the room it belongs to. A row whose room id is
        // not a key of this map is skipped.
        final ArrayList<DeviceEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DeviceEntity _item_1;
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
          // last_event_ts is nullable, so NULL is kept as a null Long instead of becoming 0. The
          // other timestamps are primitives and read NULL as 0.
          if (_cursor.isNull(_cursorIndexOfLastEventTs)) {
            _tmpLastEventTs = null;
          } else {
            _tmpLastEventTs = _cursor.getLong(_cursorIndexOfLastEventTs);
          }
          final boolean _tmpArmed;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfArmed);
          _tmpArmed = _tmp_2 != 0;
          // The constructor arguments follow DeviceEntity's parameter order, not the SELECT column
          // order. Both booleans were decoded with nonzero meaning true.
          _item_1 = new DeviceEntity(_tmpDeviceId, _tmpEndpoint, _tmpRoomId, _tmpLocationId, _tmpDeviceName, _tmpFirmwareVersion, _tmpModel, _tmpOtaUpdating, _tmpOtaUpdatingTs, _tmpPictureUrl, _tmpUserId, _tmpUserRole, _tmpConnectivity, _tmpConnectivityTs, _tmpLastEventTs, _tmpArmed);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each map value every sensor_fields row whose sensor_fields_unique_id equals that
   * entry's key. It uses the same empty check, chunking and in-place filling as the device loader.
   */
  private void __fetchRelationshipsensorFieldsAscomQuatetroDataLocalDatabaseEntitiesSensorFieldEntity(
      final ArrayMap<String, ArrayList<SensorFieldEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<SensorFieldEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<SensorFieldEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsensorFieldsAscomQuatetroDataLocalDatabaseEntitiesSensorFieldEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<SensorFieldEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipsensorFieldsAscomQuatetroDataLocalDatabaseEntitiesSensorFieldEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `sensor_fields_id`,`sensor_fields_endpoint`,`sensor_fields_unique_id`,`sensor_fields_sensor_id`,`sensor_fields_name`,`sensor_fields_value`,`sensor_fields_timestamp` FROM `sensor_fields` WHERE `sensor_fields_unique_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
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
      // Rows are matched on the unique-id column, not on sensor_fields_sensor_id.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sensor_fields_unique_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_id");
      final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_endpoint");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_unique_id");
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_sensor_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_value");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_fields_timestamp");
      while (_cursor.moveToNext()) {
        // Rows with a NULL unique id are skipped before the map lookup, so they never attach to
        // any sensor.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<SensorFieldEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final SensorFieldEntity _item_1;
            final String _tmpEndpoint;
            _tmpEndpoint = _cursor.getString(_cursorIndexOfEndpoint);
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
            // The row id is not a constructor argument, so it is assigned with setId after the
            // entity is built.
            _item_1 = new SensorFieldEntity(_tmpEndpoint, _tmpUniqueId, _tmpSensorId, _tmpName, _tmpValue, _tmpTimestamp);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends a SensorQuery to each room's list for every sensor whose sensor_room_id equals that
   * room's key. Each SensorQuery gets the sensor row and its field rows, so this loader makes
   * three passes over its own cursor.
   */
  private void __fetchRelationshipsensorsAscomQuatetroDataLocalDatabaseDaoQuerydtoSensorQuery(
      final ArrayMap<String, ArrayList<SensorQuery>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<SensorQuery>> _tmpInnerMap = new ArrayMap<String, ArrayList<SensorQuery>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsensorsAscomQuatetroDataLocalDatabaseDaoQuerydtoSensorQuery(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<SensorQuery>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipsensorsAscomQuatetroDataLocalDatabaseDaoQuerydtoSensorQuery(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `sensor_sensorId`,`sensor_device_id`,`sensor_endpoint_id`,`sensor_unique_id`,`sensor_armed`,`sensor_image_url`,`sensor_name`,`sensor_model`,`sensor_alarm_sound_enabled`,`sensor_battery_charge_level`,`sensor_type`,`sensor_value`,`sensor_location_id`,`sensor_room_id`,`sensor_value_ts`,`sensor_configuration` FROM `sensors` WHERE `sensor_room_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This runs inside the caller's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sensor_room_id");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      // Maps each sensor's unique id to its field list. This nested relation goes one level below
      // the rooms, to the sensor_fields table.
      final ArrayMap<String, ArrayList<SensorFieldEntity>> _collectionRelation = new ArrayMap<String, ArrayList<SensorFieldEntity>>();
      while (_cursor.moveToNext()) {
        // Sensors with a NULL unique id get no entry here, and they end up with an empty fields
        // list below.
        if (!_cursor.isNull(_cursorIndexOfUniqueId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfUniqueId);
          ArrayList<SensorFieldEntity> _tmpRelation = _collectionRelation.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<SensorFieldEntity>();
            _collectionRelation.put(_tmpKey, _tmpRelation);
          }
        }
      }
      // Rewinds so the same sensor rows can be mapped after the field lists are filled.
      _cursor.moveToPosition(-1);
      // Fills the field lists before any SensorQuery is built, so each item is attached to its
      // final list.
      __fetchRelationshipsensorFieldsAscomQuatetroDataLocalDatabaseEntitiesSensorFieldEntity(_collectionRelation);
      while (_cursor.moveToNext()) {
        // Routes the row to the list of the room named in sensor_room_id. Rows for rooms not in
        // this map are skipped.
        final ArrayList<SensorQuery> _tmpRelation_1 = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation_1 != null) {
          final SensorQuery _item_1;
          final SensorEntity _tmpSensor;
          // A SensorEntity is built unless all sixteen columns are NULL. A row with even one
          // non-null column produces a sensor, and its NULL primitive columns read as 0 or false.
          if (! (_cursor.isNull(_cursorIndexOfSensorId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfEndpointId) && _cursor.isNull(_cursorIndexOfUniqueId) && _cursor.isNull(_cursorIndexOfArmed) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfAlarmSoundEnabled) && _cursor.isNull(_cursorIndexOfBatteryChargeLevel) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfValueTs) && _cursor.isNull(_cursorIndexOfConfiguration))) {
            final String _tmpSensorId;
            _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpEndpointId;
            _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
            final String _tmpUniqueId;
            _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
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
            // Battery level, value, location id and value timestamp are nullable boxed types, so
            // NULL stays null instead of becoming 0.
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
            _tmpSensor = new SensorEntity(_tmpSensorId, _tmpDeviceId, _tmpEndpointId, _tmpUniqueId, _tmpArmed, _tmpImageUrl, _tmpName, _tmpModel, _tmpAlarmSoundEnabled, _tmpBatteryChargeLevel, _tmpType, _tmpValue, _tmpLocationId, _tmpRoomId, _tmpValueTs, _tmpConfiguration);
          }  else  {
            _tmpSensor = null;
          }
          // The fields come from the nested map by unique id. A sensor without a unique id, or
          // with no field rows, gets a new empty list instead of null.
          ArrayList<SensorFieldEntity> _tmpFieldsCollection = null;
          if (!_cursor.isNull(_cursorIndexOfUniqueId)) {
            _tmpFieldsCollection = _collectionRelation.get(_cursor.getString(_cursorIndexOfUniqueId));
          }
          if (_tmpFieldsCollection == null) {
            _tmpFieldsCollection = new ArrayList<SensorFieldEntity>();
          }
          _item_1 = new SensorQuery();
          // The sensor is assigned to the field directly, not through a setter, and it may be null
          // by the all-NULL rule above.
          _item_1.sensor = _tmpSensor;
          _item_1.setFields(_tmpFieldsCollection);
          _tmpRelation_1.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
