/*
 * Shows a modal dialog that asks for an amount and a currency and hands both to the callback when
 * OK is pressed. The constructor builds and shows the dialog at once, and createLayout assigns the
 * amount and currency fields on the instance before the OK handler can read them. On OK the amount
 * text is reformatted to two decimals, and the spinner's selected label is split at a hyphen into
 * a currency code and a currency name.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.jaredrummler.materialspinner.MaterialSpinner
import com.rengwuxian.materialedittext.MaterialEditText
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.arr
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.selectedItem
import de.velnenia.scaffolding.app.utilities.extensions.text
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class SelectMoneyCurrencyDialog(context: Context, value: String, callback: (amount: String, currencyCode: String, currencyName: String) -> Unit) {

    /**
     * Assigned by createLayout during construction; the OK handler reads it, so it must be set
     * before the dialog is shown.
     */
    lateinit var amount: EditText
    lateinit var currency: MaterialSpinner

    init {
        MaterialDialog.Builder(context)
                .title(R.string.invoiceSelectMoneyAndCurrency)
                .customView(createLayout(context, this, value), false)
                .positiveColorRes(R.color.accent)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive_ { callback(getFormattedAmount(amount), getCurrencyCode(currency), getCurrencyName(currency)) }
                .onNegative_(MaterialDialog::dismiss)
                .show()
    }

    companion object {
        private fun createLayout(context: Context, dialog: SelectMoneyCurrencyDialog, initialValue: String): ViewGroup =
                context.linearLayout {
                    horizontalPadding = dip(24)
                    verticalPadding = dip(32)
                    weightSum = 1f

                    dialog.amount = customView<MaterialEditText> {
                        setShowClearButton(false)
                        // Pre-fill with the numeric part of the given value
                        setText(initialValue.split(' ').first().replace(',', '.'))
                        inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or
                                InputType.TYPE_CLASS_NUMBER
                    }.lparams(width = 0, height = wrapContent) {
                        rightMargin = dip(8)
                        weight = 0.6f
                    }

                    dialog.currency = customView<MaterialSpinner> {
                        textColor = context.getColorRes(R.color.primaryText)
                        setItems(arr(R.array.currency_symbols).toList())
                        selectedIndex = 0
                        // Writes the tapped position back to selectedIndex.
                        setOnItemSelectedListener { view, i, l, any -> this.selectedIndex = i }
                    }.lparams(width = 0, height = wrapContent) { weight = 0.4f }
                }

        private fun getFormattedAmount(amount: EditText) = ("%.2f").format((if (amount.text().isNotBlank()) amount.text() else "0.00").toDouble())
        /**
         * For a label such as "EUR - Euro" the name is "Euro" and the code below is "EUR"; a label
         * without a hyphen gives the whole trimmed label for both.
         */
        private fun getCurrencyName(currency: MaterialSpinner) = currency.selectedItem.toString().substringAfter('-').trim()
        private fun getCurrencyCode(currency: MaterialSpinner) = currency.selectedItem.toString().substringBefore('-').trim()
    }
}
