/*
 * Holds an untyped entries list, a ResultItem list and a ResultCallback.
 */
package app.device;

import java.util.ArrayList;

public final class ResultHolder {
    public final ArrayList entries = new ArrayList<>();
    public final ArrayList<ResultItem> items = new ArrayList<>();
    public ResultCallback callback;

    public ResultHolder() {
    }
}
