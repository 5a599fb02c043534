/*
 * Callback for database work, run with or without a given SQLiteDatabase.
 */
package app.device;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseTask {

    void execute();

    void execute(SQLiteDatabase dbInstance);
}
