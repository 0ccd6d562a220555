// Stand-in for com.google.ar.core.Camera (ARCore, not served): the device camera's tracking state.
package com.google.ar.core;

public class Camera {

    /**
     * These values are fixed when the camera is built, unlike ARCore, where the camera's state is
     * refreshed on every session update.
     */
    private final TrackingState trackingState;
    private final TrackingFailureReason trackingFailureReason;
    private final Pose pose;

    Camera(TrackingState trackingState, TrackingFailureReason trackingFailureReason, Pose pose) {
        this.trackingState = trackingState;
        this.trackingFailureReason = trackingFailureReason;
        this.pose = pose;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    public TrackingFailureReason getTrackingFailureReason() {
        return trackingFailureReason;
    }

    public Pose getPose() {
        return pose;
    }
}
