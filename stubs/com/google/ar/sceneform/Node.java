// Stand-in for com.google.ar.sceneform.Node (Sceneform, not served): a node of the scene graph with its
// local and world transform (position, rotation, scale, worked out through the parents with the real
// math), enabled/active state with onActivate/onDeactivate, renderable and touch listeners. Nothing is
// drawn, and as no frame is ever rendered here, onUpdate is never called.
package com.google.ar.sceneform;

import android.view.MotionEvent;

import com.google.ar.sceneform.collision.CollisionShape;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

import java.util.function.Consumer;
import java.util.function.Predicate;

public class Node extends NodeParent {

    public interface OnTapListener {
        void onTap(HitTestResult hitTestResult, MotionEvent motionEvent);
    }

    public interface OnTouchListener {
        boolean onTouch(HitTestResult hitTestResult, MotionEvent motionEvent);
    }

    private String name = "Node";
    private NodeParent parent;
    Scene scene;
    private boolean enabled = true;
    boolean active;
    private final Vector3 localPosition = new Vector3();
    private final Quaternion localRotation = new Quaternion();
    private final Vector3 localScale = Vector3.one();
    private Renderable renderable;
    private CollisionShape collisionShape;
    private OnTapListener onTapListener;
    private OnTouchListener onTouchListener;

