/*
 * Binds the chat_room_form_ui layout, a RelativeLayout holding a TabLayout and a ViewPager. bind
 * takes the root itself as container, then looks up the two children and throws naming the first
 * one missing.
 */
package de.velnenia.scaffolding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.velnenia.scaffolding.R;

import androidx.viewbinding.ViewBindings;

public final class ChatRoomFormUiBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as the root returned by getRoot; bind fills it by casting the root, not by
     * lookup.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private ChatRoomFormUiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.container = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatRoomFormUiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatRoomFormUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since the root is attached through
        // addView, not by the inflater.
        View root = inflater.inflate(R.layout.chat_room_form_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatRoomFormUiBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type throws ClassCastException first.
            // Being the root itself, container can never be the reported missing view.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ChatRoomFormUiBinding((RelativeLayout) rootView, container, tabLayout,
                    viewPager);
        }
        // If both children are absent, only tabLayout is named, because its lookup runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
