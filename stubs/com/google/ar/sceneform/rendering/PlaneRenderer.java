// Stand-in for com.google.ar.sceneform.rendering.PlaneRenderer (Sceneform, not served): draws the detected planes;
// only its switches are kept (no planes are detected here).
package com.google.ar.sceneform.rendering;

public class PlaneRenderer {

    private boolean enabled = true;
    private boolean visible = true;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
}
