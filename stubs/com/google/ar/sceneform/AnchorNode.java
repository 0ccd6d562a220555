// Stand-in for com.google.ar.sceneform.AnchorNode (Sceneform, not served): a node placed at an ARCore
// anchor's pose. The anchor is never updated here, so the node stays where the anchor was set.
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

public class AnchorNode extends Node {

    private Anchor anchor;

    public AnchorNode() {
    }

    public AnchorNode(Anchor anchor) {
        setAnchor(anchor);
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
        if (anchor != null) {
            Pose pose = anchor.getPose();
            setWorldPosition(new Vector3(pose.tx(), pose.ty(), pose.tz()));
            setWorldRotation(new Quaternion(pose.qx(), pose.qy(), pose.qz(), pose.qw()));
        }
    }

    public boolean isTracking() {
        // Always false here, since these anchors never reach TRACKING; in Sceneform it follows the
        // live anchor.
        return anchor != null && anchor.getTrackingState() == TrackingState.TRACKING;
    }
}
