// Stand-in for com.google.ar.sceneform.rendering.Material (Sceneform, not served): how a renderable's surface looks;
// here only its base colour is kept.
package com.google.ar.sceneform.rendering;

public class Material {

    private final Color color;
    private final boolean transparent;

    Material(Color color, boolean transparent) {
        this.color = color;
        this.transparent = transparent;
    }

    public Material makeCopy() {
        return new Material(color, transparent);
    }
}
