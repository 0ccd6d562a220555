/*
 * Sealed row payloads that pair a child id with an optional value and can all travel through an
 * Android Parcel. The three @Parcelize cases get their parcel code generated from their
 * constructor properties. The three generic wrappers write it by hand: id first, then a class
 * marker where one is needed, then the value. Their Parcel constructors read back in that same
 * order. hasValue reports whether a value is present, and Nothing reports false.
 */
package de.velnenia.scaffolding.app.ui.documentation.views

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

/**
 * Every subclass passes its own id here, so callers can read childId without matching on the case.
 */
sealed class RowData(val childId: Long) : Parcelable {

	abstract val hasValue: Boolean

	@Parcelize
	data class StringWrapper(val id: Long, val value: String?) : RowData(id) {
		override val hasValue get() = value != null
	}

	@Parcelize
	data class StringList(val id: Long, val values: List<String>?) : RowData(id) {
		override val hasValue get() = values != null
	}

	@Parcelize
	data class Nothing(val id: Long) : RowData(id) {
		override val hasValue get() = false
	}

	data class ListWrapper<T: Parcelable>(val id: Long, var value: List<T>? = null) : RowData(id) {
		constructor(parcel: Parcel) : this(parcel.readLong()) {
			// The element class is written first so its class loader can be used to read the list
			val c = parcel.readSerializable() as? Class<*>
			val list = ArrayList<T>()
			parcel.readList(list, c?.classLoader)
			value = list
		}

		override fun describeContents() = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeLong(id)
			// Only the first element's class is sent, so the reader uses that one class loader for
			// every element. It is null when the list is null or empty.
			val c = value?.getOrNull(0)?.javaClass
			parcel.writeSerializable(c)
			parcel.writeList(value)
		}
		override val hasValue get() = value != null

		companion object {
			@JvmField
			val CREATOR = object: Parcelable.Creator<ListWrapper<Parcelable>> {
				override fun createFromParcel(source: Parcel): ListWrapper<Parcelable> = ListWrapper<Parcelable>(source)
				override fun newArray(size: Int): Array<ListWrapper<Parcelable>?> = arrayOfNulls(size)
			}
		}
	}

	data class PWrapper<T: Parcelable>(val id: Long, var value: T? = null) : RowData(id) {
		/**
		 * Reads id, then the class marker written by writeToParcel. Its class loader is passed to
		 * readParcelable, and a null marker leaves value null.
		 */
		@Suppress("UNCHECKED_CAST")
		constructor(parcel: Parcel) : this(parcel.readLong()) {
			val c = parcel.readSerializable() as? Class<T>
			value = if (c != null) parcel.readParcelable(c.classLoader) else null
		}

		override fun describeContents() = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeLong(id)
			// Writing the value's class ahead of the value lets the reading constructor pick a
			// class loader. For a null value, null is written.
			parcel.writeSerializable(value?.javaClass)
			parcel.writeParcelable(value, flags)
		}
		override val hasValue get() = value != null

		companion object {
			@JvmField
			val CREATOR = object: Parcelable.Creator<PWrapper<Parcelable>> {
				override fun createFromParcel(source: Parcel): PWrapper<Parcelable> = PWrapper(source)
				override fun newArray(size: Int): Array<PWrapper<Parcelable>?> = arrayOfNulls(size)
			}
		}
	}

	data class SWrapper<T: Serializable>(val id: Long, var value: T? = null) : RowData(id) {
		@Suppress("UNCHECKED_CAST")
		constructor(parcel: Parcel) : this(parcel.readLong()) {
			// T is erased here, so as? T checks only against Serializable, and a mismatch appears
			// later where value is used.
			value = parcel.readSerializable() as? T
		}

		override fun describeContents() = 0
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeLong(id)
			// No class marker is written because Java serialization carries the class inside its
			// own stream.
			parcel.writeSerializable(value)
		}
		override val hasValue get() = value != null

		companion object {
			@JvmField
			val CREATOR = object: Parcelable.Creator<SWrapper<Serializable>> {
				override fun createFromParcel(source: Parcel): SWrapper<Serializable> = SWrapper(source)
				override fun newArray(size: Int): Array<SWrapper<Serializable>?> = arrayOfNulls(size)
			}
		}
	}
}
