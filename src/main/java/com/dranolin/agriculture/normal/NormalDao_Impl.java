/*
 * Maps normal_table rows to NormalDbItem objects and back. The constructor builds three entity
 * adapters and one shared delete statement on the RoomDatabase in db, so it must run before any
 * method is used. insert, delete, update and deleteAll are suspend calls that Room runs.
 * getAllSubCategory binds a parent once and returns LiveData that reads the table again whenever
 * it changes.
 */
package com.dranolin.agriculture.normal;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for normal_table. Reads and the bulk delete work on the rows of one parent at a
 * time, and each write runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public final class NormalDao_Impl implements NormalDao {
  /**
   * Every adapter, statement and query here runs against this database, which also provides the
   * transaction calls and the invalidation tracker.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<NormalDbItem> insertionAdapter;

  /**
   * Deletes by id only; the name and parent of the item passed in play no part in choosing the
   * row.
   */
  private final EntityDeletionOrUpdateAdapter<NormalDbItem> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<NormalDbItem> updateAdapter;

  /**
   * One compiled delete statement reused across deleteAll calls; each use must acquire it and then
   * release it.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public NormalDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // A row whose id already exists is kept as it is; the new item is skipped.
    this.insertionAdapter = new EntityInsertionAdapter<NormalDbItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `normal_table` (`id`,`name`,`parent`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NormalDbItem value) {
        stmt.bindLong(1, value.getId());
        // A null name is written as SQL NULL through bindNull. Indexes 1 to 3 follow the query's
        // column order: id, name, parent.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getParent());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NormalDbItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `normal_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NormalDbItem value) {
        // Only the id is bound. Deleting an item with id 4 removes row 4 whatever name or parent
        // the item carries, and an unknown id removes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<NormalDbItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE `normal_table` SET `id` = ?,`name` = ?,`parent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NormalDbItem value) {
        // Example: an item with id 7, name "Rice" and parent 2 binds 7, "Rice", 2 and then 7
        // again, giving WHERE id = 7. An id that is not stored updates no row.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getParent());
        // The id is bound again for the WHERE clause, so an update never changes a row's id.
        stmt.bindLong(4, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the rows of the bound parent are removed.
        final String _query = "DELETE FROM normal_table WHERE parent = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final NormalDbItem itemSub, Continuation<? super Unit> $completion) {
    // Room runs this callable as a suspend call, and the true flag selects its transaction
    // dispatcher. The caller resumes with Unit, and an exception thrown inside reaches the caller.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // With OR IGNORE a duplicate id still completes normally, so this call does not tell the
          // caller whether a row was written.
          insertionAdapter.insert(itemSub);
          // Skipped when the insert throws, so endTransaction rolls the insert back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final NormalDbItem itemSub, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows removed, and that count is dropped here. Deleting an
          // id that is not stored still ends successfully.
          deletionAdapter.handle(itemSub);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final NormalDbItem itemSub, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapter.handle(itemSub);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final int parent, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken and bound before the transaction opens. deleteAll(3) binds
        // 3 to the single placeholder.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, parent);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Handed back after endTransaction, even when the delete throws.
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<NormalDbItem>> getAllSubCategory(final int parent) {
    // Only rows of one parent are returned, ordered by name.
    final String _sql = "SELECT * FROM normal_table WHERE parent = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parent is bound only once, so every later read of this LiveData uses the same parent.
    // Reading another parent needs another call.
    _statement.bindLong(_argIndex, parent);
    // Any write to normal_table re-runs the query while the LiveData is observed.
    return db.getInvalidationTracker().createLiveData(new String[]{"normal_table"}, false, new Callable<List<NormalDbItem>>() {
      @Override
      public List<NormalDbItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; a missing column throws instead of
          // giving -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          // getCount sets the list's starting size. When no row matches, the result is an empty
          // list, never null.
          final List<NormalDbItem> _result = new ArrayList<NormalDbItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NormalDbItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // A NULL name comes back as null, and in ascending order SQLite puts such rows first.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpParent;
            _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            _item = new NormalDbItem(_tmpId,_tmpName,_tmpParent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same query object is reused on every re-run, so it is released only when this callable
      // is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
