/*
 * Binds the two_seek_bar layout. It holds title and subtitle texts, a divider, a TextInputLayout
 * with an AutoCompleteTextView, a HorizontalSeekBar with start and end labels, a footer
 * ConstraintLayout and a VerticalSeekBar. inflate creates the tree and passes the root to bind,
 * which resolves ten children in order and builds the holder only when all of them exist. The
 * holder exposes the texts, the divider, the input field, both seek bars and both labels as public
 * fields.
 */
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

    /**
     * Filled from the view with ID R.id.secondVerticalSeekBar, not R.id.verticalSeekBar as in
     * SeekBarFormBinding.
     */
    @NonNull
    public final VerticalSeekBar verticalSeekBar;

    /**
     * Only bind calls this, with every argument already checked for null and passed in lookup
     * order.
     */
    private TwoSeekBarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider, @NonNull TextInputLayout textInputLayout, @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull HorizontalSeekBar horizontalSeekBar, @NonNull TextView startLabel, @NonNull TextView endLabel, @NonNull ConstraintLayout footer, @NonNull VerticalSeekBar verticalSeekBar) {
        this.rootView = constraintLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.inputField = autoCompleteTextView;
        this.horizontalSeekBar = horizontalSeekBar;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.verticalSeekBar = verticalSeekBar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TwoSeekBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Leaves the root detached, with no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TwoSeekBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent but without attaching keeps the parent's layout params. The
        // root is added afterwards only when attachToParent is true, which needs a non-null
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.two_seek_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoSeekBarBinding bind(@NonNull View view) {
        View divider;
        // i is updated before every search, so the exception names whichever view is missing
        // first. For example, with title and subtitle present but no divider, i is R.id.divider at
        // the throw.
        int i = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, i);
        if (titleText != null) {
            i = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, i);
            // The divider lookup sits inside the condition. If subtitleText is null, the
            // short-circuit skips it and i stays R.id.subtitleText. Otherwise i becomes
            // R.id.divider before the search.
            if (subtitleText != null && (divider = ViewBindings.findChildViewById(view, (i = R.id.divider))) != null) {
                i = R.id.inputLayout;
                TextInputLayout textInputLayout = ViewBindings.findChildViewById(view, i);
                if (textInputLayout != null) {
                    i = R.id.inputField;
                    AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(view, i);
                    if (autoCompleteTextView != null) {
                        i = R.id.horizontalSeekBar;
                        HorizontalSeekBar horizontalSeekBar = ViewBindings.findChildViewById(view, i);
                        if (horizontalSeekBar != null) {
                            i = R.id.startLabel;
                            TextView startLabel = ViewBindings.findChildViewById(view, i);
                            if (startLabel != null) {
                                i = R.id.endLabel;
                                TextView endLabel = ViewBindings.findChildViewById(view, i);
                                if (endLabel != null) {
                                    // The footer must be a ConstraintLayout. The generic lookup
                                    // result is cast on assignment, so a view of another type here
                                    // fails with ClassCastException rather than returning null.
                                    i = R.id.footer;
                                    ConstraintLayout footer = ViewBindings.findChildViewById(view, i);
                                    if (footer != null) {
                                        i = R.id.secondVerticalSeekBar;
                                        VerticalSeekBar verticalSeekBar = ViewBindings.findChildViewById(view, i);
                                        if (verticalSeekBar != null) {
                                            return new TwoSeekBarBinding((ConstraintLayout) view, titleText, subtitleText, divider, textInputLayout, autoCompleteTextView, horizontalSeekBar, startLabel, endLabel, footer, verticalSeekBar);
                                        }
                                    }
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
