/*
 * Resets process-wide singletons left over from the previous test, then runs the app's normal
 * startup.
 */
package de.velnenia.scaffolding.app

import androidx.work.impl.WorkManagerImpl
import com.squareup.picasso.Picasso
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowApplication

/**
 * The app under Robolectric, which creates the application anew for every test in one JVM (Robolectric
 * picks up `Test` + the manifest's application class): Koin's container and the WorkManager and Picasso instances from
 * the previous test are dropped first, as a new process starts without them. The process gets the package's
 * name, as the default process on a device has (WorkManager schedules work only in the default process).
 */
open class TestVeroApp : VeroApp() {
    override fun onCreate() {
        stopKoin()
        // Both static WorkManagerImpl instances are cleared through reflection, so the next lookup
        // builds one for this application object rather than reusing the previous test's.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // Picasso's static singleton is cleared the same way, for the same reason.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        // The process name is set both on the ApplicationInfo and on Robolectric's shadow, so that
        // any check on the process name sees the package name.
        applicationInfo.processName = packageName
        ShadowApplication.setProcessName(packageName)
        super.onCreate()
    }
}
