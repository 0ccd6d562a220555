// Stand-in for com.google.ar.sceneform.collision.CollisionShape (Sceneform, not served): the shape a
// renderable is hit-tested with. No shapes are made here; a renderable's shape may be set or cleared.
package com.google.ar.sceneform.collision;

public abstract class CollisionShape {
}
