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

    public synchronized SQLiteOpenHelper getOpenHelper(Context context) {
        if (openHelper == null) {
            openHelper = new OpenHelper(context.getApplicationContext());
        }
        return openHelper;
    }

    /** Closes the database, if any, ignoring errors. */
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
        try {
            database.close();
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
