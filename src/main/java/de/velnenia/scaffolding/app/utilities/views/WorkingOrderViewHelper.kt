/*
 * Fills a RowIconText with formatted contact text and makes tapping its layout open an icon list
 * dialog of actions such as navigate, call or email. Each setter builds the body text first and
 * returns before touching the view if that text is blank. It then builds action rows only for
 * non-blank values, shows their icons in the row, and calls view.show() at the end.
 */
package de.velnenia.scaffolding.app.utilities.views

import android.content.Context

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.getGeoUri
import de.velnenia.scaffolding.app.ui.dialogs.IconRow
import de.velnenia.scaffolding.app.ui.dialogs.showIconListDialog
import de.velnenia.scaffolding.app.utilities.joinStringParts
import de.velnenia.scaffolding.app.utilities.toEmptyStringIfNull
import de.velnenia.scaffolding.app.utilities.extensions.call
import de.velnenia.scaffolding.app.utilities.extensions.sendEmailTo
import de.velnenia.scaffolding.app.utilities.extensions.startGeoIntent
import de.velnenia.scaffolding.app.utilities.extensions.formattedStringFor
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.RowIconText

object WorkingOrderViewHelper {

  /**
   * Returns null for a blank email so that listOfNotNull in setNamePhoneEmailView drops it. The
   * title comes from the view's layout context, while the action runs on the context passed in.
   */
  private fun emailRow(view: RowIconText, context: Context, email: String): IconRow? {
    return if (email.isBlank()) null else {
      val title = R.string.sendEmail.formattedStringFor(view.layout.context, email)
      IconRow(R.drawable.email, title,
          R.color.secondaryText) {
        context.sendEmailTo(email)
      }
    }
  }

  /**
   * Same null-on-blank rule as emailRow, used for both phone and cell phone.
   */
  private fun phoneRow(view: RowIconText, context: Context, phone: String): IconRow? {
    return if (phone.isBlank()) null else {
      val title = R.string.callNumber.formattedStringFor(view.layout.context, phone)
      IconRow(R.drawable.phone, title,
          callback = { context.call(phone) })
    }
  }

  data class AddressPhoneContent(
      val street: String,
      val postalCode: String,
      val city: String,
      val phone: String
  ) {

    constructor(entry: CustomerEntry) : this(entry.address,
        entry.postalCode, entry.city, entry.phone)

    fun getFormattedAddress(): String {
      val streetString = street.toEmptyStringIfNull()
      // This part always holds at least one space, even when postal code and city are both empty.
      val cityString = "${postalCode.toEmptyStringIfNull()} ${city.toEmptyStringIfNull()}"
      val phoneString = phone.toEmptyStringIfNull()
      val lines: List<String> = listOf(streetString, cityString, phoneString)
      val separators: List<String> = listOf(", ", "\n")

      return joinStringParts(lines, separators)
    }
  }

  fun setAddressPhoneView(
      view: RowIconText,
      data: AddressPhoneContent,
      ctx: Context) {
    val formattedAddress = data.getFormattedAddress()
    // A blank result leaves the body text and visibility unchanged.
    if (formattedAddress.isBlank()) return
    view.body.text = formattedAddress
    val navigationRow = IconRow(R.drawable.all_google_maps,
        R.string.navigateToLocation.formattedStringFor(ctx, data.street, "${data.postalCode} ${data.city}"),
        R.color.secondaryText, callback = {
      val geoUri = getGeoUri(data.street, data.postalCode, data.city)
      ctx.startGeoIntent(geoUri)
    })

    val callRow = IconRow(R.drawable.phone,
        R.string.callNumber.formattedStringFor(ctx, data.phone),
        R.color.secondaryText,
        callback = {
          ctx.call(data.phone)
        })
    // Flags line up with list by position: navigation needs a street and calling needs a phone.
    // For example, a blank street with phone "123" leaves only callRow.
    val filter = listOf(data.street.isNotBlank(), data.phone.isNotBlank())
    val list = listOf(navigationRow, callRow)
    val availableRows = list.zip(filter, {row, enabled -> if (enabled) row else null})
        .mapNotNull {
          it
        }
    // Icons appear in the same order as the surviving rows, so they match the dialog entries.
    view.setImages(*availableRows.map {
      it.iconRes
    }.toIntArray())
    // No click listener is set when no action applies.
    if (!availableRows.isEmpty())
      view.layout.setOnClickListener {
        val iconRows = availableRows
        showIconListDialog(R.string.pickAction.string(), iconRows, ctx)
      }
    view.show()
  }

  data class NamePhoneEmailContent(val name: String, val phone: String,
      val cellPhone: String,
      val email: String) {
    /**
     * Recomputed on every access by joining the non-null parts with newlines.
     */
    val formattedContent: String
      get() = joinStringParts(listOf(name, phone, cellPhone, email), "\n")
  }

  fun setNamePhoneEmailView(view: RowIconText, data: NamePhoneEmailContent, ctx: Context) {
    val formattedContent = data.formattedContent
    if (formattedContent.isBlank()) return
    view.body.text = formattedContent
    // Dialog order is phone, then cell phone, then email, with blank entries omitted.
    val availableRows = listOfNotNull(
        phoneRow(view, ctx, data.phone),
        phoneRow(view, ctx, data.cellPhone)) + listOfNotNull(emailRow(view, ctx, data.email))
    if (!availableRows.isEmpty())
      view.layout.setOnClickListener {
        val iconRows = availableRows
        showIconListDialog(R.string.pickAction.string(), iconRows, ctx)
      }
    view.show()
  }
}
