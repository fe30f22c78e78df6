/*
 * Stores ShweSnailDbItem records in the shwesnail_table table of a Room database and reads them
 * back as an observable list. The constructor prepares an insert adapter, a delete adapter, an
 * update adapter and a shared delete-everything statement. Each suspend write method runs one of
 * these inside its own transaction through CoroutinesRoom, so callers suspend instead of blocking.
 * Eight scalar properties map one-to-one to columns, while the pesticides list passes through
 * Converters on the way in and on the way out, so writes and reads must agree on that single
 * string form. getAllSubCategory returns LiveData that re-runs its query whenever the table
 * changes.
 */
package com.dranolin.agriculture.shwesnail;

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
 * Implements ShweSnailDao against the RoomDatabase given to the constructor; every adapter and
 * statement is bound to that one database, so an instance serves only that database.
 */
@SuppressWarnings("unchecked")
public final class ShweSnailDao_Impl implements ShweSnailDao {

    private final RoomDatabase db;
    /**
     * A single instance serves both write adapters and the read callable, so the pesticides column
     * is always written by listToJson and parsed by jsonToList from the same object.
     */
    private final Converters converters = new Converters();

    /**
     * Backs insert(); as a Room shared statement it keeps its compiled SQL between calls instead
     * of preparing it again each time.
     */
    private final EntityInsertionAdapter<ShweSnailDbItem> __insertionAdapterOfTitleDbItem;
    /**
     * Backs delete(); only the item's id is bound, so the other field values of the passed item
     * have no say in which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<ShweSnailDbItem> __deletionAdapterOfTitleDbItem;
    /**
     * Backs update(); rows are matched by id, and every column is rewritten from the passed item.
     */
    private final EntityDeletionOrUpdateAdapter<ShweSnailDbItem> __updateAdapterOfTitleDbItem;
    /**
     * Compiled once and lent to deleteAll() through acquire and release, so it must be released
     * after each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ShweSnailDao_Impl(final RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfTitleDbItem = new EntityInsertionAdapter<ShweSnailDbItem>(db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, an item whose id already exists overwrites that row instead of
                // failing: inserting id 5 twice leaves one row holding the second item's values.
                // The placeholder order here must match the bind indexes below, 1 for id through 9
                // for pesticides.
                return "INSERT OR REPLACE INTO `shwesnail_table` (`id`,`title`,`pest_shapes`,`disease_reach`,`disease_characteristic`,`disease_spread`,`diseases`,`prevention_methods`,`pesticides`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ShweSnailDbItem value) {
                statement.bindLong(1, value.getId());
                // Each nullable text field is bound as SQL NULL, because Android's bindString
                // rejects a null value.
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getPest_shapes() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPest_shapes());
                }
                if (value.getDisease_reach() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDisease_reach());
                }
                if (value.getDisease_characteristic() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDisease_characteristic());
                }
                if (value.getDisease_spread() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getDisease_spread());
                }
                if (value.getDiseases() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getDiseases());
                }
                if (value.getPrevention_methods() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getPrevention_methods());
                }
                // The whole list is kept in one text column: the converter's string is bound as
                // is, and a null result becomes SQL NULL. Reads send this column back through
                // converters.jsonToList, so changing the stored format means changing both
                // directions.
                final String _tmp = converters.listToJson(value.getPesticides());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp);
                }
            }
        };
        this.__deletionAdapterOfTitleDbItem = new EntityDeletionOrUpdateAdapter<ShweSnailDbItem>(db) {
            @Override
            public String createQuery() {
                // Because only the id is matched, delete(item) removes the stored row with that id
                // even if its other fields differ from the item, and an id with no row deletes
                // nothing.
                return "DELETE FROM `shwesnail_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ShweSnailDbItem value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfTitleDbItem = new EntityDeletionOrUpdateAdapter<ShweSnailDbItem>(db) {
            @Override
            public String createQuery() {
                // The tenth placeholder is the WHERE id. With OR REPLACE, a constraint clash
                // overwrites the conflicting row instead of aborting the statement.
                return "UPDATE OR REPLACE `shwesnail_table` SET `id` = ?,`title` = ?,`pest_shapes` = ?,`disease_reach` = ?,`disease_characteristic` = ?,`disease_spread` = ?,`diseases` = ?,`prevention_methods` = ?,`pesticides` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ShweSnailDbItem value) {
                statement.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getPest_shapes() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPest_shapes());
                }
                if (value.getDisease_reach() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDisease_reach());
                }
                if (value.getDisease_characteristic() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDisease_characteristic());
                }
                if (value.getDisease_spread() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getDisease_spread());
                }
                if (value.getDiseases() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getDiseases());
                }
                if (value.getPrevention_methods() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getPrevention_methods());
                }
                String _tmp = converters.listToJson(value.getPesticides());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp);
                }
                // This is the same id as index 1. For an item with id 7 the statement reads SET id
                // = 7 … WHERE id = 7, so the key never changes, and an id with no stored row
                // updates nothing.
                statement.bindLong(10, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row is removed, and any observed LiveData
                // from getAllSubCategory then delivers an empty list.
                final String _query = "DELETE FROM shwesnail_table";
                return _query;
            }
        };
    }

    /**
     * Java form of a Kotlin suspend function: $completion resumes the caller, and the returned
     * Object is either the result or the coroutine suspension marker.
     */
    @Override
    public Object insert(
            final ShweSnailDbItem itemSub, final Continuation<? super Unit> $completion) {

        // The true flag runs the Callable on Room's transaction executor, off the calling thread,
        // and the coroutine resumes when it finishes or throws.
        return CoroutinesRoom.execute(
                db,
                true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // If insert throws, endTransaction runs without setTransactionSuccessful.
                        // The change is then rolled back and the exception reaches the awaiting
                        // coroutine.
                        db.beginTransaction();
                        try {
                            __insertionAdapterOfTitleDbItem.insert(itemSub);
                            db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            db.endTransaction();
                        }
                    }
                },
                $completion);
    }

    @Override
    public Object delete(
            final ShweSnailDbItem itemSub, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(
                db,
                true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        db.beginTransaction();
                        try {
                            // handle binds the id and runs the DELETE. Its affected-row count is
                            // dropped, so deleting an item that is not stored completes normally.
                            __deletionAdapterOfTitleDbItem.handle(itemSub);
                            db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            db.endTransaction();
                        }
                    }
                },
                $completion);
    }

    @Override
    public Object update(ShweSnailDbItem itemSub, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(
                db,
                true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        db.beginTransaction();
                        try {
                            // Same transaction pattern as insert: a failure inside handle rolls
                            // back, and a missing id returns normally because the row count is
                            // ignored.
                            __updateAdapterOfTitleDbItem.handle(itemSub);
                            db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            db.endTransaction();
                        }
                    }
                },
                $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(
                db,
                true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // The statement is taken before the transaction opens and handed back in
                        // finally after it closes, so it returns to the shared slot even when
                        // executeUpdateDelete throws.
                        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                        db.beginTransaction();
                        try {
                            _stmt.executeUpdateDelete();
                            db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            db.endTransaction();
                            __preparedStmtOfDeleteAll.release(_stmt);
                        }
                    }
                },
                $completion);
    }

    /**
     * Returns the LiveData at once without touching the database. The query runs only while the
     * LiveData is observed, and again after each change to shwesnail_table.
     */
    @Override
    public LiveData<List<ShweSnailDbItem>> getAllSubCategory() {
        final String _sql = "SELECT * FROM shwesnail_table ORDER BY id ASC";
        // Takes a pooled query with zero bind arguments; it is kept for the LiveData's lifetime
        // because the Callable may run many times.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array is what the invalidation tracker watches, so every write through
        // this DAO triggers a reload. false means the query is not wrapped in a transaction.
        return db.getInvalidationTracker()
                .createLiveData(
                        new String[]{"shwesnail_table"},
                        false,
                        new Callable<List<ShweSnailDbItem>>() {
                            @Override
                            public List<ShweSnailDbItem> call() throws Exception {
                                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                                try {

                                    // Column positions are looked up by name once per run, not
                                    // once per row, and a missing column throws here instead of
                                    // yielding misplaced values.
                                    int _cursorIndexOfId =
                                            CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                                    int _cursorIndexOfTitle =
                                            CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                                    int _cursorIndexOfPestShapes =
                                            CursorUtil.getColumnIndexOrThrow(_cursor, "pest_shapes");
                                    int _cursorIndexDiseaseReach =
                                            CursorUtil.getColumnIndexOrThrow(_cursor, "disease_reach");
                                    int _cursorIndexOfDiseaseCharacteristic =
                                            CursorUtil.getColumnIndexOrThrow(_cursor, "disease_characteristic");
                                    int _cursorIndexOfDiseaseSpread =
                                            CursorUtil.getColumnIndexOrThrow(_cursor, "disease_spread");
                                    int _cursorIndexOfDiseases =
                                            CursorUtil.getColumnIndexOrThrow(_cursor, "diseases");
                                    int _cursorIndexPreventionMethods =
                                            CursorUtil.getColumnIndexOrThrow(_cursor, "prevention_methods");
                                    int _cursorIndexPesticides =
                                            CursorUtil.getColumnIndexOrThrow(_cursor, "pesticides");
                                    // Presized to the row count, so an empty table yields an empty
                                    // list, never null.
                                    final List<ShweSnailDbItem> _result =
                                            new ArrayList<ShweSnailDbItem>(_cursor.getCount());
                                    // ORDER BY id ASC fixes the list order: stored ids 3, 1, 2
                                    // come out as items 1, 2, 3.
                                    while (_cursor.moveToNext()) {
                                        final ShweSnailDbItem _item;
                                        final int _tmpId;
                                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                                        final String _tmpTitle;
                                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                                            _tmpTitle = null;
                                        } else {
                                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                        }
                                        final String _tmpPestShapes;
                                        if (_cursor.isNull(_cursorIndexOfPestShapes)) {
                                            _tmpPestShapes = null;
                                        } else {
                                            _tmpPestShapes = _cursor.getString(_cursorIndexOfPestShapes);
                                        }
                                        final String _tmpDiseaseReach;
                                        if (_cursor.isNull(_cursorIndexDiseaseReach)) {
                                            _tmpDiseaseReach = null;
                                        } else {
                                            _tmpDiseaseReach = _cursor.getString(_cursorIndexDiseaseReach);
                                        }
                                        final String _tmpDiseaseCharacteristic;
                                        if (_cursor.isNull(_cursorIndexOfDiseaseCharacteristic)) {
                                            _tmpDiseaseCharacteristic = null;
                                        } else {
                                            _tmpDiseaseCharacteristic = _cursor.getString(_cursorIndexOfDiseaseCharacteristic);
                                        }
                                        final String _tmpDiseaseSpread;
                                        if (_cursor.isNull(_cursorIndexOfDiseaseSpread)) {
                                            _tmpDiseaseSpread = null;
                                        } else {
                                            _tmpDiseaseSpread = _cursor.getString(_cursorIndexOfDiseaseSpread);
                                        }
                                        final String _tmpDiseases;
                                        if (_cursor.isNull(_cursorIndexOfDiseases)) {
                                            _tmpDiseases = null;
                                        } else {
                                            _tmpDiseases = _cursor.getString(_cursorIndexOfDiseases);
                                        }
                                        final String _tmpPreventionMethods;
                                        if (_cursor.isNull(_cursorIndexPreventionMethods)) {
                                            _tmpPreventionMethods = null;
                                        } else {
                                            _tmpPreventionMethods = _cursor.getString(_cursorIndexPreventionMethods);
                                        }
                                        final List<String> _tmpPesticides;
                                        final String _tmp;
                                        if (_cursor.isNull(_cursorIndexPesticides)) {
                                            _tmp = null;
                                        } else {
                                            _tmp = _cursor.getString(_cursorIndexPesticides);
                                        }
                                        // The converter is called even when the column is SQL
                                        // NULL; it then receives null and decides what the item's
                                        // pesticides list becomes.
                                        _tmpPesticides = converters.jsonToList(_tmp);
                                        // The argument order follows the column order of the
                                        // insert statement; since most fields are Strings,
                                        // reordering the constructor parameters would swap fields
                                        // without a compile error.
                                        _item = new ShweSnailDbItem(_tmpId, _tmpTitle, _tmpPestShapes,
                                                _tmpDiseaseReach, _tmpDiseaseCharacteristic, _tmpDiseaseSpread, _tmpDiseases,
                                                _tmpPreventionMethods, _tmpPesticides);
                                        _result.add(_item);
                                    }
                                    return _result;
                                } finally {
                                    // The finally block closes the cursor even when a column
                                    // lookup or the conversion throws.
                                    _cursor.close();
                                }
                            }

                            @Override
                            protected void finalize() {
                                // The pooled query goes back to the pool only when this Callable
                                // is garbage-collected, since the LiveData can rerun it for as
                                // long as it lives.
                                _statement.release();
                            }
                        });
    }
}
