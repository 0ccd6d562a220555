/*
 * Room FTS4 table over the serviceNo and description columns of dos_item, used for full-text
 * search.
 */
package de.velnenia.scaffolding.app.database.scaffolds

import androidx.room.Entity
import androidx.room.Fts4

@Fts4(contentEntity = DirectoryOfServiceItem::class)
@Entity(tableName = "dos_item_fts")
class DirectoryOfServiceItemFts(
  val serviceNo: String,
  val description: String
)
