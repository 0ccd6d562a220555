// Stand-in for com.google.android.filament.Scene (Filament, not served): what a render scene is lit and
// backed with (nothing is rendered here).
package com.google.android.filament;

public class Scene {

    private IndirectLight indirectLight;
    private Skybox skybox;

    public IndirectLight getIndirectLight() { return indirectLight; }
    public void setIndirectLight(IndirectLight indirectLight) { this.indirectLight = indirectLight; }
    public Skybox getSkybox() { return skybox; }
    public void setSkybox(Skybox skybox) { this.skybox = skybox; }
}
