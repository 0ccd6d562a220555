/*
 * Packs one photo's URI, category and description as a Parcelable for the multi-photo preview.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class MultiplePhotoPreviewData(val imagePath: Uri, val category: String = "", val description: String = "") :
	Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeParcelable(imagePath, flags)
		out.writeString(category)
		out.writeString(description)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MultiplePhotoPreviewData> =
			object : Parcelable.Creator<MultiplePhotoPreviewData> {
				// Fields are read back in the order writeToParcel wrote them; the non-null
				// assertions hold because all three were written from non-null properties.
				override fun createFromParcel(parcel: Parcel) =
					MultiplePhotoPreviewData(
						parcel.readParcelable(MultiplePhotoPreviewData::class.java.classLoader)!!,
						parcel.readString()!!,
						parcel.readString()!!
					)

				override fun newArray(size: Int): Array<MultiplePhotoPreviewData?> = arrayOfNulls(size)
			}
	}
}
