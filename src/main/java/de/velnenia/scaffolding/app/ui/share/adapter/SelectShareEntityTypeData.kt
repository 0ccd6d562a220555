/*
 * Models the two row kinds of SelectShareEntityTypeAdapter, and each kind fixes its view type
 * through the sealed parent's constructor.
 */
package de.velnenia.scaffolding.app.ui.share.adapter

sealed class SelectShareEntityTypeData(
    val viewType: SelectShareEntityTypeView
) {
    data class Item(
        val value: String,
        val iconRes: Int
    ) : SelectShareEntityTypeData(SelectShareEntityTypeView.Item)

    data class Header(val item: String?) : SelectShareEntityTypeData(SelectShareEntityTypeView.Header)
}
