// Stand-in for com.google.ar.sceneform.rendering.CameraStream (Sceneform, not served): how the camera image is drawn
// behind the scene; only its depth-occlusion setting is kept (no camera image here).
package com.google.ar.sceneform.rendering;

public class CameraStream {

    public enum DepthOcclusionMode { DEPTH_OCCLUSION_DISABLED, DEPTH_OCCLUSION_ENABLED }

    private DepthOcclusionMode depthOcclusionMode = DepthOcclusionMode.DEPTH_OCCLUSION_DISABLED;

    public DepthOcclusionMode getDepthOcclusionMode() {
        return depthOcclusionMode;
    }

    public void setDepthOcclusionMode(DepthOcclusionMode mode) {
        depthOcclusionMode = mode;
    }
}
