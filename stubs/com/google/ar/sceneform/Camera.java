// Stand-in for com.google.ar.sceneform.Camera (Sceneform, not served): the scene's perspective camera,
// looking along its forward (-Z) axis, with the real projection math for screen points and rays.
package com.google.ar.sceneform;

import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.math.Vector3;

public class Camera extends Node {

    private final Scene owner;
    /**
     * Projection here always comes from this field of view; in an AR scene Sceneform takes it from
     * the ARCore camera instead.
     */
    private float verticalFovDegrees = 90f;
    private float nearPlane = 0.01f;
    private float farPlane = 30f;

    Camera(Scene owner) {
        this.owner = owner;
        this.scene = owner;
        this.active = true;
        setName("Camera");
    }

    @Override
    public void setParent(NodeParent parent) {
        throw new UnsupportedOperationException("Camera's parent cannot be changed, it is always the scene.");
    }

    public float getVerticalFovDegrees() {
        return verticalFovDegrees;
    }

    public void setVerticalFovDegrees(float degrees) {
        verticalFovDegrees = degrees;
    }

    public float getNearClipPlane() {
        return nearPlane;
    }

    public void setNearPlane(float near) {
        nearPlane = near;
    }

    public float getFarClipPlane() {
        return farPlane;
    }

    public void setFarPlane(float far) {
        farPlane = far;
    }

    private float width() {
        SceneView v = owner.getView();
        return v == null || v.getWidth() == 0 ? 1f : v.getWidth();
    }

    private float height() {
        SceneView v = owner.getView();
        return v == null || v.getHeight() == 0 ? 1f : v.getHeight();
    }

    private float focal() {
        return (float) (1.0 / Math.tan(Math.toRadians(verticalFovDegrees) / 2));
    }

    /** The screen point (pixels, y down) where a world point appears; z is 0. */
    public Vector3 worldToScreenPoint(Vector3 point) {
        Vector3 local = worldToLocalDirection(Vector3.subtract(point, getWorldPosition()));
        float depth = -local.z;
        if (depth == 0f) depth = Float.MIN_VALUE;
        float aspect = width() / height();
        float ndcX = focal() / aspect * local.x / depth;
        float ndcY = focal() * local.y / depth;
        return new Vector3((ndcX + 1f) / 2f * width(), (1f - ndcY) / 2f * height(), 0f);
    }

    /** The ray from the camera through a screen point (pixels, y down). */
    public Ray screenPointToRay(float x, float y) {
        float aspect = width() / height();
        float ndcX = 2f * x / width() - 1f;
        float ndcY = 1f - 2f * y / height();
        Vector3 local = new Vector3(ndcX * aspect / focal(), ndcY / focal(), -1f);
        Vector3 direction = localToWorldDirection(local).normalized();
        return new Ray(Vector3.add(getWorldPosition(), direction.scaled(nearPlane)), direction);
    }
}
