// Stand-in for com.google.ar.sceneform.ArSceneView (Sceneform, not served): the SceneView of an ARCore
// session. ARCore is not present here, so no session is set up and there is never a current frame.
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.sceneform.rendering.CameraStream;
import com.google.ar.sceneform.rendering.PlaneRenderer;

public class ArSceneView extends SceneView {

    private final PlaneRenderer planeRenderer = new PlaneRenderer();
    private final CameraStream cameraStream = new CameraStream();
    private Session session;

    public ArSceneView(Context context) {
        this(context, null);
    }

    public ArSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupSession(Session session) {
        // Only stores the session; Sceneform also wires it to the renderer and starts frame
        // updates.
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    /** The frame of the last update; null, as no session ever delivers one here. */
    public Frame getArFrame() {
        return null;
    }

    public PlaneRenderer getPlaneRenderer() {
        return planeRenderer;
    }

    public CameraStream getCameraStream() {
        return cameraStream;
    }
}
