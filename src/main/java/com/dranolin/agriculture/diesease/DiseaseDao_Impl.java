/*
 * Persists disease rows in disease_table for the DiseaseDao interface, grouped by an integer
 * parent column. The constructor prepares adapters for insert, delete by id and update, plus a
 * shared statement that deletes every row of one parent. The suspend write methods run these
 * inside their own transaction through CoroutinesRoom.execute and resume the caller's continuation
 * when done. The pesticides and image lists pass through a Converters instance: listToJson turns
 * each list into a string on write, and jsonToList rebuilds it on read. getAllSubCategory returns
 * LiveData holding one parent's rows ordered by id, queried again whenever disease_table changes.
 */
package com.dranolin.agriculture.diesease;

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

@SuppressWarnings("unchecked")
public final class DiseaseDao_Impl implements DiseaseDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DiseaseDbItem> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DiseaseDbItem> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<DiseaseDbItem> updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * A single instance both binds and reads, so the list encoding written by the adapters is the
   * one getAllSubCategory decodes.
   */
  private final Converters converters = new Converters();

  public DiseaseDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Binds eight placeholders in column order. Under INSERT OR REPLACE, a row that collides on a
    // unique key is swapped out instead of failing the insert.
    this.insertionAdapter = new EntityInsertionAdapter<DiseaseDbItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `disease_table` (`id`,`title`,`disease`,`science_name`,`prevention_methods`,`pesticides`,`image`,`parent`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiseaseDbItem value) {
        stmt.bindLong(1, value.getId());
        // Each text column binds SQL NULL when its getter returns null, because bindString does
        // not accept null.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDisease() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisease());
        }
        if (value.getScience_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScience_name());
        }
        if (value.getPrevention_methods() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrevention_methods());
        }
        // The list goes through listToJson first. Only the converted string is checked for null,
        // and a null result stores NULL in pesticides.
        final String _tmp;
        _tmp = converters.listToJson(value.getPesticides());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.listToJson(value.getImage());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // parent is bound with bindLong and has no null check.
        stmt.bindLong(8, value.getParent());
      }
    };
    // Matches on id only and ignores the rest of the item. If no row has that id, nothing is
    // deleted.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DiseaseDbItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `disease_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiseaseDbItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DiseaseDbItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `disease_table` SET `id` = ?,`title` = ?,`disease` = ?,`science_name` = ?,`prevention_methods` = ?,`pesticides` = ?,`image` = ?,`parent` = ? WHERE `id` = ?";
      }

      // Slots 1 to 8 get the same bindings as insert, and slot 9 repeats id for the WHERE clause.
      // An item with id 12 and parent 4 rewrites row 12, so update can move a row to another
      // parent but cannot change its id.
      @Override
      public void bind(SupportSQLiteStatement stmt, DiseaseDbItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDisease() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisease());
        }
        if (value.getScience_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScience_name());
        }
        if (value.getPrevention_methods() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrevention_methods());
        }
        final String _tmp;
        _tmp = converters.listToJson(value.getPesticides());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.listToJson(value.getImage());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        stmt.bindLong(8, value.getParent());
        stmt.bindLong(9, value.getId());
      }
    };
    // Despite the method name, this statement clears only the rows of one parent: deleteAll(4)
    // leaves the rows of parent 3 untouched.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM disease_table WHERE parent=?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DiseaseDbItem itemSub, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if insert returns, so an exception makes
        // endTransaction roll the transaction back.
        db.beginTransaction();
        try {
          insertionAdapter.insert(itemSub);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DiseaseDbItem itemSub, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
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
  public Object update(final DiseaseDbItem itemSub, Continuation<? super Unit> $completion) {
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
        // The parent is bound before the transaction begins. The statement is released in finally
        // after endTransaction, even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        _stmt.bindLong(1, parent);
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
  public LiveData<List<DiseaseDbItem>> getAllSubCategory(int parent) {
    // The query has one placeholder, so acquire gets a bind count of 1. The parent is bound once
    // here and stays bound for every rerun.
    final String _sql = "SELECT * FROM disease_table WHERE parent =? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parent);
    // Any write to disease_table runs the callable again, including writes that touch only other
    // parents' rows.
    return db.getInvalidationTracker().createLiveData(new String[]{"disease_table"}, false, new Callable<List<DiseaseDbItem>>() {
      @Override
      public List<DiseaseDbItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are looked up by name and throw if a column is absent.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDisease = CursorUtil.getColumnIndexOrThrow(_cursor, "disease");
          final int _cursorIndexOfScienceName = CursorUtil.getColumnIndexOrThrow(_cursor, "science_name");
          final int _cursorIndexOfPreventionMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "prevention_methods");
          final int _cursorIndexOfPesticides = CursorUtil.getColumnIndexOrThrow(_cursor, "pesticides");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final List<DiseaseDbItem> _result = new ArrayList<DiseaseDbItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiseaseDbItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDisease;
            _tmpDisease = _cursor.getString(_cursorIndexOfDisease);
            final String _tmpScience_name;
            _tmpScience_name = _cursor.getString(_cursorIndexOfScienceName);
            final String _tmpPrevention_methods;
            _tmpPrevention_methods = _cursor.getString(_cursorIndexOfPreventionMethods);
            // Both list columns are read as raw strings and rebuilt by jsonToList. A NULL column
            // reaches the converter as null.
            final List<String> _tmpPesticides;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPesticides);
            _tmpPesticides = converters.jsonToList(_tmp);
            final List<String> _tmpImage;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImage);
            _tmpImage = converters.jsonToList(_tmp_1);
            final int _tmpParent;
            _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            _item = new DiseaseDbItem(_tmpId,_tmpTitle,_tmpDisease,_tmpScience_name,_tmpPrevention_methods,_tmpPesticides,_tmpImage,_tmpParent);
            _result.add(_item);
          }
          // A parent with no rows gives an empty list, and the cursor closes in finally either
          // way.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized, since the LiveData
      // keeps reusing the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
