package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.lukelorusso.verticalseekbar.HorizontalSeekBar;
import com.lukelorusso.verticalseekbar.VerticalSeekBar;

import androidx.viewbinding.ViewBindings;
import de.velnenia.scaffolding.R;

/**
 * Binding for the layout with a horizontal and a vertical seek bar. Fields are non-null once
 * bind() returns.
 */
public final class TwoSeekBarBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final AutoCompleteTextView inputField;

    @NonNull
    public final TextView titleText;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView endLabel;

    @NonNull
    public final HorizontalSeekBar horizontalSeekBar;

    @NonNull
    public final TextView startLabel;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final VerticalSeekBar verticalSeekBar;

    /**
     * Parameters follow the lookup order in bind(). The input layout and the footer layout are
     * checked but not kept.
     */
    private TwoSeekBarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view, @NonNull TextInputLayout textInputLayout, @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull HorizontalSeekBar horizontalSeekBar, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ConstraintLayout constraintLayout2, @NonNull VerticalSeekBar verticalSeekBar) {
        this.rootView = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.divider = view;
        this.inputField = autoCompleteTextView;
        this.horizontalSeekBar = horizontalSeekBar;
        this.startLabel = textView3;
        this.endLabel = textView4;
        this.verticalSeekBar = verticalSeekBar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TwoSeekBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TwoSeekBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.two_seek_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoSeekBarBinding bind(@NonNull View view) {
        View view2;
        int i = R.id.titleText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.subtitleText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            // The divider is looked up as a plain View. i is assigned inside the condition so a
            // missing divider is still the id reported.
            if (textView2 != null && (view2 = ViewBindings.findChildViewById(view, (i = R.id.divider))) != null) {
                i = R.id.inputLayout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                if (textInputLayout != null) {
                    i = R.id.inputField;
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(view, i);
                    if (autoCompleteTextView != null) {
                        i = R.id.horizontalSeekBar;
                        HorizontalSeekBar horizontalSeekBar = (HorizontalSeekBar) ViewBindings.findChildViewById(view, i);
                        if (horizontalSeekBar != null) {
                            i = R.id.startLabel;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.endLabel;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    // The footer is a nested ConstraintLayout. It must be present
                                    // even though the binding does not keep it.
                                    i = R.id.footer;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout != null) {
                                        // Bound under the secondVerticalSeekBar id; it becomes the
                                        // verticalSeekBar field.
                                        i = R.id.secondVerticalSeekBar;
                                        VerticalSeekBar verticalSeekBar = (VerticalSeekBar) ViewBindings.findChildViewById(view, i);
                                        if (verticalSeekBar != null) {
                                            return new TwoSeekBarBinding((ConstraintLayout) view, textView, textView2, view2, textInputLayout, autoCompleteTextView, horizontalSeekBar, textView3, textView4, constraintLayout, verticalSeekBar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
