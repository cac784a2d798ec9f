/*
 * Persists and reads locations, rooms, devices, sensors, their field records and media in SQLite
 * through Room, implementing the abstract queries of LocationDao. The constructor builds one
 * insertion or update adapter per table and conflict rule, plus one reusable statement per
 * single-purpose update. Each write wraps its statement in a begin, mark-successful, end
 * transaction on the shared database. Reads map cursor columns by name into entity constructors,
 * and reactive reads go through RxRoom so they rerun when a listed table changes. Nested results
 * are built in two passes: parent keys are gathered first, then private helpers load children with
 * batched IN queries, recursing from devices to sensors to sensor fields.
 */
package com.quatetro.data.local.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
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

import com.quatetro.data.local.database.dao.querydto.DeviceQuery;
import com.quatetro.data.local.database.dao.querydto.LocationQuery;
import com.quatetro.data.local.database.dao.querydto.SensorQuery;
import com.quatetro.data.local.database.entities.DeviceEntity;
import com.quatetro.data.local.database.entities.DeviceFieldEntity;
import com.quatetro.data.local.database.entities.LocationEntity;
import com.quatetro.data.local.database.entities.MediaEntity;
import com.quatetro.data.local.database.entities.RoomEntity;
import com.quatetro.data.local.database.entities.SensorEntity;
import com.quatetro.data.local.database.entities.SensorFieldEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Concrete data access object bound to one RoomDatabase. All adapters and shared statements are
 * created once in the constructor and then reused by every call, so a single instance serves the
 * whole app's traffic for these tables. The protected sync methods, updateAll and the super call
 * in deleteAllAndInsert show that LocationDao is an abstract class that mixes its own logic with
 * the methods implemented here. Unchecked warnings are suppressed for the whole class rather than
 * per method.
 */
@SuppressWarnings("unchecked")
public final class LocationDao_Impl extends LocationDao {
  /**
   * The database that every statement, transaction and cursor query in this class runs against. It
   * is also the source of the table-change notifications that RxRoom watches to rerun the Flowable
   * and Observable queries.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE on devices. When a constraint conflict occurs, the stored row stays as
   * it was and the incoming device is dropped without an error. Both insertDevice and
   * insertDevicesSync go through this adapter.
   */
  private final EntityInsertionAdapter<DeviceEntity> __insertionAdapterOfDeviceEntity;

  /**
   * The only media writer, used by insertAllMedia. OR REPLACE means a conflicting row is deleted
   * and the new one is written in its place.
   */
  private final EntityInsertionAdapter<MediaEntity> __insertionAdapterOfMediaEntity;

  /**
   * Uses OR IGNORE on locations and serves only insertLocationsSync. Compare
   * __insertionAdapterOfLocationEntity_1, which writes the same columns but replaces on conflict.
   */
  private final EntityInsertionAdapter<LocationEntity> __insertionAdapterOfLocationEntity;

  /**
   * Uses OR IGNORE on sensors and serves only insertSensorsSync. insertSensor and insertSensors
   * use the replacing variant __insertionAdapterOfSensorEntity_1 instead.
   */
  private final EntityInsertionAdapter<SensorEntity> __insertionAdapterOfSensorEntity;

  /**
   * The only room inserter, used by insertRoomsSync. On conflict the room already stored is kept.
   */
  private final EntityInsertionAdapter<RoomEntity> __insertionAdapterOfRoomEntity;

  /**
   * Replacing insert into sensor_fields, shared by insertSensorFieldsSync, insertSensorFields and
   * insertSensorField. Its SQL turns an id of 0 into NULL, so new field records can be passed with
   * a default id of 0.
   */
  private final EntityInsertionAdapter<SensorFieldEntity> __insertionAdapterOfSensorFieldEntity;

  /**
   * Replacing insert into device_fields, shared by insertDeviceFieldsSync, insertFields and
   * insertDeviceField. It applies the same id-of-0-becomes-NULL rule as the sensor field adapter.
   */
  private final EntityInsertionAdapter<DeviceFieldEntity> __insertionAdapterOfDeviceFieldEntity;

  /**
   * Second locations inserter. Same columns and binding as the OR IGNORE one, but OR REPLACE, so
   * insertLocation overwrites an existing location with the whole entity.
   */
  private final EntityInsertionAdapter<LocationEntity> __insertionAdapterOfLocationEntity_1;

  /**
   * Second sensors inserter, using OR REPLACE. insertSensor and insertSensors use it, so a sensor
   * already present is rewritten rather than skipped.
   */
  private final EntityInsertionAdapter<SensorEntity> __insertionAdapterOfSensorEntity_1;