    public Node() {
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    /** Moves this node under {@code parent} (a Scene or a Node), or takes it out of the graph for null. */
    public void setParent(NodeParent parent) {
        if (parent == this.parent) return;
        if (this.parent != null) this.parent.children.remove(this);
        this.parent = parent;
        if (parent != null) parent.children.add(this);
        Scene newScene = parent instanceof Scene ? (Scene) parent : parent instanceof Node ? ((Node) parent).scene : null;
        callOnHierarchy(node -> node.scene = newScene);
        updateActiveState();
    }

    /** The parent node, or null when the parent is the scene or there is none. */
    public final Node getParent() {
        return parent instanceof Node ? (Node) parent : null;
    }

    public final Scene getScene() {
        return scene;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        updateActiveState();
    }

    /** Enabled, in a scene, and every parent node active. */
    public final boolean isActive() {
        return active;
    }

    private void updateActiveState() {
        callOnHierarchy(node -> {
            Node p = node.getParent();
            boolean nowActive = node.enabled && node.scene != null && (p == null || p.active);
            if (nowActive != node.active) {
                node.active = nowActive;
                if (nowActive) node.onActivate(); else node.onDeactivate();
            }
        });
    }

    public void onActivate() {
    }

    public void onDeactivate() {
    }

    public void onUpdate(FrameTime frameTime) {
    }

    public boolean onTouchEvent(HitTestResult hitTestResult, MotionEvent motionEvent) {
        // Any ACTION_UP counts as a tap here; Sceneform also requires the touch to have started on
        // this node.
        if (onTapListener != null && motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            onTapListener.onTap(hitTestResult, motionEvent);
            return true;
        }
        return false;
    }

    public void setOnTapListener(OnTapListener listener) {
        onTapListener = listener;
    }

    /**
     * Only stored: nothing here ever calls it, whereas Sceneform offers each touch to this
     * listener before onTouchEvent.
     */
    public void setOnTouchListener(OnTouchListener listener) {
        onTouchListener = listener;
    }

    public CollisionShape getCollisionShape() {
        return collisionShape;
    }

    public void setCollisionShape(CollisionShape collisionShape) {
        this.collisionShape = collisionShape;
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    // ---- transform ----

    public final Vector3 getLocalPosition() {
        return new Vector3(localPosition);
    }

    public void setLocalPosition(Vector3 position) {
        localPosition.set(position);
    }

    public final Quaternion getLocalRotation() {
        return new Quaternion(localRotation);
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation.set(rotation.normalized());
    }

    public final Vector3 getLocalScale() {
        return new Vector3(localScale);
    }

    public void setLocalScale(Vector3 scale) {
        localScale.set(scale);
    }

    public final Vector3 getWorldPosition() {
        Node p = getParent();
        return p == null ? getLocalPosition() : p.localToWorldPoint(localPosition);
    }

    public void setWorldPosition(Vector3 position) {
        Node p = getParent();
        setLocalPosition(p == null ? position : p.worldToLocalPoint(position));
    }

    public final Quaternion getWorldRotation() {
        Node p = getParent();
        return p == null ? getLocalRotation() : Quaternion.multiply(p.getWorldRotation(), localRotation).normalized();
    }

    public void setWorldRotation(Quaternion rotation) {
        Node p = getParent();
        setLocalRotation(p == null ? rotation : Quaternion.multiply(p.getWorldRotation().inverted(), rotation));
    }

    public final Vector3 getWorldScale() {
        Node p = getParent();
        if (p == null) return getLocalScale();
        Vector3 ps = p.getWorldScale();
        return new Vector3(ps.x * localScale.x, ps.y * localScale.y, ps.z * localScale.z);
    }

    public void setWorldScale(Vector3 scale) {
        Node p = getParent();
        if (p == null) {
            setLocalScale(scale);
            return;
        }
        Vector3 ps = p.getWorldScale();
        setLocalScale(new Vector3(div(scale.x, ps.x), div(scale.y, ps.y), div(scale.z, ps.z)));
    }

    public final Vector3 localToWorldPoint(Vector3 point) {
        Vector3 s = getWorldScale();
        Vector3 scaled = new Vector3(point.x * s.x, point.y * s.y, point.z * s.z);
        return Vector3.add(getWorldPosition(), Quaternion.rotateVector(getWorldRotation(), scaled));
    }

    public final Vector3 worldToLocalPoint(Vector3 point) {
        Vector3 s = getWorldScale();
        Vector3 v = Quaternion.rotateVector(getWorldRotation().inverted(), Vector3.subtract(point, getWorldPosition()));
        return new Vector3(div(v.x, s.x), div(v.y, s.y), div(v.z, s.z));
    }

    public final Vector3 localToWorldDirection(Vector3 direction) {
        return Quaternion.rotateVector(getWorldRotation(), direction);
    }

    public final Vector3 worldToLocalDirection(Vector3 direction) {
        return Quaternion.rotateVector(getWorldRotation().inverted(), direction);
    }

    public final Vector3 getForward() { return localToWorldDirection(Vector3.forward()); }
    public final Vector3 getBack() { return localToWorldDirection(Vector3.back()); }
    public final Vector3 getRight() { return localToWorldDirection(Vector3.right()); }
    public final Vector3 getLeft() { return localToWorldDirection(Vector3.left()); }
    public final Vector3 getUp() { return localToWorldDirection(Vector3.up()); }
    public final Vector3 getDown() { return localToWorldDirection(Vector3.down()); }

    /** Turns the node so that getForward() points along {@code lookDirection}. */
    public final void setLookDirection(Vector3 lookDirection) {
        Vector3 up = Math.abs(Vector3.dot(lookDirection.normalized(), Vector3.up())) > 0.99f ? Vector3.forward() : Vector3.up();
        setLookDirection(lookDirection, up);
    }

    public final void setLookDirection(Vector3 lookDirection, Vector3 upDirection) {
        setWorldRotation(Quaternion.lookRotation(lookDirection, upDirection));
    }

    private static float div(float a, float b) {
        return b == 0f ? 0f : a / b;
    }

    // ---- hierarchy helpers ----

    @Override
    public void callOnHierarchy(Consumer<Node> consumer) {
        consumer.accept(this);
        super.callOnHierarchy(consumer);
    }

    @Override
    public Node findInHierarchy(Predicate<Node> condition) {
        if (condition.test(this)) return this;
        return super.findInHierarchy(condition);
    }

    @Override
    public String toString() {
        return name + "(" + super.toString() + ")";
    }
}
