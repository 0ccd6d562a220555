/*
 * Binds the four text views of the bottom_sheet_media layout: cancel, gallery, picture and video.
 * bind looks each id up among the children of the root in a fixed order. It throws a
 * NullPointerException naming the first missing one, or else builds the holder around the
 * LinearLayout root.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetMediaBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView fromGallery;

    @NonNull
    public final TextView takePicture;

    @NonNull
    public final TextView takeVideo;

    private BottomSheetMediaBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView fromGallery, @NonNull TextView takePicture, @NonNull TextView takeVideo) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.fromGallery = fromGallery;
        this.takePicture = takePicture;
        this.takeVideo = takeVideo;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches. Attaching is left to addView below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetMediaBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress so the exception can name it.
        int id;
        missingId: {
            // The order cancel, fromGallery, takePicture, takeVideo decides which id is reported
            // when several are missing.
            id = R.id.cancel;
            TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.fromGallery;
            TextView fromGallery = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fromGallery == null) {
                break missingId;
            }

            id = R.id.takePicture;
            TextView takePicture = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (takePicture == null) {
                break missingId;
            }

            id = R.id.takeVideo;
            TextView takeVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (takeVideo == null) {
                break missingId;
            }

            // The root cast runs last. A root that is not a LinearLayout fails only after all four
            // children are found.
            return new BottomSheetMediaBinding((LinearLayout) rootView, cancel, fromGallery,
                    takePicture, takeVideo);
        }
        // Example: a layout without takeVideo gives a message ending in id/takeVideo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
