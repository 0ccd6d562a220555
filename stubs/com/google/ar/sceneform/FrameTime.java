// Stand-in for com.google.ar.sceneform.FrameTime (Sceneform, not served): timing of one frame.
package com.google.ar.sceneform;

import java.util.concurrent.TimeUnit;

public class FrameTime {

    private final long startNanos;
    private final long deltaNanos;

    FrameTime(long startNanos, long deltaNanos) {
        this.startNanos = startNanos;
        this.deltaNanos = deltaNanos;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public float getStartSeconds() {
        return startNanos / 1e9f;
    }

    public long getDeltaTime(TimeUnit unit) {
        return unit.convert(deltaNanos, TimeUnit.NANOSECONDS);
    }

    public float getDeltaSeconds() {
        return deltaNanos / 1e9f;
    }
}
