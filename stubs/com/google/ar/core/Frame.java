// Stand-in for com.google.ar.core.Frame (ARCore, not served): one camera frame of a session. No session
// runs here, so no Frame is ever handed out.
package com.google.ar.core;

import java.util.ArrayList;
import java.util.List;

public class Frame {

    private final Camera camera;
    private final long timestamp;

    Frame(Camera camera, long timestamp) {
        this.camera = camera;
        this.timestamp = timestamp;
    }

    public Camera getCamera() {
        return camera;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** Trackables under a screen point; none, as nothing is tracked. */
    public List<HitResult> hitTest(float xPx, float yPx) {
        return new ArrayList<>();
    }
}
