package app.bookshelf;

import android.app.Application;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;
import com.valtaza.novelcreator.lib.model.BookDatabase;

/**
 * Holds the app's book database, built once per application instance. Queries are allowed on the
 * main thread, where the screens make them.
 */
public class AppDatabaseHolder {
    private static final String DB_NAME = "novel_creator.db";

    private static AppDatabaseHolder sInstance;

    public final BookDatabase database;
    private final Application app;

    private AppDatabaseHolder(Application app) {
        this.app = app;
        database = Room.databaseBuilder(app, BookDatabase.class, DB_NAME).allowMainThreadQueries().build();
    }

    /**
     * The holder of the current application; a new application (as each Robolectric test starts
     * one) gets its own database in its own data directory.
     */
    public static synchronized AppDatabaseHolder getInstance() {
        Application current = Utils.getApp();
        if (sInstance == null || sInstance.app != current) {
            sInstance = new AppDatabaseHolder(current);
        }
        return sInstance;
    }
}
