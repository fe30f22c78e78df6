/*
 * Stores SubCategoryDbItem rows in subcategory_table and reads back the rows of one parent as
 * LiveData. Each row holds an id, nullable name and image strings, and an integer parent that
 * groups the rows. The constructor prepares insert, delete and update adapters plus one shared
 * parent-filtered delete statement, and each suspend write method runs one of them in its own
 * transaction through CoroutinesRoom. deleteAll and getAllSubCategory both take a parent and touch
 * only rows with that value, while the LiveData reloads after any write to the table.
 */
package com.dranolin.agriculture.subcategory;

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
 * Implements SubCategoryDao on a single RoomDatabase. No type converter is involved, since every
 * field maps directly to an integer or text column.
 */
@SuppressWarnings("unchecked")
public final class SubCategoryDao_Impl implements SubCategoryDao {

    private final RoomDatabase db;

    private final EntityInsertionAdapter<SubCategoryDbItem> __insertionAdapterOfTitleDbItem;
    private final EntityDeletionOrUpdateAdapter<SubCategoryDbItem> __deletionAdapterOfTitleDbItem;
    private final EntityDeletionOrUpdateAdapter<SubCategoryDbItem> __updateAdapterOfTitleDbItem;
    /**
     * Compiled once with one placeholder for parent; deleteAll binds a fresh value on each
     * acquire.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SubCategoryDao_Impl(final RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfTitleDbItem = new EntityInsertionAdapter<SubCategoryDbItem>(db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, inserting an item whose id already exists replaces that whole
                // row, parent included, so this is one way a subcategory moves to another parent.
                return "INSERT OR REPLACE INTO `subcategory_table` (`id`,`name`,`image`,`parent`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SubCategoryDbItem value) {
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getImage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getImage());
                }
                // parent has no null branch and is bound as an integer, so every written row
                // carries a numeric parent.
                statement.bindLong(4, value.getParent());
            }
        };
        this.__deletionAdapterOfTitleDbItem = new EntityDeletionOrUpdateAdapter<SubCategoryDbItem>(db) {
            @Override
            public String createQuery() {
                // Only the id decides which row goes; the item's name, image and parent are
                // ignored here.
                return "DELETE FROM `subcategory_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SubCategoryDbItem value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfTitleDbItem = new EntityDeletionOrUpdateAdapter<SubCategoryDbItem>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `subcategory_table` SET `id` = ?,`name` = ?,`image` = ?,`parent` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SubCategoryDbItem value) {
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getImage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getImage());
                }
                statement.bindLong(4, value.getParent());
                // Index 5 is the WHERE id and equals index 1. An item with id 12 and parent 3
                // rewrites row 12 with parent 3, and if no row 12 exists nothing changes.
                statement.bindLong(5, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Removes only the rows of one parent: deleteAll(4) clears the rows with parent 4
                // and leaves the rows with parent 5 in place.
                final String _query = "DELETE FROM subcategory_table WHERE parent=?";
                return _query;
            }
        };
    }

    /**
     * The suspend write methods share one pattern: CoroutinesRoom runs the Callable off the
     * caller's thread, and a thrown exception skips setTransactionSuccessful, so endTransaction
     * rolls the change back.
     */
    @Override
    public Object insert(
            final SubCategoryDbItem itemSub, final Continuation<? super Unit> $completion) {

        return CoroutinesRoom.execute(
                db,
                true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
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
            final SubCategoryDbItem itemSub, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(
                db,
                true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        db.beginTransaction();
                        try {
                            // The affected-row count from handle is dropped, so deleting a row
                            // that is not stored completes normally.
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
    public Object update(SubCategoryDbItem itemSub, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(
                db,
                true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        db.beginTransaction();
                        try {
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
    public Object deleteAll(int parent, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(
                db,
                true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // Acquired and bound before the transaction opens and released in finally
                        // after it ends, so the shared statement goes back to Room even if the
                        // delete throws. Each call binds its own parent over any earlier value.
                        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                        int _argIndex = 1;
                        _stmt.bindLong(_argIndex, parent);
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
     * The parent is fixed when the LiveData is built: it always reloads rows for that value, and a
     * different parent needs a new call.
     */
    @Override
    public LiveData<List<SubCategoryDbItem>> getAllSubCategory(int parent) {
        final String _sql =
                "SELECT * FROM subcategory_table WHERE parent =? ORDER BY id ASC";
        // The argument count of 1 matches the single placeholder. The query is bound once here and
        // kept until finalize, because the Callable reruns it on each invalidation.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parent);
        // The tracker watches the whole table, so a write for any parent triggers a reload, which
        // simply yields this parent's rows again.
        return db.getInvalidationTracker()
                .createLiveData(
                        new String[]{"subcategory_table"},
                        false,
                        new Callable<List<SubCategoryDbItem>>() {
                            @Override
                            public List<SubCategoryDbItem> call() throws Exception {
                                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                                try {
                                    // Indices are resolved once per run by name; a renamed column
                                    // throws here instead of misreading rows.
                                    final int _cursorIndexOfId =
                                            CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                                    final int _cursorIndexOfName =
                                            CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                                    final int _cursorIndexOfImage =
                                            CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                                    final int _cursorIndexOfParent =
                                            CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
                                    // Presized to the row count, so a parent with no rows gives an
                                    // empty list, never null.
                                    final List<SubCategoryDbItem> _result =
                                            new ArrayList<SubCategoryDbItem>(_cursor.getCount());
                                    while (_cursor.moveToNext()) {
                                        final SubCategoryDbItem _item;
                                        final int _tmpId;
                                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                                        final String _tmpName;
                                        if (_cursor.isNull(_cursorIndexOfName)) {
                                            _tmpName = null;
                                        } else {
                                            _tmpName = _cursor.getString(_cursorIndexOfName);
                                        }
                                        final String _tmpImage;
                                        if (_cursor.isNull(_cursorIndexOfImage)) {
                                            _tmpImage = null;
                                        } else {
                                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                                        }
                                        final int _tmpParent;
                                        _tmpParent = _cursor.getInt(_cursorIndexOfParent);
                                        // The argument order id, name, image, parent matches the
                                        // column order used by the insert and update statements.
                                        _item = new SubCategoryDbItem(_tmpId, _tmpName, _tmpImage, _tmpParent);
                                        _result.add(_item);
                                    }
                                    return _result;
                                } finally {
                                    // The finally block closes the cursor even when a lookup or
                                    // read throws.
                                    _cursor.close();
                                }
                            }

                            @Override
                            protected void finalize() {
                                // The pooled query is returned only once the Callable is
                                // garbage-collected, since the LiveData may rerun it until then.
                                _statement.release();
                            }
                        });
    }
}
