package app.device;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the database through CacheDbHelper; the caller's schema statements run only when the
 * database file is first created.
 */
public final class SchemaTask implements DatabaseTask {
    public final CacheDbHelper helper;
    public final String[] statements;

    public SchemaTask(Context context, String name, String... statements) {
        this.statements = statements;
        this.helper = new CacheDbHelper(context, name, this);
    }

    @Override
    public void execute() {
        helper.getWritableDatabase();
    }

    @Override
    public void execute(SQLiteDatabase dbInstance) {
        for (String sql : statements) {
            dbInstance.execSQL(sql);
        }
    }
}
