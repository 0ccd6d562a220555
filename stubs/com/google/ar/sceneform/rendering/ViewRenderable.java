// Stand-in for com.google.ar.sceneform.rendering.ViewRenderable (Sceneform, not served): an Android view shown in
// the scene. The view is really inflated (getView() gives it); it is not drawn into the scene here.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.concurrent.CompletableFuture;

public class ViewRenderable extends Renderable {

    private final View view;
    private ViewSizer sizer;

    private ViewRenderable(View view, ViewSizer sizer) {
        this.view = view;
        this.sizer = sizer;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** A copy with the same settings, showing the same view. */
    @Override
    public ViewRenderable makeCopy() {
        ViewRenderable copy = new ViewRenderable(view, sizer);
        copy.copyFrom(this);
        return copy;
    }

    public View getView() {
        return view;
    }

    public ViewSizer getSizer() {
        return sizer;
    }

    public void setSizer(ViewSizer sizer) {
        this.sizer = sizer;
    }

    public static final class Builder {
        private Context context;
        private int layoutResource;
        private View view;
        private ViewSizer sizer = new DpToMetersViewSizer(250);

        public Builder setView(Context context, int resourceId) {
            this.context = context;
            this.layoutResource = resourceId;
            this.view = null;
            return this;
        }

        public Builder setView(Context context, View view) {
            this.context = context;
            this.view = view;
            return this;
        }

        public Builder setSizer(ViewSizer sizer) {
            this.sizer = sizer;
            return this;
        }

        /**
         * Inflates the view and completes the future before returning, on the calling thread;
         * Sceneform's build loads asynchronously and completes the future later.
         */
        public CompletableFuture<ViewRenderable> build() {
            CompletableFuture<ViewRenderable> result = new CompletableFuture<>();
            try {
                View v = view != null ? view : LayoutInflater.from(context).inflate(layoutResource, null);
                result.complete(new ViewRenderable(v, sizer));
            } catch (RuntimeException e) {
                result.completeExceptionally(e);
            }
            return result;
        }
    }
}
