// Stand-in for com.google.ar.sceneform.Sceneform (Sceneform, not served): the device check. Sceneform
// needs Android 7.0+ and OpenGL ES 3.0+; this reports what the device says about both.
package com.google.ar.sceneform;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;

public final class Sceneform {

    private Sceneform() {
    }

    public static boolean isSupported(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        return info != null && info.reqGlEsVersion >= 0x30000;
    }
}
