package de.velnenia.scaffolding.app.utilities

import android.database.ContentObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

/*
* Property delegate providing a lazily created ContentObserver whose changes run the suspending
* callback in the fragment's view lifecycle scope.
* */
class CoroutineContentObserver(
    private val fragment: Fragment,
    private val callback: suspend () -> Unit
) : ReadOnlyProperty<Any?, ContentObserver> {
    /**
     * Created on first access and then reused, so registering and unregistering through the
     * delegate always use the same instance. Passing null as the handler means onChange runs on
     * the thread the change is delivered on.
     */
    private val observer: ContentObserver by lazy {
        object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                // Reads viewLifecycleOwner at change time, which throws if the fragment has no
                // view, so the observer must be unregistered before the view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    callback()
                }
            }
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>) = observer
}
