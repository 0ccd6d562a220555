// Stand-in for com.google.ar.sceneform.ux.InstructionsController (Sceneform UX, not served): the
// on-screen hints of an ArFragment; only its on/off switch is kept.
package com.google.ar.sceneform.ux;

public class InstructionsController {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
