/*
 * An abstract generic base whose only member, show, is implemented by subclasses to display
 * against a host FragmentActivity and report through the Function1 callback.
 */
package de.velnenia.scaffolding.app.ui.dialogs;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Emits callbacks with a DialogResult<T>.
 */
public abstract class RegularDialog<T> {
    public abstract void show(@NotNull FragmentActivity activity,
            @NotNull Function1<? super DialogResult<?>, Unit> callback);
}
