package de.velnenia.scaffolding.app.database.invoices

import android.os.Parcel
import android.os.Parcelable

import com.github.salomonbrys.kotson.jsonObject

import io.realm.RealmObject

/**
 * Rechnungsposition
 *
 * [invoiceId]: The rechnungsId of the invoice
 * [year]: The jahr of the invoice
 * [project]: The projekt number of the position
 * [title]: The title of the position
 * [description]: The description of the position
 * [posNo]: The internal number of the position
 * [type]: The type of the position
 * [amount]: The amount of items in the position
 * [entity]: The type of entity needed in the preceding field
 * [singlePrice]: The price for a single entity
 * [totalPrice]: The total price of the position
 */
open class PositionEntry constructor(
        var uid: Int = -1,
        var invoiceId: Int = -1,
        var year: Int = -1,
        var project: Int = 0,
        var title: String = "",
        var description: String = "",
        var posNo: String = "",
        var type: String = "",
        var amount: Double = 0.0,
        var entity: String = "",
        var singlePrice: Double = 0.0,
        var totalPrice: Double = 0.0
) : RealmObject(), Parcelable {

    override fun describeContents() = 0

    /**
     * Values are written in constructor order; CREATOR reads them back positionally, so reordering
     * either side alone scrambles fields of the same type.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeInt(uid)
            it.writeInt(invoiceId)
            it.writeInt(year)
            it.writeInt(project)
            it.writeString(title)
            it.writeString(description)
            it.writeString(posNo)
            it.writeString(type)
            it.writeDouble(amount)
            it.writeString(entity)
            it.writeDouble(singlePrice)
            it.writeDouble(totalPrice)
        }
    }

    /**
     * Keys are the field names the receiving side expects. uid, invoiceId and year are left out.
     * totalPrice is sent as stored, not recomputed from amount times singlePrice.
     */
    fun toJson() = jsonObject(
            "posnr" to posNo,
            "ktext" to title,
            "ltext" to description,
            "ktr" to project,
            "menge" to amount,
            "einheit" to entity,
            "ep" to singlePrice,
            "gp" to totalPrice,
            "postyp" to type
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PositionEntry> {

            override fun createFromParcel(source: Parcel) = PositionEntry(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readDouble(),
                    source.readString()!!,
                    source.readDouble(),
                    source.readDouble()
            )

            override fun newArray(size: Int) = arrayOfNulls<PositionEntry>(size)
        }
    }
}
