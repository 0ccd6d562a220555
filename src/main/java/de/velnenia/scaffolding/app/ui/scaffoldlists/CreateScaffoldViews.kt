/*
 * Holds the create-scaffold form's views, which are assigned while the screen builds its layout.
 * Reading one before then throws.
 */
package de.velnenia.scaffolding.app.ui.scaffoldlists

import android.widget.TextView

import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldType
import de.velnenia.scaffolding.app.views.RowView

class CreateScaffoldViews {

  lateinit var beginMontage: RowView

  lateinit var gps: Pair<TextView, TextView>

  lateinit var  label: RowView

  lateinit var  operatingLocation: RowView
  
  lateinit var order: RowView
  
  lateinit var  type: RowView

  /**
   * Only the begin-montage row's tag is checked, so all other fields may stay empty.
   */
  fun isValidInput() = beginMontage.body.tag != null

  fun scaffoldType() = enumValues<ScaffoldType>().find { type.body.tag == it }
}
