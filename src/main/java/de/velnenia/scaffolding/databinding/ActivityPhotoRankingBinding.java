/*
 * Binds the activity_photo_ranking layout, exposing four children under a RelativeLayout root. The
 * inflate overloads build the tree and delegate to bind, which finds each child by id in order and
 * throws with the resource name of the first one missing.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPhotoRankingBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the FrameLayout and RelativeLayout bindings in this package, where the container or
   * fragment field is the root, this container is a separate child found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout preload;

  @NonNull
  public final ImageView prizeMoney;

  @NonNull
  public final RecyclerView rankingList;

  private ActivityPhotoRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout preload, @NonNull ImageView prizeMoney,
      @NonNull RecyclerView rankingList) {
    this.rootView = rootView;
    this.container = container;
    this.preload = preload;
    this.prizeMoney = prizeMoney;
    this.rankingList = rankingList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind searches from the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoRankingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // container is searched first, so when every child is missing the exception names container.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.preload;
      LinearLayout preload = ViewBindings.findChildViewById(rootView, id);
      if (preload == null) {
        break missingId;
      }

      id = R.id.prizeMoney;
      ImageView prizeMoney = ViewBindings.findChildViewById(rootView, id);
      if (prizeMoney == null) {
        break missingId;
      }

      id = R.id.rankingList;
      RecyclerView rankingList = ViewBindings.findChildViewById(rootView, id);
      if (rankingList == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all four lookups succeed. A different root type
      // throws ClassCastException here rather than the missing-view exception.
      return new ActivityPhotoRankingBinding((RelativeLayout) rootView, container, preload,
          prizeMoney, rankingList);
    }
    // The resource name for the failed id forms the message, for example the rankingList name when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
