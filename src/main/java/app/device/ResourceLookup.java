package app.device;

import android.content.Context;

/** Looks up the app's string resource of the given name. */
public final class ResourceLookup {
    public static String lookup(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
