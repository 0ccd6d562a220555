/*
 * Inflates three generated view bindings through an inflater themed with R.style.AppTheme, over
 * the plain Application that @Config selects, and checks the classes and IDs of their view fields.
 * It also checks that the binding of an included state bar has its root directly under the outer
 * layout's root, and that the sync dialog's nested bindings have roots carrying their include IDs.
 */
package de.velnenia.scaffolding.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.Chronometer
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.views.ViableNestedScrollView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BindingInflateTest {

    /**
     * A getter, so every use builds a new inflater; the AppTheme wrapper is what theme attributes
     * in the layouts resolve against.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun bindingsInflateTheirLayoutsAndBindIncludedLayouts() {
        val hours = ActivityHoursReportBinding.inflate(inflater)
        assertEquals(Toolbar::class.java, hours.toolbar.javaClass)
        assertEquals(ViewPager::class.java, hours.viewpager.javaClass)
        // the included state bar is bound through its own binding, inside the outer layout
        assertSame(hours.root, hours.statebar.root.parent)
        // Reached through the nested statebar binding, not a field of the outer one.
        assertEquals(Chronometer::class.java, hours.statebar.timeChronometer.javaClass)

        val sync = DialogSyncStateBinding.inflate(inflater)
        // Each nested binding's root has the ID the outer binding names it by.
        assertEquals(R.id.customers, sync.customers.root.id)
        assertEquals(R.id.workingOrders, sync.workingOrders.root.id)

        val members = DialogRecyclerviewBinding.inflate(inflater)
        assertEquals(ViableNestedScrollView::class.java, members.root.javaClass)
    }
}
