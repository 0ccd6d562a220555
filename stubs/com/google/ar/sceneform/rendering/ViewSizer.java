// Stand-in for com.google.ar.sceneform.rendering.ViewSizer (Sceneform, not served): turns a view's pixel size into
// its size in the scene (metres).
package com.google.ar.sceneform.rendering;

import android.view.View;

import com.google.ar.sceneform.math.Vector3;

public interface ViewSizer {
    Vector3 getSize(View view);
}
