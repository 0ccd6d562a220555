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

import binding.CustomToastBinding;
import res.LayoutIds;
import res.ViewIds;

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
    public static TwoSeekBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.twoSeekBar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static TwoSeekBarBinding bind(@NonNull View view) {
        View view2;
        int i = ViewIds.titleText;
        TextView textView = (TextView) CustomToastBinding.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds.subtitleText;
            TextView textView2 = (TextView) CustomToastBinding.findChildViewById(view, i);
            // The divider is looked up as a plain View. i is assigned inside the condition so a
            // missing divider is still the id reported.
            if (textView2 != null && (view2 = CustomToastBinding.findChildViewById(view, (i = ViewIds.divider))) != null) {
                i = ViewIds.inputLayout;
                TextInputLayout textInputLayout = (TextInputLayout) CustomToastBinding.findChildViewById(view, i);
                if (textInputLayout != null) {
                    i = ViewIds.inputField;
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) CustomToastBinding.findChildViewById(view, i);
                    if (autoCompleteTextView != null) {
                        i = ViewIds.horizontalSeekBar;
                        HorizontalSeekBar horizontalSeekBar = (HorizontalSeekBar) CustomToastBinding.findChildViewById(view, i);
                        if (horizontalSeekBar != null) {
                            i = ViewIds.startLabel;
                            TextView textView3 = (TextView) CustomToastBinding.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = ViewIds.endLabel;
                                TextView textView4 = (TextView) CustomToastBinding.findChildViewById(view, i);
                                if (textView4 != null) {
                                    // The footer is a nested ConstraintLayout. It must be present
                                    // even though the binding does not keep it.
                                    i = ViewIds.footer;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) CustomToastBinding.findChildViewById(view, i);
                                    if (constraintLayout != null) {
                                        // Bound under the secondVerticalSeekBar id; it becomes the
                                        // verticalSeekBar field.
                                        i = ViewIds.secondVerticalSeekBar;
                                        VerticalSeekBar verticalSeekBar = (VerticalSeekBar) CustomToastBinding.findChildViewById(view, i);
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
