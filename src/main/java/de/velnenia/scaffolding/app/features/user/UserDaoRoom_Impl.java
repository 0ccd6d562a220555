/*
 * Implements UserDao over the table user_weblink in a RoomDatabase. getAll runs a full-table
 * SELECT through CoroutinesRoom.execute and maps each cursor row into a UserWeblink. insert hands
 * the whole array to an insertion adapter inside one transaction. Both methods use the database
 * passed to the constructor. The adapter is built once there and reused by every insert.
 */
package de.velnenia.scaffolding.app.features.user;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserDaoRoom_Impl implements UserDaoRoom {

    private final RoomDatabase database;

    private final EntityInsertionAdapter<UserWeblink> insertionAdapter;

    public UserDaoRoom_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UserWeblink>(database) {

            @Override
            public String createQuery() {
                // OR REPLACE means a row clashing on a unique key is replaced instead of failing
                // the insert; the five placeholders are filled by bind in column order.
                return "INSERT OR REPLACE INTO `user_weblink` (`id`,`title`,`targetUrl`,`iconUrl`,`description`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserWeblink value) {
                // The id is always bound; each text column binds SQL NULL when its getter returns
                // null.
                statement.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getTargetUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTargetUrl());
                }
                if (value.getIconUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getIconUrl());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDescription());
                }
            }
        };
    }

    @Override // de.velnenia.scaffolding.app.features.user.UserDaoRoom, de.velnenia.scaffolding.app.features.user.UserDao
    public Object getAll(Continuation<? super List<UserWeblink>> $result) {
        // The query takes 0 bind arguments, and its column order (id at 0 through description at
        // 4) is the order the loop reads.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `user_weblink`.`id` AS `id`, `user_weblink`.`title` AS `title`, `user_weblink`.`targetUrl` AS `targetUrl`, `user_weblink`.`iconUrl` AS `iconUrl`, `user_weblink`.`description` AS `description` FROM user_weblink", 0);
        // CoroutinesRoom.execute uses this signal to abort the query when the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false runs the read outside a transaction.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<UserWeblink>>() {
            @Override // java.util.concurrent.Callable
            public List<UserWeblink> call() throws Exception {
                List<UserWeblink> _result;
                Cursor _cursor = DBUtil.query(UserDaoRoom_Impl.getDatabase(UserDaoRoom_Impl.this), _statement, false, null);
                try {
                    // Presized to the row count; an empty table gives an empty list, never null.
                    _result = new ArrayList<>(_cursor.getCount());
                    // Columns are read by their position in the SELECT list.
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(0);
                        // isNull is checked first so a stored NULL comes back as a Java null.
                        String _tmpTitle = _cursor.isNull(1) ? null : _cursor.getString(1);
                        String _tmpTargetUrl = _cursor.isNull(2) ? null : _cursor.getString(2);
                        String _tmpIconUrl = _cursor.isNull(3) ? null : _cursor.getString(3);
                        String _tmpDescription = _cursor.isNull(4) ? null : _cursor.getString(4);
                        _result.add(new UserWeblink(_tmpId, _tmpTitle, _tmpTargetUrl, _tmpIconUrl, _tmpDescription));
                    }
                    return _result;
                } finally {
                    // Runs even when mapping throws; after release the pooled query is returned
                    // and must not be reused.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $result);
    }

    @Override // de.velnenia.scaffolding.app.features.user.UserDaoRoom, de.velnenia.scaffolding.app.features.user.UserDao
    public Object insert(final UserWeblink[] weblinks, Continuation<? super Unit> $result) {
        // true marks this as a write that needs a transaction context.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // All rows of the array commit together: if any row throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back the rest, e.g.
                // an array of 3 failing on the second leaves none stored.
                UserDaoRoom_Impl.getDatabase(UserDaoRoom_Impl.this).beginTransaction();
                try {
                    UserDaoRoom_Impl.getInsertionAdapter(UserDaoRoom_Impl.this).insert(weblinks);
                    UserDaoRoom_Impl.getDatabase(UserDaoRoom_Impl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoRoom_Impl.getDatabase(UserDaoRoom_Impl.this).endTransaction();
                }
            }
        }, $result);
    }

    /**
     * The anonymous callables read the database and adapter through these two accessors.
     */
    static RoomDatabase getDatabase(UserDaoRoom_Impl impl) {
        return impl.database;
    }

    static EntityInsertionAdapter getInsertionAdapter(UserDaoRoom_Impl impl) {
        return impl.insertionAdapter;
    }

    /**
     * Reports that no type converters are needed, since every column binds as a long or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
