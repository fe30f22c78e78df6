/*
 * Maps insect items to and from rows of insect_table. Each suspend write binds one prepared
 * statement and runs it inside its own transaction through CoroutinesRoom. getAllSubCategory
 * returns a LiveData that queries again after any write to the table. The pesticides and image
 * lists go through one shared Converters instance on both the write path and the read path. Both
 * binders rely on the order of their placeholders matching the column list of the SQL they bind.
 */
package com.dranolin.agriculture.insect;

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
 * Room access for insect_table. Reads and the bulk delete work on the rows of one parent at a
 * time, and each write runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public final class InsectDao_Impl implements InsectDao {
  /**
   * Every adapter, shared statement and read query in this class is built on this database.
   */
  private final RoomDatabase db;

  /**
   * One insert statement, reused on each call to insert.
   */
  private final EntityInsertionAdapter<InsectDbItem> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<InsectDbItem> deletionAdapter;

  /**
   * Rewrites every column of the row matched by id, using the OR REPLACE conflict rule.
   */
  private final EntityDeletionOrUpdateAdapter<InsectDbItem> updateAdapter;

  /**
   * One compiled DELETE reused by deleteAll; it is acquired and bound per call, then released.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Turns the pesticides and image lists into the JSON text stored in their columns, and back
   * again on read.
   */
  private final Converters converters = new Converters();

  /**
   * All statement holders are created here, so the DAO methods only bind values and run them.
   */
  public InsectDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // A row whose id already exists is replaced, so a refetch never fails on a duplicate id.
    this.insertionAdapter = new EntityInsertionAdapter<InsectDbItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `insect_table` (`id`,`title`,`disease_shape`,`pest_shapes`,`prevention_methods`,`science_name`,`pesticides`,`image`,`parent`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsectDbItem value) {
        // Slots follow the column list: id 1, title 2, disease_shape 3, pest_shapes 4,
        // prevention_methods 5, science_name 6, pesticides 7, image 8, parent 9.
        stmt.bindLong(1, value.getId());
        // A null text field is bound as SQL NULL.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDisease_shape() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisease_shape());
        }
        if (value.getPest_shapes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPest_shapes());
        }
        if (value.getPrevention_methods() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrevention_methods());
        }
        if (value.getScience_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getScience_name());
        }
        final String _tmp;
        // pesticides comes before image in this table, which is the reverse of the first-aid
        // layout. The slot numbers must follow this column list.
        _tmp = converters.listToJson(value.getPesticides());
        // A null JSON result from the converter leaves the column NULL.
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.listToJson(value.getImage());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // parent is a primitive int, so it is never NULL.
        stmt.bindLong(9, value.getParent());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<InsectDbItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `insect_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsectDbItem value) {
        // Only the id decides which row goes. An unknown id deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<InsectDbItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with a uniqueness constraint, SQLite
        // deletes the clashing row instead of failing the update.
        return "UPDATE OR REPLACE `insect_table` SET `id` = ?,`title` = ?,`disease_shape` = ?,`pest_shapes` = ?,`prevention_methods` = ?,`science_name` = ?,`pesticides` = ?,`image` = ?,`parent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsectDbItem value) {
        // Slots 1 to 9 mirror the insert binder, and slot 10 is the WHERE id. For id 12 and parent
        // 2, slots 1 and 10 get 12 and slot 9 gets 2.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDisease_shape() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisease_shape());
        }
        if (value.getPest_shapes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPest_shapes());
        }
        if (value.getPrevention_methods() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrevention_methods());
        }
        if (value.getScience_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getScience_name());
        }
        final String _tmp;
        _tmp = converters.listToJson(value.getPesticides());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.listToJson(value.getImage());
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
        // Only the rows of the bound parent are removed. Rows of other parents stay.
        final String _query = "DELETE FROM insect_table WHERE parent=?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final InsectDbItem itemSub, Continuation<? super Unit> $completion) {
    // The true flag runs the work on Room's transaction dispatcher. The returned Object is the
    // suspend result passed back through $completion.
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
  public Object delete(final InsectDbItem itemSub, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // If handle throws, the transaction ends without being marked successful, and no row is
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
  public Object update(final InsectDbItem itemSub, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Only an existing row with the item's id is changed. A new id adds nothing.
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
        // Acquired and bound before the transaction starts. With parent 5, every row whose parent
        // column is 5 goes in one statement.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, parent);
        db.beginTransaction();
        try {
          // The count of deleted rows is ignored, and a parent with no rows simply deletes
          // nothing.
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
  public LiveData<List<InsectDbItem>> getAllSubCategory(final int parent) {
    // Only rows of one parent are returned. The DAO query has no ORDER BY.
    final String _sql = "SELECT * FROM insect_table WHERE parent=?";
    // One argument slot, bound once. The same bound query serves every later run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parent);
    // Any write to insect_table re-runs the query while the LiveData is observed.
    return db.getInvalidationTracker().createLiveData(new String[]{"insect_table"}, false, new Callable<List<InsectDbItem>>() {
      @Override
      public List<InsectDbItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Positions are found by column name on each run. A missing column throws rather than
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDiseaseShape = CursorUtil.getColumnIndexOrThrow(_cursor, "disease_shape");
          final int _cursorIndexOfPestShapes = CursorUtil.getColumnIndexOrThrow(_cursor, "pest_shapes");
          final int _cursorIndexOfPreventionMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "prevention_methods");
          final int _cursorIndexOfScienceName = CursorUtil.getColumnIndexOrThrow(_cursor, "science_name");
          final int _cursorIndexOfPesticides = CursorUtil.getColumnIndexOrThrow(_cursor, "pesticides");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          // Sized to the row count. A parent with no rows gives an empty list, not null.
          final List<InsectDbItem> _result = new ArrayList<InsectDbItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InsectDbItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDisease_shape;
            // getString returns null for a NULL column, and that null is passed to the entity
            // unchanged.
            _tmpDisease_shape = _cursor.getString(_cursorIndexOfDiseaseShape);
            final String _tmpPest_shapes;
            _tmpPest_shapes = _cursor.getString(_cursorIndexOfPestShapes);
            final String _tmpPrevention_methods;
            _tmpPrevention_methods = _cursor.getString(_cursorIndexOfPreventionMethods);
            final String _tmpScience_name;
            _tmpScience_name = _cursor.getString(_cursorIndexOfScienceName);
            final List<String> _tmpPesticides;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPesticides);
            // Parses the stored JSON, or NULL, with the converter that wrote it.
            _tmpPesticides = converters.jsonToList(_tmp);
            final List<String> _tmpImage;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImage);
            _tmpImage = converters.jsonToList(_tmp_1);
            final int _tmpParent;
            _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            // Arguments must follow the order of the entity constructor's parameters.
            _item = new InsectDbItem(_tmpId,_tmpTitle,_tmpDisease_shape,_tmpPest_shapes,_tmpPrevention_methods,_tmpScience_name,_tmpPesticides,_tmpImage,_tmpParent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so an exception while reading a row still releases the cursor.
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
