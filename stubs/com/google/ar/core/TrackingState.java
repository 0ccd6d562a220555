// Stand-in for com.google.ar.core.TrackingState (ARCore, not served).
package com.google.ar.core;

public enum TrackingState { TRACKING, PAUSED, STOPPED }
