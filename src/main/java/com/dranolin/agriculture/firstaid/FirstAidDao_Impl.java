/*
 * Maps first-aid items to and from rows of firstaid_table. Each write method wraps one prepared
 * statement in a transaction and runs it through CoroutinesRoom as a suspend call.
 * getAllSubCategory returns a LiveData whose query runs again whenever the table changes. The
 * insert binder, the update binder and the read loop all use the one Converters instance, so the
 * image and pesticides JSON that is written is the same JSON that is later parsed. Each statement
 * uses positional placeholders, and their order must match the column list in its SQL.
 */
package com.dranolin.agriculture.firstaid;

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
 * Room access for firstaid_table. Reads and the bulk delete work on the rows of one parent at a
 * time, and each write runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public final class FirstAidDao_Impl implements FirstAidDao {
  /**
   * Every adapter, shared statement and query below is built on this database, and each write
   * opens and ends its transaction on it.
   */
  private final RoomDatabase db;

  /**
   * One insert statement, reused on each call; insert(itemSub) binds a single entity and runs it.
   */
  private final EntityInsertionAdapter<FirstAidDbItem> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<FirstAidDbItem> deletionAdapter;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<FirstAidDbItem> updateAdapter;

  /**
   * One compiled DELETE shared across deleteAll calls; a caller must acquire it, bind the parent,
   * and then release it.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Turns the image and pesticides lists into the JSON text stored in their columns, and back
   * again on read.
   */
  private final Converters converters = new Converters();

  /**
   * Builds all four statement holders up front, so each DAO call only binds values and runs.
   */
  public FirstAidDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // A row whose id already exists is replaced, not rejected.
    this.insertionAdapter = new EntityInsertionAdapter<FirstAidDbItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `firstaid_table` (`id`,`title`,`science_name`,`content`,`features`,`image`,`prevention_methods`,`pesticides`,`parent`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirstAidDbItem value) {
        // Placeholders are numbered from 1 in the order of the column list, so id is slot 1 and
        // parent is slot 9. Adding a column means shifting every index after it.
        stmt.bindLong(1, value.getId());
        // A null text field is bound as SQL NULL, not as the word null.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getScience_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScience_name());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getFeatures() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFeatures());
        }
        final String _tmp;
        // The list is stored as one JSON string. If the converter returns null, the column holds
        // NULL, and on read that NULL is what jsonToList gets back.
        _tmp = converters.listToJson(value.getImage());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getPrevention_methods() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrevention_methods());
        }
        final String _tmp_1;
        _tmp_1 = converters.listToJson(value.getPesticides());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // parent is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(9, value.getParent());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FirstAidDbItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `firstaid_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirstAidDbItem value) {
        // Only the id decides which row goes. An unknown id deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FirstAidDbItem>(__db) {
      @Override
      public String createQuery() {
        // Plain UPDATE (ABORT): a write that breaks a constraint fails and is rolled back.
        return "UPDATE `firstaid_table` SET `id` = ?,`title` = ?,`science_name` = ?,`content` = ?,`features` = ?,`image` = ?,`prevention_methods` = ?,`pesticides` = ?,`parent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirstAidDbItem value) {
        // Uses the same column order as the insert binder for slots 1 to 9, then the WHERE id in
        // slot 10. For an item with id 7 and parent 3, slots 1 and 10 both get 7 and slot 9 gets
        // 3.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getScience_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScience_name());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getFeatures() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFeatures());
        }
        final String _tmp;
        _tmp = converters.listToJson(value.getImage());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getPrevention_methods() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrevention_methods());
        }
        final String _tmp_1;
        _tmp_1 = converters.listToJson(value.getPesticides());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        stmt.bindLong(9, value.getParent());
        // The id is bound again for the WHERE clause, so an update never changes a row's id.
        stmt.bindLong(10, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the rows of the bound parent are removed.
        final String _query = "DELETE FROM firstaid_table WHERE parent = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final FirstAidDbItem itemSub, Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction dispatcher. The returned Object is the
    // suspend result, which reaches the caller through $completion.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // begin and end bracket the single insert, so it commits as one unit.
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
  public Object delete(final FirstAidDbItem itemSub, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Follows the same pattern as insert. If handle throws, the transaction ends without
          // being marked successful, and nothing is removed.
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
  public Object update(final FirstAidDbItem itemSub, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Runs the UPDATE for the item's id. If no row has that id, nothing changes, and unlike
          // insert, no row is created.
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
        // The shared statement is taken and bound before the transaction opens. Binding parent 3
        // makes one DELETE remove every row whose parent column is 3.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, parent);
        db.beginTransaction();
        try {
          // The count of deleted rows is discarded, and zero matching rows is not an error.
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
  public LiveData<List<FirstAidDbItem>> getAllSubCategory(final int parent) {
    // Only rows of one parent are returned, lowest id first.
    final String _sql = "SELECT * FROM firstaid_table WHERE parent = ? ORDER BY id";
    // The query has one argument slot, filled once here. Every later run of the LiveData uses this
    // same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parent);
    // Any write to firstaid_table re-runs the query while the LiveData is observed.
    return db.getInvalidationTracker().createLiveData(new String[]{"firstaid_table"}, false, new Callable<List<FirstAidDbItem>>() {
      @Override
      public List<FirstAidDbItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the order of SELECT * does not
          // matter. A missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfScienceName = CursorUtil.getColumnIndexOrThrow(_cursor, "science_name");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfPreventionMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "prevention_methods");
          final int _cursorIndexOfPesticides = CursorUtil.getColumnIndexOrThrow(_cursor, "pesticides");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          // Sized to the row count. No matching rows gives an empty list, never null.
          final List<FirstAidDbItem> _result = new ArrayList<FirstAidDbItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FirstAidDbItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            // getString gives null for a NULL column, so nullable fields pass straight into the
            // entity.
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpScience_name;
            _tmpScience_name = _cursor.getString(_cursorIndexOfScienceName);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpFeatures;
            _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
            final List<String> _tmpImage;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImage);
            // Stored JSON, or NULL, is turned back into a list by the same converter that wrote
            // it.
            _tmpImage = converters.jsonToList(_tmp);
            final String _tmpPrevention_methods;
            _tmpPrevention_methods = _cursor.getString(_cursorIndexOfPreventionMethods);
            final List<String> _tmpPesticides;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPesticides);
            _tmpPesticides = converters.jsonToList(_tmp_1);
            final int _tmpParent;
            _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            // Arguments follow the order of the entity constructor's parameters, which differs
            // from the column order of the cursor.
            _item = new FirstAidDbItem(_tmpId,_tmpTitle,_tmpScience_name,_tmpContent,_tmpFeatures,_tmpImage,_tmpPrevention_methods,_tmpPesticides,_tmpParent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so an exception from a column lookup or the converter does not
          // leave the cursor open.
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
