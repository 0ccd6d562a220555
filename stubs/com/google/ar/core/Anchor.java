// Stand-in for com.google.ar.core.Anchor (ARCore, not served): a fixed pose in the world. Not updated
// here (no tracking), so its pose stays what it was made with.
package com.google.ar.core;

public class Anchor {

    private final Pose pose;
    /**
     * Never becomes TRACKING here; in ARCore, live anchors do.
     */
    private TrackingState trackingState = TrackingState.PAUSED;

    Anchor(Pose pose) {
        this.pose = pose;
    }

    public Pose getPose() {
        return pose;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    public void detach() {
        trackingState = TrackingState.STOPPED;
    }
}
