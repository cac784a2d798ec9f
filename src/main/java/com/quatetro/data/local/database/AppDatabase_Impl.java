/*
 * Defines the SQLite schema behind the app's local store and connects it to Room: sixteen tables,
 * plus room_master_table, are created, dropped, validated, cleared and watched for changes here.
 * createOpenHelper wraps a RoomOpenHelper around a delegate that holds the schema logic. Room
 * calls createAllTables and onCreate for a new file, runs onPreMigrate, then migrations,
 * onValidateSchema and onPostMigrate on an upgrade, and calls onOpen on every open. Any table
 * change must be matched in the CREATE statement, its validation block, dropAllTables,
 * clearAllTables and the tracker's table list. Eight lazily built DAOs share this instance.
 */
package com.quatetro.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quatetro.data.local.database.dao.EventDao;
import com.quatetro.data.local.database.dao.EventDao_Impl;
import com.quatetro.data.local.database.dao.LocationDao;
import com.quatetro.data.local.database.dao.LocationDao_Impl;
import com.quatetro.data.local.database.dao.NotificationsDao;
import com.quatetro.data.local.database.dao.NotificationsDao_Impl;
import com.quatetro.data.local.database.dao.RecordsDao;
import com.quatetro.data.local.database.dao.RecordsDao_Impl;
import com.quatetro.data.local.database.dao.RoomDao;
import com.quatetro.data.local.database.dao.RoomDao_Impl;
import com.quatetro.data.local.database.dao.ScenarioDao;
import com.quatetro.data.local.database.dao.ScenarioDao_Impl;
import com.quatetro.data.local.database.dao.SensorDao;
import com.quatetro.data.local.database.dao.SensorDao_Impl;
import com.quatetro.data.local.database.dao.UserAccountDao;
import com.quatetro.data.local.database.dao.UserAccountDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete AppDatabase. Room instantiates it and then reaches the schema only through the open
 * helper and invalidation tracker returned below. The unchecked-warning suppression covers the raw
 * generic use inside the Room plumbing.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached LocationDao, built on first use by getLocationDao. volatile makes a fully built
   * instance visible to other threads without locking. That visibility is what lets the getters
   * check the field outside the synchronized block.
   */
  private volatile LocationDao _locationDao;

  /**
   * Cached RoomDao for the rooms table, built on first use by getRoomDao under the same
   * double-checked scheme.
   */
  private volatile RoomDao _roomDao;

  /**
   * Cached SensorDao, built on first use by getSensorDao. It stays null until then.
   */
  private volatile SensorDao _sensorDao;

  /**
   * Cached EventDao, built on first use by getEventDao. One instance is kept per database object.
   */
  private volatile EventDao _eventDao;

  /**
   * Cached NotificationsDao, built on first use by getNotificationsDao.
   */
  private volatile NotificationsDao _notificationsDao;

  /**
   * Cached ScenarioDao, built on first use by getScenarioDao. It is shared by every caller of that
   * getter.
   */
  private volatile ScenarioDao _scenarioDao;

  /**
   * Cached RecordsDao, built on first use by getRecordsDao.
   */
  private volatile RecordsDao _recordsDao;

  /**
   * Cached UserAccountDao, built on first use by getUserAccountsDao. Note that the getter's name
   * differs from the field's.
   */
  private volatile UserAccountDao _userAccountDao;

  /**
   * Builds the SupportSQLiteOpenHelper that Room uses for every connection. The schema logic sits
   * in the anonymous delegate. The configuration supplies the context, the file name and the
   * helper factory.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 30 goes to the delegate. When the stored version is lower, Room looks for
    // migrations. The two strings passed after the delegate are the identity hash and an
    // older-format hash. RoomOpenHelper accepts a stored hash equal to either one and treats any
    // other value as a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(30) {
      // Runs only when the database file is new. It creates every table and index, then writes the
      // identity hash, all on the connection Room passes in.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Sensors use a composite primary key in the order (sensor_sensorId, sensor_endpoint_id),
        // so two rows may share a sensor id if their endpoints differ. Deleting a device cascades
        // to its sensors. A row whose sensor_device_id is NULL is not checked against devices.
        // devices is created later, which SQLite allows because the reference is resolved only
        // when rows change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sensors` (`sensor_sensorId` TEXT NOT NULL, `sensor_device_id` TEXT, `sensor_endpoint_id` TEXT NOT NULL, `sensor_unique_id` TEXT NOT NULL, `sensor_armed` INTEGER NOT NULL, `sensor_image_url` TEXT, `sensor_name` TEXT, `sensor_model` TEXT NOT NULL, `sensor_alarm_sound_enabled` INTEGER NOT NULL, `sensor_battery_charge_level` REAL, `sensor_type` TEXT, `sensor_value` INTEGER, `sensor_location_id` INTEGER, `sensor_room_id` TEXT, `sensor_value_ts` INTEGER, `sensor_configuration` TEXT, PRIMARY KEY(`sensor_sensorId`, `sensor_endpoint_id`), FOREIGN KEY(`sensor_device_id`) REFERENCES `devices`(`device_device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the foreign-key column. Without it, every cascade from a device delete would
        // scan all of sensors to find the child rows.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sensors_sensor_device_id` ON `sensors` (`sensor_device_id`)");
        // Rooms belong to a location and are removed with it through ON DELETE CASCADE.
        // room_endpointIds is a single NOT NULL TEXT column, so any list of endpoints is stored as
        // one string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rooms` (`room_room_id` TEXT NOT NULL, `room_location_id` INTEGER NOT NULL, `room_endpointIds` TEXT NOT NULL, `room_name` TEXT, `room_imageUrl` TEXT, `room_armed` INTEGER NOT NULL, `room_armable_count` INTEGER NOT NULL, `room_armed_count` INTEGER NOT NULL, PRIMARY KEY(`room_room_id`), FOREIGN KEY(`room_location_id`) REFERENCES `locations`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on room_location_id, which speeds up both the cascade from locations and lookups
        // of rooms by location.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_rooms_room_location_id` ON `rooms` (`room_location_id`)");
        // Root of the location hierarchy: rooms and devices both reference location_id. This table
        // has no foreign keys of its own. location_id is a plain INTEGER primary key, so callers
        // supply the ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`location_id` INTEGER NOT NULL, `location_armed` INTEGER NOT NULL, `location_pictureUrl` TEXT, `location_name` TEXT, `location_time_zone` TEXT, `location_armable_count` INTEGER NOT NULL, `location_armed_count` INTEGER NOT NULL, `location_loading` INTEGER NOT NULL, PRIMARY KEY(`location_id`))");
        // Devices reference locations and cascade on delete. In turn, sensors and media reference
        // device_device_id. Deleting one location row therefore removes its devices, and through
        // them those devices' sensors and media. last_event_ts is the one column here without the
        // device_ prefix, and validation expects that exact name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`device_device_id` TEXT NOT NULL, `device_endpoint` TEXT, `device_room_id` TEXT, `device_location_id` INTEGER NOT NULL, `device_device_name` TEXT NOT NULL, `device_firmware_version` TEXT, `device_model` TEXT NOT NULL, `device_ota_updating` INTEGER NOT NULL, `device_ota_updating_ts` INTEGER NOT NULL, `device_picture_url` TEXT, `device_user_id` TEXT NOT NULL, `device_user_role` TEXT, `device_connectivity` INTEGER NOT NULL, `device_connectivity_ts` INTEGER NOT NULL, `last_event_ts` INTEGER, `device_armed` INTEGER NOT NULL, PRIMARY KEY(`device_device_id`), FOREIGN KEY(`device_location_id`) REFERENCES `locations`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on device_location_id, used by the locations→devices cascade.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_devices_device_location_id` ON `devices` (`device_location_id`)");
        // media is keyed by media_path alone, so one path can belong to only one device row. Its
        // rows vanish when their device is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`media_device_id` TEXT NOT NULL, `media_path` TEXT NOT NULL, `media_date` INTEGER NOT NULL, PRIMARY KEY(`media_path`), FOREIGN KEY(`media_device_id`) REFERENCES `devices`(`device_device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on media_device_id for the devices→media cascade and for per-device queries.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_media_media_device_id` ON `media` (`media_device_id`)");
        // Events get a surrogate AUTOINCREMENT id, so ids are never reused even after rows are
        // deleted. The event's own identity is enforced by the unique index below, not by the key.
        // event_file_size_bytes and event_created_date are stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_is_read` INTEGER NOT NULL, `event_is_removed` INTEGER NOT NULL, `event_event_id` TEXT, `event_location_id` INTEGER NOT NULL, `event_location_name` TEXT, `event_timestamp` INTEGER NOT NULL, `event_severity_type` INTEGER NOT NULL, `event_severity_value` TEXT NOT NULL, `event_severity_value_name` TEXT NOT NULL, `event_time_series_type` INTEGER NOT NULL, `event_endpoint_id` TEXT NOT NULL, `event_scenario_id` TEXT, `event_scenario_image` TEXT, `event_scenario_name` TEXT, `event_success` INTEGER, `event_device_name` TEXT, `event_master_id` TEXT, `event_room_id` TEXT, `event_room_name` TEXT, `event_slave_id` TEXT NOT NULL, `event_slave_model` TEXT, `event_device_type` TEXT, `event_total` INTEGER NOT NULL, `event_succeeded` INTEGER NOT NULL, `event_software_version` TEXT, `event_image_url` TEXT, `event_file_id` TEXT, `event_storage` TEXT, `event_content_type` TEXT, `event_file_size_bytes` TEXT, `event_created_date` TEXT, `event_preview` TEXT)");
        // Plain index on event_location_id for filtering by location.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `location_id_index` ON `events` (`event_location_id`)");
        // Plain index on event_timestamp for ordering and time-range scans.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `timestamp_index` ON `events` (`event_timestamp`)");
        // Duplicate guard across seven columns that are all NOT NULL. Example: two inserts with
        // the same location, timestamp, endpoint, slave id, both severity fields and series type
        // collide even if the other columns differ. The insert statement decides whether that
        // collision fails, is ignored or replaces the row.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `unique_index` ON `events` (`event_location_id`, `event_timestamp`, `event_endpoint_id`, `event_slave_id`, `event_severity_value`, `event_severity_value_name`, `event_time_series_type`)");
        // Same layout as events minus event_is_removed, with id, severity value, endpoint and
        // slave columns left nullable. Its AUTOINCREMENT id works as in events.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`notification_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notification_is_read` INTEGER NOT NULL, `notification_notification_id` TEXT, `notification_location_id` INTEGER NOT NULL, `notification_location_name` TEXT, `notification_timestamp` INTEGER NOT NULL, `notification_severity_type` INTEGER NOT NULL, `notification_severity_value` TEXT, `notification_severity_value_name` TEXT, `notification_time_series_type` INTEGER NOT NULL, `notification_endpoint_id` TEXT, `notification_scenario_id` TEXT, `notification_scenario_image` TEXT, `notification_scenario_name` TEXT, `notification_success` INTEGER, `notification_device_name` TEXT, `notification_master_id` TEXT, `notification_room_id` TEXT, `notification_room_name` TEXT, `notification_slave_id` TEXT, `notification_slave_model` TEXT, `notification_device_type` TEXT, `notification_total` INTEGER NOT NULL, `notification_succeeded` INTEGER NOT NULL, `notification_software_version` TEXT, `notification_image_url` TEXT, `notification_file_id` TEXT, `notification_storage` TEXT, `notification_content_type` TEXT, `notification_file_size_bytes` TEXT, `notification_created_date` TEXT, `notification_preview` TEXT)");
        // Index on notification_location_id for per-location queries.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `notification_location_index` ON `notifications` (`notification_location_id`)");
        // Index on notification_timestamp for ordering by time.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `notification_timestamp_index` ON `notifications` (`notification_timestamp`)");
        // Same seven-column shape as the events guard. Here, though, endpoint, slave and both
        // severity columns allow NULL. SQLite treats NULLs as distinct in a unique index, so two
        // rows that match except for a NULL in one of those columns do not collide.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `notification_unique_index` ON `notifications` (`notification_location_id`, `notification_timestamp`, `notification_endpoint_id`, `notification_slave_id`, `notification_severity_value`, `notification_severity_value_name`, `notification_time_series_type`)");
        // Calendar rows carry an AUTOINCREMENT id plus date, type, device and severity type.
        // calendar_locationId is nullable and has no foreign key, so nothing removes these rows
        // when a location is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar` (`calendar_calendarId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `calendar_locationId` INTEGER, `calendar_date` INTEGER NOT NULL, `calendar_type` TEXT, `calendar_device_id` TEXT, `calendar_severity_type` INTEGER NOT NULL)");
        // Uniqueness over (date, type, severity type, device id). Because calendar_type and
        // calendar_device_id allow NULL, rows with a NULL in either never conflict with one
        // another.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `calendar_unique_index` ON `calendar` (`calendar_date`, `calendar_type`, `calendar_severity_type`, `calendar_device_id`)");
        // Field/value pairs for sensors, stored as TEXT with a timestamp. The table has no foreign
        // key to sensors, so deleting a sensor leaves these rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sensor_fields` (`sensor_fields_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sensor_fields_endpoint` TEXT NOT NULL, `sensor_fields_unique_id` TEXT NOT NULL, `sensor_fields_sensor_id` TEXT NOT NULL, `sensor_fields_name` TEXT NOT NULL, `sensor_fields_value` TEXT NOT NULL, `sensor_fields_timestamp` INTEGER NOT NULL)");
        // At most one row per (sensor id, endpoint, field name). sensor_fields_unique_id is not
        // part of the key.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `sensor_fields_index` ON `sensor_fields` (`sensor_fields_sensor_id`, `sensor_fields_endpoint`, `sensor_fields_name`)");
        // Field/value pairs for devices. Like sensor_fields, the table has no foreign key, so a
        // device delete does not cascade here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_fields` (`device_fields_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_fields_endpoint` TEXT NOT NULL, `device_fields_device_id` TEXT NOT NULL, `device_fields_name` TEXT NOT NULL, `device_fields_value` TEXT NOT NULL, `device_fields_timestamp` INTEGER NOT NULL)");
        // Unique on (endpoint, name) only. Two devices that report the same field name on the same
        // endpoint string therefore share one row slot, since device_fields_device_id is not in
        // the key.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `device_fields_index` ON `device_fields` (`device_fields_endpoint`, `device_fields_name`)");
        // Records are keyed by a caller-supplied TEXT id. They hold both a local and a remote
        // path, all required, and have no links to other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `records` (`records_id` TEXT NOT NULL, `records_endpoint` TEXT NOT NULL, `records_date` INTEGER NOT NULL, `records_file_size` INTEGER NOT NULL, `records_local_file_path` TEXT NOT NULL, `records_remote_file_path` TEXT NOT NULL, `records_source` TEXT NOT NULL, PRIMARY KEY(`records_id`))");
        // Scenario headers keyed by TEXT id. Predicates and actions hang off scenario_id and are
        // deleted with it. scenario_locationId has no foreign key to locations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scenarios` (`scenario_id` TEXT NOT NULL, `scenario_ignoreFailActions` INTEGER NOT NULL, `scenario_imageUrl` TEXT, `scenario_locationId` INTEGER NOT NULL, `scenario_name` TEXT NOT NULL, `scenario_ownerId` TEXT NOT NULL, `scenario_status` TEXT NOT NULL, `scenario_version` INTEGER NOT NULL, `scenario_start_time` INTEGER, PRIMARY KEY(`scenario_id`))");
        // Predicates reference their scenario and cascade on delete. Deleting a scenario therefore
        // also removes its predicates and, through the next table, their sensor descriptors. The
        // time columns are all nullable INTEGERs, so one table can hold different predicate types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scenarios_predicates` (`scenariopredicate_scenarioId` TEXT NOT NULL, `scenariopredicate_id` TEXT NOT NULL, `scenariopredicate_type` TEXT NOT NULL, `scenariopredicate_second` INTEGER, `scenariopredicate_minute` INTEGER, `scenariopredicate_hour` INTEGER, `scenariopredicate_day` INTEGER, `scenariopredicate_daysOfWeak` TEXT, `scenariopredicate_month` INTEGER, `scenariopredicate_timeZone` TEXT, `scenariopredicate_logicOperator` TEXT, PRIMARY KEY(`scenariopredicate_id`), FOREIGN KEY(`scenariopredicate_scenarioId`) REFERENCES `scenarios`(`scenario_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The primary key is AUTOINCREMENT but not declared NOT NULL, and validation mirrors that
        // with notNull false. Rows reference a predicate and vanish with it.
        // scenariosensorpredicatedescriptor_id is neither unique nor indexed here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scenarios_predicate_sensor_descriptor_table` (`scenariosensorpredicatedescriptor_autogenerated_id` INTEGER PRIMARY KEY AUTOINCREMENT, `scenariosensorpredicatedescriptor_id` TEXT NOT NULL, `scenariosensorpredicatedescriptor_sensorPredicateId` TEXT NOT NULL, `scenariosensorpredicatedescriptor_endpointId` TEXT NOT NULL, `scenariosensorpredicatedescriptor_fieldName` TEXT NOT NULL, `scenariosensorpredicatedescriptor_condition` TEXT NOT NULL, FOREIGN KEY(`scenariosensorpredicatedescriptor_sensorPredicateId`) REFERENCES `scenarios_predicates`(`scenariopredicate_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Actions are keyed by scenarioaction_id and cascade-deleted with their scenario. command,
        // name and value are optional, while type and the target entity are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scenarios_actions` (`scenarioaction_scenarioId` TEXT NOT NULL, `scenarioaction_id` TEXT NOT NULL, `scenarioaction_type` TEXT NOT NULL, `scenarioaction_entityId` TEXT NOT NULL, `scenarioaction_entityType` TEXT NOT NULL, `scenarioaction_command` TEXT, `scenarioaction_name` TEXT, `scenarioaction_value` TEXT, PRIMARY KEY(`scenarioaction_id`), FOREIGN KEY(`scenarioaction_scenarioId`) REFERENCES `scenarios`(`scenario_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // One row per email address with counters and the two token columns. It has no link to any
        // other table, so a location or device delete leaves it untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_accounts_table` (`email` TEXT NOT NULL, `locations_count` INTEGER NOT NULL, `devices_count` INTEGER NOT NULL, `notifications_count` INTEGER NOT NULL, `token` TEXT NOT NULL, `refresh_token` TEXT NOT NULL, PRIMARY KEY(`email`))");
        // Room's bookkeeping table. It is not listed in dropAllTables or clearAllTables, so the
        // stored hash survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row. The hash written here must
        // equal the identity hash handed to RoomOpenHelper; if the two differ, the next open
        // reports a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6504de58b22dfc2f8b483df7d077669f')");
      }

      // Used when Room falls back to a destructive migration: every entity table is dropped before
      // createAllTables runs again. Registered callbacks then hear about the wipe.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // DROP TABLE IF EXISTS lets this run against a partly built or older file without failing
        // on a missing table. Children are dropped before their parents in some cases and after
        // them in others. Room clears the file only in this path, so no data needs to be kept.
        _db.execSQL("DROP TABLE IF EXISTS `sensors`");
        _db.execSQL("DROP TABLE IF EXISTS `rooms`");
        _db.execSQL("DROP TABLE IF EXISTS `locations`");
        _db.execSQL("DROP TABLE IF EXISTS `devices`");
        _db.execSQL("DROP TABLE IF EXISTS `media`");
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `calendar`");
        _db.execSQL("DROP TABLE IF EXISTS `sensor_fields`");
        _db.execSQL("DROP TABLE IF EXISTS `device_fields`");
        _db.execSQL("DROP TABLE IF EXISTS `records`");
        _db.execSQL("DROP TABLE IF EXISTS `scenarios`");
        _db.execSQL("DROP TABLE IF EXISTS `scenarios_predicates`");
        _db.execSQL("DROP TABLE IF EXISTS `scenarios_predicate_sensor_descriptor_table`");
        _db.execSQL("DROP TABLE IF EXISTS `scenarios_actions`");
        _db.execSQL("DROP TABLE IF EXISTS `user_accounts_table`");
        // Callbacks are told only after the last table is gone, so a callback that touches the
        // database sees an empty schema. The null check covers a database built without callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and forwards to each registered callback in list
      // order. Seeding code placed in a callback sees the full schema already in place.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every connection open, after any creation or migration. The order matters: the
      // handle is stored first, then foreign keys are enabled, then invalidation tracking is set
      // up, and only then do user callbacks run.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection for the RoomDatabase base class. Queries issued by callbacks
        // below depend on this handle being set.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracking state the InvalidationTracker uses to notice writes to the watched
        // tables. It must run on this connection before any observer query does.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, so they see foreign keys on and change tracking ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migration steps run on an upgrade.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers present in the file before migrations alter
        // tables. No table in this schema is full-text, and onPostMigrate recreates none.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected table description with what the file actually contains. It returns
      // at the first mismatch with an Expected/Found message, which Room reports as a failed
      // migration. Tables are checked in a fixed order, so only the first broken table is named
      // even if several differ.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is keyed by column name, and 16 is a capacity hint matching the column count.
        // Comparison later uses the map's contents, not its insertion order.
        final HashMap<String, TableInfo.Column> _columnsSensors = new HashMap<String, TableInfo.Column>(16);
        // Column arguments are name, SQLite type, not-null flag, position in the primary key (0
        // when the column is not part of it), default value and origin. sensor_sensorId is
        // position 1 of the composite key.
        _columnsSensors.put("sensor_sensorId", new TableInfo.Column("sensor_sensorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensors.put("sensor_device_id", new TableInfo.Column("sensor_device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 matches the PRIMARY KEY(sensor_sensorId, sensor_endpoint_id) order in the
        // CREATE statement. Swapping the order there without changing these numbers would fail
        // validation.
        _columnsSensors.put("sensor_endpoint_id", new TableInfo.Column("sensor_endpoint_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensors.put("sensor_unique_id", new TableInfo.Column("sensor_unique_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensors.put("sensor_armed", new TableInfo.Column("sensor_armed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensors.put("sensor_image_url", new TableInfo.Column("sensor_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensors.put("sensor_name", new TableInfo.Column("sensor_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensors.put("sensor_model", new TableInfo.Column("sensor_model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensors.put("sensor_alarm_sound_enabled", new TableInfo.Column("sensor_alarm_sound_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensors.put("sensor_battery_charge_level", new TableInfo.Column("sensor_battery_charge_level", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensors.put("sensor_type", new TableInfo.Column("sensor_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensors.put("sensor_value", new TableInfo.Column("sensor_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensors.put("sensor_location_id", new TableInfo.Column("sensor_location_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensors.put("sensor_room_id", new TableInfo.Column("sensor_room_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensors.put("sensor_value_ts", new TableInfo.Column("sensor_value_ts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensors.put("sensor_configuration", new TableInfo.Column("sensor_configuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected foreign keys for sensors, written as target table, ON DELETE action, ON UPDATE
        // action, local columns and referenced columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSensors = new HashSet<TableInfo.ForeignKey>(1);
        // CASCADE and NO ACTION must match the clauses in the CREATE statement exactly, or the
        // comparison fails.
        _foreignKeysSensors.add(new TableInfo.ForeignKey("devices", "CASCADE", "NO ACTION", Arrays.asList("sensor_device_id"), Arrays.asList("device_device_id")));
        // Expected indices: the name, the unique flag and the ordered column list all take part in
        // the comparison.
        final HashSet<TableInfo.Index> _indicesSensors = new HashSet<TableInfo.Index>(1);
        _indicesSensors.add(new TableInfo.Index("index_sensors_sensor_device_id", false, Arrays.asList("sensor_device_id")));
        // Bundles the expected columns, foreign keys and indices under the table name.
        final TableInfo _infoSensors = new TableInfo("sensors", _columnsSensors, _foreignKeysSensors, _indicesSensors);
        // Reads the live description of the table from SQLite's schema. A table missing from the
        // file yields a description that cannot equal the expected one.
        final TableInfo _existingSensors = TableInfo.read(_db, "sensors");
        // Compares the two descriptions. A single differing column type, nullability, key
        // position, foreign key or index makes them unequal.
        if (! _infoSensors.equals(_existingSensors)) {
          // The message names the table and its entity class and prints both descriptions, so a
          // maintainer can diff Expected against Found.
          return new RoomOpenHelper.ValidationResult(false, "sensors(com.quatetro.data.local.database.entities.SensorEntity).\n"
                  + " Expected:\n" + _infoSensors + "\n"
                  + " Found:\n" + _existingSensors);
        }
        // Rooms have eight columns with room_room_id as the single key column at position 1.
        final HashMap<String, TableInfo.Column> _columnsRooms = new HashMap<String, TableInfo.Column>(8);
        _columnsRooms.put("room_room_id", new TableInfo.Column("room_room_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRooms.put("room_location_id", new TableInfo.Column("room_location_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRooms.put("room_endpointIds", new TableInfo.Column("room_endpointIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRooms.put("room_name", new TableInfo.Column("room_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRooms.put("room_imageUrl", new TableInfo.Column("room_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRooms.put("room_armed", new TableInfo.Column("room_armed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRooms.put("room_armable_count", new TableInfo.Column("room_armable_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRooms.put("room_armed_count", new TableInfo.Column("room_armed_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRooms = new HashSet<TableInfo.ForeignKey>(1);
        // room_location_id → locations.location_id with cascade on delete, mirroring the CREATE
        // clause.
        _foreignKeysRooms.add(new TableInfo.ForeignKey("locations", "CASCADE", "NO ACTION", Arrays.asList("room_location_id"), Arrays.asList("location_id")));
        final HashSet<TableInfo.Index> _indicesRooms = new HashSet<TableInfo.Index>(1);
        _indicesRooms.add(new TableInfo.Index("index_rooms_room_location_id", false, Arrays.asList("room_location_id")));
        final TableInfo _infoRooms = new TableInfo("rooms", _columnsRooms, _foreignKeysRooms, _indicesRooms);
        final TableInfo _existingRooms = TableInfo.read(_db, "rooms");
        if (! _infoRooms.equals(_existingRooms)) {
          return new RoomOpenHelper.ValidationResult(false, "rooms(com.quatetro.data.local.database.entities.RoomEntity).\n"
                  + " Expected:\n" + _infoRooms + "\n"
                  + " Found:\n" + _existingRooms);
        }
        // Locations have no foreign keys or indices, so both expected sets below stay empty. A
        // live table with an extra index would still fail validation.
        final HashMap<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(8);
        _columnsLocations.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("location_armed", new TableInfo.Column("location_armed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("location_pictureUrl", new TableInfo.Column("location_pictureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("location_time_zone", new TableInfo.Column("location_time_zone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("location_armable_count", new TableInfo.Column("location_armable_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("location_armed_count", new TableInfo.Column("location_armed_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("location_loading", new TableInfo.Column("location_loading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty expected set means any foreign key found on the live table causes a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocations = new TableInfo("locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
        final TableInfo _existingLocations = TableInfo.read(_db, "locations");
        if (! _infoLocations.equals(_existingLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "locations(com.quatetro.data.local.database.entities.LocationEntity).\n"
                  + " Expected:\n" + _infoLocations + "\n"
                  + " Found:\n" + _existingLocations);
        }
        // Devices have sixteen columns keyed by device_device_id.
        final HashMap<String, TableInfo.Column> _columnsDevices = new HashMap<String, TableInfo.Column>(16);
        _columnsDevices.put("device_device_id", new TableInfo.Column("device_device_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("device_endpoint", new TableInfo.Column("device_endpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("device_room_id", new TableInfo.Column("device_room_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("device_location_id", new TableInfo.Column("device_location_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("device_device_name", new TableInfo.Column("device_device_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("device_firmware_version", new TableInfo.Column("device_firmware_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("device_model", new TableInfo.Column("device_model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("device_ota_updating", new TableInfo.Column("device_ota_updating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("device_ota_updating_ts", new TableInfo.Column("device_ota_updating_ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("device_picture_url", new TableInfo.Column("device_picture_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("device_user_id", new TableInfo.Column("device_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("device_user_role", new TableInfo.Column("device_user_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("device_connectivity", new TableInfo.Column("device_connectivity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("device_connectivity_ts", new TableInfo.Column("device_connectivity_ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable INTEGER with no prefix, matching the CREATE statement exactly. Renaming it on
        // only one side breaks validation.
        _columnsDevices.put("last_event_ts", new TableInfo.Column("last_event_ts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("device_armed", new TableInfo.Column("device_armed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevices = new HashSet<TableInfo.ForeignKey>(1);
        // device_location_id → locations.location_id, cascading on delete.
        _foreignKeysDevices.add(new TableInfo.ForeignKey("locations", "CASCADE", "NO ACTION", Arrays.asList("device_location_id"), Arrays.asList("location_id")));
        final HashSet<TableInfo.Index> _indicesDevices = new HashSet<TableInfo.Index>(1);
        _indicesDevices.add(new TableInfo.Index("index_devices_device_location_id", false, Arrays.asList("device_location_id")));
        final TableInfo _infoDevices = new TableInfo("devices", _columnsDevices, _foreignKeysDevices, _indicesDevices);
        final TableInfo _existingDevices = TableInfo.read(_db, "devices");
        if (! _infoDevices.equals(_existingDevices)) {
          return new RoomOpenHelper.ValidationResult(false, "devices(com.quatetro.data.local.database.entities.DeviceEntity).\n"
                  + " Expected:\n" + _infoDevices + "\n"
                  + " Found:\n" + _existingDevices);
        }
        // Media has three columns, and its key is media_path, not the device id.
        final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(3);
        _columnsMedia.put("media_device_id", new TableInfo.Column("media_device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // media_path carries key position 1 even though it is listed second. Position, not map
        // order, defines the key.
        _columnsMedia.put("media_path", new TableInfo.Column("media_path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("media_date", new TableInfo.Column("media_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMedia.add(new TableInfo.ForeignKey("devices", "CASCADE", "NO ACTION", Arrays.asList("media_device_id"), Arrays.asList("device_device_id")));
        final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(1);
        // The index name must match the CREATE INDEX name as well as its column.
        _indicesMedia.add(new TableInfo.Index("index_media_media_device_id", false, Arrays.asList("media_device_id")));
        final TableInfo _infoMedia = new TableInfo("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        final TableInfo _existingMedia = TableInfo.read(_db, "media");
        if (! _infoMedia.equals(_existingMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "media(com.quatetro.data.local.database.entities.MediaEntity).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        // Events have thirty-three columns. Only the AUTOINCREMENT id is a key column.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(33);
        // The AUTOINCREMENT key is described simply as INTEGER, not null, position 1. The
        // AUTOINCREMENT keyword is not part of what is compared here.
        _columnsEvents.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_is_read", new TableInfo.Column("event_is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_is_removed", new TableInfo.Column("event_is_removed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_event_id", new TableInfo.Column("event_event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_location_id", new TableInfo.Column("event_location_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_location_name", new TableInfo.Column("event_location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_timestamp", new TableInfo.Column("event_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_severity_type", new TableInfo.Column("event_severity_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_severity_value", new TableInfo.Column("event_severity_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_severity_value_name", new TableInfo.Column("event_severity_value_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_time_series_type", new TableInfo.Column("event_time_series_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_endpoint_id", new TableInfo.Column("event_endpoint_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_scenario_id", new TableInfo.Column("event_scenario_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_scenario_image", new TableInfo.Column("event_scenario_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_scenario_name", new TableInfo.Column("event_scenario_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_success", new TableInfo.Column("event_success", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_device_name", new TableInfo.Column("event_device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_master_id", new TableInfo.Column("event_master_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_room_id", new TableInfo.Column("event_room_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_room_name", new TableInfo.Column("event_room_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_slave_id", new TableInfo.Column("event_slave_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_slave_model", new TableInfo.Column("event_slave_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_device_type", new TableInfo.Column("event_device_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_total", new TableInfo.Column("event_total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_succeeded", new TableInfo.Column("event_succeeded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_software_version", new TableInfo.Column("event_software_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_image_url", new TableInfo.Column("event_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_file_id", new TableInfo.Column("event_file_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_storage", new TableInfo.Column("event_storage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_content_type", new TableInfo.Column("event_content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_file_size_bytes", new TableInfo.Column("event_file_size_bytes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_created_date", new TableInfo.Column("event_created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_preview", new TableInfo.Column("event_preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(3);
        _indicesEvents.add(new TableInfo.Index("location_id_index", false, Arrays.asList("event_location_id")));
        _indicesEvents.add(new TableInfo.Index("timestamp_index", false, Arrays.asList("event_timestamp")));
        // The unique flag and the exact column order of the seven-column index are compared.
        // Reordering its columns in the CREATE statement without doing the same here would fail.
        _indicesEvents.add(new TableInfo.Index("unique_index", true, Arrays.asList("event_location_id", "event_timestamp", "event_endpoint_id", "event_slave_id", "event_severity_value", "event_severity_value_name", "event_time_series_type")));
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "events");
        if (! _infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.quatetro.data.local.database.entities.EventEntity).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        // Notifications have thirty-two columns, one fewer than events because there is no
        // is_removed column.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(32);
        _columnsNotifications.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_is_read", new TableInfo.Column("notification_is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_notification_id", new TableInfo.Column("notification_notification_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_location_id", new TableInfo.Column("notification_location_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_location_name", new TableInfo.Column("notification_location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_timestamp", new TableInfo.Column("notification_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_severity_type", new TableInfo.Column("notification_severity_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike the events table, severity value, severity value name, endpoint and slave ids are
        // described as nullable here, matching the CREATE statement.
        _columnsNotifications.put("notification_severity_value", new TableInfo.Column("notification_severity_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_severity_value_name", new TableInfo.Column("notification_severity_value_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_time_series_type", new TableInfo.Column("notification_time_series_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_endpoint_id", new TableInfo.Column("notification_endpoint_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_scenario_id", new TableInfo.Column("notification_scenario_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_scenario_image", new TableInfo.Column("notification_scenario_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_scenario_name", new TableInfo.Column("notification_scenario_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_success", new TableInfo.Column("notification_success", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_device_name", new TableInfo.Column("notification_device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_master_id", new TableInfo.Column("notification_master_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_room_id", new TableInfo.Column("notification_room_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_room_name", new TableInfo.Column("notification_room_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_slave_id", new TableInfo.Column("notification_slave_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_slave_model", new TableInfo.Column("notification_slave_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_device_type", new TableInfo.Column("notification_device_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_total", new TableInfo.Column("notification_total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_succeeded", new TableInfo.Column("notification_succeeded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_software_version", new TableInfo.Column("notification_software_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_image_url", new TableInfo.Column("notification_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_file_id", new TableInfo.Column("notification_file_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_storage", new TableInfo.Column("notification_storage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_content_type", new TableInfo.Column("notification_content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_file_size_bytes", new TableInfo.Column("notification_file_size_bytes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_created_date", new TableInfo.Column("notification_created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notification_preview", new TableInfo.Column("notification_preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(3);
        _indicesNotifications.add(new TableInfo.Index("notification_location_index", false, Arrays.asList("notification_location_id")));
        _indicesNotifications.add(new TableInfo.Index("notification_timestamp_index", false, Arrays.asList("notification_timestamp")));
        // Same seven-column unique shape as in events, checked by name, unique flag and order.
        _indicesNotifications.add(new TableInfo.Index("notification_unique_index", true, Arrays.asList("notification_location_id", "notification_timestamp", "notification_endpoint_id", "notification_slave_id", "notification_severity_value", "notification_severity_value_name", "notification_time_series_type")));
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.quatetro.data.local.database.entities.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // The calendar table has six columns. calendar_locationId is the only nullable INTEGER
        // besides none other, and no foreign key is expected.
        final HashMap<String, TableInfo.Column> _columnsCalendar = new HashMap<String, TableInfo.Column>(6);
        _columnsCalendar.put("calendar_calendarId", new TableInfo.Column("calendar_calendarId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendar.put("calendar_locationId", new TableInfo.Column("calendar_locationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendar.put("calendar_date", new TableInfo.Column("calendar_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendar.put("calendar_type", new TableInfo.Column("calendar_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendar.put("calendar_device_id", new TableInfo.Column("calendar_device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendar.put("calendar_severity_type", new TableInfo.Column("calendar_severity_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendar = new HashSet<TableInfo.Index>(1);
        // Unique index on date, type, severity type and device id, in that order.
        _indicesCalendar.add(new TableInfo.Index("calendar_unique_index", true, Arrays.asList("calendar_date", "calendar_type", "calendar_severity_type", "calendar_device_id")));
        final TableInfo _infoCalendar = new TableInfo("calendar", _columnsCalendar, _foreignKeysCalendar, _indicesCalendar);
        final TableInfo _existingCalendar = TableInfo.read(_db, "calendar");
        if (! _infoCalendar.equals(_existingCalendar)) {
          return new RoomOpenHelper.ValidationResult(false, "calendar(com.quatetro.data.local.database.entities.CalendarEntity).\n"
                  + " Expected:\n" + _infoCalendar + "\n"
                  + " Found:\n" + _existingCalendar);
        }
        // sensor_fields has seven columns, all NOT NULL, with an AUTOINCREMENT key.
        final HashMap<String, TableInfo.Column> _columnsSensorFields = new HashMap<String, TableInfo.Column>(7);
        _columnsSensorFields.put("sensor_fields_id", new TableInfo.Column("sensor_fields_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorFields.put("sensor_fields_endpoint", new TableInfo.Column("sensor_fields_endpoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorFields.put("sensor_fields_unique_id", new TableInfo.Column("sensor_fields_unique_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorFields.put("sensor_fields_sensor_id", new TableInfo.Column("sensor_fields_sensor_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorFields.put("sensor_fields_name", new TableInfo.Column("sensor_fields_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorFields.put("sensor_fields_value", new TableInfo.Column("sensor_fields_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorFields.put("sensor_fields_timestamp", new TableInfo.Column("sensor_fields_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSensorFields = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSensorFields = new HashSet<TableInfo.Index>(1);
        // The expected unique index puts sensor id first, then endpoint, then name, exactly as it
        // was created.
        _indicesSensorFields.add(new TableInfo.Index("sensor_fields_index", true, Arrays.asList("sensor_fields_sensor_id", "sensor_fields_endpoint", "sensor_fields_name")));
        final TableInfo _infoSensorFields = new TableInfo("sensor_fields", _columnsSensorFields, _foreignKeysSensorFields, _indicesSensorFields);
        final TableInfo _existingSensorFields = TableInfo.read(_db, "sensor_fields");
        if (! _infoSensorFields.equals(_existingSensorFields)) {
          return new RoomOpenHelper.ValidationResult(false, "sensor_fields(com.quatetro.data.local.database.entities.SensorFieldEntity).\n"
                  + " Expected:\n" + _infoSensorFields + "\n"
                  + " Found:\n" + _existingSensorFields);
        }
        // device_fields has six columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDeviceFields = new HashMap<String, TableInfo.Column>(6);
        _columnsDeviceFields.put("device_fields_id", new TableInfo.Column("device_fields_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFields.put("device_fields_endpoint", new TableInfo.Column("device_fields_endpoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFields.put("device_fields_device_id", new TableInfo.Column("device_fields_device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFields.put("device_fields_name", new TableInfo.Column("device_fields_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFields.put("device_fields_value", new TableInfo.Column("device_fields_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFields.put("device_fields_timestamp", new TableInfo.Column("device_fields_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceFields = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceFields = new HashSet<TableInfo.Index>(1);
        // Unique on endpoint and name only. The device id column is not part of the expected
        // index.
        _indicesDeviceFields.add(new TableInfo.Index("device_fields_index", true, Arrays.asList("device_fields_endpoint", "device_fields_name")));
        final TableInfo _infoDeviceFields = new TableInfo("device_fields", _columnsDeviceFields, _foreignKeysDeviceFields, _indicesDeviceFields);
        final TableInfo _existingDeviceFields = TableInfo.read(_db, "device_fields");
        if (! _infoDeviceFields.equals(_existingDeviceFields)) {
          return new RoomOpenHelper.ValidationResult(false, "device_fields(com.quatetro.data.local.database.entities.DeviceFieldEntity).\n"
                  + " Expected:\n" + _infoDeviceFields + "\n"
                  + " Found:\n" + _existingDeviceFields);
        }
        // records has seven required columns with a TEXT key.
        final HashMap<String, TableInfo.Column> _columnsRecords = new HashMap<String, TableInfo.Column>(7);
        _columnsRecords.put("records_id", new TableInfo.Column("records_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("records_endpoint", new TableInfo.Column("records_endpoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("records_date", new TableInfo.Column("records_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("records_file_size", new TableInfo.Column("records_file_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("records_local_file_path", new TableInfo.Column("records_local_file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("records_remote_file_path", new TableInfo.Column("records_remote_file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("records_source", new TableInfo.Column("records_source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecords = new HashSet<TableInfo.ForeignKey>(0);
        // No indices are expected, so lookups other than by records_id scan the table.
        final HashSet<TableInfo.Index> _indicesRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecords = new TableInfo("records", _columnsRecords, _foreignKeysRecords, _indicesRecords);
        final TableInfo _existingRecords = TableInfo.read(_db, "records");
        if (! _infoRecords.equals(_existingRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "records(com.quatetro.data.local.database.entities.RecordEntity).\n"
                  + " Expected:\n" + _infoRecords + "\n"
                  + " Found:\n" + _existingRecords);
        }
        // scenarios has nine columns. Only scenario_imageUrl and scenario_start_time allow NULL.
        final HashMap<String, TableInfo.Column> _columnsScenarios = new HashMap<String, TableInfo.Column>(9);
        _columnsScenarios.put("scenario_id", new TableInfo.Column("scenario_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenarios.put("scenario_ignoreFailActions", new TableInfo.Column("scenario_ignoreFailActions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenarios.put("scenario_imageUrl", new TableInfo.Column("scenario_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenarios.put("scenario_locationId", new TableInfo.Column("scenario_locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenarios.put("scenario_name", new TableInfo.Column("scenario_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenarios.put("scenario_ownerId", new TableInfo.Column("scenario_ownerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenarios.put("scenario_status", new TableInfo.Column("scenario_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenarios.put("scenario_version", new TableInfo.Column("scenario_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenarios.put("scenario_start_time", new TableInfo.Column("scenario_start_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScenarios = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScenarios = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScenarios = new TableInfo("scenarios", _columnsScenarios, _foreignKeysScenarios, _indicesScenarios);
        final TableInfo _existingScenarios = TableInfo.read(_db, "scenarios");
        if (! _infoScenarios.equals(_existingScenarios)) {
          return new RoomOpenHelper.ValidationResult(false, "scenarios(com.quatetro.data.local.database.entities.ScenarioEntity).\n"
                  + " Expected:\n" + _infoScenarios + "\n"
                  + " Found:\n" + _existingScenarios);
        }
        // Predicates have eleven columns with scenariopredicate_id as the key.
        final HashMap<String, TableInfo.Column> _columnsScenariosPredicates = new HashMap<String, TableInfo.Column>(11);
        _columnsScenariosPredicates.put("scenariopredicate_scenarioId", new TableInfo.Column("scenariopredicate_scenarioId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosPredicates.put("scenariopredicate_id", new TableInfo.Column("scenariopredicate_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosPredicates.put("scenariopredicate_type", new TableInfo.Column("scenariopredicate_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosPredicates.put("scenariopredicate_second", new TableInfo.Column("scenariopredicate_second", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosPredicates.put("scenariopredicate_minute", new TableInfo.Column("scenariopredicate_minute", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosPredicates.put("scenariopredicate_hour", new TableInfo.Column("scenariopredicate_hour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosPredicates.put("scenariopredicate_day", new TableInfo.Column("scenariopredicate_day", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosPredicates.put("scenariopredicate_daysOfWeak", new TableInfo.Column("scenariopredicate_daysOfWeak", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosPredicates.put("scenariopredicate_month", new TableInfo.Column("scenariopredicate_month", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosPredicates.put("scenariopredicate_timeZone", new TableInfo.Column("scenariopredicate_timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosPredicates.put("scenariopredicate_logicOperator", new TableInfo.Column("scenariopredicate_logicOperator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScenariosPredicates = new HashSet<TableInfo.ForeignKey>(1);
        // The expected cascade from scenarios, keyed on scenariopredicate_scenarioId.
        _foreignKeysScenariosPredicates.add(new TableInfo.ForeignKey("scenarios", "CASCADE", "NO ACTION", Arrays.asList("scenariopredicate_scenarioId"), Arrays.asList("scenario_id")));
        final HashSet<TableInfo.Index> _indicesScenariosPredicates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScenariosPredicates = new TableInfo("scenarios_predicates", _columnsScenariosPredicates, _foreignKeysScenariosPredicates, _indicesScenariosPredicates);
        final TableInfo _existingScenariosPredicates = TableInfo.read(_db, "scenarios_predicates");
        if (! _infoScenariosPredicates.equals(_existingScenariosPredicates)) {
          return new RoomOpenHelper.ValidationResult(false, "scenarios_predicates(com.quatetro.data.local.database.entities.ScenarioPredicateEntity).\n"
                  + " Expected:\n" + _infoScenariosPredicates + "\n"
                  + " Found:\n" + _existingScenariosPredicates);
        }
        // The descriptor table has six columns.
        final HashMap<String, TableInfo.Column> _columnsScenariosPredicateSensorDescriptorTable = new HashMap<String, TableInfo.Column>(6);
        // notNull false at key position 1 mirrors the CREATE statement, which omits NOT NULL on
        // this key. Adding NOT NULL on one side only would fail validation.
        _columnsScenariosPredicateSensorDescriptorTable.put("scenariosensorpredicatedescriptor_autogenerated_id", new TableInfo.Column("scenariosensorpredicatedescriptor_autogenerated_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosPredicateSensorDescriptorTable.put("scenariosensorpredicatedescriptor_id", new TableInfo.Column("scenariosensorpredicatedescriptor_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosPredicateSensorDescriptorTable.put("scenariosensorpredicatedescriptor_sensorPredicateId", new TableInfo.Column("scenariosensorpredicatedescriptor_sensorPredicateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosPredicateSensorDescriptorTable.put("scenariosensorpredicatedescriptor_endpointId", new TableInfo.Column("scenariosensorpredicatedescriptor_endpointId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosPredicateSensorDescriptorTable.put("scenariosensorpredicatedescriptor_fieldName", new TableInfo.Column("scenariosensorpredicatedescriptor_fieldName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosPredicateSensorDescriptorTable.put("scenariosensorpredicatedescriptor_condition", new TableInfo.Column("scenariosensorpredicatedescriptor_condition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScenariosPredicateSensorDescriptorTable = new HashSet<TableInfo.ForeignKey>(1);
        // Descriptors reference scenarios_predicates.scenariopredicate_id and cascade from it,
        // completing the chain scenario → predicate → descriptor.
        _foreignKeysScenariosPredicateSensorDescriptorTable.add(new TableInfo.ForeignKey("scenarios_predicates", "CASCADE", "NO ACTION", Arrays.asList("scenariosensorpredicatedescriptor_sensorPredicateId"), Arrays.asList("scenariopredicate_id")));
        final HashSet<TableInfo.Index> _indicesScenariosPredicateSensorDescriptorTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScenariosPredicateSensorDescriptorTable = new TableInfo("scenarios_predicate_sensor_descriptor_table", _columnsScenariosPredicateSensorDescriptorTable, _foreignKeysScenariosPredicateSensorDescriptorTable, _indicesScenariosPredicateSensorDescriptorTable);
        final TableInfo _existingScenariosPredicateSensorDescriptorTable = TableInfo.read(_db, "scenarios_predicate_sensor_descriptor_table");
        if (! _infoScenariosPredicateSensorDescriptorTable.equals(_existingScenariosPredicateSensorDescriptorTable)) {
          return new RoomOpenHelper.ValidationResult(false, "scenarios_predicate_sensor_descriptor_table(com.quatetro.data.local.database.entities.ScenarioSensorPredicateDescriptorEntity).\n"
                  + " Expected:\n" + _infoScenariosPredicateSensorDescriptorTable + "\n"
                  + " Found:\n" + _existingScenariosPredicateSensorDescriptorTable);
        }
        // Actions have eight columns keyed by scenarioaction_id.
        final HashMap<String, TableInfo.Column> _columnsScenariosActions = new HashMap<String, TableInfo.Column>(8);
        _columnsScenariosActions.put("scenarioaction_scenarioId", new TableInfo.Column("scenarioaction_scenarioId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosActions.put("scenarioaction_id", new TableInfo.Column("scenarioaction_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosActions.put("scenarioaction_type", new TableInfo.Column("scenarioaction_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosActions.put("scenarioaction_entityId", new TableInfo.Column("scenarioaction_entityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosActions.put("scenarioaction_entityType", new TableInfo.Column("scenarioaction_entityType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosActions.put("scenarioaction_command", new TableInfo.Column("scenarioaction_command", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosActions.put("scenarioaction_name", new TableInfo.Column("scenarioaction_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenariosActions.put("scenarioaction_value", new TableInfo.Column("scenarioaction_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScenariosActions = new HashSet<TableInfo.ForeignKey>(1);
        // Actions cascade from scenarios through scenarioaction_scenarioId.
        _foreignKeysScenariosActions.add(new TableInfo.ForeignKey("scenarios", "CASCADE", "NO ACTION", Arrays.asList("scenarioaction_scenarioId"), Arrays.asList("scenario_id")));
        final HashSet<TableInfo.Index> _indicesScenariosActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScenariosActions = new TableInfo("scenarios_actions", _columnsScenariosActions, _foreignKeysScenariosActions, _indicesScenariosActions);
        final TableInfo _existingScenariosActions = TableInfo.read(_db, "scenarios_actions");
        if (! _infoScenariosActions.equals(_existingScenariosActions)) {
          return new RoomOpenHelper.ValidationResult(false, "scenarios_actions(com.quatetro.data.local.database.entities.ScenarioActionEntity).\n"
                  + " Expected:\n" + _infoScenariosActions + "\n"
                  + " Found:\n" + _existingScenariosActions);
        }
        // user_accounts_table has six required columns keyed by email.
        final HashMap<String, TableInfo.Column> _columnsUserAccountsTable = new HashMap<String, TableInfo.Column>(6);
        _columnsUserAccountsTable.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountsTable.put("locations_count", new TableInfo.Column("locations_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountsTable.put("devices_count", new TableInfo.Column("devices_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountsTable.put("notifications_count", new TableInfo.Column("notifications_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountsTable.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountsTable.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAccountsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserAccountsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserAccountsTable = new TableInfo("user_accounts_table", _columnsUserAccountsTable, _foreignKeysUserAccountsTable, _indicesUserAccountsTable);
        final TableInfo _existingUserAccountsTable = TableInfo.read(_db, "user_accounts_table");
        if (! _infoUserAccountsTable.equals(_existingUserAccountsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "user_accounts_table(com.quatetro.data.local.database.entities.UserAccountEntity).\n"
                  + " Expected:\n" + _infoUserAccountsTable + "\n"
                  + " Found:\n" + _existingUserAccountsTable);
        }
        // Reached only after all sixteen tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Runs after migrations. It is empty because no full-text triggers need rebuilding for this
      // schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "6504de58b22dfc2f8b483df7d077669f", "6ce0ecbfa41ea4e8418938963a74e2dd");
    // The helper configuration carries the context, the database name from the Room configuration
    // and the callback built above. RoomOpenHelper gets its create, upgrade and open events
    // through that callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the Room configuration decides which SQLite implementation backs the helper.
    // This class only supplies the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that tells observers when watched tables change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables are needed because no table here is full-text.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No views are declared, so no view maps to underlying tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables exactly. A write to a table left out of this list
    // would not notify observers of that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sensors","rooms","locations","devices","media","events","notifications","calendar","sensor_fields","device_fields","records","scenarios","scenarios_predicates","scenarios_predicate_sensor_descriptor_table","scenarios_actions","user_accounts_table");
  }

  /**
   * Empties all sixteen entity tables in one transaction while keeping the schema and
   * room_master_table. It then checkpoints the write-ahead log and vacuums to reclaim space.
   */
  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless main-thread queries were allowed when the database
    // was built, because the deletes and VACUUM below can take long.
    super.assertNotMainThread();
    // Getting the writable database may open the file first, which can run creation, migration and
    // validation before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Opens the transaction through the base class, so Room's own transaction bookkeeping is
      // kept.
      super.beginTransaction();
      // defer_foreign_keys only lasts for the current transaction, so it is set after
      // beginTransaction. Constraint checks then wait until commit, when every table is empty.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Cascades still fire as rows are deleted. Removing locations also clears rooms and devices,
      // and removing devices clears sensors and media, so some later DELETEs find their tables
      // already empty.
      _db.execSQL("DELETE FROM `sensors`");
      _db.execSQL("DELETE FROM `rooms`");
      _db.execSQL("DELETE FROM `locations`");
      _db.execSQL("DELETE FROM `devices`");
      _db.execSQL("DELETE FROM `media`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `calendar`");
      _db.execSQL("DELETE FROM `sensor_fields`");
      _db.execSQL("DELETE FROM `device_fields`");
      _db.execSQL("DELETE FROM `records`");
      _db.execSQL("DELETE FROM `scenarios`");
      _db.execSQL("DELETE FROM `scenarios_predicates`");
      _db.execSQL("DELETE FROM `scenarios_predicate_sensor_descriptor_table`");
      _db.execSQL("DELETE FROM `scenarios_actions`");
      _db.execSQL("DELETE FROM `user_accounts_table`");
      // Marks the transaction for commit. If any DELETE throws, this is skipped and endTransaction
      // rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction ends whether or not the deletes succeeded.
      super.endTransaction();
      // Restores enforcement that was turned off for older platforms, on success and failure
      // alike.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies write-ahead-log pages back into the main file. The returned
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If a caller had its own transaction open around this
      // call, endTransaction only ended the inner level, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns one shared LocationDao per database instance, built on first call with this database
   * as its handle.
   */
  @Override
  public LocationDao getLocationDao() {
    // Fast path with no lock once the DAO exists. The volatile read ensures the instance is fully
    // built.
    if (_locationDao != null) {
      return _locationDao;
    } else {
      // Locks on this database so that threads racing on the first call build only one DAO.
      synchronized(this) {
        // Second check inside the lock, because another thread may have built the DAO between the
        // first check and acquiring the lock.
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  /**
   * Same lazy, locked, single-instance pattern as getLocationDao, for RoomDao.
   */
  @Override
  public RoomDao getRoomDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDao_Impl(this);
        }
        return _roomDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, returning the SensorDao bound to this database.
   */
  @Override
  public SensorDao getSensorDao() {
    if (_sensorDao != null) {
      return _sensorDao;
    } else {
      synchronized(this) {
        if(_sensorDao == null) {
          _sensorDao = new SensorDao_Impl(this);
        }
        return _sensorDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for EventDao.
   */
  @Override
  public EventDao getEventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for NotificationsDao.
   */
  @Override
  public NotificationsDao getNotificationsDao() {
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for ScenarioDao.
   */
  @Override
  public ScenarioDao getScenarioDao() {
    if (_scenarioDao != null) {
      return _scenarioDao;
    } else {
      synchronized(this) {
        if(_scenarioDao == null) {
          _scenarioDao = new ScenarioDao_Impl(this);
        }
        return _scenarioDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for RecordsDao.
   */
  @Override
  public RecordsDao getRecordsDao() {
    if (_recordsDao != null) {
      return _recordsDao;
    } else {
      synchronized(this) {
        if(_recordsDao == null) {
          _recordsDao = new RecordsDao_Impl(this);
        }
        return _recordsDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern. The method is named getUserAccountsDao while it fills the
   * _userAccountDao field.
   */
  @Override
  public UserAccountDao getUserAccountsDao() {
    if (_userAccountDao != null) {
      return _userAccountDao;
    } else {
      synchronized(this) {
        if(_userAccountDao == null) {
          _userAccountDao = new UserAccountDao_Impl(this);
        }
        return _userAccountDao;
      }
    }
  }
}
