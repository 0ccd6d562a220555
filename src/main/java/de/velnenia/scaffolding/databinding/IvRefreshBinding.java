/*
 * Binds the iv_refresh layout, whose root is itself an ImageButton. bind does no child lookups: it
 * checks for null and casts. menuAnimation and getRoot() return the same button.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.velnenia.scaffolding.R;

public final class IvRefreshBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton menuAnimation;

  private IvRefreshBinding(@NonNull ImageButton rootView, @NonNull ImageButton menuAnimation) {
    this.rootView = rootView;
    this.menuAnimation = menuAnimation;
  }

  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static IvRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the button itself; parent, when given,
    // supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.iv_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvRefreshBinding bind(@NonNull View rootView) {
    // Casting null succeeds and yields null, so without this check a null rootView would produce a
    // binding whose fields are both null instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here.
    ImageButton menuAnimation = (ImageButton) rootView;

    return new IvRefreshBinding((ImageButton) rootView, menuAnimation);
  }
}
