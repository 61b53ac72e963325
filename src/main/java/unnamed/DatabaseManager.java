package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database, which holds one T_WIDGET row per placed widget.
 */
public final class DatabaseManager {
    public static final String DATABASE_NAME = "transparent_widget_launcher.db";
    public static final int DATABASE_VERSION = 1;

    private OpenHelper openHelper;
    private Context openContext;

    /** One helper per application context (a process has one; a test run may start several). */
    public synchronized SQLiteOpenHelper getOpenHelper(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (openHelper == null || openContext != applicationContext) {
            openHelper = new OpenHelper(applicationContext);
            openContext = applicationContext;
        }
        return openHelper;
    }

    /**
     * Ends a use of the database, ignoring errors: an open transaction is ended (committed when it
     * was marked successful). The connection itself stays open: the helper shares it between
     * threads, and closing it under another thread's query would fail that query.
     */
    public static void closeQuietly(SQLiteDatabase database) {
        if (database == null) {
            return;
        }
        try {
            if (database.inTransaction()) {
                database.endTransaction();
            }
        } catch (Exception ignored) {
        }
    }

    static final class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE T_WIDGET ("
                    + "widget_id INTEGER PRIMARY KEY, "
                    + "alpha INTEGER NOT NULL DEFAULT 100, "
                    + "show_title INTEGER NOT NULL DEFAULT 1, "
                    + "double_tap INTEGER NOT NULL DEFAULT 0, "
                    + "package_name TEXT, "
                    + "activity_name TEXT, "
                    + "shortcut_name TEXT, "
                    + "shortcut_resource TEXT, "
                    + "shortcut_icon BLOB, "
                    + "shortcut_intent TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