  /**
   * Rewrites every sensor column for the row matched by both sensor_sensorId and
   * sensor_endpoint_id. Used by updateSensor, updateSensors and updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<SensorEntity> __updateAdapterOfSensorEntity;

  /**
   * Rewrites every device column for the row whose device_device_id matches the entity's own
   * device id.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceEntity> __updateAdapterOfDeviceEntity;

  /**
   * Rewrites every location column for the row whose location_id matches the entity's id. Used by
   * updateLocations and updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<LocationEntity> __updateAdapterOfLocationEntity;

  /**
   * Rewrites every room column keyed by room_room_id. The only caller is updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<RoomEntity> __updateAdapterOfRoomEntity;

  /**
   * Each SharedSQLiteStatement below holds one fixed UPDATE or DELETE. acquire hands out the
   * compiled statement, or a fresh one if another caller already holds it, and release returns it.
   * Because of this, every method that acquires one releases it in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSensorSoundValue;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSensorValue;

  /**
   * Same target table and key as __preparedStmtOfUpdateSensorValue, but it sets only sensor_value
   * and leaves sensor_value_ts untouched. It backs the two-argument updateSensorValue overload.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSensorValue_1;

  /**
   * Statement with no WHERE clause. Executing it empties the locations table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLocations;

  /**
   * Writes the two counters and the armed flag of one location in a single statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfArmLocation;

  private final SharedSQLiteStatement __preparedStmtOfSetLoading;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceArm;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceOnline;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastEventTs;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceRoom;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceImage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceLocationId;

  /**
   * Deletes by device_endpoint, not by device id. Both deleteDevice and deleteDeviceSync acquire
   * this same statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDevice;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocationName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocationImageUrl;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocationTimeZone;

  /**
   * Single-id delete used by deleteLocation(long). The list overload builds and compiles its own
   * statement on every call instead.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocation;

  /**
   * Only stores the database and defines each adapter's SQL and bind logic here. createQuery
   * supplies the text that each adapter compiles once it actually needs a statement, so no SQL
   * runs during construction.
   */
  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceEntity = new EntityInsertionAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the bind positions 1 to 16 used in bind below.
        // Adding, removing or reordering a column means renumbering every later bindX call to
        // match.
        return "INSERT OR IGNORE INTO `devices` (`device_device_id`,`device_endpoint`,`device_room_id`,`device_location_id`,`device_device_name`,`device_firmware_version`,`device_model`,`device_ota_updating`,`device_ota_updating_ts`,`device_picture_url`,`device_user_id`,`device_user_role`,`device_connectivity`,`device_connectivity_ts`,`last_event_ts`,`device_armed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        // Nullable strings need an explicit bindNull, because Android's SQLite bindString rejects
        // a null value with an IllegalArgumentException.
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getEndpoint() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEndpoint());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoomId());
        }
        // Location id is a primitive long here, so it is bound without a null branch and a device
        // row always gets a numeric location.
        stmt.bindLong(4, value.getLocationId());
        if (value.getDeviceName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceName());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirmwareVersion());
        }
        if (value.getModel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModel());
        }
        final int _tmp;
        // Booleans are stored as integers 1 or 0. The readers in this class turn any nonzero value
        // back into true.
        _tmp = value.getOtaUpdating() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getOtaUpdatingTs());
        if (value.getPictureUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPictureUrl());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserId());
        }
        if (value.getUserRole() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserRole());
        }
        final int _tmp_1;
        _tmp_1 = value.getConnectivity() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        stmt.bindLong(14, value.getConnectivityTs());
        // last_event_ts is a boxed Long. It is checked for null before bindLong unboxes it,
        // otherwise unboxing a null would throw a NullPointerException.
        if (value.getLastEventTs() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getLastEventTs());
        }
        final int _tmp_2;
        _tmp_2 = value.getArmed() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
      }
    };
    this.__insertionAdapterOfMediaEntity = new EntityInsertionAdapter<MediaEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE on media. Inserting a record that conflicts with a stored one swaps in the
        // new path and date, instead of failing or skipping.
        return "INSERT OR REPLACE INTO `media` (`media_device_id`,`media_path`,`media_date`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaEntity value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        stmt.bindLong(3, value.getDate());
      }
    };
    this.__insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE on locations. A location that conflicts with an existing row is silently not
        // written, so any fields that changed in the incoming entity are lost for that row.
        return "INSERT OR IGNORE INTO `locations` (`location_id`,`location_armed`,`location_pictureUrl`,`location_name`,`location_time_zone`,`location_armable_count`,`location_armed_count`,`location_loading`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        // The location id is primitive, so a LocationEntity with no id set is inserted under
        // whatever value getId returns, with no NULL path.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.getArmed() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getPictureUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPictureUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeZone());
        }
        stmt.bindLong(6, value.getArmableCount());
        stmt.bindLong(7, value.getArmedCount());
        final int _tmp_1;
        _tmp_1 = value.getLoading() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    this.__insertionAdapterOfSensorEntity = new EntityInsertionAdapter<SensorEntity>(__db) {
      @Override
      public String createQuery() {
        // Sixteen sensor columns in a fixed order. The bind method below must follow exactly this
        // position order.
        return "INSERT OR IGNORE INTO `sensors` (`sensor_sensorId`,`sensor_device_id`,`sensor_endpoint_id`,`sensor_unique_id`,`sensor_armed`,`sensor_image_url`,`sensor_name`,`sensor_model`,`sensor_alarm_sound_enabled`,`sensor_battery_charge_level`,`sensor_type`,`sensor_value`,`sensor_location_id`,`sensor_room_id`,`sensor_value_ts`,`sensor_configuration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SensorEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getEndpointId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndpointId());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUniqueId());
        }
        final int _tmp;
        _tmp = value.getArmed() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getModel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModel());
        }
        final int _tmp_1;
        _tmp_1 = value.getAlarmSoundEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // The battery level is a boxed Float widened to double for binding. The readers get it
        // back with getFloat, so 0.75f round-trips as 0.75f.
        if (value.getBatteryCharge() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getBatteryCharge());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        if (value.getValue() == null) {
          stmt.bindNull(12);
        } else {
          // The sensor value is a boxed Integer. Null becomes SQL NULL, and the readers map NULL
          // back to a null Integer rather than 0.
          stmt.bindLong(12, value.getValue());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLocationId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRoomId());
        }
        if (value.getValueTs() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getValueTs());
        }
        if (value.getConfiguration() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getConfiguration());
        }
      }
    };
    this.__insertionAdapterOfRoomEntity = new EntityInsertionAdapter<RoomEntity>(__db) {
      @Override
      public String createQuery() {
        // Rooms keep their endpoint list as a single string column, bound and read back as-is
        // without parsing.
        return "INSERT OR IGNORE INTO `rooms` (`room_room_id`,`room_location_id`,`room_endpointIds`,`room_name`,`room_imageUrl`,`room_armed`,`room_armable_count`,`room_armed_count`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The room's location id is primitive, so rooms cannot be inserted without a numeric
        // location.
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
      }
    };
    this.__insertionAdapterOfSensorFieldEntity = new EntityInsertionAdapter<SensorFieldEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0. When sensor_fields_id is the table's
        // integer primary key, SQLite then assigns a new key, while a nonzero id replaces the row
        // that holds it.
        return "INSERT OR REPLACE INTO `sensor_fields` (`sensor_fields_id`,`sensor_fields_endpoint`,`sensor_fields_unique_id`,`sensor_fields_sensor_id`,`sensor_fields_name`,`sensor_fields_value`,`sensor_fields_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SensorFieldEntity value) {
        // The id is bound unconditionally. The SQL, not Java, decides that 0 means "no id yet".
        stmt.bindLong(1, value.getId());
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
        // The timestamp is a primitive long, so every stored field record carries one.
        stmt.bindLong(7, value.getTimestamp());
      }
    };
    this.__insertionAdapterOfDeviceFieldEntity = new EntityInsertionAdapter<DeviceFieldEntity>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule as sensor_fields: a DeviceFieldEntity whose id is 0 is written with a
        // NULL id. For example, id 0 inserts a new record, while id 12 overwrites record 12.
        return "INSERT OR REPLACE INTO `device_fields` (`device_fields_id`,`device_fields_endpoint`,`device_fields_device_id`,`device_fields_name`,`device_fields_value`,`device_fields_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceFieldEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getEndpointId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEndpointId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
        stmt.bindLong(6, value.getTimestamp());
      }
    };
    this.__insertionAdapterOfLocationEntity_1 = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE writes every column from the entity, including location_loading and both
        // counters. Calling insertLocation with a partly filled entity therefore overwrites the
        // stored values with whatever that entity holds.
        return "INSERT OR REPLACE INTO `locations` (`location_id`,`location_armed`,`location_pictureUrl`,`location_name`,`location_time_zone`,`location_armable_count`,`location_armed_count`,`location_loading`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.getArmed() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getPictureUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPictureUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeZone());
        }
        stmt.bindLong(6, value.getArmableCount());
        stmt.bindLong(7, value.getArmedCount());
        final int _tmp_1;
        _tmp_1 = value.getLoading() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    this.__insertionAdapterOfSensorEntity_1 = new EntityInsertionAdapter<SensorEntity>(__db) {
      @Override
      public String createQuery() {
        // Replacing sensor insert. A conflicting stored sensor is deleted and rewritten in full,
        // so columns set earlier by updateSensorValue or updateSensorSoundValue are overwritten by
        // the entity's values.
        return "INSERT OR REPLACE INTO `sensors` (`sensor_sensorId`,`sensor_device_id`,`sensor_endpoint_id`,`sensor_unique_id`,`sensor_armed`,`sensor_image_url`,`sensor_name`,`sensor_model`,`sensor_alarm_sound_enabled`,`sensor_battery_charge_level`,`sensor_type`,`sensor_value`,`sensor_location_id`,`sensor_room_id`,`sensor_value_ts`,`sensor_configuration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SensorEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getEndpointId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndpointId());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUniqueId());
        }
        final int _tmp;
        _tmp = value.getArmed() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getModel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModel());
        }
        final int _tmp_1;
        _tmp_1 = value.getAlarmSoundEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getBatteryCharge() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getBatteryCharge());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        if (value.getValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getValue());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLocationId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRoomId());
        }
        if (value.getValueTs() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getValueTs());
        }
        if (value.getConfiguration() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getConfiguration());
        }
      }
    };
    this.__updateAdapterOfSensorEntity = new EntityDeletionOrUpdateAdapter<SensorEntity>(__db) {
      @Override
      public String createQuery() {
        // Sixteen SET placeholders, then two WHERE placeholders for the key. OR ABORT makes a
        // constraint failure throw. The caller's transaction then ends without being marked
        // successful and is rolled back.
        return "UPDATE OR ABORT `sensors` SET `sensor_sensorId` = ?,`sensor_device_id` = ?,`sensor_endpoint_id` = ?,`sensor_unique_id` = ?,`sensor_armed` = ?,`sensor_image_url` = ?,`sensor_name` = ?,`sensor_model` = ?,`sensor_alarm_sound_enabled` = ?,`sensor_battery_charge_level` = ?,`sensor_type` = ?,`sensor_value` = ?,`sensor_location_id` = ?,`sensor_room_id` = ?,`sensor_value_ts` = ?,`sensor_configuration` = ? WHERE `sensor_sensorId` = ? AND `sensor_endpoint_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SensorEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getEndpointId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndpointId());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUniqueId());
        }
        final int _tmp;
        _tmp = value.getArmed() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getModel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModel());
        }
        final int _tmp_1;
        _tmp_1 = value.getAlarmSoundEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getBatteryCharge() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getBatteryCharge());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        if (value.getValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getValue());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLocationId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRoomId());
        }
        if (value.getValueTs() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getValueTs());
        }
        if (value.getConfiguration() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getConfiguration());
        }
        // Positions 17 and 18 reuse the entity's own id and endpoint for the WHERE clause. The
        // matched row keeps its key, and an entity whose key matches no row changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
        if (value.getEndpointId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEndpointId());
        }
      }
    };
    this.__updateAdapterOfDeviceEntity = new EntityDeletionOrUpdateAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on device_device_id alone, and SET rewrites that same id with the entity's
        // value, so the key cannot change through this update.
        return "UPDATE OR ABORT `devices` SET `device_device_id` = ?,`device_endpoint` = ?,`device_room_id` = ?,`device_location_id` = ?,`device_device_name` = ?,`device_firmware_version` = ?,`device_model` = ?,`device_ota_updating` = ?,`device_ota_updating_ts` = ?,`device_picture_url` = ?,`device_user_id` = ?,`device_user_role` = ?,`device_connectivity` = ?,`device_connectivity_ts` = ?,`last_event_ts` = ?,`device_armed` = ? WHERE `device_device_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getEndpoint() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEndpoint());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoomId());
        }
        stmt.bindLong(4, value.getLocationId());
        if (value.getDeviceName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceName());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirmwareVersion());
        }
        if (value.getModel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModel());
        }
        final int _tmp;
        _tmp = value.getOtaUpdating() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getOtaUpdatingTs());
        if (value.getPictureUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPictureUrl());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserId());
        }
        if (value.getUserRole() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserRole());
        }
        final int _tmp_1;
        _tmp_1 = value.getConnectivity() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        stmt.bindLong(14, value.getConnectivityTs());
        if (value.getLastEventTs() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getLastEventTs());
        }
        final int _tmp_2;
        _tmp_2 = value.getArmed() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        // Position 17 is the WHERE value, taken from the same getDeviceId as position 1.
        if (value.getDeviceId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDeviceId());
        }
      }
    };
    this.__updateAdapterOfLocationEntity = new EntityDeletionOrUpdateAdapter<LocationEntity>(__db) {
      @Override
      public String createQuery() {
        // Eight SET columns plus the key, in the same order as the location insert SQL, so
        // positions 1 to 8 bind exactly as they do there.
        return "UPDATE OR ABORT `locations` SET `location_id` = ?,`location_armed` = ?,`location_pictureUrl` = ?,`location_name` = ?,`location_time_zone` = ?,`location_armable_count` = ?,`location_armed_count` = ?,`location_loading` = ? WHERE `location_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.getArmed() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getPictureUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPictureUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeZone());
        }
        stmt.bindLong(6, value.getArmableCount());
        stmt.bindLong(7, value.getArmedCount());
        final int _tmp_1;
        _tmp_1 = value.getLoading() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // The primitive id is bound again as the WHERE value. An update for an id that is not
        // stored affects zero rows.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__updateAdapterOfRoomEntity = new EntityDeletionOrUpdateAdapter<RoomEntity>(__db) {
      @Override
      public String createQuery() {
        // Room rows are matched by room_room_id. The location id, endpoint list and counters are
        // all replaced from the entity.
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
        // A null room id binds NULL in the WHERE clause, and `= NULL` is never true in SQL, so
        // nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateSensorSoundValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sensors SET sensor_alarm_sound_enabled = ? WHERE sensor_sensorId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSensorValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sensors SET sensor_value = ?, sensor_value_ts = ? WHERE sensor_sensorId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSensorValue_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sensors SET sensor_value = ? WHERE sensor_sensorId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Affects only the locations table. Rows in devices, rooms and sensors that point at
        // deleted locations are not touched by this statement.
        final String _query = "delete from locations";
        return _query;
      }
    };
    this.__preparedStmtOfArmLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQL order is armable count, armed count, armed flag, id. armLocation binds its arguments
        // in this order, not in its own parameter order.
        final String _query = "UPDATE locations SET location_armable_count = ?, location_armed_count = ?, location_armed = ? WHERE location_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLoading = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE locations SET location_loading = ? WHERE location_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceArm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE devices SET device_armed = ? WHERE device_device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceOnline = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE devices SET device_connectivity = ? WHERE device_device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastEventTs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE devices SET last_event_ts = ? WHERE device_device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE devices SET device_device_name = ? WHERE device_device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE devices SET device_room_id = ? WHERE device_device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE devices SET device_picture_url = ? WHERE device_device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceLocationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE devices SET device_location_id = ? WHERE device_device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches device_endpoint, so every device row sharing that endpoint value is removed
        // together.
        final String _query = "DELETE FROM devices WHERE device_endpoint = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocationName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE locations SET location_name = ? WHERE location_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocationImageUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE locations SET location_pictureUrl = ? WHERE location_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocationTimeZone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE locations SET location_time_zone = ? WHERE location_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM locations WHERE location_id = ?";
        return _query;
      }
    };
  }

  /**
   * Standard write pattern. setTransactionSuccessful runs only if the insert did not throw, and
   * endTransaction in finally commits when the transaction was marked and rolls back otherwise. If
   * the caller already holds a transaction, this one joins it.
   */
  @Override
  public void insertDevice(final DeviceEntity device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceEntity.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes in one transaction. An exception on any element rolls back the elements
   * already written, and an empty list commits an empty transaction.
   */
  @Override
  public void insertAllMedia(final List<MediaEntity> mediaEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaEntity.insert(mediaEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Protected, so only LocationDao and its subclasses can call it. It uses the OR IGNORE adapter,
   * so locations already stored keep their current values.
   */
  @Override
  protected void insertLocationsSync(final List<LocationEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch device insert with OR IGNORE. Devices whose insert conflicts are left exactly as stored.
   */
  @Override
  protected void insertDevicesSync(final List<DeviceEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch sensor insert with OR IGNORE. This differs from insertSensors, which replaces sensors
   * that are already stored.
   */
  @Override
  protected void insertSensorsSync(final List<SensorEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSensorEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The only path that inserts rooms. Conflicting rooms are skipped.
   */
  @Override
  protected void insertRoomsSync(final List<RoomEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the replacing sensor field adapter, so a batch containing existing nonzero ids overwrites
   * those records.
   */
  @Override
  protected void insertSensorFieldsSync(final List<SensorFieldEntity> fields) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSensorFieldEntity.insert(fields);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch form of insertDeviceField. It uses the same replacing adapter and the same id-of-0 rule.
   */
  @Override
  protected void insertDeviceFieldsSync(final List<DeviceFieldEntity> fields) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceFieldEntity.insert(fields);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The parameter is a LocationEntity despite its name. It is written with OR REPLACE, unlike the
   * batch insertLocationsSync.
   */
  @Override
  public void insertLocation(final LocationEntity iconEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationEntity_1.insert(iconEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Identical in effect to insertDeviceField: one DeviceFieldEntity through the replacing adapter.
   */
  @Override
  public void insertFields(final DeviceFieldEntity field) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceFieldEntity.insert(field);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Nothing runs until the Completable is subscribed, and every subscription runs the insert
   * again. An exception reaches the subscriber through onError. The work runs on whichever thread
   * subscribes.
   */
  @Override
  public Completable insertSensorFields(final List<SensorFieldEntity> fields) {
    // The callable has no assertNotSuspendingTransaction call, unlike the blocking methods.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSensorFieldEntity.insert(fields);
          __db.setTransactionSuccessful();
          // Callable<Void> has to return something, so it returns null. Completable only signals
          // completion or error.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Single sensor field insert. An id of 0 creates a record, and a nonzero id replaces the record
   * with that id.
   */
  @Override
  public void insertSensorField(final SensorFieldEntity field) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSensorFieldEntity.insert(field);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same adapter and rules as insertFields.
   */
  @Override
  public void insertDeviceField(final DeviceFieldEntity field) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceFieldEntity.insert(field);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred batch sensor write with OR REPLACE. All sensors in the list commit together when
   * subscribed, or none do if one throws.
   */
  @Override
  public Completable insertSensors(final List<SensorEntity> sensors) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSensorEntity_1.insert(sensors);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Blocking single sensor write with OR REPLACE. An existing sensor is rewritten completely.
   */
  @Override
  public void insertSensor(final SensorEntity sensor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSensorEntity_1.insert(sensor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns how many rows changed, and that count is discarded here. Updating a sensor that
   * is not stored finishes without error and changes nothing.
   */
  @Override
  public void updateSensor(final SensorEntity sensor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSensorEntity.handle(sensor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Full-row device update keyed by device id. If the device is missing, the call is a silent
   * no-op.
   */
  @Override
  public void updateDevice(final DeviceEntity device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDeviceEntity.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the four batch updates in the order locations, devices, rooms, sensors, inside one
   * transaction. An exception in any of them leaves all four tables as they were before the call.
   */
  @Override
  protected void updateAll(final List<LocationEntity> locations,
      final List<DeviceEntity> devices, final List<RoomEntity> rooms,
      final List<SensorEntity> sensors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocationEntity.handleMultiple(locations);
      __updateAdapterOfDeviceEntity.handleMultiple(devices);
      __updateAdapterOfRoomEntity.handleMultiple(rooms);
      __updateAdapterOfSensorEntity.handleMultiple(sensors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * One transaction for the whole list. Entries whose id matches no row are skipped without error.
   */
  @Override
  public void updateLocations(final List<LocationEntity> locations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocationEntity.handleMultiple(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch device update. It reaches only rows whose device id equals an entity's id.
   */
  @Override
  public void updateDevices(final List<DeviceEntity> devices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDeviceEntity.handleMultiple(devices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch sensor update. Each row must match both sensor id and endpoint id.
   */
  @Override
  public void updateSensors(final List<SensorEntity> sensors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSensorEntity.handleMultiple(sensors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the parent class's deleteAllAndInsert in a transaction, so its deletes and inserts are
   * committed together only if it returns normally. If it throws, the transaction is rolled back.
   * This is the only write here without assertNotSuspendingTransaction.
   */
  @Override
  public void deleteAllAndInsert(final List<LocationEntity> locations,
      final List<DeviceEntity> devices, final List<RoomEntity> rooms,
      final List<SensorEntity> sensors, final List<SensorFieldEntity> sensorFields,
      final List<DeviceFieldEntity> fields) {
    __db.beginTransaction();
    try {
      super.deleteAllAndInsert(locations,devices,rooms,sensors,sensorFields,fields);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Parameters are bound before the transaction opens, and the statement is released only after
   * endTransaction. This way no other caller gets the same compiled statement while it is still in
   * use.
   */
  @Override
  public void updateSensorSoundValue(final String sensorId, final boolean enabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSensorSoundValue.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null sensorId binds NULL, and `sensor_sensorId = NULL` is never true, so the call updates
    // nothing.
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
      __preparedStmtOfUpdateSensorSoundValue.release(_stmt);
    }
  }

  /**
   * Sets the value and its timestamp in one statement, so a reader never sees a new value paired
   * with the old timestamp.
   */
  @Override
  public void updateSensorValue(final String sensorId, final int value, final long ts) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSensorValue.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, value);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, ts);
    _argIndex = 3;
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
      __preparedStmtOfUpdateSensorValue.release(_stmt);
    }
  }

  /**
   * This overload changes only sensor_value. sensor_value_ts keeps whatever was stored before.
   */
  @Override
  public void updateSensorValue(final String sensorId, final int value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSensorValue_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, value);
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
      __preparedStmtOfUpdateSensorValue_1.release(_stmt);
    }
  }

  /**
   * The statement has no parameters, so nothing is bound before executing.
   */
  @Override
  public void deleteAllLocations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLocations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLocations.release(_stmt);
    }
  }

  /**
   * armableCount goes to position 1 and armedCount to position 2, matching the SQL column order.
   * For example, armLocation(5, 2, 4, true) stores armable 4, armed 2 and armed flag 1 for
   * location 5.
   */
  @Override
  public void armLocation(final long locationId, final int armedCount, final int armableCount,
      final boolean armed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfArmLocation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, armableCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, armedCount);
    _argIndex = 3;
    final int _tmp;
    _tmp = armed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, locationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfArmLocation.release(_stmt);
    }
  }

  /**
   * Sets only the loading flag, stored as 1 or 0 for the given location.
   */
  @Override
  public void setLoading(final long locationId, final boolean loading) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLoading.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = loading ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, locationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLoading.release(_stmt);
    }
  }

  /**
   * Changes only the device row. Location and room armed counters are not recalculated here.
   */
  @Override
  public void updateDeviceArm(final String deviceId, final boolean enabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceArm.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceArm.release(_stmt);
    }
  }

  /**
   * Writes device_connectivity only. device_connectivity_ts keeps its previous value.
   */
  @Override
  public void updateDeviceOnline(final String deviceId, final boolean connectivity) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceOnline.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = connectivity ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceOnline.release(_stmt);
    }
  }

  /**
   * Overwrites last_event_ts with ts whether the new value is older or newer than the stored one.
   */
  @Override
  public void updateLastEventTs(final String deviceId, final long ts) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastEventTs.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ts);
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastEventTs.release(_stmt);
    }
  }

  /**
   * A null name stores SQL NULL in device_device_name rather than leaving the old name.
   */
  @Override
  public void updateDeviceName(final String deviceId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceName.release(_stmt);
    }
  }

  /**
   * A null roomId detaches the device by storing NULL as its room.
   */
  @Override
  public void updateDeviceRoom(final String deviceId, final String roomId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceRoom.acquire();
    int _argIndex = 1;
    if (roomId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, roomId);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceRoom.release(_stmt);
    }
  }

  /**
   * A null url clears device_picture_url.
   */
  @Override
  public void updateDeviceImage(final String deviceId, final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceImage.acquire();
    int _argIndex = 1;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceImage.release(_stmt);
    }
  }

  /**
   * The location id is primitive, so a device cannot be moved to a NULL location through this
   * method.
   */
  @Override
  public void updateDeviceLocationId(final String deviceId, final long locationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceLocationId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, locationId);
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceLocationId.release(_stmt);
    }
  }

  /**
   * The shared statement is acquired inside call, so each subscription acquires, binds, executes
   * and releases its own use of it. Nothing is deleted until the Completable is subscribed.
   */
  @Override
  public Completable deleteDevice(final String endpointId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevice.acquire();
        int _argIndex = 1;
        if (endpointId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, endpointId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDevice.release(_stmt);
        }
      }
    });
  }

  /**
   * Blocking counterpart of deleteDevice. It uses the same shared statement, so both forms delete
   * every device with the given endpoint.
   */
  @Override
  public void deleteDeviceSync(final String endpointId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevice.acquire();
    int _argIndex = 1;
    if (endpointId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endpointId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDevice.release(_stmt);
    }
  }

  /**
   * A null name stores NULL for that location.
   */
  @Override
  public void updateLocationName(final long locationId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocationName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, locationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocationName.release(_stmt);
    }
  }

  /**
   * Writes location_pictureUrl only. No other location column changes.
   */
  @Override
  public void updateLocationImageUrl(final long locationId, final String imageUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocationImageUrl.acquire();
    int _argIndex = 1;
    if (imageUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageUrl);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, locationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocationImageUrl.release(_stmt);
    }
  }

  /**
   * The time zone is stored as the given string without any check or conversion.
   */
  @Override
  public void updateLocationTimeZone(final long locationId, final String timeZone) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocationTimeZone.acquire();
    int _argIndex = 1;
    if (timeZone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timeZone);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, locationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocationTimeZone.release(_stmt);
    }
  }

  /**
   * Deletes at most the rows whose location_id equals the argument. Related rows in other tables
   * are not touched by this statement.
   */
  @Override
  public void deleteLocation(final long locationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, locationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLocation.release(_stmt);
    }
  }

  /**
   * Emits every location together with its rooms and devices, and each device with its sensors,
   * their fields and its own fields. The query reruns whenever any of the six listed tables
   * changes, so the result stays current with nested data.
   */
  @Override
  public Flowable<List<LocationQuery>> getAllLocationsFull() {
    final String _sql = "select * from locations";
    // The query object comes from a pool and is shared by every rerun of this Flowable. It is
    // released only in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing the child tables makes a change to a room, device, sensor or field record also
    // re-emit the whole location list, not just changes to locations.
    return RxRoom.createFlowable(__db, false, new String[]{"rooms","sensor_fields","sensors","device_fields","devices","locations"}, new Callable<List<LocationQuery>>() {
      @Override
      public List<LocationQuery> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Columns are looked up by name, and a missing column throws. The SELECT * layout can
          // therefore change order without breaking the reads, but a renamed column fails at
          // runtime.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "location_armed");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pictureUrl");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_time_zone");
          final int _cursorIndexOfArmableCount = CursorUtil.getColumnIndexOrThrow(_cursor, "location_armable_count");
          final int _cursorIndexOfArmedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "location_armed_count");
          final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "location_loading");
          // Keyed by location id. Each map holds an initially empty list per location, which the
          // fetch helpers fill in place.
          final LongSparseArray<ArrayList<RoomEntity>> _collectionRooms = new LongSparseArray<ArrayList<RoomEntity>>();
          final LongSparseArray<ArrayList<DeviceQuery>> _collectionDevices = new LongSparseArray<ArrayList<DeviceQuery>>();
          while(_cursor.moveToNext()) {
            // A row with a NULL location id gets no entry, and the second pass gives it empty
            // lists.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<RoomEntity> _tmpRoomsCollection = _collectionRooms.get(_tmpKey);
              if (_tmpRoomsCollection == null) {
                _tmpRoomsCollection = new ArrayList<RoomEntity>();
                _collectionRooms.put(_tmpKey, _tmpRoomsCollection);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<DeviceQuery> _tmpDevicesCollection = _collectionDevices.get(_tmpKey_1);
              if (_tmpDevicesCollection == null) {
                _tmpDevicesCollection = new ArrayList<DeviceQuery>();
                _collectionDevices.put(_tmpKey_1, _tmpDevicesCollection);
              }
            }
          }
          // Rewinds to before the first row, so the second moveToNext loop reads the rows again
          // from the start.
          _cursor.moveToPosition(-1);
          // Both helpers must finish before the second pass, because the loop below only looks up
          // the lists they have already filled.
          __fetchRelationshiproomsAscomQuatetroDataLocalDatabaseEntitiesRoomEntity(_collectionRooms);
          __fetchRelationshipdevicesAscomQuatetroDataLocalDatabaseDaoQuerydtoDeviceQuery(_collectionDevices);
          final List<LocationQuery> _result = new ArrayList<LocationQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationQuery _item;
            final LocationEntity _tmpLocation;
            // The location object is null only when all eight columns are NULL. A row with just
            // some NULL columns still builds a LocationEntity.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfArmed) && _cursor.isNull(_cursorIndexOfPictureUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfArmableCount) && _cursor.isNull(_cursorIndexOfArmedCount) && _cursor.isNull(_cursorIndexOfLoading))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpArmed;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfArmed);
              _tmpArmed = _tmp != 0;
              final String _tmpPictureUrl;
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpTimeZone;
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
              final int _tmpArmableCount;
              _tmpArmableCount = _cursor.getInt(_cursorIndexOfArmableCount);
              final int _tmpArmedCount;
              _tmpArmedCount = _cursor.getInt(_cursorIndexOfArmedCount);
              final boolean _tmpLoading;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfLoading);
              _tmpLoading = _tmp_1 != 0;
              _tmpLocation = new LocationEntity(_tmpId,_tmpArmed,_tmpPictureUrl,_tmpName,_tmpTimeZone,_tmpArmableCount,_tmpArmedCount,_tmpLoading);
            }  else  {
              _tmpLocation = null;
            }
            final ArrayList<RoomEntity> _tmpRoomsCollection_1;
            // Looks up the list filled for this id. Two rows with the same id would receive the
            // same list object.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpRoomsCollection_1 = _collectionRooms.get(_tmpKey_2);
            }  else  {
              _tmpRoomsCollection_1 = null;
            }
            final ArrayList<RoomEntity> _tmpRoomsCollection_2;
            if (_tmpRoomsCollection_1 != null) {
              _tmpRoomsCollection_2 = _tmpRoomsCollection_1;
            }  else  {
              // Falls back to a fresh empty list, so every LocationQuery gets non-null room and
              // device lists.
              _tmpRoomsCollection_2 = new ArrayList<RoomEntity>();
            }
            final ArrayList<DeviceQuery> _tmpDevicesCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpDevicesCollection_1 = _collectionDevices.get(_tmpKey_3);
            }  else  {
              _tmpDevicesCollection_1 = null;
            }
            final ArrayList<DeviceQuery> _tmpDevicesCollection_2;
            if (_tmpDevicesCollection_1 != null) {
              _tmpDevicesCollection_2 = _tmpDevicesCollection_1;
            }  else  {
              _tmpDevicesCollection_2 = new ArrayList<DeviceQuery>();
            }
            // The entity is assigned as a field, while the children go through setters.
            _item = new LocationQuery();
            _item.location = _tmpLocation;
            _item.setRooms(_tmpRoomsCollection_2);
            _item.setDevices(_tmpDevicesCollection_2);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when this callable is garbage collected, because the
      // Flowable may run call many times while it is subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flat version: plain LocationEntity rows without relations, re-emitted only when the locations
   * table changes.
   */
  @Override
  public Flowable<List<LocationEntity>> getAllLocations() {
    final String _sql = "select * from locations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"locations"}, new Callable<List<LocationEntity>>() {
      @Override
      public List<LocationEntity> call() throws Exception {
        // Unlike getAllLocationsFull, this reads the cursor once, straight into entities.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "location_armed");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pictureUrl");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_time_zone");
          final int _cursorIndexOfArmableCount = CursorUtil.getColumnIndexOrThrow(_cursor, "location_armable_count");
          final int _cursorIndexOfArmedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "location_armed_count");
          final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "location_loading");
          final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpArmed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfArmed);
            _tmpArmed = _tmp != 0;
            final String _tmpPictureUrl;
            _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final int _tmpArmableCount;
            _tmpArmableCount = _cursor.getInt(_cursorIndexOfArmableCount);
            final int _tmpArmedCount;
            _tmpArmedCount = _cursor.getInt(_cursorIndexOfArmedCount);
            final boolean _tmpLoading;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLoading);
            _tmpLoading = _tmp_1 != 0;
            // The constructor argument order must match LocationEntity's declared parameters.
            // Swapping two int columns here would silently mix up armed and armable counts.
            _item = new LocationEntity(_tmpId,_tmpArmed,_tmpPictureUrl,_tmpName,_tmpTimeZone,_tmpArmableCount,_tmpArmedCount,_tmpLoading);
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
   * Blocking read. Its pooled statement is released in finally right after the single use, unlike
   * the reactive reads, which keep theirs until finalize.
   */
  @Override
  public List<LocationEntity> getAllLocationsSync() {
    final String _sql = "select * from locations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "location_armed");
      final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pictureUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_time_zone");
      final int _cursorIndexOfArmableCount = CursorUtil.getColumnIndexOrThrow(_cursor, "location_armable_count");
      final int _cursorIndexOfArmedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "location_armed_count");
      final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "location_loading");
      final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpArmed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArmed);
        _tmpArmed = _tmp != 0;
        final String _tmpPictureUrl;
        _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTimeZone;
        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        final int _tmpArmableCount;
        _tmpArmableCount = _cursor.getInt(_cursorIndexOfArmableCount);
        final int _tmpArmedCount;
        _tmpArmedCount = _cursor.getInt(_cursorIndexOfArmedCount);
        final boolean _tmpLoading;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLoading);
        _tmpLoading = _tmp_1 != 0;
        _item = new LocationEntity(_tmpId,_tmpArmed,_tmpPictureUrl,_tmpName,_tmpTimeZone,_tmpArmableCount,_tmpArmedCount,_tmpLoading);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the device with this device id, along with its sensors (each with fields) and its device
   * fields. Returns to observers again whenever any of the four listed tables changes.
   */
  @Override
  public Flowable<DeviceQuery> getDevice(final String deviceId) {
    final String _sql = "SELECT * FROM devices WHERE device_device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Locations and rooms are not listed, because nothing from them is read.
    return RxRoom.createFlowable(__db, false, new String[]{"sensor_fields","sensors","device_fields","devices"}, new Callable<DeviceQuery>() {
      @Override
      public DeviceQuery call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
          final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "device_armed");
          // Keyed by device id string. Each parent row contributes one empty list per map before
          // the helpers fill them.
          final ArrayMap<String, ArrayList<SensorQuery>> _collectionSensors = new ArrayMap<String, ArrayList<SensorQuery>>();
          final ArrayMap<String, ArrayList<DeviceFieldEntity>> _collectionFields = new ArrayMap<String, ArrayList<DeviceFieldEntity>>();
          while(_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfDeviceId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfDeviceId);
              ArrayList<SensorQuery> _tmpSensorsCollection = _collectionSensors.get(_tmpKey);
              if (_tmpSensorsCollection == null) {
                _tmpSensorsCollection = new ArrayList<SensorQuery>();
                _collectionSensors.put(_tmpKey, _tmpSensorsCollection);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfDeviceId)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDeviceId);
              ArrayList<DeviceFieldEntity> _tmpFieldsCollection = _collectionFields.get(_tmpKey_1);
              if (_tmpFieldsCollection == null) {
                _tmpFieldsCollection = new ArrayList<DeviceFieldEntity>();
                _collectionFields.put(_tmpKey_1, _tmpFieldsCollection);
              }
            }
          }
          _cursor.moveToPosition(-1);
          // The sensors helper loads sensor fields for the sensors it finds as well, so one call
          // covers two levels of nesting.
          __fetchRelationshipsensorsAscomQuatetroDataLocalDatabaseDaoQuerydtoSensorQuery(_collectionSensors);
          __fetchRelationshipdeviceFieldsAscomQuatetroDataLocalDatabaseEntitiesDeviceFieldEntity(_collectionFields);
          final DeviceQuery _result;
          // Only the first matching row becomes the result, although the first pass collected keys
          // and fetched children for every row.
          if (_cursor.moveToFirst()) {
            final ArrayList<SensorQuery> _tmpSensorsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfDeviceId)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfDeviceId);
              _tmpSensorsCollection_1 = _collectionSensors.get(_tmpKey_2);
            }  else  {
              _tmpSensorsCollection_1 = null;
            }
            final ArrayList<SensorQuery> _tmpSensorsCollection_2;
            if (_tmpSensorsCollection_1 != null) {
              _tmpSensorsCollection_2 = _tmpSensorsCollection_1;
            }  else  {
              _tmpSensorsCollection_2 = new ArrayList<SensorQuery>();
            }
            final ArrayList<DeviceFieldEntity> _tmpFieldsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfDeviceId)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfDeviceId);
              _tmpFieldsCollection_1 = _collectionFields.get(_tmpKey_3);
            }  else  {
              _tmpFieldsCollection_1 = null;
            }
            final ArrayList<DeviceFieldEntity> _tmpFieldsCollection_2;
            if (_tmpFieldsCollection_1 != null) {
              _tmpFieldsCollection_2 = _tmpFieldsCollection_1;
            }  else  {
              _tmpFieldsCollection_2 = new ArrayList<DeviceFieldEntity>();
            }
            _result = new DeviceQuery();
            final DeviceEntity _tmpDevice;
            // The device stays null only if all sixteen columns are NULL. Otherwise NULL string
            // columns simply become null fields.
            if (!(_cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfEndpoint) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfFirmwareVersion) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfOtaUpdating) && _cursor.isNull(_cursorIndexOfOtaUpdatingTs) && _cursor.isNull(_cursorIndexOfPictureUrl) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserRole) && _cursor.isNull(_cursorIndexOfConnectivity) && _cursor.isNull(_cursorIndexOfConnectivityTs) && _cursor.isNull(_cursorIndexOfLastEventTs) && _cursor.isNull(_cursorIndexOfArmed))) {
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
              // last_event_ts is the one nullable numeric column of devices, so it alone is read
              // through an isNull check into a Long.
              if (_cursor.isNull(_cursorIndexOfLastEventTs)) {
                _tmpLastEventTs = null;
              } else {
                _tmpLastEventTs = _cursor.getLong(_cursorIndexOfLastEventTs);
              }
              final boolean _tmpArmed;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfArmed);
              _tmpArmed = _tmp_2 != 0;
              _tmpDevice = new DeviceEntity(_tmpDeviceId,_tmpEndpoint,_tmpRoomId,_tmpLocationId,_tmpDeviceName,_tmpFirmwareVersion,_tmpModel,_tmpOtaUpdating,_tmpOtaUpdatingTs,_tmpPictureUrl,_tmpUserId,_tmpUserRole,_tmpConnectivity,_tmpConnectivityTs,_tmpLastEventTs,_tmpArmed);
            }  else  {
              _tmpDevice = null;
            }
            _result.device = _tmpDevice;
            _result.setSensors(_tmpSensorsCollection_2);
            _result.setFields(_tmpFieldsCollection_2);
          } else {
            // With no matching row the callable returns null. The Flowable then emits nothing for
            // that run rather than emitting null.
            _result = null;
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
   * Same assembly as getDevice, but selected by device_endpoint. If several devices share the
   * endpoint, only the first row's device is returned, while children are still fetched for all of
   * them.
   */
  @Override
  public Flowable<DeviceQuery> getDeviceByEndpointId(final String endpointId) {
    final String _sql = "SELECT * FROM devices WHERE device_endpoint = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (endpointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endpointId);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"sensor_fields","sensors","device_fields","devices"}, new Callable<DeviceQuery>() {
      @Override
      public DeviceQuery call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
          final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "device_armed");
          final ArrayMap<String, ArrayList<SensorQuery>> _collectionSensors = new ArrayMap<String, ArrayList<SensorQuery>>();
          final ArrayMap<String, ArrayList<DeviceFieldEntity>> _collectionFields = new ArrayMap<String, ArrayList<DeviceFieldEntity>>();
          while(_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfDeviceId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfDeviceId);
              ArrayList<SensorQuery> _tmpSensorsCollection = _collectionSensors.get(_tmpKey);
              if (_tmpSensorsCollection == null) {
                _tmpSensorsCollection = new ArrayList<SensorQuery>();
                _collectionSensors.put(_tmpKey, _tmpSensorsCollection);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfDeviceId)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDeviceId);
              ArrayList<DeviceFieldEntity> _tmpFieldsCollection = _collectionFields.get(_tmpKey_1);
              if (_tmpFieldsCollection == null) {
                _tmpFieldsCollection = new ArrayList<DeviceFieldEntity>();
                _collectionFields.put(_tmpKey_1, _tmpFieldsCollection);
              }
            }
          }
          // Rewind is required because the first pass left the cursor after the last row.
          _cursor.moveToPosition(-1);
          __fetchRelationshipsensorsAscomQuatetroDataLocalDatabaseDaoQuerydtoSensorQuery(_collectionSensors);
          __fetchRelationshipdeviceFieldsAscomQuatetroDataLocalDatabaseEntitiesDeviceFieldEntity(_collectionFields);
          final DeviceQuery _result;
          if (_cursor.moveToFirst()) {
            final ArrayList<SensorQuery> _tmpSensorsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfDeviceId)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfDeviceId);
              _tmpSensorsCollection_1 = _collectionSensors.get(_tmpKey_2);
            }  else  {
              _tmpSensorsCollection_1 = null;
            }
            final ArrayList<SensorQuery> _tmpSensorsCollection_2;
            if (_tmpSensorsCollection_1 != null) {
              _tmpSensorsCollection_2 = _tmpSensorsCollection_1;
            }  else  {
              _tmpSensorsCollection_2 = new ArrayList<SensorQuery>();
            }
            final ArrayList<DeviceFieldEntity> _tmpFieldsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfDeviceId)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfDeviceId);
              _tmpFieldsCollection_1 = _collectionFields.get(_tmpKey_3);
            }  else  {
              _tmpFieldsCollection_1 = null;
            }
            final ArrayList<DeviceFieldEntity> _tmpFieldsCollection_2;
            if (_tmpFieldsCollection_1 != null) {
              _tmpFieldsCollection_2 = _tmpFieldsCollection_1;
            }  else  {
              _tmpFieldsCollection_2 = new ArrayList<DeviceFieldEntity>();
            }
            _result = new DeviceQuery();
            final DeviceEntity _tmpDevice;
            if (!(_cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfEndpoint) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfFirmwareVersion) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfOtaUpdating) && _cursor.isNull(_cursorIndexOfOtaUpdatingTs) && _cursor.isNull(_cursorIndexOfPictureUrl) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserRole) && _cursor.isNull(_cursorIndexOfConnectivity) && _cursor.isNull(_cursorIndexOfConnectivityTs) && _cursor.isNull(_cursorIndexOfLastEventTs) && _cursor.isNull(_cursorIndexOfArmed))) {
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
              if (_cursor.isNull(_cursorIndexOfLastEventTs)) {
                _tmpLastEventTs = null;
              } else {
                _tmpLastEventTs = _cursor.getLong(_cursorIndexOfLastEventTs);
              }
              final boolean _tmpArmed;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfArmed);
              _tmpArmed = _tmp_2 != 0;
              _tmpDevice = new DeviceEntity(_tmpDeviceId,_tmpEndpoint,_tmpRoomId,_tmpLocationId,_tmpDeviceName,_tmpFirmwareVersion,_tmpModel,_tmpOtaUpdating,_tmpOtaUpdatingTs,_tmpPictureUrl,_tmpUserId,_tmpUserRole,_tmpConnectivity,_tmpConnectivityTs,_tmpLastEventTs,_tmpArmed);
            }  else  {
              _tmpDevice = null;
            }
            // A null device can still carry sensor and field lists, though both are empty then,
            // since no key was available to look them up.
            _result.device = _tmpDevice;
            _result.setSensors(_tmpSensorsCollection_2);
            _result.setFields(_tmpFieldsCollection_2);
          } else {
            _result = null;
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
   * Returns a one-element list holding how many times the id appears as a sensor id plus as a
   * device id. For example, an id present in both tables gives [2], and an unknown id gives [0].
   */
  @Override
  public Single<List<Integer>> isDeviceExists(final String endpointId) {
    // UNION ALL keeps duplicates, so the count adds matches from both tables. COUNT over the
    // derived table always yields exactly one row.
    final String _sql = "\n"
            + "        SELECT COUNT(id) FROM (\n"
            + "            SELECT sensor_sensorId AS id FROM sensors \n"
            + "                WHERE sensor_sensorId = ?\n"
            + "            UNION ALL \n"
            + "            SELECT device_device_id AS id FROM devices\n"
            + "                WHERE device_device_id = ?\n"
            + "            )\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same argument fills both placeholders. A null argument binds NULL to both, which matches
    // no rows and yields [0].
    if (endpointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endpointId);
    }
    _argIndex = 2;
    if (endpointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endpointId);
    }
    // createSingle does not observe tables. The query runs once per subscription and does not
    // re-emit on change.
    return RxRoom.createSingle(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // COUNT never returns NULL, so the null branch does not change the result here.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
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
   * Finds the location of the device whose device_device_id equals the argument. If the device is
   * missing or has no location, the subquery gives NULL, nothing matches, and the Flowable emits
   * nothing.
   */
  @Override
  public Flowable<LocationEntity> getLocationForDevice(final String endpointId) {
    final String _sql = "SELECT * FROM locations WHERE location_id = (SELECT device_location_id FROM devices WHERE device_device_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (endpointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endpointId);
    }
    // Lists both tables, so moving a device to another location re-emits the new location.
    return RxRoom.createFlowable(__db, false, new String[]{"locations","devices"}, new Callable<LocationEntity>() {
      @Override
      public LocationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "location_armed");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pictureUrl");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_time_zone");
          final int _cursorIndexOfArmableCount = CursorUtil.getColumnIndexOrThrow(_cursor, "location_armable_count");
          final int _cursorIndexOfArmedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "location_armed_count");
          final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "location_loading");
          final LocationEntity _result;
          // Only the first row is read, which covers the single location that the subquery can
          // select.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpArmed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfArmed);
            _tmpArmed = _tmp != 0;
            final String _tmpPictureUrl;
            _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final int _tmpArmableCount;
            _tmpArmableCount = _cursor.getInt(_cursorIndexOfArmableCount);
            final int _tmpArmedCount;
            _tmpArmedCount = _cursor.getInt(_cursorIndexOfArmedCount);
            final boolean _tmpLoading;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLoading);
            _tmpLoading = _tmp_1 != 0;
            _result = new LocationEntity(_tmpId,_tmpArmed,_tmpPictureUrl,_tmpName,_tmpTimeZone,_tmpArmableCount,_tmpArmedCount,_tmpLoading);
          } else {
            _result = null;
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
   * Rooms of the device whose device_device_id equals the argument. Because the result is a list,
   * an unmatched device emits an empty list instead of being skipped like the single-entity
   * Flowables.
   */
  @Override
  public Flowable<List<RoomEntity>> getRoomForDevice(final String endpointId) {
    final String _sql = "SELECT * FROM rooms WHERE room_room_id = (SELECT device_room_id FROM devices WHERE device_device_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (endpointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endpointId);
    }
    // Watches rooms and devices, so reassigning the device's room re-emits the new room.
    return RxRoom.createFlowable(__db, false, new String[]{"rooms","devices"}, new Callable<List<RoomEntity>>() {
      @Override
      public List<RoomEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_room_id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_location_id");
          final int _cursorIndexOfEndpointIds = CursorUtil.getColumnIndexOrThrow(_cursor, "room_endpointIds");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "room_imageUrl");
          final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "room_armed");
          final int _cursorIndexOfArmableCount = CursorUtil.getColumnIndexOrThrow(_cursor, "room_armable_count");
          final int _cursorIndexOfArmedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "room_armed_count");
          final List<RoomEntity> _result = new ArrayList<RoomEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final String _tmpEndpointIds;
            _tmpEndpointIds = _cursor.getString(_cursorIndexOfEndpointIds);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final boolean _tmpArmed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfArmed);
            _tmpArmed = _tmp != 0;
            final int _tmpArmableCount;
            _tmpArmableCount = _cursor.getInt(_cursorIndexOfArmableCount);
            final int _tmpArmedCount;
            _tmpArmedCount = _cursor.getInt(_cursorIndexOfArmedCount);
            _item = new RoomEntity(_tmpId,_tmpLocationId,_tmpEndpointIds,_tmpName,_tmpImageUrl,_tmpArmed,_tmpArmableCount,_tmpArmedCount);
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
   * Looks up the room through sensor_room_id of the sensor whose id equals the argument. It emits
   * an empty list when the sensor or its room is missing.
   */
  @Override
  public Flowable<List<RoomEntity>> getRoomForSensor(final String endpointId) {
    final String _sql = "SELECT * FROM rooms WHERE room_room_id = (SELECT sensor_room_id FROM sensors WHERE sensor_sensorId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (endpointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endpointId);
    }
    // Watches rooms and sensors. Changes to devices do not trigger this query.
    return RxRoom.createFlowable(__db, false, new String[]{"rooms","sensors"}, new Callable<List<RoomEntity>>() {
      @Override
      public List<RoomEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_room_id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_location_id");
          final int _cursorIndexOfEndpointIds = CursorUtil.getColumnIndexOrThrow(_cursor, "room_endpointIds");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "room_imageUrl");
          final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "room_armed");
          final int _cursorIndexOfArmableCount = CursorUtil.getColumnIndexOrThrow(_cursor, "room_armable_count");
          final int _cursorIndexOfArmedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "room_armed_count");
          final List<RoomEntity> _result = new ArrayList<RoomEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final String _tmpEndpointIds;
            _tmpEndpointIds = _cursor.getString(_cursorIndexOfEndpointIds);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final boolean _tmpArmed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfArmed);
            _tmpArmed = _tmp != 0;
            final int _tmpArmableCount;
            _tmpArmableCount = _cursor.getInt(_cursorIndexOfArmableCount);
            final int _tmpArmedCount;
            _tmpArmedCount = _cursor.getInt(_cursorIndexOfArmedCount);
            _item = new RoomEntity(_tmpId,_tmpLocationId,_tmpEndpointIds,_tmpName,_tmpImageUrl,_tmpArmed,_tmpArmableCount,_tmpArmedCount);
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
   * Blocking lookup returning a list: empty when no location has this id, otherwise every matching
   * row.
   */
  @Override
  public List<LocationEntity> getLocation(final long id) {
    final String _sql = "SELECT * FROM locations WHERE location_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "location_armed");
      final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pictureUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_time_zone");
      final int _cursorIndexOfArmableCount = CursorUtil.getColumnIndexOrThrow(_cursor, "location_armable_count");
      final int _cursorIndexOfArmedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "location_armed_count");
      final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "location_loading");
      final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpArmed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArmed);
        _tmpArmed = _tmp != 0;
        final String _tmpPictureUrl;
        _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTimeZone;
        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        final int _tmpArmableCount;
        _tmpArmableCount = _cursor.getInt(_cursorIndexOfArmableCount);
        final int _tmpArmedCount;
        _tmpArmedCount = _cursor.getInt(_cursorIndexOfArmedCount);
        final boolean _tmpLoading;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLoading);
        _tmpLoading = _tmp_1 != 0;
        _item = new LocationEntity(_tmpId,_tmpArmed,_tmpPictureUrl,_tmpName,_tmpTimeZone,_tmpArmableCount,_tmpArmedCount,_tmpLoading);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Plain device rows for one location, without sensors or fields. Devices whose location differs
   * or is NULL are not returned.
   */
  @Override
  public List<DeviceEntity> getDevicesInLocation(final long id) {
    final String _sql = "SELECT * FROM devices WHERE device_location_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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
      final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "device_armed");
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceEntity _item;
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
        // The Long wrapper keeps NULL distinct from 0 for last_event_ts.
        if (_cursor.isNull(_cursorIndexOfLastEventTs)) {
          _tmpLastEventTs = null;
        } else {
          _tmpLastEventTs = _cursor.getLong(_cursorIndexOfLastEventTs);
        }
        final boolean _tmpArmed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArmed);
        _tmpArmed = _tmp_2 != 0;
        _item = new DeviceEntity(_tmpDeviceId,_tmpEndpoint,_tmpRoomId,_tmpLocationId,_tmpDeviceName,_tmpFirmwareVersion,_tmpModel,_tmpOtaUpdating,_tmpOtaUpdatingTs,_tmpPictureUrl,_tmpUserId,_tmpUserRole,_tmpConnectivity,_tmpConnectivityTs,_tmpLastEventTs,_tmpArmed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sensors whose sensor_location_id equals the id. Sensors with a NULL location never match.
   */
  @Override
  public List<SensorEntity> getSensorsInLocation(final long id) {
    final String _sql = "SELECT * FROM sensors WHERE sensor_location_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_sensorId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_device_id");
      final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_endpoint_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_unique_id");
      final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_armed");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_image_url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_name");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_model");
      final int _cursorIndexOfAlarmSoundEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_alarm_sound_enabled");
      final int _cursorIndexOfBatteryCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_battery_charge_level");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_value");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_location_id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_room_id");
      final int _cursorIndexOfValueTs = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_value_ts");
      final int _cursorIndexOfConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_configuration");
      final List<SensorEntity> _result = new ArrayList<SensorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SensorEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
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
        // Battery level, value, location id and value timestamp are the nullable numeric sensor
        // columns. Each is read through an isNull check so NULL stays null instead of 0.
        final Float _tmpBatteryCharge;
        if (_cursor.isNull(_cursorIndexOfBatteryCharge)) {
          _tmpBatteryCharge = null;
        } else {
          _tmpBatteryCharge = _cursor.getFloat(_cursorIndexOfBatteryCharge);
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
        // SensorEntity's constructor takes all sixteen values in column order. Its fields are not
        // loaded here.
        _item = new SensorEntity(_tmpId,_tmpDeviceId,_tmpEndpointId,_tmpUniqueId,_tmpArmed,_tmpImageUrl,_tmpName,_tmpModel,_tmpAlarmSoundEnabled,_tmpBatteryCharge,_tmpType,_tmpValue,_tmpLocationId,_tmpRoomId,_tmpValueTs,_tmpConfiguration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the device id of the first device with this endpoint, or null when none exists or that
   * column is NULL.
   */
  @Override
  public String getDeviceId(final String endpointId) {
    final String _sql = "SELECT device_device_id FROM devices WHERE device_endpoint = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (endpointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endpointId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst is false for an empty result, which is what makes the null branch run.
      if(_cursor.moveToFirst()) {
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
   * A null return cannot tell "no such device" apart from "device with no room", because both
   * produce null.
   */
  @Override
  public String getRoomIdByEndpointId(final String endpointId) {
    final String _sql = "SELECT device_room_id FROM devices WHERE device_endpoint = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (endpointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endpointId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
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
   * Reads sensor_room_id for the sensor with this id, or null when the sensor is missing.
   */
  @Override
  public String getRoomIdBySensorId(final String sensorId) {
    final String _sql = "SELECT sensor_room_id FROM sensors WHERE sensor_sensorId = ?";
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
   * Returns null both when no device matches and when the device's last_event_ts is NULL.
   */
  @Override
  public Long getLastEventTs(final String deviceId) {
    final String _sql = "SELECT last_event_ts FROM devices WHERE device_device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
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
   * Emits the latest device field record whose device_fields_endpoint equals the first argument
   * and whose name equals the second. The list holds zero or one element, and it re-emits on every
   * device_fields change.
   */
  @Override
  public Observable<List<DeviceFieldEntity>> getLastDeviceFiled(final String deviceId,
      final String name) {
    final String _sql = "\n"
            + "        SELECT * FROM device_fields \n"
            + "        WHERE device_fields_endpoint = ? \n"
            + "            AND device_fields_name = ?\n"
            + "        ORDER BY device_fields_timestamp DESC\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The parameter named deviceId fills the device_fields_endpoint placeholder, so callers must
    // pass the endpoint value.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createObservable(__db, false, new String[]{"device_fields"}, new Callable<List<DeviceFieldEntity>>() {
      @Override
      public List<DeviceFieldEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_fields_id");
          final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_fields_endpoint");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_fields_device_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_fields_name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "device_fields_value");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_fields_timestamp");
          final List<DeviceFieldEntity> _result = new ArrayList<DeviceFieldEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceFieldEntity _item;
            final String _tmpEndpointId;
            _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            // The constructor takes no id, so the stored id is applied through setId afterwards.
            // Without that call every returned record would carry its default id.
            _item = new DeviceFieldEntity(_tmpEndpointId,_tmpDeviceId,_tmpName,_tmpValue,_tmpTimestamp);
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

  /**
   * Deletes every location whose id is not in the list, keeping only the listed ones. For example,
   * rows 1, 2, 3, 4 with ids [1, 3] leave 1 and 3. An empty list deletes all locations.
   */
  @Override
  public void deleteLocation(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM locations WHERE location_id NOT IN (");
    // A null list throws a NullPointerException here, before any SQL is built.
    final int _inputSize = ids.size();
    // Appends one placeholder per element. For example, three ids give "?,?,?", and the loop below
    // binds positions 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text depends on the list size, so this statement is compiled fresh on each call
    // instead of coming from a shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element binds NULL. NOT IN against a list containing NULL is never true, so such a
      // call deletes no locations.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Keeps only the devices whose device_device_id is in the list and deletes all others. An empty
   * list deletes every device.
   */
  @Override
  public void deleteDevices(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM devices ");
    _stringBuilder.append(" WHERE device_device_id NOT IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes device field records whose device_fields_device_id is not in the list. Records with a
   * NULL device id are kept, because NOT IN gives NULL for them.
   */
  @Override
  public void deleteDeviceFields(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM device_fields WHERE device_fields_device_id NOT IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Prunes sensors to the given sensor ids. A sensor whose id is absent from the list is deleted.
   */
  @Override
  public void deleteSensors(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM sensors WHERE sensor_sensorId NOT IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Filters on sensor_fields_sensor_id, while the relation helper below links fields to sensors
   * through sensor_fields_unique_id.
   */
  @Override
  public void deleteSensorFields(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM sensor_fields WHERE sensor_fields_sensor_id NOT IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Keeps only the listed room ids. Each call compiles its own statement sized to the list.
   */
  @Override
  public void deleteRooms(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM rooms WHERE room_room_id NOT IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each location's room list from rooms whose room_location_id is a key of the map. Lists
   * are filled in place, so the caller sees the results through the map values.
   */
  private void __fetchRelationshiproomsAscomQuatetroDataLocalDatabaseEntitiesRoomEntity(
      final LongSparseArray<ArrayList<RoomEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Splits oversized maps into chunks of the bind-parameter limit, each sent through this same
    // method. With a limit N and 2N+3 keys, three queries run with N, N and 3 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<RoomEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<RoomEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk shares the original list objects, so rooms added while handling a chunk land
        // in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiproomsAscomQuatetroDataLocalDatabaseEntitiesRoomEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<RoomEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk, which the in-loop check misses because it never reaches the
      // limit.
      if (_tmpIndex > 0) {
        __fetchRelationshiproomsAscomQuatetroDataLocalDatabaseEntitiesRoomEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are named explicitly rather than SELECT *, and the key column room_location_id
    // appears among them.
    _stringBuilder.append("SELECT `room_room_id`,`room_location_id`,`room_endpointIds`,`room_name`,`room_imageUrl`,`room_armed`,`room_armable_count`,`room_armed_count` FROM `rooms` WHERE `room_location_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column were absent, no row could be matched to a location, so the method
      // returns leaving the lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "room_location_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_room_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_location_id");
      final int _cursorIndexOfEndpointIds = CursorUtil.getColumnIndexOrThrow(_cursor, "room_endpointIds");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "room_imageUrl");
      final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "room_armed");
      final int _cursorIndexOfArmableCount = CursorUtil.getColumnIndexOrThrow(_cursor, "room_armable_count");
      final int _cursorIndexOfArmedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "room_armed_count");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Rows whose location id is not a map key are skipped without building an entity.
          final ArrayList<RoomEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final RoomEntity _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final String _tmpEndpointIds;
            _tmpEndpointIds = _cursor.getString(_cursorIndexOfEndpointIds);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final boolean _tmpArmed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfArmed);
            _tmpArmed = _tmp != 0;
            final int _tmpArmableCount;
            _tmpArmableCount = _cursor.getInt(_cursorIndexOfArmableCount);
            final int _tmpArmedCount;
            _tmpArmedCount = _cursor.getInt(_cursorIndexOfArmedCount);
            _item_1 = new RoomEntity(_tmpId,_tmpLocationId,_tmpEndpointIds,_tmpName,_tmpImageUrl,_tmpArmed,_tmpArmableCount,_tmpArmedCount);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills sensor field lists keyed by the sensor's unique id, matched against
   * sensor_fields_unique_id. It has the same chunking and in-place filling as the rooms helper.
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
      if (_tmpIndex > 0) {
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
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Key order in the map decides the bind order. Any order works, because IN ignores order.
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
      // The key column is looked up without throwing, so its absence simply ends the method.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sensor_fields_unique_id");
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
      while(_cursor.moveToNext()) {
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
            // The id is excluded from the constructor and set afterwards from sensor_fields_id.
            _item_1 = new SensorFieldEntity(_tmpEndpointId,_tmpUniqueId,_tmpSensorId,_tmpName,_tmpValue,_tmpTimestamp);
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
   * Builds SensorQuery objects for each device id key, matching sensor_device_id. It first runs
   * its own two-pass step to attach sensor fields by unique id.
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
      if (_tmpIndex > 0) {
        __fetchRelationshipsensorsAscomQuatetroDataLocalDatabaseDaoQuerydtoSensorQuery(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `sensor_sensorId`,`sensor_device_id`,`sensor_endpoint_id`,`sensor_unique_id`,`sensor_armed`,`sensor_image_url`,`sensor_name`,`sensor_model`,`sensor_alarm_sound_enabled`,`sensor_battery_charge_level`,`sensor_type`,`sensor_value`,`sensor_location_id`,`sensor_room_id`,`sensor_value_ts`,`sensor_configuration` FROM `sensors` WHERE `sensor_device_id` IN (");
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
      _argIndex ++;
    }
    // This cursor is walked twice: once to collect unique ids, then again to build the sensors.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sensor_device_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_sensorId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_device_id");
      final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_endpoint_id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_unique_id");
      final int _cursorIndexOfArmed = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_armed");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_image_url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_name");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_model");
      final int _cursorIndexOfAlarmSoundEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_alarm_sound_enabled");
      final int _cursorIndexOfBatteryCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_battery_charge_level");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_value");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_location_id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_room_id");
      final int _cursorIndexOfValueTs = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_value_ts");
      final int _cursorIndexOfConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_configuration");
      // Keyed by sensor_unique_id, not by sensor id. A sensor with a NULL unique id gets an empty
      // field list.
      final ArrayMap<String, ArrayList<SensorFieldEntity>> _collectionFields = new ArrayMap<String, ArrayList<SensorFieldEntity>>();
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfUniqueId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfUniqueId);
          ArrayList<SensorFieldEntity> _tmpFieldsCollection = _collectionFields.get(_tmpKey);
          if (_tmpFieldsCollection == null) {
            _tmpFieldsCollection = new ArrayList<SensorFieldEntity>();
            _collectionFields.put(_tmpKey, _tmpFieldsCollection);
          }
        }
      }
      // Must rewind after collecting keys, otherwise the second loop would start past the last row
      // and add no sensors.
      _cursor.moveToPosition(-1);
      // Field lists must be loaded before the loop below reads them from _collectionFields.
      __fetchRelationshipsensorFieldsAscomQuatetroDataLocalDatabaseEntitiesSensorFieldEntity(_collectionFields);
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
          final ArrayList<SensorQuery> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final SensorQuery _item_1;
            final SensorEntity _tmpSensor;
            // A sensor object is built unless every column is NULL. A row whose only non-null
            // value is the device id still yields a SensorEntity.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfEndpointId) && _cursor.isNull(_cursorIndexOfUniqueId) && _cursor.isNull(_cursorIndexOfArmed) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfAlarmSoundEnabled) && _cursor.isNull(_cursorIndexOfBatteryCharge) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfValueTs) && _cursor.isNull(_cursorIndexOfConfiguration))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
              final Float _tmpBatteryCharge;
              if (_cursor.isNull(_cursorIndexOfBatteryCharge)) {
                _tmpBatteryCharge = null;
              } else {
                _tmpBatteryCharge = _cursor.getFloat(_cursorIndexOfBatteryCharge);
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
              _tmpSensor = new SensorEntity(_tmpId,_tmpDeviceId,_tmpEndpointId,_tmpUniqueId,_tmpArmed,_tmpImageUrl,_tmpName,_tmpModel,_tmpAlarmSoundEnabled,_tmpBatteryCharge,_tmpType,_tmpValue,_tmpLocationId,_tmpRoomId,_tmpValueTs,_tmpConfiguration);
            }  else  {
              _tmpSensor = null;
            }
            final ArrayList<SensorFieldEntity> _tmpFieldsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfUniqueId)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfUniqueId);
              _tmpFieldsCollection_1 = _collectionFields.get(_tmpKey_2);
            }  else  {
              _tmpFieldsCollection_1 = null;
            }
            final ArrayList<SensorFieldEntity> _tmpFieldsCollection_2;
            if (_tmpFieldsCollection_1 != null) {
              _tmpFieldsCollection_2 = _tmpFieldsCollection_1;
            }  else  {
              // Every SensorQuery gets a non-null field list, empty when no fields were found.
              _tmpFieldsCollection_2 = new ArrayList<SensorFieldEntity>();
            }
            _item_1 = new SensorQuery();
            _item_1.sensor = _tmpSensor;
            _item_1.setFields(_tmpFieldsCollection_2);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills device field lists for each device id key, matching device_fields_device_id. It is a
   * flat lookup with no further nesting.
   */
  private void __fetchRelationshipdeviceFieldsAscomQuatetroDataLocalDatabaseEntitiesDeviceFieldEntity(
      final ArrayMap<String, ArrayList<DeviceFieldEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<DeviceFieldEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<DeviceFieldEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdeviceFieldsAscomQuatetroDataLocalDatabaseEntitiesDeviceFieldEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DeviceFieldEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipdeviceFieldsAscomQuatetroDataLocalDatabaseEntitiesDeviceFieldEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The key column device_fields_device_id is listed explicitly, so the index lookup below finds
    // it.
    _stringBuilder.append("SELECT `device_fields_id`,`device_fields_endpoint`,`device_fields_device_id`,`device_fields_name`,`device_fields_value`,`device_fields_timestamp` FROM `device_fields` WHERE `device_fields_device_id` IN (");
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_fields_device_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_fields_id");
      final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_fields_endpoint");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_fields_device_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_fields_name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "device_fields_value");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "device_fields_timestamp");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<DeviceFieldEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final DeviceFieldEntity _item_1;
            final String _tmpEndpointId;
            _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            // Built without its id, which is then taken from device_fields_id through setId.
            _item_1 = new DeviceFieldEntity(_tmpEndpointId,_tmpDeviceId,_tmpName,_tmpValue,_tmpTimestamp);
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
   * Gives each location id key its DeviceQuery list from devices whose device_location_id matches.
   * Each DeviceQuery then receives its sensors, with their fields, and its device fields.
   */
  private void __fetchRelationshipdevicesAscomQuatetroDataLocalDatabaseDaoQuerydtoDeviceQuery(
      final LongSparseArray<ArrayList<DeviceQuery>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<DeviceQuery>> _tmpInnerMap = new LongSparseArray<ArrayList<DeviceQuery>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdevicesAscomQuatetroDataLocalDatabaseDaoQuerydtoDeviceQuery(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DeviceQuery>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipdevicesAscomQuatetroDataLocalDatabaseDaoQuerydtoDeviceQuery(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `device_device_id`,`device_endpoint`,`device_room_id`,`device_location_id`,`device_device_name`,`device_firmware_version`,`device_model`,`device_ota_updating`,`device_ota_updating_ts`,`device_picture_url`,`device_user_id`,`device_user_role`,`device_connectivity`,`device_connectivity_ts`,`last_event_ts`,`device_armed` FROM `devices` WHERE `device_location_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The device cursor is read twice, first for device ids and then to build the DeviceQuery
    // objects.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "device_location_id");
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
      // Both maps are keyed by device id. A device with a NULL id gets empty sensor and field
      // lists.
      final ArrayMap<String, ArrayList<SensorQuery>> _collectionSensors = new ArrayMap<String, ArrayList<SensorQuery>>();
      final ArrayMap<String, ArrayList<DeviceFieldEntity>> _collectionFields = new ArrayMap<String, ArrayList<DeviceFieldEntity>>();
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfDeviceId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfDeviceId);
          ArrayList<SensorQuery> _tmpSensorsCollection = _collectionSensors.get(_tmpKey);
          if (_tmpSensorsCollection == null) {
            _tmpSensorsCollection = new ArrayList<SensorQuery>();
            _collectionSensors.put(_tmpKey, _tmpSensorsCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfDeviceId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDeviceId);
          ArrayList<DeviceFieldEntity> _tmpFieldsCollection = _collectionFields.get(_tmpKey_1);
          if (_tmpFieldsCollection == null) {
            _tmpFieldsCollection = new ArrayList<DeviceFieldEntity>();
            _collectionFields.put(_tmpKey_1, _tmpFieldsCollection);
          }
        }
      }
      // Rewinds so the building loop sees every device row again.
      _cursor.moveToPosition(-1);
      // Sensor and field lists for all devices in this batch are filled here, before any
      // DeviceQuery is built.
      __fetchRelationshipsensorsAscomQuatetroDataLocalDatabaseDaoQuerydtoSensorQuery(_collectionSensors);
      __fetchRelationshipdeviceFieldsAscomQuatetroDataLocalDatabaseEntitiesDeviceFieldEntity(_collectionFields);
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          // Groups devices under their location through device_location_id. A device row whose
          // location id is not a key is skipped.
          final long _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
          final ArrayList<DeviceQuery> _tmpRelation = _map.get(_tmpKey_2);
          if (_tmpRelation != null) {
            final DeviceQuery _item_1;
            final DeviceEntity _tmpDevice;
            if (!(_cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfEndpoint) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfFirmwareVersion) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfOtaUpdating) && _cursor.isNull(_cursorIndexOfOtaUpdatingTs) && _cursor.isNull(_cursorIndexOfPictureUrl) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserRole) && _cursor.isNull(_cursorIndexOfConnectivity) && _cursor.isNull(_cursorIndexOfConnectivityTs) && _cursor.isNull(_cursorIndexOfLastEventTs) && _cursor.isNull(_cursorIndexOfArmed))) {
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
              if (_cursor.isNull(_cursorIndexOfLastEventTs)) {
                _tmpLastEventTs = null;
              } else {
                _tmpLastEventTs = _cursor.getLong(_cursorIndexOfLastEventTs);
              }
              final boolean _tmpArmed;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfArmed);
              _tmpArmed = _tmp_2 != 0;
              _tmpDevice = new DeviceEntity(_tmpDeviceId,_tmpEndpoint,_tmpRoomId,_tmpLocationId,_tmpDeviceName,_tmpFirmwareVersion,_tmpModel,_tmpOtaUpdating,_tmpOtaUpdatingTs,_tmpPictureUrl,_tmpUserId,_tmpUserRole,_tmpConnectivity,_tmpConnectivityTs,_tmpLastEventTs,_tmpArmed);
            }  else  {
              _tmpDevice = null;
            }
            final ArrayList<SensorQuery> _tmpSensorsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfDeviceId)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfDeviceId);
              _tmpSensorsCollection_1 = _collectionSensors.get(_tmpKey_3);
            }  else  {
              _tmpSensorsCollection_1 = null;
            }
            final ArrayList<SensorQuery> _tmpSensorsCollection_2;
            if (_tmpSensorsCollection_1 != null) {
              _tmpSensorsCollection_2 = _tmpSensorsCollection_1;
            }  else  {
              _tmpSensorsCollection_2 = new ArrayList<SensorQuery>();
            }
            final ArrayList<DeviceFieldEntity> _tmpFieldsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfDeviceId)) {
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDeviceId);
              _tmpFieldsCollection_1 = _collectionFields.get(_tmpKey_4);
            }  else  {
              _tmpFieldsCollection_1 = null;
            }
            final ArrayList<DeviceFieldEntity> _tmpFieldsCollection_2;
            if (_tmpFieldsCollection_1 != null) {
              _tmpFieldsCollection_2 = _tmpFieldsCollection_1;
            }  else  {
              _tmpFieldsCollection_2 = new ArrayList<DeviceFieldEntity>();
            }
            // Each DeviceQuery is added to the list that the caller's map already holds for its
            // location, so nothing needs to be returned.
            _item_1 = new DeviceQuery();
            _item_1.device = _tmpDevice;
            _item_1.setSensors(_tmpSensorsCollection_2);
            _item_1.setFields(_tmpFieldsCollection_2);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
