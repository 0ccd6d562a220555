// Stand-in for com.google.ar.sceneform.Scene (Sceneform, not served): the root of the node graph of a
// SceneView, with its camera and update listeners. No frame is ever rendered here, so the update
// listeners are kept but never called.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

public class Scene extends NodeParent {

    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    private final SceneView view;
    private final Camera camera;
    private final List<OnUpdateListener> onUpdateListeners = new ArrayList<>();

    public Scene(SceneView view) {
        this.view = view;
        this.camera = new Camera(this);
    }

    public SceneView getView() {
        return view;
    }

    public Camera getCamera() {
        return camera;
    }

    public void addOnUpdateListener(OnUpdateListener listener) {
        if (!onUpdateListeners.contains(listener)) onUpdateListeners.add(listener);
    }

    public void removeOnUpdateListener(OnUpdateListener listener) {
        onUpdateListeners.remove(listener);
    }
}
