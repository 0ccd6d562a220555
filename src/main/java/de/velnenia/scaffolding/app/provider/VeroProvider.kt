/*
 * Registers a content provider that serves no data. onCreate reports success, query, getType and
 * insert return null, and delete and update report zero affected rows.
 */
package de.velnenia.scaffolding.app.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

class VeroProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        return true
    }

    /**
     * Callers get a null cursor, not an empty one, so they must handle null.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, contentValues: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(uri: Uri, contentValues: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }
}
