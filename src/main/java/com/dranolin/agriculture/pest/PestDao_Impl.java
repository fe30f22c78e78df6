/*
 * Maps pest_table rows to PestDbItem objects. On every write and every read, one shared Converters
 * instance turns the two image lists into stored text and back. The constructor builds the insert,
 * delete and update adapters and an unfiltered delete statement on the RoomDatabase in db. insert,
 * delete, update and deleteAll are suspend calls that Room runs. getAllSubCategory binds a slug
 * once and returns LiveData that reads again on any change to the table.
 */
package com.dranolin.agriculture.pest;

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

import com.dranolin.agriculture.insect.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for pest_table. Rows are read by slug, deleteAll clears the whole table, and each
 * write runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public final class PestDao_Impl implements PestDao {
  /**
   * The adapters, the shared statement and the slug query all run against this database, which
   * also provides transactions and invalidation tracking.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<PestDbItem> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<PestDbItem> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<PestDbItem> updateAdapter;

  /**
   * Reused across deleteAll calls; each use acquires it and then releases it.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Turns the image and otherimage lists into the JSON text stored in their columns, and back
   * again on read.
   */
  private final Converters converters = new Converters();

  public PestDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Plain INSERT (ABORT): inserting an id that is already stored fails and is rolled back.
    this.insertionAdapter = new EntityInsertionAdapter<PestDbItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT INTO `pest_table` (`id`,`name`,`slug`,`image`,`otherimage`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PestDbItem value) {
        // Indexes 1 to 5 follow the column order of the query above. A null title or slug is
        // written as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSlug());
        }
        final String _tmp;
        // Whatever text listToJson returns for the image list is stored. A null result becomes SQL
        // NULL in the image column.
        _tmp = converters.listToJson(value.getImage());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        // The otherimage list goes through the same converter and into index 5.
        _tmp_1 = converters.listToJson(value.getOtherimage());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PestDbItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pest_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PestDbItem value) {
        // Only the id picks the row. An item with id 9 removes row 9 whatever its title, slug or
        // images, and an unknown id removes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PestDbItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE `pest_table` SET `id` = ?,`name` = ?,`slug` = ?,`image` = ?,`otherimage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PestDbItem value) {
        // Example: id 9 is bound at index 1 and again at index 6, giving WHERE id = 9. Both image
        // lists are converted again, so every column is rewritten from the item.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSlug());
        }
        final String _tmp;
        _tmp = converters.listToJson(value.getImage());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.listToJson(value.getOtherimage());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // The id is bound again for the WHERE clause, so an update never changes a row's id.
        stmt.bindLong(6, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, with no filter.
        final String _query = "DELETE FROM pest_table";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PestDbItem itemSub, Continuation<? super Unit> $completion) {
    // Room runs the callable as a suspend call, and the true flag selects its transaction
    // dispatcher. The caller resumes with Unit, and an exception thrown inside reaches the caller.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // A duplicate id throws here, before the transaction is marked successful, and the
          // exception travels on to the caller.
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
  public Object delete(final PestDbItem itemSub, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The row count from handle is dropped. Deleting an id that is not stored still commits.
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
  public Object update(final PestDbItem itemSub, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // A matching id has all five columns rewritten; when no row matches, the transaction
          // commits with no change.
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
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Nothing is bound because the statement has no placeholder, so one call empties
        // pest_table for every slug.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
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

  /**
   * The name argument is compared with the slug column. With no ORDER BY, the order of the rows is
   * left to SQLite.
   */
  @Override
  public LiveData<List<PestDbItem>> getAllSubCategory(final String name) {
    // The entity's title property is stored in the name column; rows are matched by slug.
    final String _sql = "SELECT * FROM pest_table WHERE slug = ?";
    // Takes a pooled query object sized for one bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The slug is bound only once, so every later read of this LiveData uses the same slug.
    // Another slug needs another call.
    int _argIndex = 1;
    // A null name is bound as NULL, and slug = NULL matches no row.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Any write to pest_table re-runs the query while the LiveData is observed.
    return db.getInvalidationTracker().createLiveData(new String[]{"pest_table"}, false, new Callable<List<PestDbItem>>() {
      @Override
      public List<PestDbItem> call() throws Exception {
        // Runs outside a transaction, since createLiveData was given false, with no cursor copy
        // and no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfOtherimage = CursorUtil.getColumnIndexOrThrow(_cursor, "otherimage");
          // When no slug matches, the result is an empty list, never null.
          final List<PestDbItem> _result = new ArrayList<PestDbItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PestDbItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            // The name column fills the item's title, matching index 2 on the write side.
            _tmpTitle = _cursor.getString(_cursorIndexOfName);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final List<String> _tmpImage;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImage);
            // The stored text is passed to jsonToList, including null for a NULL column; what that
            // call returns is left to Converters.
            _tmpImage = converters.jsonToList(_tmp);
            final List<String> _tmpOtherimage;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOtherimage);
            _tmpOtherimage = converters.jsonToList(_tmp_1);
            _item = new PestDbItem(_tmpId,_tmpTitle,_tmpSlug,_tmpImage,_tmpOtherimage);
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
