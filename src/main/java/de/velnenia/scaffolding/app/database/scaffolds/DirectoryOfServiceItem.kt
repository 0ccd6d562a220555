package de.velnenia.scaffolding.app.database.scaffolds

import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a directory cascades to its items.
 */
@Entity(
  tableName = "dos_item",
  foreignKeys = [ForeignKey(
    entity = DirectoryOfService::class,
    parentColumns = ["id"],
    childColumns = ["directoryOfServicesId"],
    onDelete = ForeignKey.CASCADE
  )],
  indices = [Index(value = ["directoryOfServicesId"])]
)
/**
 * The default id joins directoryOfServicesId and serviceNo, e.g. 12 and "4.01" give "12-4.01". A
 * service number is therefore unique within each directory.
 */
data class DirectoryOfServiceItem(
  val directoryOfServicesId: Long = 0,
  val serviceNo: String = "",
  val customerNo: String = "",
  val surchargeCalculationOption: String = "",
  val description: String = "",
  val quotationText: String = "",
  val measuringUnitKey: String = "",
  val unitPrice: String = "",
  val unitPriceRent: String = "",
  @PrimaryKey val id: String = "$directoryOfServicesId-$serviceNo"
) {
  val displayString = "$serviceNo • $description ($measuringUnitKey)"

  /**
   * Stored in its own column; it is not a constructor parameter, so it is set after construction.
   */
  var directoryOfServicesName = ""

  // Items are identified by id alone
  override fun equals(other: Any?): Boolean {
    // Equality compares only id, so two items with different fields but the same id are equal.
    return (other as? DirectoryOfServiceItem)?.id == id
  }

  /**
   * Kept consistent with equals by hashing only the id.
   */
  override fun hashCode(): Int {
    return id.hashCode()
  }

  companion object {
    val diffCallback = object: DiffUtil.ItemCallback<DirectoryOfServiceItem>() {
      override fun areItemsTheSame(
        oldItem: DirectoryOfServiceItem,
        newItem: DirectoryOfServiceItem
      ): Boolean {
        return oldItem.id == newItem.id
      }

      override fun areContentsTheSame(
        oldItem: DirectoryOfServiceItem,
        newItem: DirectoryOfServiceItem
      ): Boolean {
        // The generated toString lists every constructor field, unlike the id-only equals.
        return oldItem.toString() == newItem.toString() &&
          oldItem.directoryOfServicesName == newItem.directoryOfServicesName
      }
    }
  }
}
