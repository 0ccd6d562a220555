// Stand-in for com.google.ar.sceneform.SceneView (Sceneform, not served): a plain SurfaceView holding a
// Scene. There is no renderer (Filament) here, so nothing is drawn into it and no frame is rendered.
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SceneView extends SurfaceView {

    public enum FrameRate {
        FULL(1), HALF(2), THIRD(3);

        private final int factor;

        FrameRate(int factor) {
            this.factor = factor;
        }

        public int factor() {
            return factor;
        }
    }

    private final Scene scene;
    private FrameRate frameRate = FrameRate.FULL;

    public SceneView(Context context) {
        this(context, null);
    }

    public SceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scene = new Scene(this);
    }

    public Scene getScene() {
        return scene;
    }

    public void setFrameRateFactor(FrameRate frameRate) {
        this.frameRate = frameRate;
    }

    public FrameRate getFrameRateFactor() {
        return frameRate;
    }

    /**
     * Empty here; in Sceneform, resume() starts the per-frame loop that renders the scene and
     * calls its update listeners, and pause() stops that loop.
     */
    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
