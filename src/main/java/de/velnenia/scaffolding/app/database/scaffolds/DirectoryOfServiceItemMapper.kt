/*
 * Holds one service item as parsed from JSON and turns it into a DirectoryOfServiceItem. The @Json
 * annotations bind several properties to keys with different names or casing, such as
 * serviceItemNo for serviceNo. Nullable text fields are kept as parsed here and only become empty
 * strings in mapped().
 */
package de.velnenia.scaffolding.app.database.scaffolds

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.velnenia.scaffolding.app.database.Mapper

@JsonClass(generateAdapter = true)
data class DirectoryOfServiceItemMapper(
        @Json(name = "DirectoryOfServicesId")
        val directoryOfServicesId: Long = -1,
        @Json(name = "serviceItemNo")
        val serviceNo: String = "",
        val customerNo: String = "",
        @Json(name = "SurchargeCalculationOption")
        val surchargeCalculationOption: String? = "",
        @Json(name = "shortDescription")
        val description: String? = "",
        @Json(name = "DefaultQuotationText")
        val quotationText: String? = "",
        val measuringUnitKey: String? = "",
        val unitPrice: String? = "",
        val unitPriceRent: String? = ""
): Mapper<DirectoryOfServiceItem> {

    /**
     * Builds the item through mapped() and then sets the directory name on that result, so the
     * name comes from the caller and not from the JSON.
     */
    fun mapWithName(name: String): DirectoryOfServiceItem {
        return mapped().also { it.directoryOfServicesName = name }
    }

    override fun mapped(): DirectoryOfServiceItem {
        // Any null text becomes "" here, so an explicit JSON null and a missing key map the same
        // way.
        return DirectoryOfServiceItem(
                directoryOfServicesId,
                serviceNo,
                customerNo,
                surchargeCalculationOption ?: "",
                description ?: "",
                quotationText ?: "",
                measuringUnitKey ?: "",
                unitPrice ?: "",
                unitPriceRent ?: ""
        )
    }
}
