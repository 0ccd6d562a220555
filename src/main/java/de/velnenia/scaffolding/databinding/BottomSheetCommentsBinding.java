/*
 * Binds the bottom_sheet_comments layout: a peek row, a collapse control, a list, a placeholder
 * text and an input row with a send control. bind first takes the root itself as
 * bottomSheetLayout. It then looks up eight children in order and throws on the first id not
 * found. When all are present, the constructor stores them with the LinearLayout root, and the
 * root is reachable both through getRoot and through bottomSheetLayout.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetCommentsBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same view as rootView. bind fills it from the root, not through a lookup.
     */
    @NonNull
    public final LinearLayout bottomSheetLayout;

    @NonNull
    public final ImageView collapse;

    @NonNull
    public final RelativeLayout inputLayout;

    @NonNull
    public final MaterialEditText inputText;

    @NonNull
    public final RelativeLayout peekLayout;

    @NonNull
    public final TextView peekText;

    @NonNull
    public final TextView placeholder;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView sendComment;

    private BottomSheetCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull ImageView collapse,
      @NonNull RelativeLayout inputLayout, @NonNull MaterialEditText inputText,
      @NonNull RelativeLayout peekLayout, @NonNull TextView peekText,
      @NonNull TextView placeholder, @NonNull RecyclerView recyclerView,
      @NonNull ImageView sendComment) {
        this.rootView = rootView;
        this.bottomSheetLayout = bottomSheetLayout;
        this.collapse = collapse;
        this.inputLayout = inputLayout;
        this.inputText = inputText;
        this.peekLayout = peekLayout;
        this.peekText = peekText;
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
        this.sendComment = sendComment;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. When attachToParent is true the root is
        // added through addView, so parent must not be null then.
        View root = inflater.inflate(R.layout.bottom_sheet_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCommentsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the view whose lookup returned null.
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any child is searched. Because it is the root itself, this
            // view can never be reported as missing.
            LinearLayout bottomSheetLayout = (LinearLayout) rootView;

            id = R.id.collapse;
            ImageView collapse = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (collapse == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            RelativeLayout inputLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.inputText;
            // The view with this id must be a MaterialEditText or a subclass; any other type
            // throws ClassCastException instead of the missing-view error.
            MaterialEditText inputText = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.peekLayout;
            RelativeLayout peekLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (peekLayout == null) {
                break missingId;
            }

            id = R.id.peekText;
            TextView peekText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (peekText == null) {
                break missingId;
            }

            id = R.id.placeholder;
            TextView placeholder = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sendComment;
            ImageView sendComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sendComment == null) {
                break missingId;
            }

            // Both rootView and bottomSheetLayout refer to the same LinearLayout.
            return new BottomSheetCommentsBinding((LinearLayout) rootView, bottomSheetLayout,
                    collapse, inputLayout, inputText, peekLayout, peekText, placeholder,
                    recyclerView, sendComment);
        }
        // Example: if collapse through placeholder are found but recyclerView is not, id holds
        // R.id.recyclerView, and the message ends in id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
