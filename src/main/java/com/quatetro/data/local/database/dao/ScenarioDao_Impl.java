/*
 * Maps scenario rows and their child rows (predicates, the sensor descriptors attached to
 * predicates, and actions) between SQLite tables and entity objects through Room. Writes go
 * through four INSERT OR REPLACE adapters and five shared UPDATE or DELETE statements, each run
 * inside its own transaction. Relation reads select scenario rows, collect their ids in a first
 * cursor pass, load predicates and actions for all those ids with batched IN queries, then build
 * one ScenarioQuery per row in a second pass. Predicate loading loads sensor descriptors keyed by
 * predicate id in the same way. The Flowable reads re-run whenever any of the four tables changes,
 * while the Sync reads query once on the calling thread.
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

import com.quatetro.data.local.database.dao.querydto.ScenarioPredicateQuery;
import com.quatetro.data.local.database.dao.querydto.ScenarioQuery;
import com.quatetro.data.local.database.entities.ScenarioActionEntity;
import com.quatetro.data.local.database.entities.ScenarioEntity;
import com.quatetro.data.local.database.entities.ScenarioPredicateEntity;
import com.quatetro.data.local.database.entities.ScenarioSensorPredicateDescriptorEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Concrete ScenarioDao whose adapters and reusable statements are all built in the constructor and
 * shared by every call, so one instance serves many reads and writes against the same database.
 */
public final class ScenarioDao_Impl extends ScenarioDao {
  /**
   * Database that every statement and query runs against. It also supplies the transactions and
   * the table change tracking behind the Flowable reads.
   */
  private final RoomDatabase __db;

  /**
   * Writes one ScenarioEntity to `scenarios` with INSERT OR REPLACE. A row that conflicts on an
   * existing key is deleted and written again instead of making the insert fail.
   */
  private final EntityInsertionAdapter<ScenarioEntity> __insertionAdapterOfScenarioEntity;

  /**
   * Writes one predicate row to `scenarios_predicates` with the same replace-on-conflict rule.
   */
  private final EntityInsertionAdapter<ScenarioPredicateEntity> __insertionAdapterOfScenarioPredicateEntity;

  /**
   * Writes one sensor descriptor row to the descriptor table. Readers link each descriptor to its
   * predicate through the third column.
   */
  private final EntityInsertionAdapter<ScenarioSensorPredicateDescriptorEntity> __insertionAdapterOfScenarioSensorPredicateDescriptorEntity;

  /**
   * Writes one action row to `scenarios_actions`. Readers link each action to its scenario through
   * the first column.
   */
  private final EntityInsertionAdapter<ScenarioActionEntity> __insertionAdapterOfScenarioActionEntity;

