// Stand-in for the AMap web map SDK's public API (not served by Maven Central; the 3dmap jar lacks these members): only the members this project calls.
package com.autonavi.amap.mapcore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Map listeners keyed by their interface's class hashCode; a setter replaces the listener of its key. */
public class AmapDelegateListenerManager {
    private final HashMap<Integer, List<Object>> listeners = new HashMap<Integer, List<Object>>();

    public synchronized void setListener(int key, Object listener) {
        List<Object> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<Object>();
            listeners.put(key, list);
        }
        synchronized (list) {
            list.clear();
            if (listener != null) {
                list.add(listener);
            }
        }
    }

    public synchronized List getListenerList(int key) {
        return listeners.get(key);
    }
}
