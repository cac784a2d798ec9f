/*
 * Writes records and device fields through prepared insertion and deletion adapters, and reads
 * them back as lists that refresh. The constructor builds all three adapters against one
 * RoomDatabase. Inserts run at once on the caller's thread inside a transaction, while the delete
 * waits inside a Completable. Each read binds its argument once into a pooled query, and its
 * Observable runs that query again for every emission. Cursor columns are found by name, so the
 * mapping does not depend on the column order of SELECT *.
 */
package com.quatetro.data.local.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quatetro.data.local.database.entities.DeviceFieldEntity;
import com.quatetro.data.local.database.entities.RecordEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the records table (downloaded camera records) and the device_fields rows the
 * record settings keep. Reads are Observables that run again on every write to their table.
 *
 * The SQL runs on the tables and columns that AppDatabase_Impl creates (records_*, device_fields_*),
 * not the text of RecordsDao's @Query, which names columns the database does not have
 * (records.record_field_id, field_device_id_field_name, field_timestamp).
 */
@SuppressWarnings("unchecked")
public final class RecordsDao_Impl implements RecordsDao {
  /**
   * Writes to its tracked tables, from this DAO or any other, make the read Observables run again.
   */
  private final RoomDatabase __db;

  /**
   * Binds the seven record columns in the order of its INSERT list; the records table the
   * migration creates has every column NOT NULL, so a record with a null id, endpoint, path or
   * source fails the insert.
   */
  private final EntityInsertionAdapter<RecordEntity> __insertionAdapterOfRecordEntity;

  /**
   * A null endpoint, device id, name or value binds NULL into a NOT NULL column of device_fields
   * and fails the insert.
   */
  private final EntityInsertionAdapter<DeviceFieldEntity> __insertionAdapterOfDeviceFieldEntity;

  private final EntityDeletionOrUpdateAdapter<RecordEntity> __deletionAdapterOfRecordEntity;

  public RecordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordEntity = new EntityInsertionAdapter<RecordEntity>(__db) {
      @Override
      public String createQuery() {
        // A plain @Insert: a second record with the same records_id fails the statement.
        return "INSERT OR ABORT INTO `records` (`records_id`,`records_endpoint`,`records_date`,`records_file_size`,`records_local_file_path`,`records_remote_file_path`,`records_source`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEndpointId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEndpointId());
        }
        // Date and file size have no null branch and are always bound as numbers.
        stmt.bindLong(3, value.getDate());
        stmt.bindLong(4, value.getFileSize());
        if (value.getLocalFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalFilePath());
        }
        if (value.getRemoteFilePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemoteFilePath());
        }
        if (value.getSource() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSource());
        }
      }
    };
    this.__insertionAdapterOfDeviceFieldEntity = new EntityInsertionAdapter<DeviceFieldEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 lets SQLite assign the key; a row with the same endpoint and name is
        // replaced through device_fields_index.
        return "INSERT OR REPLACE INTO `device_fields` (`device_fields_id`,`device_fields_endpoint`,`device_fields_device_id`,`device_fields_name`,`device_fields_value`,`device_fields_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceFieldEntity value) {
        // Inserting endpoint E with name temp twice, both with id 0, leaves one row: the second
        // insert deletes the first and takes a fresh key, so an id held for the first row no
        // longer exists. The unique index has no device id, so two devices under the same endpoint
        // that share a field name keep only the last row written.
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
    this.__deletionAdapterOfRecordEntity = new EntityDeletionOrUpdateAdapter<RecordEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `records` WHERE `records_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordEntity value) {
        // Only the id is bound: the other fields of the entity play no part in which row goes, and
        // an id with no row deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertRecord(final RecordEntity recordEntity) {
    // Throws if the calling thread is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The insert and commit happen on the caller's thread; endTransaction in finally rolls back if
    // insert throws, since setTransactionSuccessful is then never reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordEntity.insert(recordEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFields(final DeviceFieldEntity field) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The replacement and the deletion of any conflicting row that it triggers commit or roll
      // back together.
      __insertionAdapterOfDeviceFieldEntity.insert(field);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Nothing is deleted until the Completable is subscribed.
   */
  @Override
  public Completable delete(final RecordEntity recordEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Each subscription runs the delete again in a new transaction; an exception rolls it back
        // and reaches the subscriber as onError.
        __db.beginTransaction();
        try {
          __deletionAdapterOfRecordEntity.handle(recordEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * The records of one endpoint, newest first.
   */
  @Override
  public Observable<List<RecordEntity>> getRecords(final String endpointId) {
    // The argument is bound once here, so every emission queries the endpoint given at call time;
    // a null endpoint binds NULL, and records_endpoint = NULL matches no row, so the list stays
    // empty.
    final String _sql = "SELECT * FROM records WHERE records_endpoint = ? ORDER BY records_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (endpointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endpointId);
    }
    // Only the records table is watched: any write to it, even for another endpoint, runs the
    // query again and emits a full fresh list; false means the query runs outside a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"records"}, new Callable<List<RecordEntity>>() {
      @Override
      public List<RecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups by name throw if a column is missing, so a schema that no longer
          // matches fails at the first emission rather than mapping the wrong columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "records_id");
          final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "records_endpoint");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "records_date");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "records_file_size");
          final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "records_local_file_path");
          final int _cursorIndexOfRemoteFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "records_remote_file_path");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "records_source");
          final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpEndpointId;
            _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpLocalFilePath;
            _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
            final String _tmpRemoteFilePath;
            _tmpRemoteFilePath = _cursor.getString(_cursorIndexOfRemoteFilePath);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _item = new RecordEntity(_tmpId,_tmpEndpointId,_tmpDate,_tmpFileSize,_tmpLocalFilePath,_tmpRemoteFilePath,_tmpSource);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that a failure while mapping still frees the cursor.
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this callable is collected, because every
      // emission reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The ten most recent fields of the device.
   */
  @Override
  public Observable<List<DeviceFieldEntity>> getLastDeviceFields(final String deviceId) {
    // Rows are sorted by timestamp, newest first, and cut at ten: with twelve rows the two oldest
    // are left out, and rows with equal timestamps come in no fixed order.
    final String _sql = "SELECT * FROM device_fields WHERE device_fields_device_id = ? ORDER BY device_fields_timestamp DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null device id binds NULL, which equals no row, so the list is empty.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Any write to device_fields, such as each insertFields call, runs the query again, even when
    // the write is for another device.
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
            // The id is not a constructor argument, so it is read separately and set after the
            // entity is built.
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
}
