/*
 * Parcelable value describing a detected BLE beacon, built from a BeaconWrapper with its name,
 * address, distance, type and active flag. Equality and hashing use only the address.
 * writeToParcel and CREATOR must read and write the fields in the same order, and the type travels
 * as its enum name.
 */
package de.velnenia.scaffolding.app.utilities

import android.os.Parcel
import android.os.Parcelable
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.services.BeaconWrapper
import de.velnenia.scaffolding.app.utilities.extensions.string
import org.altbeacon.beacon.Beacon

data class BleBeacon(
    val name: String,
    val address: String,
    val distance: Double,
    val type: Type,
    val isActive: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reads in createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(address)
        out.writeDouble(distance)
        // Reading uses Type.valueOf, so the written name must match an existing constant or
        // reading throws.
        out.writeString(type.name)
        out.writeInt(if (isActive) 1 else 0)
    }

    @Suppress("EqualsOverridden")
    override fun equals(other: Any?): Boolean {
        // Two readings of the same address with different distance or name are equal, so sets keep
        // only the first one added.
        return other is BleBeacon && address == other.address
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun toString(): String {
        return "BleBeacon(name=$name, address=$address, distance=$distance, type=$type, isActive=$isActive)"
    }

    enum class Type(val formatted: String, val typeCode: Int) {
        IBEACON("iBeacon", 1275068949),
        ALTBEACON("AltBeacon", 48812);

        companion object {
            /**
             * requireNotNull throws IllegalArgumentException for any beacon type code not listed
             * here.
             */
            fun fromBeacon(beacon: Beacon) = requireNotNull(values().firstOrNull {
                it.typeCode == beacon.beaconTypeCode
            })
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BleBeacon> = object : Parcelable.Creator<BleBeacon> {
            override fun createFromParcel(parcel: Parcel): BleBeacon = BleBeacon(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                Type.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<BleBeacon?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A beacon without a Bluetooth name gets the localized allUnknown string.
         */
        fun fromBeaconWrapper(wrapper: BeaconWrapper) = BleBeacon(
            wrapper.beacon.bluetoothName ?: string(R.string.allUnknown),
            wrapper.beacon.bluetoothAddress,
            wrapper.beacon.distance,
            Type.fromBeacon(wrapper.beacon),
            wrapper.isActive,
        )
    }
}