  /**
   * Reusable compiled statements. Each method acquires one, binds its arguments, executes it, and
   * releases it afterwards so a later call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteScenario;

  /**
   * Deletes every scenario row and takes no bind arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteScenarios;

  /**
   * Status update: the first placeholder is the new status and the second is the scenario id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateScenario;

  /**
   * Start time update: the first placeholder is the time and the second is the scenario id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStartTime;

  /**
   * Runs the same UPDATE of scenario_status as the status statement above, under a separate
   * method.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetScenarioState;

  public ScenarioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in this INSERT string fixes the bind positions below: position 1 is scenario_id
    // and position 9 is scenario_start_time. Adding or moving a column means changing the string
    // and the bind calls together.
    this.__insertionAdapterOfScenarioEntity = new EntityInsertionAdapter<ScenarioEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `scenarios` (`scenario_id`,`scenario_ignoreFailActions`,`scenario_imageUrl`,`scenario_locationId`,`scenario_name`,`scenario_ownerId`,`scenario_status`,`scenario_version`,`scenario_start_time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScenarioEntity value) {
        // A nullable reference field binds SQL NULL explicitly, because bindString cannot take a
        // null String.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false. The readers turn it
        // back with != 0, so any non-zero stored value reads as true.
        _tmp = value.getIgnoreFailActions() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        // Location id and version are bound with no null check, so the getter's value always goes
        // in as a number and never as NULL.
        stmt.bindLong(4, value.getLocationId());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        stmt.bindLong(8, value.getVersion());
        // Start time is a nullable Long. Null leaves the column NULL, and the readers map that
        // back to a null Long rather than 0.
        if (value.getStartupTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStartupTime());
        }
      }
    };
    // Eleven columns, bound in this order: owning scenario id, predicate id, type, second, minute,
    // hour, day, days-of-week string, month, time zone and logic operator.
    this.__insertionAdapterOfScenarioPredicateEntity = new EntityInsertionAdapter<ScenarioPredicateEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `scenarios_predicates` (`scenariopredicate_scenarioId`,`scenariopredicate_id`,`scenariopredicate_type`,`scenariopredicate_second`,`scenariopredicate_minute`,`scenariopredicate_hour`,`scenariopredicate_day`,`scenariopredicate_daysOfWeak`,`scenariopredicate_month`,`scenariopredicate_timeZone`,`scenariopredicate_logicOperator`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScenarioPredicateEntity value) {
        // The owning scenario id is the key the predicate loader later matches against scenario
        // ids.
        if (value.getScenarioId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getScenarioId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        // The time fields are boxed Integers. Each null becomes SQL NULL, and the predicate loader
        // restores null instead of 0 for these columns.
        if (value.getSecond() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSecond());
        }
        if (value.getMinute() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMinute());
        }
        if (value.getHour() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getHour());
        }
        if (value.getDay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDay());
        }
        // Days of week is stored as a string, not as a number like the other time fields.
        if (value.getDaysOfWeak() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDaysOfWeak());
        }
        if (value.getMonth() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMonth());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimeZone());
        }
        if (value.getLogicOperator() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLogicOperator());
        }
      }
    };
    // Six columns: a nullable numeric id, the descriptor id, the owning predicate id, endpoint id,
    // field name and condition.
    this.__insertionAdapterOfScenarioSensorPredicateDescriptorEntity = new EntityInsertionAdapter<ScenarioSensorPredicateDescriptorEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `scenarios_predicate_sensor_descriptor_table` (`scenariosensorpredicatedescriptor_autogenerated_id`,`scenariosensorpredicatedescriptor_id`,`scenariosensorpredicatedescriptor_sensorPredicateId`,`scenariosensorpredicatedescriptor_endpointId`,`scenariosensorpredicatedescriptor_fieldName`,`scenariosensorpredicatedescriptor_condition`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScenarioSensorPredicateDescriptorEntity value) {
        // get_id() is a nullable Long bound to the first column. Null binds NULL.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        // This third column links the descriptor to a predicate. The descriptor loader matches it
        // against predicate ids, not scenario ids.
        if (value.getScenarioPredicateId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScenarioPredicateId());
        }
        if (value.getEndpointId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndpointId());
        }
        if (value.getFieldName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFieldName());
        }
        if (value.getCondition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCondition());
        }
      }
    };
    // Eight string columns, all bound as NULL when their getter returns null. The first column is
    // the owning scenario id.
    this.__insertionAdapterOfScenarioActionEntity = new EntityInsertionAdapter<ScenarioActionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `scenarios_actions` (`scenarioaction_scenarioId`,`scenarioaction_id`,`scenarioaction_type`,`scenarioaction_entityId`,`scenarioaction_entityType`,`scenarioaction_command`,`scenarioaction_name`,`scenarioaction_value`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScenarioActionEntity value) {
        if (value.getScenarioId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getScenarioId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getEntityId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEntityId());
        }
        if (value.getEntityType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEntityType());
        }
        if (value.getCommand() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCommand());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getValue());
        }
      }
    };
    // With a NULL bound, `scenario_id = ?` is never true in SQL, so deleteScenario(null) removes
    // nothing.
    this.__preparedStmtOfDeleteScenario = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "            DELETE FROM scenarios \n"
                + "            WHERE scenario_id = ?\n"
                + "        ";
        return _query;
      }
    };
    // There is no WHERE clause, so every row of `scenarios` is removed in one statement.
    this.__preparedStmtOfDeleteScenarios = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "            DELETE FROM scenarios\n"
                + "        ";
        return _query;
      }
    };
    // The bind order in updateScenario(String, String) follows SET before WHERE: status first,
    // then id.
    this.__preparedStmtOfUpdateScenario = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "            UPDATE scenarios \n"
                + "            SET scenario_status = ?\n"
                + "            WHERE scenario_id = ?\n"
                + "        ";
        return _query;
      }
    };
    // Binding NULL to the first placeholder clears the stored start time for that id.
    this.__preparedStmtOfUpdateStartTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "            UPDATE scenarios \n"
                + "            SET scenario_start_time = ?\n"
                + "            WHERE scenario_id = ?\n"
                + "        ";
        return _query;
      }
    };
    // setScenarioState binds state first and id second, the same way as the status update.
    this.__preparedStmtOfSetScenarioState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "            UPDATE scenarios\n"
                + "            SET scenario_status = ?\n"
                + "            WHERE scenario_id = ?\n"
                + "        ";
        return _query;
      }
    };
  }

  /**
   * Each insert opens its own transaction, so one call writes one row atomically. If the adapter
   * throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  @Override
  public void insert(final ScenarioEntity scenarioEntity) {
    // Guards against calling this blocking method while a suspending transaction is active; Room
    // throws in that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter compiles its INSERT statement once and reuses it, binding this entity through
      // bind() above.
      __insertionAdapterOfScenarioEntity.insert(scenarioEntity);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed. It commits only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as the scenario insert. A predicate row that conflicts on a key is
   * replaced.
   */
  @Override
  public void insert(final ScenarioPredicateEntity scenarioPredicateEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScenarioPredicateEntity.insert(scenarioPredicateEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern for one sensor descriptor. Its parent predicate is found only through the
   * predicate id stored in the row.
   */
  @Override
  public void insert(final ScenarioSensorPredicateDescriptorEntity sensorDescriptor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScenarioSensorPredicateDescriptorEntity.insert(sensorDescriptor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern for one action row.
   */
  @Override
  public void insert(final ScenarioActionEntity action) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScenarioActionEntity.insert(action);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the inherited implementation for the whole list in one transaction, so all of its writes
   * commit together. An exception leaves setTransactionSuccessful unreached and rolls everything
   * back. Unlike the other writers, it makes no suspending-transaction assertion first.
   */
  @Override
  public void updateAllScenarios(final List<ScenarioQuery> scenarioQuery) {
    __db.beginTransaction();
    try {
      super.updateAllScenarios(scenarioQuery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping for a single ScenarioQuery: the inherited method's writes either all commit or
   * all roll back.
   */
  @Override
  public void updateScenario(final ScenarioQuery scenarioQuery) {
    __db.beginTransaction();
    try {
      super.updateScenario(scenarioQuery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one scenario row by id. Arguments are bound before the transaction begins.
   */
  @Override
  public void deleteScenario(final String scenarioId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteScenario.acquire();
    // Placeholders are numbered from 1.
    int _argIndex = 1;
    if (scenarioId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scenarioId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, which is ignored, so deleting an
      // id that is not present is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, inside finally, so the shared statement goes back for reuse
      // even when the delete throws.
      __preparedStmtOfDeleteScenario.release(_stmt);
    }
  }

  /**
   * Clears all scenario rows in one transaction, using the shared parameterless statement.
   */
  @Override
  public void deleteScenarios() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteScenarios.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteScenarios.release(_stmt);
    }
  }

  /**
   * Binds status to position 1 and id to position 2, matching the SET ... WHERE order of the SQL.
   * Swapping the two would write the id into the status column of whichever row has the status
   * value as its id.
   */
  @Override
  public void updateScenario(final String scenarioId, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateScenario.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    // The index is reset explicitly to 2 for the WHERE placeholder.
    _argIndex = 2;
    if (scenarioId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scenarioId);
    }
    __db.beginTransaction();
    try {
      // A null scenarioId binds NULL, so the WHERE clause matches no row and nothing changes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateScenario.release(_stmt);
    }
  }

  /**
   * Sets or clears one scenario's start time. For example, updateStartTime("a", null) sets
   * scenario_start_time to NULL where scenario_id = 'a'.
   */
  @Override
  public void updateStartTime(final String scenarioId, final Long startupTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStartTime.acquire();
    int _argIndex = 1;
    // Null clears the column rather than writing 0.
    if (startupTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, startupTime);
    }
    _argIndex = 2;
    if (scenarioId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scenarioId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStartTime.release(_stmt);
    }
  }

  /**
   * Same binding and transaction pattern as updateScenario(String, String): state goes to position
   * 1 and id to position 2.
   */
  @Override
  public void setScenarioState(final String id, final String state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetScenarioState.acquire();
    int _argIndex = 1;
    if (state == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, state);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetScenarioState.release(_stmt);
    }
  }

  /**
   * Returns a Flowable that runs the callable when subscribed and again whenever Room marks any of
   * the four listed tables as changed. Edits to predicates, descriptors or actions alone therefore
   * also re-emit the full list.
   */
  @Override
  public Flowable<List<ScenarioQuery>> getAll() {
    final String _sql = "SELECT * FROM scenarios";
    // Zero bind arguments. This query object is held for the Flowable's whole lifetime and handed
    // back in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means a run is not wrapped in a transaction, so the scenario query and
    // the child queries each read separately.
    return RxRoom.createFlowable(__db, false, new String[]{"scenarios_predicate_sensor_descriptor_table","scenarios_predicates","scenarios_actions","scenarios"}, new Callable<List<ScenarioQuery>>() {
      @Override
      public List<ScenarioQuery> call() throws Exception {
        // true lets DBUtil copy a large result into memory before it is read. This cursor is
        // walked twice, with other queries run in between.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column indexes are looked up once by name. getColumnIndexOrThrow throws if SELECT * no
          // longer returns one of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_id");
          final int _cursorIndexOfIgnoreFailActions = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_ignoreFailActions");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_imageUrl");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_locationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_name");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_ownerId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_status");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_version");
          final int _cursorIndexOfStartupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_start_time");
          // Both maps are keyed by scenario id. Predicates start as null placeholders and actions
          // start as empty lists, and each id appears once even when several rows share it.
          final ArrayMap<String, ScenarioPredicateQuery> _collectionPredicates = new ArrayMap<String, ScenarioPredicateQuery>();
          final ArrayMap<String, ArrayList<ScenarioActionEntity>> _collectionActions = new ArrayMap<String, ArrayList<ScenarioActionEntity>>();
          // The first pass only collects keys; no entity is built yet.
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              // A null placeholder marks the id for loading. It stays null if no predicate row
              // exists for that scenario.
              _collectionPredicates.put(_tmpKey, null);
            }
            final String _tmpKey_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              // Get-then-put keeps one list per id, so a repeated id reuses the same list instead
              // of starting a new one.
              ArrayList<ScenarioActionEntity> _tmpInnerList = _collectionActions.get(_tmpKey_1);
              if (_tmpInnerList == null) {
                _tmpInnerList = new ArrayList<ScenarioActionEntity>();
                _collectionActions.put(_tmpKey_1, _tmpInnerList);
              }
            }
          }
          // Rewinds to before the first row. Without this, the second loop would start past the
          // end and return an empty list.
          _cursor.moveToPosition(-1);
          // Loads children for every collected id with batched IN queries. Predicates replace the
          // placeholders in the map, while actions are appended to the existing lists in place.
          __fetchRelationshipScenariosPredicatesAsComQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(_collectionPredicates);
          __fetchRelationshipScenariosActionsAsComQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(_collectionActions);
          // Pre-sized with the row count, since each row yields exactly one ScenarioQuery.
          final List<ScenarioQuery> _result = new ArrayList<ScenarioQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScenarioQuery _item;
            final ScenarioEntity _tmpScenarioEntity;
            // The ScenarioEntity is left null only when all nine columns are NULL. Any single
            // non-NULL column builds the entity, with the other NULL columns read as null strings,
            // false or 0.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIgnoreFailActions) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfStartupTime)) {
              _tmpScenarioEntity = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final boolean _tmpIgnoreFailActions;
              final int _tmp;
              // getInt returns 0 for NULL, so a NULL flag reads as false.
              _tmp = _cursor.getInt(_cursorIndexOfIgnoreFailActions);
              _tmpIgnoreFailActions = _tmp != 0;
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              final long _tmpLocationId;
              // getLong and getInt return 0 for a NULL column, so a NULL location id or version
              // reads as 0.
              _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpOwnerId;
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final Long _tmpStartupTime;
              // Start time checks for NULL first, so a missing time stays null instead of becoming
              // 0.
              if (_cursor.isNull(_cursorIndexOfStartupTime)) {
                _tmpStartupTime = null;
              } else {
                _tmpStartupTime = _cursor.getLong(_cursorIndexOfStartupTime);
              }
              _tmpScenarioEntity = new ScenarioEntity(_tmpId,_tmpIgnoreFailActions,_tmpImageUrl,_tmpLocationId,_tmpName,_tmpOwnerId,_tmpStatus,_tmpVersion,_tmpStartupTime);
            }
            final ScenarioPredicateQuery _tmpPredicates;
            final String _tmpKey_2;
            // A row with a NULL id gets no predicates and no actions, because nothing was
            // collected for it.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              _tmpPredicates = _collectionPredicates.get(_tmpKey_2);
            } else {
              _tmpPredicates = null;
            }
            final ArrayList<ScenarioActionEntity> _tmpActions_1;
            final String _tmpKey_3;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              _tmpActions_1 = _collectionActions.get(_tmpKey_3);
            } else {
              _tmpActions_1 = null;
            }
            // Actions on a result are never null: a missing list becomes an empty one. Predicates
            // have no such fallback and stay null for scenarios without a predicate row.
            ArrayList<ScenarioActionEntity> _tmpActions = _tmpActions_1;
            if (_tmpActions == null) {
              _tmpActions = new ArrayList<ScenarioActionEntity>();
            }
            // Entity and predicates are set as fields directly, while actions go through the
            // setter.
            _item = new ScenarioQuery();
            _item.scenarioEntity = _tmpScenarioEntity;
            _item.scenarioPredicateQuery = _tmpPredicates;
            _item.setScenarioActionEntity(_tmpActions);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement stays acquired for the next
          // emission.
          _cursor.close();
        }
      }

      // Returns the bound query to Room's pool when the callable is garbage-collected, because it
      // must survive every re-run of the Flowable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same assembly as getAll, restricted to one location. locationId is bound once when the
   * Flowable is created, so every later emission filters by that same value.
   */
  @Override
  public Flowable<List<ScenarioQuery>> getScenarios(final long locationId) {
    final String _sql = "\n"
            + "            SELECT * FROM scenarios \n"
            + "            WHERE scenario_locationId = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parameter is a primitive long, so the filter is never NULL.
    _statement.bindLong(_argIndex, locationId);
    return RxRoom.createFlowable(__db, false, new String[]{"scenarios_predicate_sensor_descriptor_table","scenarios_predicates","scenarios_actions","scenarios"}, new Callable<List<ScenarioQuery>>() {
      @Override
      public List<ScenarioQuery> call() throws Exception {
        // true for the same reason as in getAll: two passes with the child queries in between.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_id");
          final int _cursorIndexOfIgnoreFailActions = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_ignoreFailActions");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_imageUrl");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_locationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_name");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_ownerId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_status");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_version");
          final int _cursorIndexOfStartupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_start_time");
          final ArrayMap<String, ScenarioPredicateQuery> _collectionPredicates = new ArrayMap<String, ScenarioPredicateQuery>();
          final ArrayMap<String, ArrayList<ScenarioActionEntity>> _collectionActions = new ArrayMap<String, ArrayList<ScenarioActionEntity>>();
          // For rows with ids x and y, both maps get keys x and y. If only x has actions, y keeps
          // its empty list, and its ScenarioQuery gets an empty action list.
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              _collectionPredicates.put(_tmpKey, null);
            }
            final String _tmpKey_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<ScenarioActionEntity> _tmpInnerList = _collectionActions.get(_tmpKey_1);
              if (_tmpInnerList == null) {
                _tmpInnerList = new ArrayList<ScenarioActionEntity>();
                _collectionActions.put(_tmpKey_1, _tmpInnerList);
              }
            }
          }
          // The same rewind as in getAll. Skipping it would make every emission an empty list.
          _cursor.moveToPosition(-1);
          __fetchRelationshipScenariosPredicatesAsComQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(_collectionPredicates);
          __fetchRelationshipScenariosActionsAsComQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(_collectionActions);
          final List<ScenarioQuery> _result = new ArrayList<ScenarioQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScenarioQuery _item;
            final ScenarioEntity _tmpScenarioEntity;
            // Rows matched by the location filter have a non-NULL scenario_locationId, so on this
            // path the entity is always built.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIgnoreFailActions) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfStartupTime)) {
              _tmpScenarioEntity = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final boolean _tmpIgnoreFailActions;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIgnoreFailActions);
              _tmpIgnoreFailActions = _tmp != 0;
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              final long _tmpLocationId;
              _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpOwnerId;
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final Long _tmpStartupTime;
              if (_cursor.isNull(_cursorIndexOfStartupTime)) {
                _tmpStartupTime = null;
              } else {
                _tmpStartupTime = _cursor.getLong(_cursorIndexOfStartupTime);
              }
              _tmpScenarioEntity = new ScenarioEntity(_tmpId,_tmpIgnoreFailActions,_tmpImageUrl,_tmpLocationId,_tmpName,_tmpOwnerId,_tmpStatus,_tmpVersion,_tmpStartupTime);
            }
            final ScenarioPredicateQuery _tmpPredicates;
            final String _tmpKey_2;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              // The predicate lookup returns the value the loader wrote for this id, or null if no
              // predicate row was found.
              _tmpPredicates = _collectionPredicates.get(_tmpKey_2);
            } else {
              _tmpPredicates = null;
            }
            final ArrayList<ScenarioActionEntity> _tmpActions_1;
            final String _tmpKey_3;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              _tmpActions_1 = _collectionActions.get(_tmpKey_3);
            } else {
              _tmpActions_1 = null;
            }
            // Empty-list fallback, as in getAll.
            ArrayList<ScenarioActionEntity> _tmpActions = _tmpActions_1;
            if (_tmpActions == null) {
              _tmpActions = new ArrayList<ScenarioActionEntity>();
            }
            // One ScenarioQuery per cursor row, in cursor order.
            _item = new ScenarioQuery();
            _item.scenarioEntity = _tmpScenarioEntity;
            _item.scenarioPredicateQuery = _tmpPredicates;
            _item.setScenarioActionEntity(_tmpActions);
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
   * Reads bare ScenarioEntity rows once on the calling thread, with no predicates or actions
   * attached.
   */
  @Override
  public List<ScenarioEntity> getScenariosSync() {
    final String _sql = "SELECT * FROM scenarios";
    // The statement is released in finally below, since nothing outlives this call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false: the cursor is read in a single forward pass and no child queries run in between.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_id");
      final int _cursorIndexOfIgnoreFailActions = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_ignoreFailActions");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_imageUrl");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_locationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_name");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_ownerId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_status");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_version");
      final int _cursorIndexOfStartupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_start_time");
      // Unlike the relation readers, every row builds an entity; there is no all-NULL check.
      final List<ScenarioEntity> _result = new ArrayList<ScenarioEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScenarioEntity _item;
        final String _tmpId;
        // getString returns null for a NULL column, so nullable text fields come back as null.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final boolean _tmpIgnoreFailActions;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIgnoreFailActions);
        _tmpIgnoreFailActions = _tmp != 0;
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final long _tmpLocationId;
        _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpOwnerId;
        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final Long _tmpStartupTime;
        if (_cursor.isNull(_cursorIndexOfStartupTime)) {
          _tmpStartupTime = null;
        } else {
          _tmpStartupTime = _cursor.getLong(_cursorIndexOfStartupTime);
        }
        _item = new ScenarioEntity(_tmpId,_tmpIgnoreFailActions,_tmpImageUrl,_tmpLocationId,_tmpName,_tmpOwnerId,_tmpStatus,_tmpVersion,_tmpStartupTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, both in finally, so they run even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits a list rather than a single value, so an id with no row yields an empty list. A null id
   * binds NULL, which matches nothing, and also gives an empty list.
   */
  @Override
  public Flowable<List<ScenarioQuery>> getScenarioDetails(final String scenarioId) {
    final String _sql = "SELECT * FROM scenarios WHERE scenario_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scenarioId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scenarioId);
    }
    // The same four tables are observed, so changing this scenario's actions or predicates
    // re-emits its details.
    return RxRoom.createFlowable(__db, false, new String[]{"scenarios_predicate_sensor_descriptor_table","scenarios_predicates","scenarios_actions","scenarios"}, new Callable<List<ScenarioQuery>>() {
      @Override
      public List<ScenarioQuery> call() throws Exception {
        // true because the cursor is read again after the child queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_id");
          final int _cursorIndexOfIgnoreFailActions = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_ignoreFailActions");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_imageUrl");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_locationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_name");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_ownerId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_status");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_version");
          final int _cursorIndexOfStartupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_start_time");
          final ArrayMap<String, ScenarioPredicateQuery> _collectionPredicates = new ArrayMap<String, ScenarioPredicateQuery>();
          final ArrayMap<String, ArrayList<ScenarioActionEntity>> _collectionActions = new ArrayMap<String, ArrayList<ScenarioActionEntity>>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              _collectionPredicates.put(_tmpKey, null);
            }
            final String _tmpKey_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<ScenarioActionEntity> _tmpInnerList = _collectionActions.get(_tmpKey_1);
              if (_tmpInnerList == null) {
                _tmpInnerList = new ArrayList<ScenarioActionEntity>();
                _collectionActions.put(_tmpKey_1, _tmpInnerList);
              }
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipScenariosPredicatesAsComQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(_collectionPredicates);
          __fetchRelationshipScenariosActionsAsComQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(_collectionActions);
          final List<ScenarioQuery> _result = new ArrayList<ScenarioQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScenarioQuery _item;
            final ScenarioEntity _tmpScenarioEntity;
            // The WHERE clause requires scenario_id to equal a bound value, so any returned row
            // has a non-NULL id and the entity is built.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIgnoreFailActions) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfStartupTime)) {
              _tmpScenarioEntity = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final boolean _tmpIgnoreFailActions;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIgnoreFailActions);
              _tmpIgnoreFailActions = _tmp != 0;
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              final long _tmpLocationId;
              _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpOwnerId;
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final Long _tmpStartupTime;
              if (_cursor.isNull(_cursorIndexOfStartupTime)) {
                _tmpStartupTime = null;
              } else {
                _tmpStartupTime = _cursor.getLong(_cursorIndexOfStartupTime);
              }
              _tmpScenarioEntity = new ScenarioEntity(_tmpId,_tmpIgnoreFailActions,_tmpImageUrl,_tmpLocationId,_tmpName,_tmpOwnerId,_tmpStatus,_tmpVersion,_tmpStartupTime);
            }
            final ScenarioPredicateQuery _tmpPredicates;
            final String _tmpKey_2;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              // The id is read again for each lookup; both child maps use the same scenario-id
              // key.
              _tmpPredicates = _collectionPredicates.get(_tmpKey_2);
            } else {
              _tmpPredicates = null;
            }
            final ArrayList<ScenarioActionEntity> _tmpActions_1;
            final String _tmpKey_3;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              _tmpActions_1 = _collectionActions.get(_tmpKey_3);
            } else {
              _tmpActions_1 = null;
            }
            // Empty-list fallback for actions, as in the other readers.
            ArrayList<ScenarioActionEntity> _tmpActions = _tmpActions_1;
            if (_tmpActions == null) {
              _tmpActions = new ArrayList<ScenarioActionEntity>();
            }
            _item = new ScenarioQuery();
            _item.scenarioEntity = _tmpScenarioEntity;
            _item.scenarioPredicateQuery = _tmpPredicates;
            _item.setScenarioActionEntity(_tmpActions);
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
   * Runs once on the calling thread and returns only the row at the first cursor position, or null
   * when nothing matches.
   */
  @Override
  public ScenarioQuery getScenarioDetailsSync(final String scenarioId) {
    final String _sql = "SELECT * FROM scenarios WHERE scenario_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scenarioId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scenarioId);
    }
    // Checked after binding but before any query runs.
    __db.assertNotSuspendingTransaction();
    // true because the cursor is read again after the child queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_id");
      final int _cursorIndexOfIgnoreFailActions = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_ignoreFailActions");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_imageUrl");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_locationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_name");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_ownerId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_status");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_version");
      final int _cursorIndexOfStartupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_start_time");
      final ArrayMap<String, ScenarioPredicateQuery> _collectionPredicates = new ArrayMap<String, ScenarioPredicateQuery>();
      final ArrayMap<String, ArrayList<ScenarioActionEntity>> _collectionActions = new ArrayMap<String, ArrayList<ScenarioActionEntity>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          _collectionPredicates.put(_tmpKey, null);
        }
        final String _tmpKey_1;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          ArrayList<ScenarioActionEntity> _tmpInnerList = _collectionActions.get(_tmpKey_1);
          if (_tmpInnerList == null) {
            _tmpInnerList = new ArrayList<ScenarioActionEntity>();
            _collectionActions.put(_tmpKey_1, _tmpInnerList);
          }
        }
      }
      // The rewind is followed by moveToFirst, which positions absolutely, so the read below
      // starts at row 0 either way.
      _cursor.moveToPosition(-1);
      __fetchRelationshipScenariosPredicatesAsComQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(_collectionPredicates);
      __fetchRelationshipScenariosActionsAsComQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(_collectionActions);
      final ScenarioQuery _result;
      // Only row 0 is turned into a result. Any further matching rows still had their children
      // loaded in the first pass, but are otherwise not used.
      if(_cursor.moveToFirst()) {
        final ScenarioEntity _tmpScenarioEntity;
        // The all-NULL check applies as in the Flowable variant. A matched row has a non-NULL id,
        // so the entity is built.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIgnoreFailActions) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfStartupTime)) {
          _tmpScenarioEntity = null;
        } else {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final boolean _tmpIgnoreFailActions;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIgnoreFailActions);
          _tmpIgnoreFailActions = _tmp != 0;
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          final long _tmpLocationId;
          _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpOwnerId;
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
          final String _tmpStatus;
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          final int _tmpVersion;
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
          final Long _tmpStartupTime;
          if (_cursor.isNull(_cursorIndexOfStartupTime)) {
            _tmpStartupTime = null;
          } else {
            _tmpStartupTime = _cursor.getLong(_cursorIndexOfStartupTime);
          }
          _tmpScenarioEntity = new ScenarioEntity(_tmpId,_tmpIgnoreFailActions,_tmpImageUrl,_tmpLocationId,_tmpName,_tmpOwnerId,_tmpStatus,_tmpVersion,_tmpStartupTime);
        }
        final ScenarioPredicateQuery _tmpPredicates;
        final String _tmpKey_2;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          _tmpPredicates = _collectionPredicates.get(_tmpKey_2);
        } else {
          _tmpPredicates = null;
        }
        final ArrayList<ScenarioActionEntity> _tmpActions_1;
        final String _tmpKey_3;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          _tmpActions_1 = _collectionActions.get(_tmpKey_3);
        } else {
          _tmpActions_1 = null;
        }
        ArrayList<ScenarioActionEntity> _tmpActions = _tmpActions_1;
        // A found scenario always carries a non-null action list, empty when it has no actions.
        if (_tmpActions == null) {
          _tmpActions = new ArrayList<ScenarioActionEntity>();
        }
        _result = new ScenarioQuery();
        _result.scenarioEntity = _tmpScenarioEntity;
        _result.scenarioPredicateQuery = _tmpPredicates;
        _result.setScenarioActionEntity(_tmpActions);
      } else {
        // With no matching row the result is null, not an empty ScenarioQuery.
        _result = null;
      }
      return _result;
    } finally {
      // This call is synchronous, so the statement is released right after the cursor, unlike the
      // Flowable variants.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills the lists in _map, keyed by predicate id, with descriptor rows whose sensorPredicateId
   * matches a key. The lists are filled in place, so the caller sees the rows through the list
   * objects it passed in.
   */
  private void __fetchRelationshipScenariosPredicateSensorDescriptorTableAsComQuatetroDataLocalDatabaseEntitiesScenarioSensorPredicateDescriptorEntity(
      final ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>> _map) {
    // Keys are the predicate ids the caller seeded. Values are the lists to fill.
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is no IN list to build. Returning early also avoids running a query with
    // an empty `IN ()`.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement's bind limit: split them into chunks of at most
    // MAX_BIND_PARAMETER_CNT keys and recurse on each chunk. For example, with 2,100 keys and a
    // limit of 999, the calls cover 999, 999 and 102 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as _map, so rows added during the recursive
        // call reach the caller's lists without any copy back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once, then a fresh map and count start the next chunk.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipScenariosPredicateSensorDescriptorTableAsComQuatetroDataLocalDatabaseEntitiesScenarioSensorPredicateDescriptorEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. When the key count is an exact multiple of the limit, the
      // count is 0 here and nothing more runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipScenariosPredicateSensorDescriptorTableAsComQuatetroDataLocalDatabaseEntitiesScenarioSensorPredicateDescriptorEntity(_tmpInnerMap);
      }
      // Returns so the single-query path below does not run for the whole oversized map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The statement ends with `IN (`, and one placeholder per key plus a closing parenthesis
    // follow.
    _stringBuilder.append("SELECT `scenariosensorpredicatedescriptor_autogenerated_id`,`scenariosensorpredicatedescriptor_id`,`scenariosensorpredicatedescriptor_sensorPredicateId`,`scenariosensorpredicatedescriptor_endpointId`,`scenariosensorpredicatedescriptor_fieldName`,`scenariosensorpredicatedescriptor_condition` FROM `scenarios_predicate_sensor_descriptor_table` WHERE `scenariosensorpredicatedescriptor_sensorPredicateId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one ? per key, comma separated. For example, 3 keys give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key and nothing else.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order starting at 1, matching the placeholders one to
    // one.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // false: the result is read in a single forward pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. Without the key column no row could be
      // matched to a list, so the lists are left unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scenariosensorpredicatedescriptor_sensorPredicateId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The same column as the key is looked up again under its own name, for building the entity.
      final int _cursorIndexOfAutogeneratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_autogenerated_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_id");
      final int _cursorIndexOfScenarioPredicateId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_sensorPredicateId");
      final int _cursorIndexOfEndpointId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_endpointId");
      final int _cursorIndexOfFieldName = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_fieldName");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariosensorpredicatedescriptor_condition");
      while(_cursor.moveToNext()) {
        // A row with a NULL predicate id cannot belong to any list and is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows whose key is not in _map get no list and are skipped.
          final ArrayList<ScenarioSensorPredicateDescriptorEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ScenarioSensorPredicateDescriptorEntity _item_1;
            final Long _tmpAutogenerated_id;
            // The numeric id keeps NULL as null rather than 0.
            if (_cursor.isNull(_cursorIndexOfAutogeneratedId)) {
              _tmpAutogenerated_id = null;
            } else {
              _tmpAutogenerated_id = _cursor.getLong(_cursorIndexOfAutogeneratedId);
            }
            final String _tmpId;
            // String columns are read with getString, which yields null for NULL.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpScenarioPredicateId;
            _tmpScenarioPredicateId = _cursor.getString(_cursorIndexOfScenarioPredicateId);
            final String _tmpEndpointId;
            _tmpEndpointId = _cursor.getString(_cursorIndexOfEndpointId);
            final String _tmpFieldName;
            _tmpFieldName = _cursor.getString(_cursorIndexOfFieldName);
            final String _tmpCondition;
            _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
            // Constructor argument order follows the column order of the SELECT and of the insert
            // adapter.
            _item_1 = new ScenarioSensorPredicateDescriptorEntity(_tmpAutogenerated_id,_tmpId,_tmpScenarioPredicateId,_tmpEndpointId,_tmpFieldName,_tmpCondition);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed in finally, so the cursor is released even when building a row throws.
      _cursor.close();
    }
  }

  /**
   * Replaces each value in _map, keyed by scenario id, with a ScenarioPredicateQuery built from a
   * matching predicate row and its sensor descriptors. Unlike the list loaders, it writes new
   * values into the map, so ids with no predicate row keep the value they already had, which the
   * callers here seed as null.
   */
  private void __fetchRelationshipScenariosPredicatesAsComQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(
      final ArrayMap<String, ScenarioPredicateQuery> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys, no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same chunking by the bind limit as the descriptor loader, with one difference below.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ScenarioPredicateQuery> _tmpInnerMap = new ArrayMap<String, ScenarioPredicateQuery>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipScenariosPredicatesAsComQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(_tmpInnerMap);
          // Values are replaced in the inner map rather than filled in place, so they must be
          // copied back into _map after each chunk. Without putAll, the caller would still see the
          // null placeholders for that chunk.
          _map.putAll((Map<String, ScenarioPredicateQuery>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ScenarioPredicateQuery>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipScenariosPredicatesAsComQuatetroDataLocalDatabaseDaoQuerydtoScenarioPredicateQuery(_tmpInnerMap);
        // The last partial chunk is copied back the same way.
        _map.putAll((Map<String, ScenarioPredicateQuery>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects all predicate columns for the requested scenario ids.
    _stringBuilder.append("SELECT `scenariopredicate_scenarioId`,`scenariopredicate_id`,`scenariopredicate_type`,`scenariopredicate_second`,`scenariopredicate_minute`,`scenariopredicate_hour`,`scenariopredicate_day`,`scenariopredicate_daysOfWeak`,`scenariopredicate_month`,`scenariopredicate_timeZone`,`scenariopredicate_logicOperator` FROM `scenarios_predicates` WHERE `scenariopredicate_scenarioId` IN (");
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
    // true: this cursor is walked twice, with the descriptor query run in between.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // A missing key column returns with _map untouched.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "scenariopredicate_scenarioId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfScenariopredicateScenarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_scenarioId");
      final int _cursorIndexOfScenariopredicateId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_id");
      final int _cursorIndexOfScenariopredicateType = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_type");
      final int _cursorIndexOfScenariopredicateSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_second");
      final int _cursorIndexOfScenariopredicateMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_minute");
      final int _cursorIndexOfScenariopredicateHour = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_hour");
      final int _cursorIndexOfScenariopredicateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_day");
      final int _cursorIndexOfScenariopredicateDaysOfWeak = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_daysOfWeak");
      final int _cursorIndexOfScenariopredicateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_month");
      final int _cursorIndexOfScenariopredicateTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_timeZone");
      final int _cursorIndexOfScenariopredicateLogicOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "scenariopredicate_logicOperator");
      // Descriptor lists are keyed by predicate id (scenariopredicate_id), not by the scenario id
      // that keys _map.
      final ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>> _collectionSensorsDescriptorEntity = new ArrayMap<String, ArrayList<ScenarioSensorPredicateDescriptorEntity>>();
      while (_cursor.moveToNext()) {
        // First pass: one empty descriptor list per non-NULL predicate id, shared by any rows that
        // repeat that id.
        if (!_cursor.isNull(_cursorIndexOfScenariopredicateId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfScenariopredicateId);
          ArrayList<ScenarioSensorPredicateDescriptorEntity> _tmpInnerList = _collectionSensorsDescriptorEntity.get(_tmpKey);
          if (_tmpInnerList == null) {
            _tmpInnerList = new ArrayList<ScenarioSensorPredicateDescriptorEntity>();
            _collectionSensorsDescriptorEntity.put(_tmpKey, _tmpInnerList);
          }
        }
      }
      // Rewinds so the second pass below sees every row again. Without it, no predicate would be
      // built.
      _cursor.moveToPosition(-1);
      // One batched descriptor query for all predicates in this result, filling the lists in
      // place.
      __fetchRelationshipScenariosPredicateSensorDescriptorTableAsComQuatetroDataLocalDatabaseEntitiesScenarioSensorPredicateDescriptorEntity(_collectionSensorsDescriptorEntity);
      while (_cursor.moveToNext()) {
        // The key is the owning scenario id. Rows with a NULL one are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
          // Only ids the caller asked for are written into _map.
          if (_map.containsKey(_tmpKey_1)) {
            final ScenarioPredicateQuery _item_1;
            final ScenarioPredicateEntity _tmpScenarioPredicateEntity;
            // The entity is left null only when all eleven columns are NULL.
            if (_cursor.isNull(_cursorIndexOfScenariopredicateScenarioId) && _cursor.isNull(_cursorIndexOfScenariopredicateId) && _cursor.isNull(_cursorIndexOfScenariopredicateType) && _cursor.isNull(_cursorIndexOfScenariopredicateSecond) && _cursor.isNull(_cursorIndexOfScenariopredicateMinute) && _cursor.isNull(_cursorIndexOfScenariopredicateHour) && _cursor.isNull(_cursorIndexOfScenariopredicateDay) && _cursor.isNull(_cursorIndexOfScenariopredicateDaysOfWeak) && _cursor.isNull(_cursorIndexOfScenariopredicateMonth) && _cursor.isNull(_cursorIndexOfScenariopredicateTimeZone) && _cursor.isNull(_cursorIndexOfScenariopredicateLogicOperator)) {
              _tmpScenarioPredicateEntity = null;
            } else {
              final String _tmpScenarioId;
              _tmpScenarioId = _cursor.getString(_cursorIndexOfScenariopredicateScenarioId);
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfScenariopredicateId);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfScenariopredicateType);
              final Integer _tmpSecond;
              // Each time field checks for NULL first, so a missing second, minute, hour, day or
              // month stays a null Integer instead of 0.
              if (_cursor.isNull(_cursorIndexOfScenariopredicateSecond)) {
                _tmpSecond = null;
              } else {
                _tmpSecond = _cursor.getInt(_cursorIndexOfScenariopredicateSecond);
              }
              final Integer _tmpMinute;
              if (_cursor.isNull(_cursorIndexOfScenariopredicateMinute)) {
                _tmpMinute = null;
              } else {
                _tmpMinute = _cursor.getInt(_cursorIndexOfScenariopredicateMinute);
              }
              final Integer _tmpHour;
              if (_cursor.isNull(_cursorIndexOfScenariopredicateHour)) {
                _tmpHour = null;
              } else {
                _tmpHour = _cursor.getInt(_cursorIndexOfScenariopredicateHour);
              }
              final Integer _tmpDay;
              if (_cursor.isNull(_cursorIndexOfScenariopredicateDay)) {
                _tmpDay = null;
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfScenariopredicateDay);
              }
              // Days of week, time zone and logic operator are strings, so NULL comes back as null
              // without a check.
              final String _tmpDaysOfWeak;
              _tmpDaysOfWeak = _cursor.getString(_cursorIndexOfScenariopredicateDaysOfWeak);
              final Integer _tmpMonth;
              if (_cursor.isNull(_cursorIndexOfScenariopredicateMonth)) {
                _tmpMonth = null;
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfScenariopredicateMonth);
              }
              final String _tmpTimeZone;
              _tmpTimeZone = _cursor.getString(_cursorIndexOfScenariopredicateTimeZone);
              final String _tmpLogicOperator;
              _tmpLogicOperator = _cursor.getString(_cursorIndexOfScenariopredicateLogicOperator);
              // Argument order matches the insert adapter's column order.
              _tmpScenarioPredicateEntity = new ScenarioPredicateEntity(_tmpScenarioId,_tmpId,_tmpType,_tmpSecond,_tmpMinute,_tmpHour,_tmpDay,_tmpDaysOfWeak,_tmpMonth,_tmpTimeZone,_tmpLogicOperator);
            }
            final ArrayList<ScenarioSensorPredicateDescriptorEntity> _tmpSensorsDescriptorEntity_1;
            final String _tmpKey_2;
            // Descriptor lookup uses the predicate id, not the scenario key used for _map.
            if (!_cursor.isNull(_cursorIndexOfScenariopredicateId)) {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfScenariopredicateId);
              _tmpSensorsDescriptorEntity_1 = _collectionSensorsDescriptorEntity.get(_tmpKey_2);
            } else {
              _tmpSensorsDescriptorEntity_1 = null;
            }
            ArrayList<ScenarioSensorPredicateDescriptorEntity> _tmpSensorsDescriptorEntity = _tmpSensorsDescriptorEntity_1;
            // A predicate with a NULL id or no descriptors gets an empty list, never null.
            if (_tmpSensorsDescriptorEntity == null) {
              _tmpSensorsDescriptorEntity = new ArrayList<ScenarioSensorPredicateDescriptorEntity>();
            }
            // The entity is set as a field and the descriptors through the setter.
            _item_1 = new ScenarioPredicateQuery();
            _item_1.scenarioPredicateEntity = _tmpScenarioPredicateEntity;
            _item_1.setSensorsDescriptorEntity(_tmpSensorsDescriptorEntity);
            // There is one value per scenario id. If several predicate rows share a scenario id,
            // each put replaces the previous one, and the last row read is the one kept.
            _map.put(_tmpKey_1, _item_1);
          }
        }
      }
    } finally {
      // Closed in finally, including on the early return for a missing key column.
      _cursor.close();
    }
  }

  /**
   * Appends action rows to the lists in _map, keyed by scenario id. It uses the same chunking and
   * in-place filling as the descriptor loader, so no copy back is needed after a chunk.
   */
  private void __fetchRelationshipScenariosActionsAsComQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(
      final ArrayMap<String, ArrayList<ScenarioActionEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys, no query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // The chunk maps share the caller's list objects, so appends in the recursive calls are
    // visible to the caller.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ScenarioActionEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ScenarioActionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt and valueAt walk the ArrayMap by index, in the same order as its storage.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipScenariosActionsAsComQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ScenarioActionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipScenariosActionsAsComQuatetroDataLocalDatabaseEntitiesScenarioActionEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects all action columns for the requested scenario ids, with one placeholder per key
    // appended after `IN (`.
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
      _argIndex ++;
    }
    // false: the result is read in a single forward pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing key column returns with the lists unchanged.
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
      // Actions are appended in the order the query returns them, which has no ORDER BY.
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Each caller seeds a list for every key, so a matching row is appended. Rows for ids
          // that were not requested find no list and are skipped.
          final ArrayList<ScenarioActionEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ScenarioActionEntity _item_1;
            final String _tmpScenarioId;
            // All eight columns are strings, so NULL comes back as null.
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
            // Argument order follows the SELECT and the insert adapter.
            _item_1 = new ScenarioActionEntity(_tmpScenarioId,_tmpId,_tmpType,_tmpEntityId,_tmpEntityType,_tmpCommand,_tmpName,_tmpValue);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed in finally, including on the early return.
      _cursor.close();
    }
  }
}
