/*
 * Binds the views of the activity_workorder_list_large layout to typed final fields, so callers
 * reach them without repeated lookups. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind looks up each required child by id in a fixed order and passes them
 * all to the private constructor. If a child is missing, the lookups stop and a
 * NullPointerException names that resource. If the first five lookups succeed but the root is not
 * a DrawerLayout, a ClassCastException follows. Instances hold only references into that one tree
 * and keep no other state.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.views.CustomSwipeViewPager;

public final class ActivityWorkorderListLargeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; drawerLayout refers to this same object, and
   * every other field refers to a view found under it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FloatingActionButton createCustomer;

  @NonNull
  public final FloatingActionButton createProject;

  @NonNull
  public final FloatingActionButton createQuotationRequest;

  @NonNull
  public final FloatingActionButton createWorkingOrder;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot() return the same
   * DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionsMenu floatingActionMenu;

  @NonNull
  public final FrameLayout fragmentDetail;

  @NonNull
  public final FrameLayout interceptor;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Declared as plain View, so callers that need a subtype must cast it themselves.
   */
  @NonNull
  public final View middle;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final CustomSwipeViewPager pager;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final ImageView placeholderLogo;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so all fields stay
   * non-null for the life of the instance.
   */
  private ActivityWorkorderListLargeBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout container, @NonNull FloatingActionButton createCustomer,
      @NonNull FloatingActionButton createProject,
      @NonNull FloatingActionButton createQuotationRequest,
      @NonNull FloatingActionButton createWorkingOrder, @NonNull DrawerLayout drawerLayout,
      @NonNull FloatingActionsMenu floatingActionMenu, @NonNull FrameLayout fragmentDetail,
      @NonNull FrameLayout interceptor, @NonNull CoordinatorLayout mainContent,
      @NonNull View middle, @NonNull NavigationView navigationView,
      @NonNull CustomSwipeViewPager pager, @NonNull LinearLayout placeholder,
      @NonNull ImageView placeholderLogo, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.createCustomer = createCustomer;
    this.createProject = createProject;
    this.createQuotationRequest = createQuotationRequest;
    this.createWorkingOrder = createWorkingOrder;
    this.drawerLayout = drawerLayout;
    this.floatingActionMenu = floatingActionMenu;
    this.fragmentDetail = fragmentDetail;
    this.interceptor = interceptor;
    this.mainContent = mainContent;
    this.middle = middle;
    this.navigationView = navigationView;
    this.pager = pager;
    this.placeholder = placeholder;
    this.placeholderLogo = placeholderLogo;
    this.swipeLayout = swipeLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkorderListLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's own layout attributes are
    // not resolved against a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkorderListLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent,
    // and bind receives that root; a given parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_workorder_list_large, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkorderListLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names exactly the
    // view that was not found and later views are never searched. For example, if placeholder and
    // tabs are both absent, the lookups stop at placeholder and only it is reported.
    missingId: {
      id = R.id.container;
      // The lookup's return type is inferred from the variable, so a view with this id but another
      // class throws ClassCastException at this assignment instead of yielding null.
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.createCustomer;
      FloatingActionButton createCustomer = ViewBindings.findChildViewById(rootView, id);
      if (createCustomer == null) {
        break missingId;
      }

      id = R.id.createProject;
      FloatingActionButton createProject = ViewBindings.findChildViewById(rootView, id);
      if (createProject == null) {
        break missingId;
      }

      id = R.id.createQuotationRequest;
      FloatingActionButton createQuotationRequest = ViewBindings.findChildViewById(rootView, id);
      if (createQuotationRequest == null) {
        break missingId;
      }

      id = R.id.createWorkingOrder;
      FloatingActionButton createWorkingOrder = ViewBindings.findChildViewById(rootView, id);
      if (createWorkingOrder == null) {
        break missingId;
      }

      // A cast, not a lookup: the root is the drawer itself. A root of any other type throws
      // ClassCastException here, once the first five lookups have succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.floatingActionMenu;
      FloatingActionsMenu floatingActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionMenu == null) {
        break missingId;
      }

      id = R.id.fragment_detail;
      FrameLayout fragmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetail == null) {
        break missingId;
      }

      id = R.id.interceptor;
      FrameLayout interceptor = ViewBindings.findChildViewById(rootView, id);
      if (interceptor == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.middle;
      View middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.pager;
      CustomSwipeViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholder_logo;
      ImageView placeholderLogo = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLogo == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root and the drawerLayout argument are the same object, cast twice.
      return new ActivityWorkorderListLargeBinding((DrawerLayout) rootView, container,
          createCustomer, createProject, createQuotationRequest, createWorkingOrder, drawerLayout,
          floatingActionMenu, fragmentDetail, interceptor, mainContent, middle, navigationView,
          pager, placeholder, placeholderLogo, swipeLayout, tabs, toolbar);
    }
    // Reached only through a break, with id holding the first missing view's id; getResourceName
    // gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partly bound instance; a required view that is absent always ends
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
