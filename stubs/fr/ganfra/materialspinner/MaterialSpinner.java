// Stand-in for fr.ganfra.materialspinner.MaterialSpinner (ganfra MaterialSpinner, not served): a Spinner
// with a small floating label drawn above the selection (shown once an item is selected, or always
// when alwaysShowFloatingLabel is set), a tintable arrow, and setItems to fill it from a list.
package fr.ganfra.materialspinner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.view.ViewCompat;

import java.util.List;

public class MaterialSpinner extends AppCompatSpinner {

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence floatingLabelText;
    private boolean alwaysShowFloatingLabel;

    public MaterialSpinner(Context context) {
        super(context);
        init();
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        labelPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        labelPaint.setColor(Color.GRAY);
        setWillNotDraw(false);
    }

    /** Fills the spinner with the items' texts. */
    public void setItems(List<?> items) {
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item);
        adapter.addAll(items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    public CharSequence getFloatingLabelText() {
        return floatingLabelText;
    }

    public void setFloatingLabelText(CharSequence text) {
        floatingLabelText = text;
        int needed = (int) Math.ceil(labelPaint.getFontSpacing());
        if (text != null && getPaddingTop() < needed) {
            setPadding(getPaddingLeft(), needed, getPaddingRight(), getPaddingBottom());
        }
        invalidate();
    }

    public boolean isAlwaysShowFloatingLabel() {
        return alwaysShowFloatingLabel;
    }

    public void setAlwaysShowFloatingLabel(boolean always) {
        alwaysShowFloatingLabel = always;
        invalidate();
    }

    public void setArrowColor(int color) {
        // Tints the whole background drawable, which holds the platform dropdown arrow; the
        // library instead paints its own arrow in this color.
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the label is drawn on top of the platform spinner; the library also draws its
        // underline.
        super.onDraw(canvas);
        if (floatingLabelText != null && (alwaysShowFloatingLabel || getSelectedItemPosition() >= 0)) {
            canvas.drawText(floatingLabelText, 0, floatingLabelText.length(), getPaddingLeft(),
                    -labelPaint.ascent(), labelPaint);
        }
    }
}
