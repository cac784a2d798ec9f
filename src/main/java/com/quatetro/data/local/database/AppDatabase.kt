/*
 * Declares the app's Room database: the entity classes that become its tables, the schema version,
 * the DAO getters, the table names and a factory that builds the database. Callers get an instance
 * only through createDatabase, which registers one migration per version step from 1 up to 30.
 * Room uses these steps to carry an older on-disk database forward to the current version. If that
 * path is broken, all tables are rebuilt empty. Room supplies the implementation of the abstract
 * DAO getters, and each DAO works against the tables of the one database instance that returned
 * it.
 */
package com.quatetro.data.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.quatetro.data.local.database.dao.EventDao
import com.quatetro.data.local.database.dao.LocationDao
import com.quatetro.data.local.database.dao.NotificationsDao
import com.quatetro.data.local.database.dao.RecordsDao
import com.quatetro.data.local.database.dao.RoomDao
import com.quatetro.data.local.database.dao.ScenarioDao
import com.quatetro.data.local.database.dao.SensorDao
import com.quatetro.data.local.database.dao.UserAccountDao
import com.quatetro.data.local.database.entities.CalendarEntity
import com.quatetro.data.local.database.entities.DeviceEntity
import com.quatetro.data.local.database.entities.DeviceFieldEntity
import com.quatetro.data.local.database.entities.EventEntity
import com.quatetro.data.local.database.entities.LocationEntity
import com.quatetro.data.local.database.entities.MediaEntity
import com.quatetro.data.local.database.entities.NotificationEntity
import com.quatetro.data.local.database.entities.RecordEntity
import com.quatetro.data.local.database.entities.RoomEntity
import com.quatetro.data.local.database.entities.ScenarioActionEntity
import com.quatetro.data.local.database.entities.ScenarioEntity
import com.quatetro.data.local.database.entities.ScenarioPredicateEntity
import com.quatetro.data.local.database.entities.ScenarioSensorPredicateDescriptorEntity
import com.quatetro.data.local.database.entities.SensorEntity
import com.quatetro.data.local.database.entities.SensorFieldEntity
import com.quatetro.data.local.database.entities.UserAccountEntity
import com.quatetro.data.local.database.migration.MIGRATION_10_11
import com.quatetro.data.local.database.migration.MIGRATION_11_12
import com.quatetro.data.local.database.migration.MIGRATION_12_13
import com.quatetro.data.local.database.migration.MIGRATION_13_14
import com.quatetro.data.local.database.migration.MIGRATION_14_15
import com.quatetro.data.local.database.migration.MIGRATION_15_16
import com.quatetro.data.local.database.migration.MIGRATION_16_17
import com.quatetro.data.local.database.migration.MIGRATION_17_18
import com.quatetro.data.local.database.migration.MIGRATION_18_19
import com.quatetro.data.local.database.migration.MIGRATION_19_20
import com.quatetro.data.local.database.migration.MIGRATION_1_2
import com.quatetro.data.local.database.migration.MIGRATION_20_21
import com.quatetro.data.local.database.migration.MIGRATION_21_22
import com.quatetro.data.local.database.migration.MIGRATION_22_23
import com.quatetro.data.local.database.migration.MIGRATION_23_24
import com.quatetro.data.local.database.migration.MIGRATION_24_25
import com.quatetro.data.local.database.migration.MIGRATION_25_26
import com.quatetro.data.local.database.migration.MIGRATION_26_27
import com.quatetro.data.local.database.migration.MIGRATION_27_28
import com.quatetro.data.local.database.migration.MIGRATION_28_29
import com.quatetro.data.local.database.migration.MIGRATION_29_30
import com.quatetro.data.local.database.migration.MIGRATION_2_3
import com.quatetro.data.local.database.migration.MIGRATION_3_4
import com.quatetro.data.local.database.migration.MIGRATION_4_5
import com.quatetro.data.local.database.migration.MIGRATION_5_6
import com.quatetro.data.local.database.migration.MIGRATION_6_7
import com.quatetro.data.local.database.migration.MIGRATION_7_8
import com.quatetro.data.local.database.migration.MIGRATION_8_9
import com.quatetro.data.local.database.migration.MIGRATION_9_10

/**
 * File name Room opens in the app's database directory; changing it opens a new, empty database
 * instead of migrating the existing file.
 */
private const val DATABASE_NAME = "quatetro_db"
/**
 * Room compares this with the version stored in the file on open. Raising it needs a matching
 * MIGRATION_30_31 registered in createDatabase, otherwise the destructive fallback wipes local
 * data.
 */
private const val DATABASE_VERSION = 30

