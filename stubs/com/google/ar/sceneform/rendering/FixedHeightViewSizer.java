// Stand-in for com.google.ar.sceneform.rendering.FixedHeightViewSizer (Sceneform, not served): a view of fixed height
// in metres, width by its aspect ratio.
package com.google.ar.sceneform.rendering;

import android.view.View;

import com.google.ar.sceneform.math.Vector3;

public class FixedHeightViewSizer implements ViewSizer {

    private final float heightMeters;

    public FixedHeightViewSizer(float heightMeters) {
        if (heightMeters <= 0) throw new IllegalArgumentException("heightMeters must be greater than zero.");
        this.heightMeters = heightMeters;
    }

    public float getHeight() {
        return heightMeters;
    }

    @Override
    public Vector3 getSize(View view) {
        float aspect = view.getHeight() == 0 ? 0f : (float) view.getWidth() / view.getHeight();
        return new Vector3(heightMeters * aspect, heightMeters, 0f);
    }
}
