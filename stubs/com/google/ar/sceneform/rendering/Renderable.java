// Stand-in for com.google.ar.sceneform.rendering.Renderable (Sceneform, not served): what a node shows. Nothing is
// drawn here (no renderer); the settings are kept.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.collision.CollisionShape;

public abstract class Renderable {

    private boolean shadowCaster = true;
    private boolean shadowReceiver = true;
    private CollisionShape collisionShape;
    private Material material;

    public boolean isShadowCaster() { return shadowCaster; }
    public void setShadowCaster(boolean shadowCaster) { this.shadowCaster = shadowCaster; }
    public boolean isShadowReceiver() { return shadowReceiver; }
    public void setShadowReceiver(boolean shadowReceiver) { this.shadowReceiver = shadowReceiver; }
    public CollisionShape getCollisionShape() { return collisionShape; }
    public void setCollisionShape(CollisionShape collisionShape) { this.collisionShape = collisionShape; }
    public Material getMaterial() { return material; }
    public void setMaterial(Material material) { this.material = material; }

    /** A new renderable with the same settings. */
    public abstract Renderable makeCopy();

    void copyFrom(Renderable other) {
        shadowCaster = other.shadowCaster;
        shadowReceiver = other.shadowReceiver;
        collisionShape = other.collisionShape;
        material = other.material == null ? null : other.material.makeCopy();
    }
}
