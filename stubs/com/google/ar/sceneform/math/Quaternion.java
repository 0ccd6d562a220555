// Stand-in for com.google.ar.sceneform.math.Quaternion (Sceneform, not served): a rotation with the
// real quaternion math that the measuring code computes with.
package com.google.ar.sceneform.math;

public class Quaternion {

    private static final float EPSILON = 1e-6f;

    public float x;
    public float y;
    public float z;
    public float w = 1f;

    public Quaternion() {
    }

    public Quaternion(float x, float y, float z, float w) {
        set(x, y, z, w);
    }

    public Quaternion(Quaternion q) {
        set(q.x, q.y, q.z, q.w);
    }

    /** Rotation of {@code angle} degrees about {@code axis}. */
    public Quaternion(Vector3 axis, float angle) {
        Quaternion q = axisAngle(axis, angle);
        set(q.x, q.y, q.z, q.w);
    }

    public void set(float qx, float qy, float qz, float qw) {
        x = qx;
        y = qy;
        z = qz;
        w = qw;
    }

    public void set(Quaternion q) {
        set(q.x, q.y, q.z, q.w);
    }

    public Quaternion normalized() {
        float lengthSquared = x * x + y * y + z * z + w * w;
        if (lengthSquared < EPSILON) return identity();
        float inv = (float) (1.0 / Math.sqrt(lengthSquared));
        return new Quaternion(x * inv, y * inv, z * inv, w * inv);
    }

    public Quaternion inverted() {
        return new Quaternion(-x, -y, -z, w);
    }

    public Quaternion negated() {
        return new Quaternion(-x, -y, -z, -w);
    }

    public static Quaternion identity() {
        return new Quaternion();
    }

    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        Vector3 n = axis.normalized();
        double half = Math.toRadians(degrees) / 2;
        float s = (float) Math.sin(half);
        return new Quaternion(n.x * s, n.y * s, n.z * s, (float) Math.cos(half));
    }

    /** lhs * rhs: rotating by the result rotates by rhs first, then by lhs. */
    public static Quaternion multiply(Quaternion lhs, Quaternion rhs) {
        return new Quaternion(
                lhs.w * rhs.x + lhs.x * rhs.w + lhs.y * rhs.z - lhs.z * rhs.y,
                lhs.w * rhs.y - lhs.x * rhs.z + lhs.y * rhs.w + lhs.z * rhs.x,
                lhs.w * rhs.z + lhs.x * rhs.y - lhs.y * rhs.x + lhs.z * rhs.w,
                lhs.w * rhs.w - lhs.x * rhs.x - lhs.y * rhs.y - lhs.z * rhs.z);
    }

    public static float dot(Quaternion lhs, Quaternion rhs) {
        return lhs.x * rhs.x + lhs.y * rhs.y + lhs.z * rhs.z + lhs.w * rhs.w;
    }

    public static Vector3 rotateVector(Quaternion q, Vector3 src) {
        Vector3 u = new Vector3(q.x, q.y, q.z);
        Vector3 t = Vector3.cross(u, src).scaled(2f);
        return Vector3.add(Vector3.add(src, t.scaled(q.w)), Vector3.cross(u, t));
    }

    /**
     * The rotation that turns Vector3.forward() to {@code forwardInWorld} and keeps Vector3.up() as
     * close to {@code desiredUpInWorld} as that allows.
     */
    public static Quaternion lookRotation(Vector3 forwardInWorld, Vector3 desiredUpInWorld) {
        Vector3 back = forwardInWorld.negated().normalized();
        Vector3 right = Vector3.cross(desiredUpInWorld, back).normalized();
        if (right.lengthSquared() < EPSILON) right = Vector3.cross(Vector3.up(), back).normalized();
        if (right.lengthSquared() < EPSILON) right = Vector3.right();
        Vector3 up = Vector3.cross(back, right);
        return fromAxes(right, up, back);
    }

    /** The rotation that turns {@code start} to {@code end}. */
    public static Quaternion rotationBetweenVectors(Vector3 start, Vector3 end) {
        Vector3 s = start.normalized();
        Vector3 e = end.normalized();
        float cos = Vector3.dot(s, e);
        if (cos < -1 + 0.001f) {
            Vector3 axis = Vector3.cross(Vector3.back(), s);
            if (axis.lengthSquared() < 0.01f) axis = Vector3.cross(Vector3.right(), s);
            return axisAngle(axis, 180f);
        }
        Vector3 axis = Vector3.cross(s, e);
        return new Quaternion(axis.x, axis.y, axis.z, 1 + cos).normalized();
    }

    public static Quaternion slerp(Quaternion start, Quaternion end, float t) {
        Quaternion a = start.normalized();
        Quaternion b = end.normalized();
        float cos = dot(a, b);
        if (cos < 0) {
            b = b.negated();
            cos = -cos;
        }
        if (cos > 0.9995f) {
            return new Quaternion(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t, a.z + (b.z - a.z) * t, a.w + (b.w - a.w) * t).normalized();
        }
        double theta = Math.acos(cos);
        float wa = (float) (Math.sin((1 - t) * theta) / Math.sin(theta));
        float wb = (float) (Math.sin(t * theta) / Math.sin(theta));
        return new Quaternion(wa * a.x + wb * b.x, wa * a.y + wb * b.y, wa * a.z + wb * b.z, wa * a.w + wb * b.w);
    }

    private static Quaternion fromAxes(Vector3 xAxis, Vector3 yAxis, Vector3 zAxis) {
        float m00 = xAxis.x, m01 = yAxis.x, m02 = zAxis.x;
        float m10 = xAxis.y, m11 = yAxis.y, m12 = zAxis.y;
        float m20 = xAxis.z, m21 = yAxis.z, m22 = zAxis.z;
        float trace = m00 + m11 + m22;
        Quaternion q;
        if (trace > 0) {
            float s = (float) Math.sqrt(trace + 1.0) * 2;
            q = new Quaternion((m21 - m12) / s, (m02 - m20) / s, (m10 - m01) / s, 0.25f * s);
        } else if (m00 > m11 && m00 > m22) {
            float s = (float) Math.sqrt(1.0 + m00 - m11 - m22) * 2;
            q = new Quaternion(0.25f * s, (m01 + m10) / s, (m02 + m20) / s, (m21 - m12) / s);
        } else if (m11 > m22) {
            float s = (float) Math.sqrt(1.0 + m11 - m00 - m22) * 2;
            q = new Quaternion((m01 + m10) / s, 0.25f * s, (m12 + m21) / s, (m02 - m20) / s);
        } else {
            float s = (float) Math.sqrt(1.0 + m22 - m00 - m11) * 2;
            q = new Quaternion((m02 + m20) / s, (m12 + m21) / s, 0.25f * s, (m10 - m01) / s);
        }
        return q.normalized();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Quaternion)) return false;
        // Takes the absolute dot product, so a quaternion and its negation count as equal (a dot
        // of -1 passes); Sceneform's own equals compares the dot product itself with 1, so there
        // the negation does not match.
        return Math.abs(dot(this, (Quaternion) other)) > 1 - EPSILON;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + Float.floatToIntBits(w);
        result = 31 * result + Float.floatToIntBits(x);
        result = 31 * result + Float.floatToIntBits(y);
        result = 31 * result + Float.floatToIntBits(z);
        return result;
    }

    @Override
    public String toString() {
        return "[x=" + x + ", y=" + y + ", z=" + z + ", w=" + w + "]";
    }
}
