// Stand-in for the AMap web map SDK's public API (not served by Maven Central; the 3dmap jar lacks these members): only the members this project calls.
package com.amap.api.maps;

import app.device.ProjectionBridge;

public final class Projection {
    public final ProjectionBridge bridge;

    public Projection(ProjectionBridge bridge) {
        this.bridge = bridge;
    }
}
