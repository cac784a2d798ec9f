/*
 * Stores saved accounts keyed by email and reads them back as a list that refreshes. Inserts
 * replace by email, updates rewrite the row whose email matches, and deletion binds an email into
 * one shared compiled statement. All of these run at once on the caller's thread and commit or
 * roll back as a unit. The read alone is deferred: its Flowable runs the query on subscription and
 * again after each write to user_accounts_table.
 */
package com.quatetro.data.local.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quatetro.data.local.database.entities.UserAccountEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for user_accounts_table, one row per email. Every write runs in its own transaction.
 *
 * The SQL runs on the table that AppDatabase_Impl creates (user_accounts_table), not the text of
 * UserAccountDao's @Query, which names a table the database does not have (useraccount).
 */
@SuppressWarnings("unchecked")
public final class UserAccountDao_Impl implements UserAccountDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE on the email key: saving an email that is already stored deletes the old row
   * and writes the new one, so all six columns take the new values.
   */
  private final EntityInsertionAdapter<UserAccountEntity> __insertionAdapterOfUserAccountEntity;

  private final EntityDeletionOrUpdateAdapter<UserAccountEntity> __updateAdapterOfUserAccountEntity;

  /**
   * Compiled once and shared between deleteAccount calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccount;

  public UserAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserAccountEntity = new EntityInsertionAdapter<UserAccountEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_accounts_table` (`email`,`locations_count`,`devices_count`,`notifications_count`,`token`,`refresh_token`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAccountEntity value) {
        // The table the migration creates has email, token and refresh_token NOT NULL, so a null
        // in any of them binds NULL and fails the insert.
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        stmt.bindLong(2, value.getLocationsCount());
        stmt.bindLong(3, value.getDevicesCount());
        stmt.bindLong(4, value.getNotificationsCount());
        if (value.getToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRefreshToken());
        }
      }
    };
    this.__updateAdapterOfUserAccountEntity = new EntityDeletionOrUpdateAdapter<UserAccountEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by email; an account with no stored row changes nothing.
        return "UPDATE OR ABORT `user_accounts_table` SET `email` = ?,`locations_count` = ?,`devices_count` = ?,`notifications_count` = ?,`token` = ?,`refresh_token` = ? WHERE `email` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAccountEntity value) {
        // Slots 1 to 6 carry the new values and slot 7 picks the row, both from getEmail, so an
        // update never changes an account's email.
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        stmt.bindLong(2, value.getLocationsCount());
        stmt.bindLong(3, value.getDevicesCount());
        stmt.bindLong(4, value.getNotificationsCount());
        if (value.getToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRefreshToken());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
      }
    };
    this.__preparedStmtOfDeleteAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_accounts_table WHERE email = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAccount(final UserAccountEntity field) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserAccountEntity.insert(field);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAccounts(final List<UserAccountEntity> field) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: if one entity fails, the ones before it roll back
      // as well. An empty list writes nothing, and a repeated email within the list leaves only
      // its last entry.
      __insertionAdapterOfUserAccountEntity.insert(field);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAccount(final UserAccountEntity field) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT: a constraint failure aborts the statement, setTransactionSuccessful is skipped,
      // and the transaction rolls back.
      __updateAdapterOfUserAccountEntity.handle(field);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAccount(final String email) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken and bound before the transaction opens; release in finally
    // returns it even when the delete throws, so the next call can take it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccount.acquire();
    int _argIndex = 1;
    // A null email binds NULL, and email = NULL matches nothing, so no row is deleted.
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    __db.beginTransaction();
    try {
      // An email with no stored row deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAccount.release(_stmt);
    }
  }

  /**
   * Emits every stored account, and again after each write to the table.
   */
  @Override
  public Flowable<List<UserAccountEntity>> getAccounts() {
    final String _sql = "SELECT * FROM user_accounts_table";
    // No bind slots, since the query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A Flowable rather than an Observable; any write to user_accounts_table, even an insert that
    // leaves the values as they were, makes it emit a fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"user_accounts_table"}, new Callable<List<UserAccountEntity>>() {
      @Override
      public List<UserAccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table does not matter; a missing one
          // throws at the first emission.
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locations_count");
          final int _cursorIndexOfDevicesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "devices_count");
          final int _cursorIndexOfNotificationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications_count");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
          final List<UserAccountEntity> _result = new ArrayList<UserAccountEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserAccountEntity _item;
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final int _tmpLocationsCount;
            _tmpLocationsCount = _cursor.getInt(_cursorIndexOfLocationsCount);
            final int _tmpDevicesCount;
            _tmpDevicesCount = _cursor.getInt(_cursorIndexOfDevicesCount);
            final int _tmpNotificationsCount;
            _tmpNotificationsCount = _cursor.getInt(_cursorIndexOfNotificationsCount);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final String _tmpRefreshToken;
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            _item = new UserAccountEntity(_tmpEmail,_tmpLocationsCount,_tmpDevicesCount,_tmpNotificationsCount,_tmpToken,_tmpRefreshToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this callable is collected, as every emission
        // reuses it.
        _statement.release();
      }
    });
  }
}
