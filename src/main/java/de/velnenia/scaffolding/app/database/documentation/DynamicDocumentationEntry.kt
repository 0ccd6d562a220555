/*
 * Holds one row of a dynamic documentation template as a Realm object that can also be passed
 * through a Parcel. Rows come from fromJson or from the Parcel constructor. The rawType string
 * maps case-insensitively to a TemplateRowType, which drives the type flags, the keyboard input
 * type and how reportedValues split into numeric file ids and local paths. calculateHeaderChildren
 * fills headerChildren by following parentId links. writeToParcel and the Parcel constructor must
 * keep the same field order, because a parcel is read by position.
 */
package de.velnenia.scaffolding.app.database.documentation

import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import androidx.core.os.ParcelCompat
import de.velnenia.scaffolding.app.utilities.orNullIfEmpty
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.getLongOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull
import de.velnenia.scaffolding.app.utilities.extensions.readNullableLong
import de.velnenia.scaffolding.app.utilities.extensions.readStringOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList
import de.velnenia.scaffolding.app.utilities.extensions.toStringList
import de.velnenia.scaffolding.app.utilities.extensions.writeNullableLong
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID
import org.json.JSONObject

/**
 * The no-argument constructor is the primary one, so Realm can create instances and the Parcel
 * constructor can delegate to it.
 */
open class DynamicDocumentationEntry() : RealmObject(), Parcelable {
    var id: Long = -1L

    /**
     * Defaults to a random UUID, so every new instance gets a distinct key; fromJson replaces it
     * with the JSON value or the id as text.
     */
    @PrimaryKey
    var compoundKey: String = UUID.randomUUID().toString()
    var title: String = ""
    var rawType: String = ""
    /**
     * NOT_SET marks a row without a parent; collectChildren matches parentId against a header's id
     * by equality.
     */
    var parentId: Long = NOT_SET
    var required: Boolean = false
    var values: RealmList<String> = RealmList()
    /**
     * For photo and signature rows, each element is either a numeric file id or a non-numeric
     * local path.
     */
    var reportedValues: RealmList<String>? = null
    var defaultValue: String? = null
    var skipMessage: String? = null
    var hint: String? = null
    var indentationLevel: Long = 1L
    var collapsed: Boolean = true
    var displayInside: Long? = null
    var headerChildren: RealmList<DynamicDocumentationEntry>? = null

    /**
     * Special properties for "Virtual Assistant"
     */
    var virtualAssistantImage: String? = null
    var virtualAssistantText: String? = null

    /**
     * Searches all enum values on every access; yields null when no raw name matches rawType.
     */
    val rowType: TemplateRowType?
        get() = TemplateRowType.values().firstOrNull { it.raw.equals(rawType, ignoreCase = true) }


    val isLocalFile get() = (isPhoto || isSignature) && containsLocalPath()

    /**
     * For reportedValues ["12", "/sdcard/a.jpg"], this gives [12], and localFilePaths gives
     * ["/sdcard/a.jpg"].
     */
    val fids get() = if (isPhoto || isSignature) reportedValues?.mapNotNull(String::toLongOrNull)
    else null

    /**
     * Stays null unless the row is a photo or signature with at least one non-numeric value.
     */
    val localFilePaths get() = if (isLocalFile) {
        reportedValues?.mapNotNull { it.takeIf { it.toLongOrNull() == null } }
    } else {
        null
    }

    val reportedFiles: List<String>?
        get() = when (rowType) {
            TemplateRowType.Photo -> reportedValues
            TemplateRowType.Signature -> reportedValues
            TemplateRowType.GraphicalMeasurement -> stripTildeValues()
            else -> null
        }

    val isMatrixMeasurement get() = rowType == TemplateRowType.MatrixMeasurement

    val isPhoto get() = rowType == TemplateRowType.Photo

    val isSignature get() = rowType == TemplateRowType.Signature

    val isGraphicalMeasurement get() = rowType == TemplateRowType.GraphicalMeasurement

    val isUnknownType get() = rowType == null

    val isHeader get() = rowType == TemplateRowType.Headline

    /**
     * True for any headline whose indentationLevel is not 1.
     */
    val isSubheader get() = !isRootHeader && isHeader

    val isRootHeader get() = isHeader && indentationLevel == 1L

    val isSubProjectStructure get() = rowType == TemplateRowType.SubProjectStructure

    val isMeasurement get() = rowType == TemplateRowType.Measurement

    /**
     * Requires an exact title match; statusRating then reads the first reported value.
     */
    val isStatusRating get() = rowType == TemplateRowType.Combobox && title == "Status Prüfung"

    /**
     * Level 3 gives 2 * INDENT; level 1 or lower gets a fixed 8.
     */
    val indentation: Int get() = (if (indentationLevel > 1L) {
        (indentationLevel - 1) * DynamicDocumentationEntryKt.INDENT
    } else {
        8L
    }).toInt()

    val statusRating get() = reportedValues?.getOrNull(0)

    val textInputType get() = when (rowType) {
        TemplateRowType.Float -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        TemplateRowType.Int -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        TemplateRowType.String -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        TemplateRowType.Formula -> InputType.TYPE_CLASS_PHONE or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        else -> InputType.TYPE_CLASS_TEXT
    }

