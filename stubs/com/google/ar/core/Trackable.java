// Stand-in for com.google.ar.core.Trackable (ARCore, not served): something ARCore tracks (a plane,
// a point). None is ever found here.
package com.google.ar.core;

import java.util.Collection;

public interface Trackable {
    TrackingState getTrackingState();

    Anchor createAnchor(Pose pose);

    Collection<Anchor> getAnchors();
}
