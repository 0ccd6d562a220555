// Stand-in for com.google.ar.sceneform.collision.Ray (Sceneform, not served): a ray with an origin and
// a unit direction.
package com.google.ar.sceneform.collision;

import com.google.ar.sceneform.math.Vector3;

public class Ray {

    private Vector3 origin = new Vector3();
    private Vector3 direction = Vector3.forward();

    public Ray() {
    }

    public Ray(Vector3 origin, Vector3 direction) {
        setOrigin(origin);
        setDirection(direction);
    }

    public void setOrigin(Vector3 origin) {
        this.origin = new Vector3(origin);
    }

    public Vector3 getOrigin() {
        return new Vector3(origin);
    }

    public void setDirection(Vector3 direction) {
        this.direction = direction.normalized();
    }

    public Vector3 getDirection() {
        return new Vector3(direction);
    }

    /** The point {@code distance} along the ray. */
    public Vector3 getPoint(float distance) {
        return Vector3.add(origin, direction.scaled(distance));
    }

    @Override
    public String toString() {
        return "[Origin:" + origin + ", Direction:" + direction + "]";
    }
}
