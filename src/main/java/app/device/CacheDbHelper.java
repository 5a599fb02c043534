/*
 * Opens a version-1 SQLite database under the given name; when the database is first created, the
 * supplied task runs against it, and upgrades are ignored.
 */
package app.device;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CacheDbHelper extends SQLiteOpenHelper {
   public final DatabaseTask task;

   public CacheDbHelper(Context context, String name, DatabaseTask task) {
      super(context, name, null, 1);
      this.task = task;
   }

   @Override
   public final void onCreate(SQLiteDatabase database) {
      this.task.execute(database);
   }

   @Override
   public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
   }
}
