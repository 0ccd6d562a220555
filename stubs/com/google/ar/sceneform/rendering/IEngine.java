// Stand-in for com.google.ar.sceneform.rendering.IEngine (Sceneform, not served): Sceneform's handle on the Filament engine.
package com.google.ar.sceneform.rendering;

import com.google.android.filament.Engine;

public interface IEngine {
    Engine getFilamentEngine();
}
