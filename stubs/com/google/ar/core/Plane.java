// Stand-in for com.google.ar.core.Plane (ARCore, not served): a detected surface. None is detected here.
package com.google.ar.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Plane implements Trackable {

    public enum Type { HORIZONTAL_UPWARD_FACING, HORIZONTAL_DOWNWARD_FACING, VERTICAL }

    private final Type type;
    private final Pose centerPose;
    private final List<Anchor> anchors = new ArrayList<>();

    Plane(Type type, Pose centerPose) {
        this.type = type;
        this.centerPose = centerPose;
    }

    public Type getType() {
        return type;
    }

    public Pose getCenterPose() {
        return centerPose;
    }

    @Override
    public TrackingState getTrackingState() {
        // Always STOPPED here; ARCore reports a plane's live state, TRACKING while followed.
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
