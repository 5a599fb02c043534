package app.device;

import android.content.Context;

/**
 * The advertising-id service is not part of this build: a plain stand-in that answers no id.
 */
public final class AdIdReader {

    public static final class AdInfo {
        public final String id;
        public final boolean limitTracking;

        public AdInfo(String id, boolean limitTracking) {
            this.id = id;
            this.limitTracking = limitTracking;
        }
    }

    /** No advertising-id provider is bound, so there is no id to read. */
    public static AdInfo read(Context context) {
        return null;
    }
}
