/*
 * Identifies the record a document or file belongs to as a RelType plus one or two numeric keys.
 * Companion factories build instances from bookables, file entries, project and working-order
 * numbers or raw type strings, and compoundKey renders the keys back as text. Instances cross
 * Android components as Parcelables, so writeToParcel and CREATOR must keep the same field order.
 */
package de.velnenia.scaffolding.app.database.documentation

import android.os.Parcel
import android.os.Parcelable
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.RequestBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.utilities.analytics.Analytics

data class RelKeys(
	val relType: RelType,
	val relKey1: Long,
	val relKey2: Long? = null
) : Parcelable {

	/**
	 * a compounded assembly of the two relational keys
	 */
	val compoundKey: String
		get() = when {
			// Only types flagged with usesRelKey2 join both keys, so a working order with keys 12
			// and 34 gives "12-34", while a project with key 12 gives "12" and ignores any
			// relKey2.
			relType.usesRelKey2 -> "${relKey1}-${relKey2}"
			else -> "$relKey1"
		}

	companion object {
		fun forChatRoom(key: Long) = RelKeys(RelType.ChatRoom, relKey1 = key)
		fun forContactEvent(key: Long) = RelKeys(RelType.ContactEvent, relKey1 = key)
		fun forCustomer(key: Long) = RelKeys(RelType.Customer, relKey1 = key)
		fun forEmployee(key: Long) = RelKeys(RelType.Employee, relKey1 = key)
		fun forInvoice(key: Long) = RelKeys(RelType.Invoice, relKey1 = key)

		/**
		 * factory for creating a relKeys instance for the private chat room of the current employee
		 */
		fun forPrivateChatRoom() = RelKeys(RelType.PrivateChatRoom, relKey1 = Prefs.pnr)

		/**
		 * factory for creating a relKeys instance for a Project
		 */
		fun forProject(key: Long) = RelKeys(RelType.Project, relKey1 = key)

		fun forRequest(id: Int) = RelKeys(RelType.QuotationRequest, relKey1 = id.toLong())
		fun forResource(key: Long) = RelKeys(RelType.Resource, relKey1 = key)

		/**
		 * factory for creating a relKeys instance for a Scaffold
		 */
		fun forScaffold(relKey1: Long, relKey2: Long) =
			RelKeys(RelType.Scaffold, relKey1 = relKey1, relKey2 = relKey2)

		/**
		 * factory for creating a relKeys instance for a WorkingOrder
		 */
		fun forWorkingOrder(relKey1: Long, relKey2: Long) =
			RelKeys(RelType.WorkingOrder, relKey1 = relKey1, relKey2 = relKey2)

		/**
		 * Bookables other than the three handled kinds have no relational identity here and give
		 * null.
		 */
		fun fromBookable(bookable: BookableEntity): RelKeys? {
			return when (bookable) {
				is ProjectBookable -> forProject(bookable.ktr)
				is WoBookable -> forWorkingOrder(bookable.ktr, bookable.aanr)
				is RequestBookable -> forRequest(bookable.requestEntry.id)
				else -> null
			}
		}

		fun fromFile(file: WorkingOrderFileEntry): RelKeys? = fromRaw(file.relType, file.relKey)

		/**
		 * An aanr of zero stands for the project itself, so (5, 0) gives Project with key 5 and
		 * (5, 7) gives WorkingOrder 5-7.
		 */
		fun fromKtrAanr(ktr: Long, aanr: Long) = when {
			aanr == 0L -> forProject(ktr)
			else -> forWorkingOrder(ktr, aanr)
		}

		fun fromProjectWo(projectWo: ProjectWo): RelKeys {
			val ktr = projectWo.project
			// A missing working order becomes 0, which fromKtrAanr turns into a project-level key.
			val wo = projectWo.wo?.toLong() ?: 0L
			return fromKtrAanr(ktr.toLong(), wo)
		}

		fun fromRaw(relType: String, relKey1: Long, relKey2: Long?): RelKeys? {
			// Matching is against rawType such as "ktr-aanr", not the enum name; an unknown string
			// gives null without any report.
			val type = RelType.values().firstOrNull { it.rawType == relType } ?: return null
			return RelKeys(type, relKey1, relKey2)
		}

		fun fromRaw(relType: String, compoundKey: String): RelKeys? {
			// The compound key is split only at a hyphen that follows a word character, so a
			// leading minus survives and "12--5" yields 12 and -5; non-numeric pieces are dropped,
			// and if none remain, reading index 0 throws and the catch reports it and returns
			// null.
			return try {
				// 1. Get the entry of the relType
				val sectionType = RelType.values().firstOrNull { it.rawType == relType }
					?: throw IllegalArgumentException("Unknown RelType: ${relType}")
				// 2. Split the compoundKey into its components
				val sectionElements = compoundKey
					.split("\\b-".toRegex())
					.mapNotNull { it.toLongOrNull() }
				// 3. Re-create the RelKeys instance
				RelKeys(sectionType, sectionElements[0], sectionElements.getOrNull(1))
			} catch (e: Exception) {
				val message = "Unable to resolve RelKeys: $relType-${compoundKey}"
				Analytics.reportException(RuntimeException(message, e))
				null
			}
		}

		@JvmField
		val CREATOR = object : Parcelable.Creator<RelKeys> {
			override fun createFromParcel(parcel: Parcel): RelKeys =
				RelKeys(
					RelType.valueOf(parcel.readString()!!),
					parcel.readLong(),
					if (parcel.readInt() == 0) null else parcel.readLong()
				)

			override fun newArray(size: Int): Array<RelKeys?> = arrayOfNulls(size)
		}
	}

	val isPrivateChat: Boolean
		get() = relType == RelType.PrivateChatRoom

	val isProject: Boolean
		get() = relType == RelType.Project

	val isQuotationRequest: Boolean
		get() = relType == RelType.QuotationRequest

	val isWorkingOrder: Boolean
		get() = relType == RelType.WorkingOrder

	override fun toString(): String {
		return "$relType-$compoundKey"
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeString(relType.name)
		writeLong(relKey1)
		when {
			// An int flag precedes the optional second key so createFromParcel knows whether to
			// read it; 0 means null.
			relKey2 == null -> writeInt(0)
			else -> {
				writeInt(1)
				writeLong(relKey2)
			}
		}
	}

}
