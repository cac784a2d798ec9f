/*
 * Builds Room migration steps from version 1 up to 30, all from one class keyed by start version.
 * Every step whose end version is below 30 runs no SQL, so a file at any older version passes
 * through those steps untouched to the last one. That last step drops every table named in TABLES
 * and then runs CREATE_STATEMENTS in order. The file then holds empty tables in the layout those
 * statements give.
 */
package com.quatetro.data.local.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The table layouts of the versions before 30 are not kept, so no step can carry rows over. Each
 * step leaves the file as it is, and the step to 30 drops the tables and creates them as
 * AppDatabase_Impl does for a new file. The cached rows are then fetched from the server again;
 * the rows of downloaded records and of saved accounts are lost.
 */
private class RecreateTablesMigration(startVersion: Int) : Migration(startVersion, startVersion + 1) {

    /**
     * Room runs each step of the path in turn: for a file at version 27 that is 27 to 28, 28 to 29
     * and 29 to 30, and only the last changes the file.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Testing endVersion rather than startVersion makes the rebuild happen exactly once per
        // upgrade, whatever version the file starts at; a file at 29 takes one step, a file at 1
        // takes twenty-nine.
        if (endVersion != LAST_VERSION) return
        // Dropping first matters: CREATE TABLE IF NOT EXISTS would keep an old table with its old
        // columns. IF EXISTS lets the drop pass when a table never existed in the old file, and
        // SQLite removes a table's indexes with it, so indexes need no entry of their own.
        TABLES.forEach { database.execSQL("DROP TABLE IF EXISTS `$it`") }
        // Statements run in list order, each table before its indexes. A table may name a
        // foreign-key parent created later, as sensors does with devices, since SQLite checks
        // foreign keys only when rows are written. When foreign keys are enforced, deletes
        // cascade: removing a location removes its rooms and devices, removing a device removes
        // its sensors and media, and removing a scenario removes its predicates, their sensor
        // descriptors and its actions.
        CREATE_STATEMENTS.forEach { database.execSQL(it) }
    }
}

/**
 * Only the step that ends at this number rebuilds the tables: a step 30 to 31 made from this class
 * would run no SQL while this stays 30, and the rebuild would still happen on the way to 30.
 */
private const val LAST_VERSION = 30

/**
 * Every table the last step drops, sixteen in all, one for each table in CREATE_STATEMENTS. A
 * table left off would survive with its old layout, and its CREATE TABLE IF NOT EXISTS would then
 * do nothing. Dropping a table with an AUTOINCREMENT key also clears its counter, so events,
 * notifications and the other such tables start numbering again.
 */
private val TABLES = listOf(
    "sensors", "rooms", "locations", "devices",
    "media", "events", "notifications", "calendar",
    "sensor_fields", "device_fields", "records", "scenarios",
    "scenarios_predicates", "scenarios_predicate_sensor_descriptor_table", "scenarios_actions", "user_accounts_table"
)

/**
 * Keys decide which rows collide: records by records_id, accounts by email, and sensors by sensor
 * id and endpoint together. device_fields is unique by endpoint and name, and sensor_fields by
 * sensor, endpoint and name. An event is unique by location, timestamp, endpoint, slave id,
 * severity value and name, and series type, so two events differing only in device name collide.
 * SQLite treats NULLs in a unique index as distinct, so calendar or notification rows with a NULL
 * in an indexed column never collide.
 */
private val CREATE_STATEMENTS = listOf(
    "CREATE TABLE IF NOT EXISTS `sensors` (`sensor_sensorId` TEXT NOT NULL, `sensor_device_id` TEXT, `sensor_endpoint_id` TEXT NOT NULL, `sensor_unique_id` TEXT NOT NULL, `sensor_armed` INTEGER NOT NULL, `sensor_image_url` TEXT, `sensor_name` TEXT, `sensor_model` TEXT NOT NULL, `sensor_alarm_sound_enabled` INTEGER NOT NULL, `sensor_battery_charge_level` REAL, `sensor_type` TEXT, `sensor_value` INTEGER, `sensor_location_id` INTEGER, `sensor_room_id` TEXT, `sensor_value_ts` INTEGER, `sensor_configuration` TEXT, PRIMARY KEY(`sensor_sensorId`, `sensor_endpoint_id`), FOREIGN KEY(`sensor_device_id`) REFERENCES `devices`(`device_device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
    "CREATE INDEX IF NOT EXISTS `index_sensors_sensor_device_id` ON `sensors` (`sensor_device_id`)",
    "CREATE TABLE IF NOT EXISTS `rooms` (`room_room_id` TEXT NOT NULL, `room_location_id` INTEGER NOT NULL, `room_endpointIds` TEXT NOT NULL, `room_name` TEXT, `room_imageUrl` TEXT, `room_armed` INTEGER NOT NULL, `room_armable_count` INTEGER NOT NULL, `room_armed_count` INTEGER NOT NULL, PRIMARY KEY(`room_room_id`), FOREIGN KEY(`room_location_id`) REFERENCES `locations`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
    "CREATE INDEX IF NOT EXISTS `index_rooms_room_location_id` ON `rooms` (`room_location_id`)",
    "CREATE TABLE IF NOT EXISTS `locations` (`location_id` INTEGER NOT NULL, `location_armed` INTEGER NOT NULL, `location_pictureUrl` TEXT, `location_name` TEXT, `location_time_zone` TEXT, `location_armable_count` INTEGER NOT NULL, `location_armed_count` INTEGER NOT NULL, `location_loading` INTEGER NOT NULL, PRIMARY KEY(`location_id`))",
    "CREATE TABLE IF NOT EXISTS `devices` (`device_device_id` TEXT NOT NULL, `device_endpoint` TEXT, `device_room_id` TEXT, `device_location_id` INTEGER NOT NULL, `device_device_name` TEXT NOT NULL, `device_firmware_version` TEXT, `device_model` TEXT NOT NULL, `device_ota_updating` INTEGER NOT NULL, `device_ota_updating_ts` INTEGER NOT NULL, `device_picture_url` TEXT, `device_user_id` TEXT NOT NULL, `device_user_role` TEXT, `device_connectivity` INTEGER NOT NULL, `device_connectivity_ts` INTEGER NOT NULL, `last_event_ts` INTEGER, `device_armed` INTEGER NOT NULL, PRIMARY KEY(`device_device_id`), FOREIGN KEY(`device_location_id`) REFERENCES `locations`(`location_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
    "CREATE INDEX IF NOT EXISTS `index_devices_device_location_id` ON `devices` (`device_location_id`)",
    "CREATE TABLE IF NOT EXISTS `media` (`media_device_id` TEXT NOT NULL, `media_path` TEXT NOT NULL, `media_date` INTEGER NOT NULL, PRIMARY KEY(`media_path`), FOREIGN KEY(`media_device_id`) REFERENCES `devices`(`device_device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
    "CREATE INDEX IF NOT EXISTS `index_media_media_device_id` ON `media` (`media_device_id`)",
    "CREATE TABLE IF NOT EXISTS `events` (`event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_is_read` INTEGER NOT NULL, `event_is_removed` INTEGER NOT NULL, `event_event_id` TEXT, `event_location_id` INTEGER NOT NULL, `event_location_name` TEXT, `event_timestamp` INTEGER NOT NULL, `event_severity_type` INTEGER NOT NULL, `event_severity_value` TEXT NOT NULL, `event_severity_value_name` TEXT NOT NULL, `event_time_series_type` INTEGER NOT NULL, `event_endpoint_id` TEXT NOT NULL, `event_scenario_id` TEXT, `event_scenario_image` TEXT, `event_scenario_name` TEXT, `event_success` INTEGER, `event_device_name` TEXT, `event_master_id` TEXT, `event_room_id` TEXT, `event_room_name` TEXT, `event_slave_id` TEXT NOT NULL, `event_slave_model` TEXT, `event_device_type` TEXT, `event_total` INTEGER NOT NULL, `event_succeeded` INTEGER NOT NULL, `event_software_version` TEXT, `event_image_url` TEXT, `event_file_id` TEXT, `event_storage` TEXT, `event_content_type` TEXT, `event_file_size_bytes` TEXT, `event_created_date` TEXT, `event_preview` TEXT)",
    "CREATE INDEX IF NOT EXISTS `location_id_index` ON `events` (`event_location_id`)",
    "CREATE INDEX IF NOT EXISTS `timestamp_index` ON `events` (`event_timestamp`)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `unique_index` ON `events` (`event_location_id`, `event_timestamp`, `event_endpoint_id`, `event_slave_id`, `event_severity_value`, `event_severity_value_name`, `event_time_series_type`)",
    "CREATE TABLE IF NOT EXISTS `notifications` (`notification_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notification_is_read` INTEGER NOT NULL, `notification_notification_id` TEXT, `notification_location_id` INTEGER NOT NULL, `notification_location_name` TEXT, `notification_timestamp` INTEGER NOT NULL, `notification_severity_type` INTEGER NOT NULL, `notification_severity_value` TEXT, `notification_severity_value_name` TEXT, `notification_time_series_type` INTEGER NOT NULL, `notification_endpoint_id` TEXT, `notification_scenario_id` TEXT, `notification_scenario_image` TEXT, `notification_scenario_name` TEXT, `notification_success` INTEGER, `notification_device_name` TEXT, `notification_master_id` TEXT, `notification_room_id` TEXT, `notification_room_name` TEXT, `notification_slave_id` TEXT, `notification_slave_model` TEXT, `notification_device_type` TEXT, `notification_total` INTEGER NOT NULL, `notification_succeeded` INTEGER NOT NULL, `notification_software_version` TEXT, `notification_image_url` TEXT, `notification_file_id` TEXT, `notification_storage` TEXT, `notification_content_type` TEXT, `notification_file_size_bytes` TEXT, `notification_created_date` TEXT, `notification_preview` TEXT)",
    "CREATE INDEX IF NOT EXISTS `notification_location_index` ON `notifications` (`notification_location_id`)",
    "CREATE INDEX IF NOT EXISTS `notification_timestamp_index` ON `notifications` (`notification_timestamp`)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `notification_unique_index` ON `notifications` (`notification_location_id`, `notification_timestamp`, `notification_endpoint_id`, `notification_slave_id`, `notification_severity_value`, `notification_severity_value_name`, `notification_time_series_type`)",
    "CREATE TABLE IF NOT EXISTS `calendar` (`calendar_calendarId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `calendar_locationId` INTEGER, `calendar_date` INTEGER NOT NULL, `calendar_type` TEXT, `calendar_device_id` TEXT, `calendar_severity_type` INTEGER NOT NULL)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `calendar_unique_index` ON `calendar` (`calendar_date`, `calendar_type`, `calendar_severity_type`, `calendar_device_id`)",
    "CREATE TABLE IF NOT EXISTS `sensor_fields` (`sensor_fields_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sensor_fields_endpoint` TEXT NOT NULL, `sensor_fields_unique_id` TEXT NOT NULL, `sensor_fields_sensor_id` TEXT NOT NULL, `sensor_fields_name` TEXT NOT NULL, `sensor_fields_value` TEXT NOT NULL, `sensor_fields_timestamp` INTEGER NOT NULL)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `sensor_fields_index` ON `sensor_fields` (`sensor_fields_sensor_id`, `sensor_fields_endpoint`, `sensor_fields_name`)",
    "CREATE TABLE IF NOT EXISTS `device_fields` (`device_fields_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_fields_endpoint` TEXT NOT NULL, `device_fields_device_id` TEXT NOT NULL, `device_fields_name` TEXT NOT NULL, `device_fields_value` TEXT NOT NULL, `device_fields_timestamp` INTEGER NOT NULL)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `device_fields_index` ON `device_fields` (`device_fields_endpoint`, `device_fields_name`)",
    "CREATE TABLE IF NOT EXISTS `records` (`records_id` TEXT NOT NULL, `records_endpoint` TEXT NOT NULL, `records_date` INTEGER NOT NULL, `records_file_size` INTEGER NOT NULL, `records_local_file_path` TEXT NOT NULL, `records_remote_file_path` TEXT NOT NULL, `records_source` TEXT NOT NULL, PRIMARY KEY(`records_id`))",
    "CREATE TABLE IF NOT EXISTS `scenarios` (`scenario_id` TEXT NOT NULL, `scenario_ignoreFailActions` INTEGER NOT NULL, `scenario_imageUrl` TEXT, `scenario_locationId` INTEGER NOT NULL, `scenario_name` TEXT NOT NULL, `scenario_ownerId` TEXT NOT NULL, `scenario_status` TEXT NOT NULL, `scenario_version` INTEGER NOT NULL, `scenario_start_time` INTEGER, PRIMARY KEY(`scenario_id`))",
    "CREATE TABLE IF NOT EXISTS `scenarios_predicates` (`scenariopredicate_scenarioId` TEXT NOT NULL, `scenariopredicate_id` TEXT NOT NULL, `scenariopredicate_type` TEXT NOT NULL, `scenariopredicate_second` INTEGER, `scenariopredicate_minute` INTEGER, `scenariopredicate_hour` INTEGER, `scenariopredicate_day` INTEGER, `scenariopredicate_daysOfWeak` TEXT, `scenariopredicate_month` INTEGER, `scenariopredicate_timeZone` TEXT, `scenariopredicate_logicOperator` TEXT, PRIMARY KEY(`scenariopredicate_id`), FOREIGN KEY(`scenariopredicate_scenarioId`) REFERENCES `scenarios`(`scenario_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
    "CREATE TABLE IF NOT EXISTS `scenarios_predicate_sensor_descriptor_table` (`scenariosensorpredicatedescriptor_autogenerated_id` INTEGER PRIMARY KEY AUTOINCREMENT, `scenariosensorpredicatedescriptor_id` TEXT NOT NULL, `scenariosensorpredicatedescriptor_sensorPredicateId` TEXT NOT NULL, `scenariosensorpredicatedescriptor_endpointId` TEXT NOT NULL, `scenariosensorpredicatedescriptor_fieldName` TEXT NOT NULL, `scenariosensorpredicatedescriptor_condition` TEXT NOT NULL, FOREIGN KEY(`scenariosensorpredicatedescriptor_sensorPredicateId`) REFERENCES `scenarios_predicates`(`scenariopredicate_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
    "CREATE TABLE IF NOT EXISTS `scenarios_actions` (`scenarioaction_scenarioId` TEXT NOT NULL, `scenarioaction_id` TEXT NOT NULL, `scenarioaction_type` TEXT NOT NULL, `scenarioaction_entityId` TEXT NOT NULL, `scenarioaction_entityType` TEXT NOT NULL, `scenarioaction_command` TEXT, `scenarioaction_name` TEXT, `scenarioaction_value` TEXT, PRIMARY KEY(`scenarioaction_id`), FOREIGN KEY(`scenarioaction_scenarioId`) REFERENCES `scenarios`(`scenario_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
    "CREATE TABLE IF NOT EXISTS `user_accounts_table` (`email` TEXT NOT NULL, `locations_count` INTEGER NOT NULL, `devices_count` INTEGER NOT NULL, `notifications_count` INTEGER NOT NULL, `token` TEXT NOT NULL, `refresh_token` TEXT NOT NULL, PRIMARY KEY(`email`))"
)

/**
 * One step for each version from 1 to 29, each its own instance, so a file at any of those
 * versions has a path to 30 made only of these steps; all but MIGRATION_29_30 run no SQL.
 */
val MIGRATION_1_2: Migration = RecreateTablesMigration(1)
val MIGRATION_2_3: Migration = RecreateTablesMigration(2)
val MIGRATION_3_4: Migration = RecreateTablesMigration(3)
val MIGRATION_4_5: Migration = RecreateTablesMigration(4)
val MIGRATION_5_6: Migration = RecreateTablesMigration(5)
val MIGRATION_6_7: Migration = RecreateTablesMigration(6)
val MIGRATION_7_8: Migration = RecreateTablesMigration(7)
val MIGRATION_8_9: Migration = RecreateTablesMigration(8)
val MIGRATION_9_10: Migration = RecreateTablesMigration(9)
val MIGRATION_10_11: Migration = RecreateTablesMigration(10)
val MIGRATION_11_12: Migration = RecreateTablesMigration(11)
val MIGRATION_12_13: Migration = RecreateTablesMigration(12)
val MIGRATION_13_14: Migration = RecreateTablesMigration(13)
val MIGRATION_14_15: Migration = RecreateTablesMigration(14)
val MIGRATION_15_16: Migration = RecreateTablesMigration(15)
val MIGRATION_16_17: Migration = RecreateTablesMigration(16)
val MIGRATION_17_18: Migration = RecreateTablesMigration(17)
val MIGRATION_18_19: Migration = RecreateTablesMigration(18)
val MIGRATION_19_20: Migration = RecreateTablesMigration(19)
val MIGRATION_20_21: Migration = RecreateTablesMigration(20)
val MIGRATION_21_22: Migration = RecreateTablesMigration(21)
val MIGRATION_22_23: Migration = RecreateTablesMigration(22)
val MIGRATION_23_24: Migration = RecreateTablesMigration(23)
val MIGRATION_24_25: Migration = RecreateTablesMigration(24)
val MIGRATION_25_26: Migration = RecreateTablesMigration(25)
val MIGRATION_26_27: Migration = RecreateTablesMigration(26)
val MIGRATION_27_28: Migration = RecreateTablesMigration(27)
/**
 * Runs no SQL: its end version is 29, so a file at 28 reaches 29 with its old tables as they were
 * and goes on to the next step.
 */
val MIGRATION_28_29: Migration = RecreateTablesMigration(28)
/**
 * The only step that rebuilds the tables, since its end version, 30, equals LAST_VERSION.
 */
val MIGRATION_29_30: Migration = RecreateTablesMigration(29)
