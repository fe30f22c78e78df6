/*
 * Keeps RodentDbItem rows in rodent_table: an id, nine nullable text columns, and two list fields,
 * images and pesticides, that the shared Converters instance writes as text and reads back. Each
 * suspend write runs one adapter or shared statement inside a transaction through
 * CoroutinesRoom.execute. Insert, update and the read all use the same twelve-column order.
 * deleteAll empties the table and getAllSubCategory returns every row, so the table is handled as
 * one whole set rather than split by a key. The LiveData read re-runs the query whenever
 * rodent_table changes and builds a fresh list of items each time.
 */
package com.dranolin.agriculture.rodent;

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
 * Room access for rodent_table. The read returns every row, deleteAll clears the whole table, and
 * each write runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public final class RodentDao_Impl implements RodentDao {
  /**
   * The database all adapters and statements are bound to; every write here begins and ends its
   * transaction on it.
   */
  private final RoomDatabase db;

  /**
   * Holds the REPLACE insert; this one instance serves every insert call.
   */
  private final EntityInsertionAdapter<RodentDbItem> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<RodentDbItem> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<RodentDbItem> updateAdapter;

  /**
   * Shared between calls, so each acquire must be matched by a release, which deleteAll does in
   * its finally block.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Turns the images and pesticides lists into the JSON text stored in their columns, and back
   * again on read.
   */
  private final Converters converters = new Converters();

  /**
   * Only builds the statement holders; nothing is read or written until a DAO method runs.
   */
  public RodentDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // A row whose id already exists is replaced instead of failing.
    this.insertionAdapter = new EntityInsertionAdapter<RodentDbItem>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns in a fixed order; bind must fill indexes 1 to 12 in exactly this order or
        // values land in the wrong columns.
        return "INSERT OR REPLACE INTO `rodent_table` (`id`,`title`,`content`,`rodent_title`,`science_name`,`rodent_born`,`rodent_born_time`,`rodent_place`,`rodent_habit`,`destruction`,`images`,`pesticides`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RodentDbItem value) {
        // Index 1 is the id, the key that REPLACE and the delete and update WHERE clauses compare
        // on.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable text field is checked and written as
        // SQL NULL when absent.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getRodent_title() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRodent_title());
        }
        if (value.getScience_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScience_name());
        }
        if (value.getRodent_born() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRodent_born());
        }
        if (value.getRodent_born_time() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRodent_born_time());
        }
        if (value.getRodent_place() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRodent_place());
        }
        if (value.getRodent_habit() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRodent_habit());
        }
        if (value.getDestruction() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDestruction());
        }
        // The images list is turned into text first; when the converter returns null, the column
        // is left NULL.
        final String _tmp;
        _tmp = converters.listToJson(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1;
        // The pesticides list goes through the same conversion into column 12.
        _tmp_1 = converters.listToJson(value.getPesticides());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
      }
    };
    // The delete adapter reads nothing but the id from the item, so the other fields may hold
    // anything.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RodentDbItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `rodent_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RodentDbItem value) {
        // Only the id decides which row goes. An unknown id deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    // Unlike insert, update never adds a row: an id that is not stored changes nothing.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<RodentDbItem>(__db) {
      @Override
      public String createQuery() {
        // Columns 1 to 12 match the insert order, and the 13th placeholder is the WHERE id.
        return "UPDATE `rodent_table` SET `id` = ?,`title` = ?,`content` = ?,`rodent_title` = ?,`science_name` = ?,`rodent_born` = ?,`rodent_born_time` = ?,`rodent_place` = ?,`rodent_habit` = ?,`destruction` = ?,`images` = ?,`pesticides` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RodentDbItem value) {
        // Same bind sequence as the insert, so a change to the column list must be made in both
        // adapters.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getRodent_title() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRodent_title());
        }
        if (value.getScience_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScience_name());
        }
        if (value.getRodent_born() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRodent_born());
        }
        if (value.getRodent_born_time() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRodent_born_time());
        }
        if (value.getRodent_place() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRodent_place());
        }
        if (value.getRodent_habit() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRodent_habit());
        }
        if (value.getDestruction() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDestruction());
        }
        final String _tmp;
        // Converted by the same listToJson call as on insert, so both writes store the list in the
        // same form.
        _tmp = converters.listToJson(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.listToJson(value.getPesticides());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        // The id is bound again for the WHERE clause, so an update never changes a row's id.
        stmt.bindLong(13, value.getId());
      }
    };
    // Takes no arguments, so deleteAll cannot clear only part of the table.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, with no filter.
        final String _query = "DELETE FROM rodent_table";
        return _query;
      }
    };
  }

  /**
   * Example: inserting id 7 while id 7 is stored replaces the whole row, so a field left null in
   * the new item becomes NULL in the table.
   */
  @Override
  public Object insert(final RodentDbItem itemSub, Continuation<? super Unit> $completion) {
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
  public Object delete(final RodentDbItem itemSub, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The row count from handle is dropped, so the caller cannot tell whether any row
          // matched.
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
  public Object update(final RodentDbItem itemSub, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Zero rows updated is not treated as an error; the transaction still commits.
          updateAdapter.handle(itemSub);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Example: with 4 rows stored, one call leaves 0, and an observed getAllSubCategory LiveData
   * then delivers an empty list.
   */
  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire comes before beginTransaction so the finally block always has a statement to
        // release.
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

  @Override
  public LiveData<List<RodentDbItem>> getAllSubCategory() {
    // Every row is returned. The DAO query has no WHERE and no ORDER BY.
    final String _sql = "SELECT * FROM rodent_table";
    // 0 is the argument count, since this query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to rodent_table re-runs the query while the LiveData is observed.
    return db.getInvalidationTracker().createLiveData(new String[]{"rodent_table"}, false, new Callable<List<RodentDbItem>>() {
      @Override
      public List<RodentDbItem> call() throws Exception {
        // No cancellation signal and no cursor copy; the same statement object is run on each
        // re-query.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each index is looked up once per run; a missing column throws before any row is
          // mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfRodentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rodent_title");
          final int _cursorIndexOfScienceName = CursorUtil.getColumnIndexOrThrow(_cursor, "science_name");
          final int _cursorIndexOfRodentBorn = CursorUtil.getColumnIndexOrThrow(_cursor, "rodent_born");
          final int _cursorIndexOfRodentBornTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rodent_born_time");
          final int _cursorIndexOfRodentPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "rodent_place");
          final int _cursorIndexOfRodentHabit = CursorUtil.getColumnIndexOrThrow(_cursor, "rodent_habit");
          final int _cursorIndexOfDestruction = CursorUtil.getColumnIndexOrThrow(_cursor, "destruction");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfPesticides = CursorUtil.getColumnIndexOrThrow(_cursor, "pesticides");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<RodentDbItem> _result = new ArrayList<RodentDbItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RodentDbItem _item;
            final int _tmpId;
            // getInt reads the id back as an int, matching the item's constructor argument.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            // getString gives null for a NULL column, so the nullable text fields come back as
            // they were stored.
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpRodent_title;
            _tmpRodent_title = _cursor.getString(_cursorIndexOfRodentTitle);
            final String _tmpScience_name;
            _tmpScience_name = _cursor.getString(_cursorIndexOfScienceName);
            final String _tmpRodent_born;
            _tmpRodent_born = _cursor.getString(_cursorIndexOfRodentBorn);
            final String _tmpRodent_born_time;
            _tmpRodent_born_time = _cursor.getString(_cursorIndexOfRodentBornTime);
            final String _tmpRodent_place;
            _tmpRodent_place = _cursor.getString(_cursorIndexOfRodentPlace);
            final String _tmpRodent_habit;
            _tmpRodent_habit = _cursor.getString(_cursorIndexOfRodentHabit);
            final String _tmpDestruction;
            _tmpDestruction = _cursor.getString(_cursorIndexOfDestruction);
            final List<String> _tmpImages;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            // The stored text is turned back into a list by the same Converters instance used on
            // write; what a NULL column yields is up to jsonToList.
            _tmpImages = converters.jsonToList(_tmp);
            final List<String> _tmpPesticides;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPesticides);
            _tmpPesticides = converters.jsonToList(_tmp_1);
            // Argument order must match the item's constructor; swapping two adjacent String
            // arguments here would still compile but mix the fields.
            _item = new RodentDbItem(_tmpId,_tmpTitle,_tmpContent,_tmpRodent_title,_tmpScience_name,_tmpRodent_born,_tmpRodent_born_time,_tmpRodent_place,_tmpRodent_habit,_tmpDestruction,_tmpImages,_tmpPesticides);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so an exception while mapping still frees the cursor.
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
