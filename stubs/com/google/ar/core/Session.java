// Stand-in for com.google.ar.core.Session (ARCore, not served): an AR session. ARCore (Google Play
// Services for AR) is not installed here, so a session can't be created: the constructor throws.
package com.google.ar.core;

import android.content.Context;

import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;

public class Session {

    private Config config = new Config(this);

    public Session(Context context) throws UnavailableDeviceNotCompatibleException {
        throw new UnavailableDeviceNotCompatibleException();
    }

    public boolean isDepthModeSupported(Config.DepthMode mode) {
        // Only DISABLED counts as supported here; ARCore answers per device.
        return mode == Config.DepthMode.DISABLED;
    }

    public void configure(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }
}
