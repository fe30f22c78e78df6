/*
 * Persists category rows in category_table for the CategoryDao interface, using Room's statement
 * helpers. The constructor builds one insertion adapter, two adapters for delete and update, and
 * one shared delete-all statement, all tied to the same RoomDatabase. The suspend methods insert,
 * delete, update and deleteAll pass a Callable to CoroutinesRoom.execute with the in-transaction
 * flag set, and it resumes the caller's continuation when the work is done. Each write opens its
 * own transaction and marks it successful only after the statement has run, so a thrown exception
 * rolls it back. getAllCategory returns LiveData that maps rows to CategoryDbItem in pp_order
 * order and runs the query again whenever category_table changes.
 */
package com.dranolin.agriculture.category;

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

@SuppressWarnings("unchecked")
public final class CategoryDao_Impl implements CategoryDao {
  /**
   * Every adapter and callable uses this database, and it supplies both the transactions and the
   * invalidation tracker.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CategoryDbItem> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<CategoryDbItem> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<CategoryDbItem> updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Binds the item's fields to the four placeholders in column order. Under INSERT OR REPLACE, a
    // row that collides on a unique key is replaced instead of failing the insert.
    this.insertionAdapter = new EntityInsertionAdapter<CategoryDbItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `category_table` (`id`,`name`,`image`,`pp_order`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryDbItem value) {
        stmt.bindLong(1, value.getId());
        // A null name or image binds SQL NULL, because bindString does not accept null. id and
        // pp_order are bound with bindLong and have no null check.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        stmt.bindLong(4, value.getPp_order());
      }
    };
    // Deletes by id alone and ignores the item's other fields. If no row has that id, nothing is
    // removed.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CategoryDbItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `category_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryDbItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CategoryDbItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `category_table` SET `id` = ?,`name` = ?,`image` = ?,`pp_order` = ? WHERE `id` = ?";
      }

      // id is bound twice: once as the new value in slot 1 and once in the WHERE clause in slot 5.
      // An item with id 7 therefore rewrites row 7 and keeps id 7, so update cannot change a row's
      // id.
      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryDbItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        stmt.bindLong(4, value.getPp_order());
        stmt.bindLong(5, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category_table";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final CategoryDbItem item, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the transaction back.
        db.beginTransaction();
        try {
          insertionAdapter.insert(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final CategoryDbItem item, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deletionAdapter.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final CategoryDbItem item, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapter.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it returns for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<CategoryDbItem>> getAllCategory() {
    final String _sql = "SELECT * FROM category_table ORDER BY pp_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which writes should run the callable again.
    // The false flag means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"category_table"}, false, new Callable<List<CategoryDbItem>>() {
      @Override
      public List<CategoryDbItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are resolved by name on each run and throw if a column is absent.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfPpOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "pp_order");
          // The list is presized to the row count, and an empty table gives an empty list. The
          // cursor is closed in finally even if building an item throws.
          final List<CategoryDbItem> _result = new ArrayList<CategoryDbItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryDbItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final int _tmpPp_order;
            _tmpPp_order = _cursor.getInt(_cursorIndexOfPpOrder);
            _item = new CategoryDbItem(_tmpId,_tmpName,_tmpImage,_tmpPp_order);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized, because every rerun of
      // the LiveData reuses the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
