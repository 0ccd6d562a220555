// Stand-in for com.google.ar.core.Config (ARCore, not served): the settings of a session.
package com.google.ar.core;

public class Config {

    public enum LightEstimationMode { DISABLED, AMBIENT_INTENSITY, ENVIRONMENTAL_HDR }
    public enum PlaneFindingMode { DISABLED, HORIZONTAL, VERTICAL, HORIZONTAL_AND_VERTICAL }
    public enum UpdateMode { BLOCKING, LATEST_CAMERA_IMAGE }
    public enum CloudAnchorMode { DISABLED, ENABLED }
    public enum AugmentedFaceMode { DISABLED, MESH3D }
    public enum FocusMode { FIXED, AUTO }
    public enum DepthMode { DISABLED, AUTOMATIC, RAW_DEPTH_ONLY }

    private LightEstimationMode lightEstimationMode = LightEstimationMode.AMBIENT_INTENSITY;
    private PlaneFindingMode planeFindingMode = PlaneFindingMode.HORIZONTAL;
    private UpdateMode updateMode = UpdateMode.BLOCKING;
    private CloudAnchorMode cloudAnchorMode = CloudAnchorMode.DISABLED;
    private AugmentedFaceMode augmentedFaceMode = AugmentedFaceMode.DISABLED;
    private FocusMode focusMode = FocusMode.FIXED;
    private DepthMode depthMode = DepthMode.DISABLED;

    /**
     * The session argument is ignored here, whereas ARCore builds the config for that session.
     */
    public Config(Session session) {
    }

    public LightEstimationMode getLightEstimationMode() { return lightEstimationMode; }
    public Config setLightEstimationMode(LightEstimationMode mode) { lightEstimationMode = mode; return this; }
    public PlaneFindingMode getPlaneFindingMode() { return planeFindingMode; }
    public Config setPlaneFindingMode(PlaneFindingMode mode) { planeFindingMode = mode; return this; }
    public UpdateMode getUpdateMode() { return updateMode; }
    public Config setUpdateMode(UpdateMode mode) { updateMode = mode; return this; }
    public CloudAnchorMode getCloudAnchorMode() { return cloudAnchorMode; }
    public Config setCloudAnchorMode(CloudAnchorMode mode) { cloudAnchorMode = mode; return this; }
    public AugmentedFaceMode getAugmentedFaceMode() { return augmentedFaceMode; }
    public Config setAugmentedFaceMode(AugmentedFaceMode mode) { augmentedFaceMode = mode; return this; }
    public FocusMode getFocusMode() { return focusMode; }
    public Config setFocusMode(FocusMode mode) { focusMode = mode; return this; }
    public DepthMode getDepthMode() { return depthMode; }
    public Config setDepthMode(DepthMode mode) { depthMode = mode; return this; }
}
