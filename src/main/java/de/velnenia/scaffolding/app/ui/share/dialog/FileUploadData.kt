/*
 * Bundles one shared file with the image URI, description, labels, file kind and permission groups
 * that one row of the upload list shows.
 */
package de.velnenia.scaffolding.app.ui.share.dialog

import android.net.Uri

import de.velnenia.scaffolding.app.database.PermissionGroup
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.utilities.extensions.SharedFile

data class FileUploadData(
	val sharedFile: SharedFile,
	val imageUri: Uri,
	val description: String,
	val labels: List<LabelEntry>,
	val type: FileType,
	val permissionGroups: List<PermissionGroup>
)
