/*
 * Holds the app's one SQLite helper, built lazily from the application context, and hands out a
 * single instance of each DAO, both sharing this helper. onCreate builds both tables the first
 * time the database file is opened. The schema is at version 1, and onUpgrade does nothing.
 */
package com.quarovex.live.data.db.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.common.architecture.base.BaseApplication;
import com.quarovex.live.data.db.dao.PushTokenDao;
import com.quarovex.live.data.db.dao.StrangerMessageDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's SQLite database. Writes go through databaseWriteExecutor, off the main thread.
 */
public class AppRoomDatabase extends SQLiteOpenHelper {
    private static final String NAME = "app_database.db";
    private static final int VERSION = 1;
    private static final int NUMBER_OF_THREADS = 4;

    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    private static volatile AppRoomDatabase INSTANCE;

    /**
     * Building the DAOs here does not open the database; they open it only when their methods run.
     */
    private final StrangerMessageDao strangerMessageDao = new StrangerMessageDao(this);
    private final PushTokenDao pushTokenDao = new PushTokenDao(this);

    private AppRoomDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    public static AppRoomDatabase getDatabase() {
        // The volatile field lets this unlocked check see a fully built instance, and the second
        // check inside the lock stops two threads from each building one.
        if (INSTANCE == null) {
            synchronized (AppRoomDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppRoomDatabase(BaseApplication.getInstance());
                }
            }
        }
        return INSTANCE;
    }

    public StrangerMessageDao strangerMessageDao() {
        return strangerMessageDao;
    }

    public PushTokenDao pushTokenDao() {
        return pushTokenDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE stranger_message (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "conversation_uid INTEGER NOT NULL, uid INTEGER NOT NULL, count INTEGER NOT NULL, "
                + "reply INTEGER NOT NULL)");
        // token is the primary key, so PushTokenDao's replace-on-conflict insert keeps one row per
        // token.
        db.execSQL("CREATE TABLE push_token (token TEXT PRIMARY KEY, type INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