    /**
     * Gives false both when reportedValues is null and when it is empty.
     */
    fun containsLocalPath() = reportedValues?.any { it.toLongOrNull() == null } ?: false
    /**
     * "a~b~c" becomes "b" and "x~" becomes ""; values without a tilde are kept whole.
     */
    private fun stripTildeValues() = reportedValues?.mapNotNull {
        if (it.contains("~")) it.split("~").getOrNull(1) else it
    }

    override fun describeContents() = 0

    /**
     * A null parcel writes nothing, and the Parcel constructor must read the fields in exactly
     * this order.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        if (parcel == null) return
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(rawType)
        parcel.writeLong(parentId)
        ParcelCompat.writeBoolean(parcel, required)
        // A null list is restored as an empty RealmList, because the constructor reads into a
        // fresh list.
        parcel.writeStringList(reportedValues)
        parcel.writeStringList(values)
        parcel.writeString(hint)
        parcel.writeLong(indentationLevel)
        // Each child is written through its own writeToParcel, so nested headers serialize
        // recursively.
        parcel.writeList(headerChildren)
        parcel.writeString(skipMessage)
        ParcelCompat.writeBoolean(parcel, collapsed)
        parcel.writeNullableLong(displayInside)
        parcel.writeString(virtualAssistantImage)
        parcel.writeString(virtualAssistantText)
        parcel.writeString(defaultValue)
        parcel.writeString(compoundKey)
    }

    companion object {
        /**
         * Depth-first, but all direct children come before deeper ones. With header 1 having
         * children 2 (a header) and 3, and 2 having child 4, the result is [2, 3, 4]. parentId
         * links must not form a cycle, or the recursion never ends.
         */
        private fun collectChildren(
            parentId: Long,
            entries: List<DynamicDocumentationEntry>
        ): List<DynamicDocumentationEntry> {
            val collectedChildren = mutableListOf<DynamicDocumentationEntry>()
            val directChildren = entries.filter { it.parentId == parentId }
            collectedChildren += directChildren
            if (directChildren.any(DynamicDocumentationEntry::isHeader)) {
                directChildren.filter(DynamicDocumentationEntry::isHeader).forEach { header ->
                    collectedChildren += collectChildren(header.id, entries)
                }
            }
            return collectedChildren
        }

        /**
         * Changes the headers in place and returns the same list; every header, subheaders
         * included, gets its own full list of descendants.
         */
        fun calculateHeaderChildren(entries: List<DynamicDocumentationEntry>): List<DynamicDocumentationEntry> =
            entries.apply {
                filter { it.isHeader }.forEach { header ->
                    header.headerChildren = collectChildren(header.id, entries).toRealmList()
                }
            }

        fun fromJson(json: JSONObject) = DynamicDocumentationEntry().apply {
            // getLong and getBoolean throw JSONException when "id" or "required" is missing, while
            // the other fields fall back to defaults.
            id = json.getLong("id")
            compoundKey = json.getStringOrNull("compoundKey") ?: "$id"
            title = json.optString("title")
            parentId = json.optLong("parentId", NOT_SET)
            required = json.getBoolean("required")
            rawType = json.optString("type")
            values = json.optJSONArray("value").toStringList().asRealmList()
            reportedValues = json.optJSONArray("reportedValues")?.toStringList()?.asRealmList()
            defaultValue = json.getStringOrNull("default")
            hint = json.getStringOrNull("hint")
            indentationLevel = json.optLong("indentationLevel", 1L)
            skipMessage = json.getStringOrNull("skipMessage")
            // The flag is numeric: a missing key or 1 means collapsed, and any other value means
            // expanded.
            collapsed = json.optInt("collapsed", 1) == 1
            displayInside = json.getLongOrNull("displayInside")
            virtualAssistantImage = json.getStringOrNull("virtualAssistantImage")
            virtualAssistantText = json.getStringOrNull("virtualAssistantText")
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DynamicDocumentationEntry> {
            override fun createFromParcel(source: Parcel) = DynamicDocumentationEntry(source)
            override fun newArray(size: Int) = arrayOfNulls<DynamicDocumentationEntry>(size)
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        title = parcel.readString().orEmpty()
        rawType = parcel.readString().orEmpty()
        parentId = parcel.readLong()
        required = ParcelCompat.readBoolean(parcel)
        reportedValues = RealmList()
        parcel.readStringList(reportedValues ?: emptyList())
        values = RealmList()
        parcel.readStringList(values)
        // Here a null hint becomes an empty string, whereas fromJson can leave it null.
        hint = parcel.readString().orEmpty()
        indentationLevel = parcel.readLong()
        headerChildren = RealmList()
        // The class loader lets readList rebuild the nested entries.
        parcel.readList(headerChildren as List<*>, DynamicDocumentationEntry::class.java.classLoader)
        // An empty skip message is turned into null, matching the absence that fromJson yields.
        skipMessage = parcel.readString()?.orNullIfEmpty()
        collapsed = ParcelCompat.readBoolean(parcel)
        displayInside = parcel.readNullableLong()
        virtualAssistantImage = parcel.readString()
        virtualAssistantText = parcel.readString()
        defaultValue = parcel.readString()
        compoundKey = parcel.readStringOrEmpty()
    }
}
