// Stand-in for com.google.ar.sceneform.rendering.ShapeFactory (Sceneform, not served): renderables of simple shapes
// with a material. No mesh is built here (no renderer); the renderable carries the material.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

public final class ShapeFactory {

    private ShapeFactory() {
    }

    /**
     * Size and center are ignored here, as are radius and height below; Sceneform builds a mesh of
     * those dimensions.
     */
    public static ModelRenderable makeCube(Vector3 size, Vector3 center, Material material) {
        return shape("cube", material);
    }

    public static ModelRenderable makeSphere(float radius, Vector3 center, Material material) {
        return shape("sphere", material);
    }

    public static ModelRenderable makeCylinder(float radius, float height, Vector3 center, Material material) {
        return shape("cylinder", material);
    }

    private static ModelRenderable shape(String kind, Material material) {
        ModelRenderable renderable = new ModelRenderable(kind);
        renderable.setMaterial(material);
        return renderable;
    }
}
