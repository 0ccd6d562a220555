/*
 * Checks that FileUtils.getPath, given a downloads document whose id is not numeric ("msf:12"),
 * copies the document's bytes into the cache's documents folder under the provider's display name
 * and returns that copy's path. A stub provider registered under the downloads documents authority
 * supplies the name and type, and the content resolver's shadow supplies the bytes.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {

    /** The system's downloads documents provider, as far as a picked document is read. */
    class Downloads : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Every query answers one row whose display name is plan.pdf, whatever is asked; the
         * expected cache file name comes from this row.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("plan.pdf")) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aDownloadWithANonNumericIdIsCopiedToTheCache() {
        val app = RuntimeEnvironment.getApplication()
        val authority = "com.android.providers.downloads.documents"
        val component = ComponentName(app.packageName, Downloads::class.java.name)
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply { name = component.className; packageName = app.packageName; this.authority = authority })
        // The filter on the documents provider interface lets the package manager list the stub as
        // a documents provider, so DocumentsContract treats the built URI as a document URI.
        shadowOf(app.packageManager).addIntentFilterForProvider(component, IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        Robolectric.setupContentProvider(Downloads::class.java, authority)
        val uri = DocumentsContract.buildDocumentUri(authority, "msf:12")
        // The shadow serves these bytes when the URI is opened, so the copied file must read
        // "plan".
        shadowOf(app.contentResolver).registerInputStream(uri, "plan".byteInputStream())

        val path = FileUtils.getPath(app, uri)

        assertEquals(File(app.cacheDir, "documents/plan.pdf").path, path)
        assertEquals("plan", File(path).readText())
    }
}
