/*
 * Maps weed_table rows to WeedDbItem objects with id, name, content and parent columns. The
 * constructor builds the insert, delete and update adapters and a per-parent delete statement on
 * the RoomDatabase in db. The write methods are suspend calls that Room runs on behalf of the
 * caller's coroutine. getAllSubCategory binds a parent once and returns LiveData that reads again
 * whenever the table changes.
 */
package com.dranolin.agriculture.weed;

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
 * Room access for weed_table. Reads and the bulk delete work on the rows of one parent at a
 * time, and each write runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public final class WeedDao_Impl implements WeedDao {
  /**
   * The adapters, the shared statement and the parent query all run against this database, which
   * also provides transactions and invalidation tracking.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<WeedDbItem> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<WeedDbItem> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<WeedDbItem> updateAdapter;

  /**
   * Reused across deleteAll calls; each use acquires it, binds a parent and releases it.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public WeedDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // A post filed under several parents keeps one row, under the parent that stored it last.
    this.insertionAdapter = new EntityInsertionAdapter<WeedDbItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `weed_table` (`id`,`name`,`content`,`parent`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeedDbItem value) {
        // Indexes 1 to 4 follow the column order id, name, content, parent. A null name or content
        // is written as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        // Example: storing id 8 under parent 2 and then id 8 under parent 5 leaves one row, in
        // parent 5, with the second item's name and content.
        stmt.bindLong(4, value.getParent());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<WeedDbItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `weed_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeedDbItem value) {
        // Only the id picks the row to delete, and an unknown id removes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<WeedDbItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE `weed_table` SET `id` = ?,`name` = ?,`content` = ?,`parent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeedDbItem value) {
        // Example: id 8 with parent 5 binds 8, name, content, 5 and then 8, giving WHERE id = 8.
        // An id that is not stored updates nothing.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        stmt.bindLong(4, value.getParent());
        // The id is bound again for the WHERE clause, so an update never changes a row's id.
        stmt.bindLong(5, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the rows of the bound parent are removed. Rows of other parents stay.
        final String _query = "DELETE FROM weed_table WHERE parent=?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final WeedDbItem itemSub, Continuation<? super Unit> $completion) {
    // Room runs the callable as a suspend call, and the true flag selects its transaction
    // dispatcher. The caller resumes with Unit, and an exception thrown inside reaches the caller.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Because of REPLACE a duplicate id does not throw. The old row is removed and the new
          // one written inside this transaction.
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
  public Object delete(final WeedDbItem itemSub, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The row count from handle is dropped. An id that is not stored commits with nothing
          // removed.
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
  public Object update(final WeedDbItem itemSub, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // An item whose id is not stored changes nothing here, whereas insert would add it.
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
        // Taken and bound before the transaction opens; deleteAll(2) binds 2 to the single
        // placeholder.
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
  public LiveData<List<WeedDbItem>> getAllSubCategory(final int parent) {
    // Only rows of one parent are returned, newest (highest) id first.
    final String _sql = "SELECT * FROM weed_table WHERE parent=? ORDER BY id DESC";
    // Takes a pooled query object sized for one bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parent is bound only once, so every later read of this LiveData uses the same parent.
    // Another parent needs another call.
    _statement.bindLong(_argIndex, parent);
    // Any write to weed_table re-runs the query while the LiveData is observed.
    return db.getInvalidationTracker().createLiveData(new String[]{"weed_table"}, false, new Callable<List<WeedDbItem>>() {
      @Override
      public List<WeedDbItem> call() throws Exception {
        // Runs outside a transaction, since createLiveData was given false, with no cursor copy
        // and no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          // When no row matches, the result is an empty list, never null.
          final List<WeedDbItem> _result = new ArrayList<WeedDbItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WeedDbItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final int _tmpParent;
            _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            // Example: rows with ids 4, 12 and 9 under one parent arrive as 12, 9, 4, and the
            // items are added to the list in that order.
            _item = new WeedDbItem(_tmpId,_tmpName,_tmpContent,_tmpParent);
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
