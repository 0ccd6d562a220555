// Stand-in for com.google.ar.core.Point (ARCore, not served): a tracked feature point. None is found here.
package com.google.ar.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Point implements Trackable {

    public enum OrientationMode { INITIALIZED_TO_IDENTITY, ESTIMATED_SURFACE_NORMAL }

    private final Pose pose;
    private final OrientationMode orientationMode;
    private final List<Anchor> anchors = new ArrayList<>();

    Point(Pose pose, OrientationMode orientationMode) {
        this.pose = pose;
        this.orientationMode = orientationMode;
    }

    public Pose getPose() {
        return pose;
    }

    public OrientationMode getOrientationMode() {
        return orientationMode;
    }

    @Override
    public TrackingState getTrackingState() {
        // Always STOPPED here; ARCore reports a point's live state, TRACKING while it is followed.
        return TrackingState.STOPPED;
    }

    @Override
    public Anchor createAnchor(Pose pose) {
        Anchor anchor = new Anchor(pose);
        anchors.add(anchor);
        return anchor;
    }

    @Override
    public Collection<Anchor> getAnchors() {
        return new ArrayList<>(anchors);
    }
}
