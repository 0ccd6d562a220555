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

/**
 * Binding for the seek bar form. Only the views exposed as fields are kept after bind() succeeds.
 */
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
     * Parameters follow the lookup order in bind(). The text input layout and the second text view
     * are required to exist but are not stored.
     */
    private SeekBarFormBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CheckBox checkBox, @NonNull TextInputLayout textInputLayout, @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull VerticalSeekBar verticalSeekBar) {
        this.rootView = constraintLayout;
        this.checkBox = checkBox;
        this.inputField = autoCompleteTextView;
        this.minLabel = textView;
        this.maxLabel = textView3;
        this.verticalSeekBar = verticalSeekBar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SeekBarFormBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SeekBarFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.seek_bar_form, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeekBarFormBinding bind(@NonNull View view) {
        // i is updated before every lookup so the error message names the view that was not found.
        int i = R.id.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
        if (checkBox != null) {
            i = R.id.inputLayout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
            if (textInputLayout != null) {
                i = R.id.inputField;
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(view, i);
                if (autoCompleteTextView != null) {
                    i = R.id.minLabel;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        // Checked even though it is not stored, so a layout without this view
                        // still fails here.
                        i = R.id.hintLabel;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.maxLabel;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.verticalSeekBar;
                                VerticalSeekBar verticalSeekBar = (VerticalSeekBar) ViewBindings.findChildViewById(view, i);
                                if (verticalSeekBar != null) {
                                    return new SeekBarFormBinding((ConstraintLayout) view, checkBox, textInputLayout, autoCompleteTextView, textView, textView2, textView3, verticalSeekBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, with i holding that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
