/*
 * Writes and reads nullable lists, nullable longs and booleans on an Android Parcel. Each reader
 * mirrors its writer, so both sides must make the same calls in the same order. A list is stored
 * as a presence flag (1 or 0), then its size, then each element. A nullable long is stored with -1
 * marking null.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmModel

fun Parcel.readBoolean() = readByte().toBoolean()

fun Parcel.readLongRealmList(): RealmList<Long>? {
    // Any positive flag counts as present; a flag of 0 means the writer had null and nothing else
    // follows.
    return if (readInt() > 0) {
        RealmList<Long>().apply {
            repeat(readInt()) {
                add(readLong())
            }
        }
    } else {
        null
    }
}

/**
 * Because -1 marks null, a real value of -1 written through writeNullableLong reads back as null.
 */
fun Parcel.readNullableLong(): Long? =
    when (val longFromNull = readLong()) {
        -1L -> null
        else -> longFromNull
    }

fun <T> Parcel.readRealmList(clazz: Class<T>): RealmList<T>?
        where T : RealmModel, T : Parcelable {
    // Unlike the Long and String readers, only a flag of exactly 1 counts as present; the matching
    // writer emits only 0 or 1.
    return if (readInt() == 1) {
        RealmList<T>().apply {
            repeat(readInt()) {
                add(readParcelable(clazz.classLoader))
            }
        }
    } else {
        null
    }
}

/**
 * Gives the default, an empty string unless overridden, when a null string was written.
 */
fun Parcel.readStringOrEmpty(default: String = ""): String = readString() ?: default

fun Parcel.readStringRealmList(): RealmList<String>? {
    return if (readInt() > 0) {
        RealmList<String>().apply {
            repeat(readInt()) {
                add(readString())
            }
        }
    } else {
        null
    }
}

/**
 * The reified T lets the element class be captured at the call site instead of being passed in.
 */
inline fun <reified T> realmParceler() where T : RealmModel, T : Parcelable = object : RealmListParceler<T> {
    override val clazz: Class<T>
        get() = T::class.java
}

fun Parcel.writeBoolean(bool: Boolean) = writeByte(bool.toByte())

fun Parcel.writeLongRealmList(realmList: RealmList<Long>?) {
    writeInt(if (realmList == null) 0 else 1)
    if (realmList != null) {
        writeInt(realmList.size)
        realmList.forEach { writeLong(it) }
    }
}

fun Parcel.writeNullableLong(nullableLong: Long?) {
    writeLong(nullableLong ?: -1L)
}

fun <T : Parcelable> Parcel.writeRealmList(realmList: RealmList<T>?) {
    if (realmList == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(realmList.size)
        // Elements are written with flags 0, to be read back by readRealmList with the element
        // class's loader.
        realmList.forEach { writeParcelable(it, 0) }
    }
}

fun Parcel.writeStringRealmList(realmList: RealmList<String>?) {
    writeInt(if (realmList == null) 0 else 1)
    if (realmList != null) {
        writeInt(realmList.size)
        realmList.forEach { writeString(it) }
    }
}
