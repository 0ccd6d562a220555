// Stand-in for com.google.ar.core.Pose (ARCore, not served): a rigid transform (translation + unit
// quaternion rotation) with the real math.
package com.google.ar.core;

public class Pose {

    public static final Pose IDENTITY = new Pose(new float[]{0, 0, 0}, new float[]{0, 0, 0, 1});

    private final float tx, ty, tz;
    private final float qx, qy, qz, qw;

    public Pose(float[] translation, float[] rotation) {
        tx = translation[0];
        ty = translation[1];
        tz = translation[2];
        float n = (float) Math.sqrt(rotation[0] * rotation[0] + rotation[1] * rotation[1] + rotation[2] * rotation[2] + rotation[3] * rotation[3]);
        if (n == 0f) n = 1f;
        qx = rotation[0] / n;
        qy = rotation[1] / n;
        qz = rotation[2] / n;
        qw = rotation[3] / n;
    }

    public static Pose makeTranslation(float tx, float ty, float tz) {
        return new Pose(new float[]{tx, ty, tz}, new float[]{0, 0, 0, 1});
    }

    public static Pose makeRotation(float x, float y, float z, float w) {
        return new Pose(new float[]{0, 0, 0}, new float[]{x, y, z, w});
    }

    public float tx() { return tx; }
    public float ty() { return ty; }
    public float tz() { return tz; }
    public float qx() { return qx; }
    public float qy() { return qy; }
    public float qz() { return qz; }
    public float qw() { return qw; }

    public float[] getTranslation() {
        return new float[]{tx, ty, tz};
    }

    public float[] getRotationQuaternion() {
        return new float[]{qx, qy, qz, qw};
    }

    /** Rotates a vector by this pose's rotation. */
    public float[] rotateVector(float[] v) {
        // t = 2 * cross(q, v); v' = v + w * t + cross(q, t)
        float t0 = 2 * (qy * v[2] - qz * v[1]);
        float t1 = 2 * (qz * v[0] - qx * v[2]);
        float t2 = 2 * (qx * v[1] - qy * v[0]);
        return new float[]{
                v[0] + qw * t0 + (qy * t2 - qz * t1),
                v[1] + qw * t1 + (qz * t0 - qx * t2),
                v[2] + qw * t2 + (qx * t1 - qy * t0)};
    }

    public float[] transformPoint(float[] point) {
        float[] r = rotateVector(point);
        return new float[]{r[0] + tx, r[1] + ty, r[2] + tz};
    }

    /** this * rhs: the result applies rhs first, then this. */
    public Pose compose(Pose rhs) {
        float[] t = transformPoint(rhs.getTranslation());
        float[] q = {
                qw * rhs.qx + qx * rhs.qw + qy * rhs.qz - qz * rhs.qy,
                qw * rhs.qy - qx * rhs.qz + qy * rhs.qw + qz * rhs.qx,
                qw * rhs.qz + qx * rhs.qy - qy * rhs.qx + qz * rhs.qw,
                qw * rhs.qw - qx * rhs.qx - qy * rhs.qy - qz * rhs.qz};
        return new Pose(t, q);
    }

    public Pose inverse() {
        Pose rotation = makeRotation(-qx, -qy, -qz, qw);
        float[] t = rotation.rotateVector(new float[]{-tx, -ty, -tz});
        return new Pose(t, rotation.getRotationQuaternion());
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "t:[x:%.3f, y:%.3f, z:%.3f], q:[x:%.2f, y:%.2f, z:%.2f, w:%.2f]", tx, ty, tz, qx, qy, qz, qw);
    }
}
