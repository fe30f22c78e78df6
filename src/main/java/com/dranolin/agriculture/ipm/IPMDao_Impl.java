/*
 * Maps IPM items to and from rows of ipm_table, which has four value columns besides its id. Each
 * suspend write binds one prepared statement and runs it in its own transaction through
 * CoroutinesRoom. getAllSubCategory returns a LiveData that queries again after any write to the
 * table. All value columns hold plain text or numbers, so no converter sits between the entity and
 * the row.
 */
package com.dranolin.agriculture.ipm;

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
 * Room access for ipm_table. Reads and the bulk delete work on the rows of one parent at a time,
 * and each write runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public final class IPMDao_Impl implements IPMDao {
  /**
   * All adapters, the shared statement and the read query use this database.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<IPMDbItem> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<IPMDbItem> deletionAdapter;

  /**
   * Rewrites every column of the row matched by id, with the default ABORT conflict rule.
   */
  private final EntityDeletionOrUpdateAdapter<IPMDbItem> updateAdapter;

  /**
   * One compiled DELETE reused by deleteAll; it must be released after each use so the next call
   * can take it.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public IPMDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // A row whose id already exists is replaced, not rejected.
    this.insertionAdapter = new EntityInsertionAdapter<IPMDbItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ipm_table` (`id`,`name`,`content`,`title`,`parent`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IPMDbItem value) {
        // Slots follow the column list: id 1, name 2, content 3, title 4, parent 5.
        stmt.bindLong(1, value.getId());
        // A null text field is bound as SQL NULL.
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
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        // parent is a primitive int, so it is always bound as a number.
        stmt.bindLong(5, value.getParent());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<IPMDbItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ipm_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IPMDbItem value) {
        // Only the id decides which row goes. An unknown id deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<IPMDbItem>(__db) {
      @Override
      public String createQuery() {
        // Without a conflict clause, an UPDATE that breaks a constraint fails and its transaction
        // is rolled back.
        return "UPDATE `ipm_table` SET `id` = ?,`name` = ?,`content` = ?,`title` = ?,`parent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IPMDbItem value) {
        // Slots 1 to 5 mirror the insert binder, and slot 6 is the WHERE id. For id 4 and parent
        // 1, slots 1 and 6 get 4 and slot 5 gets 1.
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
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        stmt.bindLong(5, value.getParent());
        // The id is bound again for the WHERE clause, so an update never changes a row's id.
        stmt.bindLong(6, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the rows of the bound parent are removed.
        final String _query = "DELETE FROM ipm_table WHERE parent =?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final IPMDbItem itemSub, Continuation<? super Unit> $completion) {
    // The true flag runs the work on Room's transaction dispatcher. The returned Object is the
    // suspend result delivered through $completion.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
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
  public Object delete(final IPMDbItem itemSub, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // If handle throws, endTransaction runs without the success mark, and the delete is
          // undone.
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
  public Object update(final IPMDbItem itemSub, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Changes only an existing row with the item's id, and never adds one.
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
        // Taken and bound before the transaction begins. With parent 2, one DELETE clears every
        // row whose parent column is 2.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, parent);
        db.beginTransaction();
        try {
          // The number of deleted rows is not used, and zero rows is not an error.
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
  public LiveData<List<IPMDbItem>> getAllSubCategory(final int parent) {
    // Only rows of one parent are returned. The DAO query has no ORDER BY.
    final String _sql = "SELECT * FROM ipm_table WHERE parent =?";
    // One argument slot, bound once here and reused by every later run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parent);
    // Any write to ipm_table re-runs the query while the LiveData is observed.
    return db.getInvalidationTracker().createLiveData(new String[]{"ipm_table"}, false, new Callable<List<IPMDbItem>>() {
      @Override
      public List<IPMDbItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Positions are looked up by name on each run. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          // Sized to the row count. No matches give an empty list.
          final List<IPMDbItem> _result = new ArrayList<IPMDbItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IPMDbItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // getString returns null for a NULL column, and that null goes straight into the
            // entity.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpParent;
            _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            // Arguments follow the order of the entity constructor's parameters: id, name,
            // content, title, parent.
            _item = new IPMDbItem(_tmpId,_tmpName,_tmpContent,_tmpTitle,_tmpParent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failing read still releases the cursor.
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
