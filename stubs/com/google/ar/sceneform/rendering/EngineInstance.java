// Stand-in for com.google.ar.sceneform.rendering.EngineInstance (Sceneform, not served): the one shared engine.
package com.google.ar.sceneform.rendering;

import com.google.android.filament.Engine;

public final class EngineInstance {

    private static IEngine engine;

    private EngineInstance() {
    }

    public static synchronized IEngine getEngine() {
        if (engine == null) {
            Engine filament = Engine.create();
            engine = () -> filament;
        }
        return engine;
    }
}
