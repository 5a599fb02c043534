// Stand-in for the AMap web map SDK's public API (not served by Maven Central; the 3dmap jar lacks these members): only the members this project calls.
package com.autonavi.amap.mapcore;

import java.util.ArrayDeque;

/** A point of doubles: x is the longitude, y the latitude. Instances are pooled: obtain, then recycle. */
public class DPoint {
    private static final ArrayDeque<DPoint> POOL = new ArrayDeque<DPoint>();
    public double x;
    public double y;

    public DPoint() {
    }

    public DPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static DPoint obtain() {
        return obtain(0, 0);
    }

    public static DPoint obtain(double x, double y) {
        synchronized (POOL) {
            DPoint point = POOL.poll();
            if (point == null) {
                return new DPoint(x, y);
            }
            point.x = x;
            point.y = y;
            return point;
        }
    }

    public void recycle() {
        synchronized (POOL) {
            if (POOL.size() < 32) {
                POOL.push(this);
            }
        }
    }
}
