// Stand-in for com.google.ar.sceneform.math.Vector3 (Sceneform, not served): a 3D vector with the
// real vector math that the measuring code computes with.
package com.google.ar.sceneform.math;

public class Vector3 {

    private static final float EPSILON = 1e-6f;

    public float x;
    public float y;
    public float z;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        set(x, y, z);
    }

    public Vector3(Vector3 v) {
        set(v);
    }

    public void set(Vector3 v) {
        set(v.x, v.y, v.z);
    }

    public void set(float vx, float vy, float vz) {
        x = vx;
        y = vy;
        z = vz;
    }

    public void setZero() {
        set(0, 0, 0);
    }

    public float lengthSquared() {
        return x * x + y * y + z * z;
    }

    public float length() {
        return (float) Math.sqrt(lengthSquared());
    }

    public Vector3 scaled(float a) {
        return new Vector3(x * a, y * a, z * a);
    }

    public Vector3 negated() {
        return new Vector3(-x, -y, -z);
    }

    /** This vector with length 1, or the zero vector when this one is (nearly) zero. */
    public Vector3 normalized() {
        float lengthSquared = lengthSquared();
        if (Math.abs(lengthSquared) < EPSILON) return zero();
        return scaled((float) (1.0 / Math.sqrt(lengthSquared)));
    }

    public static Vector3 add(Vector3 lhs, Vector3 rhs) {
        return new Vector3(lhs.x + rhs.x, lhs.y + rhs.y, lhs.z + rhs.z);
    }

    public static Vector3 subtract(Vector3 lhs, Vector3 rhs) {
        return new Vector3(lhs.x - rhs.x, lhs.y - rhs.y, lhs.z - rhs.z);
    }

    public static float dot(Vector3 lhs, Vector3 rhs) {
        return lhs.x * rhs.x + lhs.y * rhs.y + lhs.z * rhs.z;
    }

    public static Vector3 cross(Vector3 lhs, Vector3 rhs) {
        return new Vector3(
                lhs.y * rhs.z - lhs.z * rhs.y,
                lhs.z * rhs.x - lhs.x * rhs.z,
                lhs.x * rhs.y - lhs.y * rhs.x);
    }

    public static Vector3 lerp(Vector3 start, Vector3 end, float t) {
        return new Vector3(start.x + (end.x - start.x) * t, start.y + (end.y - start.y) * t, start.z + (end.z - start.z) * t);
    }

    public static Vector3 min(Vector3 lhs, Vector3 rhs) {
        return new Vector3(Math.min(lhs.x, rhs.x), Math.min(lhs.y, rhs.y), Math.min(lhs.z, rhs.z));
    }

    public static Vector3 max(Vector3 lhs, Vector3 rhs) {
        return new Vector3(Math.max(lhs.x, rhs.x), Math.max(lhs.y, rhs.y), Math.max(lhs.z, rhs.z));
    }

    /** Angle between the vectors in degrees. */
    public static float angleBetweenVectors(Vector3 a, Vector3 b) {
        float lengths = a.length() * b.length();
        if (lengths < EPSILON) return 0f;
        float cos = Math.max(-1f, Math.min(1f, dot(a, b) / lengths));
        return (float) Math.toDegrees(Math.acos(cos));
    }

    /** True when the vectors are equal within a small tolerance. */
    public static boolean equals(Vector3 lhs, Vector3 rhs) {
        // Each component is held to a fixed absolute 1e-6 with no relative term, whereas Sceneform
        // also allows a small relative difference; here, large coordinates match only when
        // practically identical.
        return Math.abs(lhs.x - rhs.x) < EPSILON && Math.abs(lhs.y - rhs.y) < EPSILON && Math.abs(lhs.z - rhs.z) < EPSILON;
    }

    public static Vector3 zero() { return new Vector3(); }
    public static Vector3 one() { return new Vector3(1, 1, 1); }
    public static Vector3 forward() { return new Vector3(0, 0, -1); }
    public static Vector3 back() { return new Vector3(0, 0, 1); }
    public static Vector3 up() { return new Vector3(0, 1, 0); }
    public static Vector3 down() { return new Vector3(0, -1, 0); }
    public static Vector3 right() { return new Vector3(1, 0, 0); }
    public static Vector3 left() { return new Vector3(-1, 0, 0); }

    @Override
    public boolean equals(Object other) {
        return other instanceof Vector3 && equals(this, (Vector3) other);
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + Float.floatToIntBits(x);
        result = 31 * result + Float.floatToIntBits(y);
        result = 31 * result + Float.floatToIntBits(z);
        return result;
    }

    @Override
    public String toString() {
        return "[x=" + x + ", y=" + y + ", z=" + z + "]";
    }
}
