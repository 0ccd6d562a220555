// Stand-in for com.gorisse.thomas.sceneform.environment.Environment (maintained Sceneform, not served): the
// indirect light and skybox a render scene is lit and backed with.
package com.gorisse.thomas.sceneform.environment;

import com.google.android.filament.IndirectLight;
import com.google.android.filament.Skybox;

public class Environment {

    private final IndirectLight indirectLight;
    private final Skybox skybox;

    public Environment(IndirectLight indirectLight, Skybox skybox) {
        this.indirectLight = indirectLight;
        this.skybox = skybox;
    }

    public IndirectLight getIndirectLight() { return indirectLight; }
    public Skybox getSkybox() { return skybox; }
}
