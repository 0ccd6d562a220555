/*
 * Groups the root view, header text and child container of a contact person section.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

data class ContactPersonView(val root: View, val header: TextView, val container: LinearLayout)
