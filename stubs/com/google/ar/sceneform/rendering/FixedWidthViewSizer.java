// Stand-in for com.google.ar.sceneform.rendering.FixedWidthViewSizer (Sceneform, not served): a view of fixed width
// in metres, height by its aspect ratio.
package com.google.ar.sceneform.rendering;

import android.view.View;

import com.google.ar.sceneform.math.Vector3;

public class FixedWidthViewSizer implements ViewSizer {

    private final float widthMeters;

    public FixedWidthViewSizer(float widthMeters) {
        if (widthMeters <= 0) throw new IllegalArgumentException("widthMeters must be greater than zero.");
        this.widthMeters = widthMeters;
    }

    public float getWidth() {
        return widthMeters;
    }

    @Override
    public Vector3 getSize(View view) {
        float ratio = view.getWidth() == 0 ? 0f : (float) view.getHeight() / view.getWidth();
        return new Vector3(widthMeters, widthMeters * ratio, 0f);
    }
}
