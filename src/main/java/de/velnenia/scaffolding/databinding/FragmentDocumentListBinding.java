/*
 * Holds typed references to the views of the fragment_document_list layout: a FrameLayout root, a
 * floating action button, a text view, a RecyclerView and a SwipeRefreshLayout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by ID and
 * hands them all to the private constructor, so every instance holds all four views. If a lookup
 * finds nothing, binding stops with a NullPointerException that names the missing ID.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDocumentListBinding {
  /**
   * Private and reached only through getRoot, which returns the same object that bind cast from
   * its argument.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatTextView noDocuText;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipe2Refresh;

  private FragmentDocumentListBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull AppCompatTextView noDocuText,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout swipe2Refresh) {
    this.rootView = rootView;
    this.fab = fab;
    this.noDocuText = noDocuText;
    this.rv = rv;
    this.swipe2Refresh = swipe2Refresh;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the layout params that parent would generate, but
    // does not attach it. The addView call below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block is left by break at the first view that is not found, so id still holds
    // that view's ID. Lookups run in the order fab, noDocuText, rv, swipe2Refresh, so if both rv
    // and swipe2Refresh are absent, the error names rv.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.noDocuText;
      AppCompatTextView noDocuText = ViewBindings.findChildViewById(rootView, id);
      if (noDocuText == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipe2Refresh;
      SwipeRefreshLayout swipe2Refresh = ViewBindings.findChildViewById(rootView, id);
      if (swipe2Refresh == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new FragmentDocumentListBinding((FrameLayout) rootView, fab, noDocuText, rv,
          swipe2Refresh);
    }
    // getResourceName returns the full package:type/entry name, for example ending in id/rv when
    // rv was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