/**
 * Every class here becomes a table Room creates and validates. Adding, removing or changing an
 * entity alters the schema, so it needs a version bump and a migration that makes the same change
 * in SQL.
 */
@Database(
    entities = [
        SensorEntity::class,
        RoomEntity::class,
        LocationEntity::class,
        DeviceEntity::class,
        MediaEntity::class,
        EventEntity::class,
        NotificationEntity::class,
        CalendarEntity::class,
        SensorFieldEntity::class,
        DeviceFieldEntity::class,
        RecordEntity::class,
        ScenarioEntity::class,
        ScenarioPredicateEntity::class,
        ScenarioSensorPredicateDescriptorEntity::class,
        ScenarioActionEntity::class,
        UserAccountEntity::class
    ],
    version = DATABASE_VERSION
)

/**
 * Each abstract getter returns a DAO bound to this database instance.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun getLocationDao(): LocationDao
    abstract fun getEventDao(): EventDao
    abstract fun getRoomDao(): RoomDao
    abstract fun getSensorDao(): SensorDao
    abstract fun getNotificationsDao(): NotificationsDao
    abstract fun getRecordsDao(): RecordsDao
    abstract fun getScenarioDao(): ScenarioDao
    abstract fun getUserAccountsDao(): UserAccountDao

    companion object {

        /**
         * Stored table names: renaming a value changes the table Room expects, so existing
         * installs need a migration that renames the table.
         */
        const val EVENT_TABLE = "events"
        const val CALENDAR_TABLE = "calendar"
        const val MEDIA_TABLE = "media"
        const val RECORDS_TABLE = "records"
        const val NOTIFICATION_TABLE = "notifications"
        const val SENSORS_TABLE = "sensors"
        const val SENSOR_FIELDS_TABLE = "sensor_fields"
        const val ROOM_TABLE = "rooms"
        const val DEVICES_TABLE = "devices"
        const val DEVICE_FIELDS_TABLE = "device_fields"
        const val LOCATIONS_TABLE = "locations"

        /**
         * Unlike the other names this one ends in "_table"; it is the name stored on disk, so it
         * must stay as written unless a migration renames the table.
         */
        const val USER_ACCOUNTS_TABLE = "user_accounts_table"

        // Scenarios
        const val SCENARIOS_TABLE = "scenarios"
        /**
         * Scenario data is split over four tables: scenarios, their predicates, sensor descriptors
         * for predicates and actions.
         */
        const val SCENARIOS_PREDICATES_TABLE = "scenarios_predicates"
        const val SCENARIOS_PREDICATE_SENSOR_DESCRIPTOR_TABLE = "scenarios_predicate_sensor_descriptor_table"
        const val SCENARIOS_ACTIONS_TABLE = "scenarios_actions"

        /**
         * Each call builds a new database object, so callers should keep the one they get rather
         * than call this repeatedly. On open, Room chains the registered steps from the stored
         * version to 30. For example, a file at version 12 runs 12_13, 13_14 and so on through
         * 29_30 in order. If any step in that chain is missing, fallbackToDestructiveMigration
         * drops and recreates every table, losing the stored rows. The separate addMigrations
         * calls register the steps exactly as a single call with all of them would.
         */
        fun createDatabase(context: Context) = Room
            .databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
            .addMigrations(MIGRATION_1_2)
            .addMigrations(MIGRATION_2_3)
            .addMigrations(MIGRATION_3_4)
            .addMigrations(MIGRATION_4_5)
            .addMigrations(MIGRATION_5_6)
            .addMigrations(MIGRATION_6_7)
            .addMigrations(MIGRATION_7_8)
            .addMigrations(MIGRATION_8_9)
            .addMigrations(MIGRATION_9_10)
            .addMigrations(MIGRATION_10_11)
            .addMigrations(MIGRATION_11_12)
            .addMigrations(MIGRATION_12_13)
            .addMigrations(MIGRATION_13_14)
            .addMigrations(MIGRATION_14_15)
            .addMigrations(MIGRATION_15_16)
            .addMigrations(MIGRATION_16_17)
            .addMigrations(MIGRATION_17_18)
            .addMigrations(MIGRATION_18_19)
            .addMigrations(MIGRATION_19_20)
            .addMigrations(MIGRATION_20_21)
            .addMigrations(MIGRATION_21_22)
            .addMigrations(MIGRATION_22_23)
            .addMigrations(MIGRATION_23_24)
            .addMigrations(MIGRATION_24_25)
            .addMigrations(MIGRATION_25_26)
            .addMigrations(MIGRATION_26_27)
            .addMigrations(MIGRATION_27_28)
            .addMigrations(MIGRATION_28_29)
            .addMigrations(MIGRATION_29_30)
            .fallbackToDestructiveMigration()
            .build()
    }
}
