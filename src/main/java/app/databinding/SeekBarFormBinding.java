/*
 * Binds the seek_bar_form layout: a ConstraintLayout holding a CheckBox, a TextInputLayout that
 * wraps an AutoCompleteTextView, three TextViews and a VerticalSeekBar from the verticalseekbar
 * library. inflate creates the tree and hands its root to bind. bind checks seven children in a
 * fixed order and builds the holder only after every one is found. The holder exposes the check
 * box, the input field, the min and max labels and the vertical seek bar as public fields,
 * alongside getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.lukelorusso.verticalseekbar.VerticalSeekBar;

import androidx.viewbinding.ViewBindings;
import de.velnenia.scaffolding.R;

public final class SeekBarFormBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final AutoCompleteTextView inputField;

    @NonNull
    public final TextView maxLabel;

    @NonNull
    public final TextView minLabel;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VerticalSeekBar verticalSeekBar;

    /**
     * Only bind calls this, and it has already checked every argument for null. The views are
     * stored as they were found, with no further checks.
     */
    private SeekBarFormBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CheckBox checkBox, @NonNull TextInputLayout textInputLayout, @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull TextView minLabel, @NonNull TextView hintLabel, @NonNull TextView maxLabel, @NonNull VerticalSeekBar verticalSeekBar) {
        this.rootView = constraintLayout;
        this.checkBox = checkBox;
        this.inputField = autoCompleteTextView;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.verticalSeekBar = verticalSeekBar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SeekBarFormBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The convenience form uses no parent and no attachment, so the root gets no layout params
        // from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SeekBarFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the parent's layout params. The
        // separate addView attaches the root when requested and needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.seek_bar_form, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeekBarFormBinding bind(@NonNull View view) {
        // Each nested check updates i before it searches, so a failure at any depth reports the
        // right ID. For example, if minLabel is absent, the message names R.id.minLabel and the
        // later views are never looked up.
        int i = R.id.checkBox;
        CheckBox checkBox = ViewBindings.findChildViewById(view, i);
        if (checkBox != null) {
            i = R.id.inputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(view, i);
            if (textInputLayout != null) {
                i = R.id.inputField;
                AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(view, i);
                if (autoCompleteTextView != null) {
                    i = R.id.minLabel;
                    TextView minLabel = ViewBindings.findChildViewById(view, i);
                    if (minLabel != null) {
                        i = R.id.hintLabel;
                        TextView hintLabel = ViewBindings.findChildViewById(view, i);
                        if (hintLabel != null) {
                            i = R.id.maxLabel;
                            TextView maxLabel = ViewBindings.findChildViewById(view, i);
                            if (maxLabel != null) {
                                i = R.id.verticalSeekBar;
                                VerticalSeekBar verticalSeekBar = ViewBindings.findChildViewById(view, i);
                                if (verticalSeekBar != null) {
                                    // Casting the root to ConstraintLayout throws
                                    // ClassCastException if the layout's top view has another
                                    // type.
                                    return new SeekBarFormBinding((ConstraintLayout) view, checkBox, textInputLayout, autoCompleteTextView, minLabel, hintLabel, maxLabel, verticalSeekBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
