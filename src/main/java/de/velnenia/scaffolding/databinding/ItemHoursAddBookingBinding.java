/*
 * Binds a booking list item rooted in a ConstraintLayout with three AppCompat text lines and an
 * overflow image. bind looks up firstLine, overflow, secondLine and thirdLine in that order, so
 * the reported missing id follows that order rather than the numbering of the lines. The resulting
 * binding exposes each view as a final field set once by the private constructor.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ItemHoursAddBookingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstLine;

  @NonNull
  public final AppCompatImageView overflow;

  @NonNull
  public final AppCompatTextView secondLine;

  @NonNull
  public final AppCompatTextView thirdLine;

  private ItemHoursAddBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstLine, @NonNull AppCompatImageView overflow,
      @NonNull AppCompatTextView secondLine, @NonNull AppCompatTextView thirdLine) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.overflow = overflow;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHoursAddBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHoursAddBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the item root as the view passed to bind. addView runs only for
    // attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hours_add_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHoursAddBookingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // For example, if both overflow and thirdLine are absent, overflow is checked second and is
    // reported, so the message ends in id/overflow.
    missingId: {
      id = R.id.firstLine;
      AppCompatTextView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.overflow;
      AppCompatImageView overflow = ViewBindings.findChildViewById(rootView, id);
      if (overflow == null) {
        break missingId;
      }

      id = R.id.secondLine;
      AppCompatTextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.thirdLine;
      AppCompatTextView thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemHoursAddBookingBinding((ConstraintLayout) rootView, firstLine, overflow,
          secondLine, thirdLine);
    }
    // The id left by the break is turned into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
