/*
 * Models each row of a dynamic documentation form as a typed value holder built from a
 * DynamicDocumentationEntry. The sealed base class carries shared UI state (visibility, loading,
 * read-only, favorite) and the tree links, and defines identity by entry id plus loading flag.
 * Each subclass holds the user's answer and exposes it as postableValue, a list of strings or null
 * when unanswered. It round-trips that answer through savedState and restoreSavedState using a
 * RowData wrapper of the matching type. After a list of rows is built, injectChildrenParentInfo
 * links every headline to the rows nested under it and every row to its headline ancestors.
 */
package de.velnenia.scaffolding.app.ui.documentation.views

import android.graphics.Typeface
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.PartnerRelationEntry
import de.velnenia.scaffolding.app.database.PhotoEntryMinified
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixWithCells
import de.velnenia.scaffolding.app.ui.documentation.ArithmeticParser
import de.velnenia.scaffolding.app.ui.documentation.CreateDocumentViewModel
import de.velnenia.scaffolding.app.ui.documentation.CreateInnerDocumentationUI.Companion.InnerDocData
import de.velnenia.scaffolding.app.ui.documentation.views.RowData.ListWrapper
import de.velnenia.scaffolding.app.ui.documentation.views.RowData.PWrapper
import de.velnenia.scaffolding.app.ui.documentation.views.RowData.SWrapper
import de.velnenia.scaffolding.app.ui.documentation.views.RowData.StringList
import de.velnenia.scaffolding.app.ui.documentation.views.RowData.StringWrapper
import de.velnenia.scaffolding.app.utilities.buildSearchString
import de.velnenia.scaffolding.app.utilities.fromUtcStringToLocalTimeString
import de.velnenia.scaffolding.app.utilities.hourMinutesFromUtcToLocal
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.parseDateOrNull
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.toISOFormat
import de.velnenia.scaffolding.app.utilities.extensions.isNotNullOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.keyList
import de.velnenia.scaffolding.app.utilities.extensions.s
import org.joda.time.DateTime

/**
 * All defaults are computed once, at construction, from the private entry. Subclasses pass only
 * their entry, so every subclass gets these defaults. An entry whose parentId is -1453 always
 * starts Shown; otherwise visibility follows entry.collapsed. containsCopiedValue is derived from
 * reportedValues, and copiedValue defaults to those reported values only when that flag is set,
 * else null.
 */
sealed class BaseRowData<T : RowData>(private val entry: DynamicDocumentationEntry, open val postableValue: List<String>? = null, var visibleState: VisibleState =
                                              if (entry.parentId == -1453L) VisibleState.Shown else VisibleState.fromBoolean(
                                                  entry.collapsed
                                              ), var isLoading: Boolean = false, val containsCopiedValue: Boolean = entry.reportedValues.isNotNullOrEmpty(), open val copiedValue: List<String>? = if (
                                                                                                                                                                             containsCopiedValue
                                                                                                                                                                         ) entry.reportedValues else null,
                                      var children: List<BaseRowData<*>> = listOf(), var parents: List<HeadlineRowData> = listOf(),
                                      var displayInsideItems: List<BaseRowData<*>> = emptyList()) :
    Persistable<T> {
    /**
     * Subclasses override this with their own constructor property, which they pass to the
     * superclass as entry, so both name the same object. The constructor defaults above read the
     * private entry rather than this open getter, because an override's backing field is not yet
     * initialized while the superclass constructor runs.
     */
    open val dynDocEntry get() = entry

    var isReadOnly: Boolean = false

    var isFavorite: Boolean = false

    /**
     * Two rows are equal when they have the same entry id and the same isLoading flag; answers,
     * visibility and tree links are ignored. The method is final, so data-class subclasses do not
     * generate their own equals or hashCode and use this one. Rows serve as map keys in
     * injectChildrenParentInfo under this identity.
     */
    final override fun equals(other: Any?)
        = if (other is BaseRowData<*>) (dynDocEntry.id == other.dynDocEntry.id && isLoading == other.isLoading) else false
    /**
     * Consistent with equals: it hashes the id text followed by the flag, so id 12 while not
     * loading hashes the string "12false".
     */
    final override fun hashCode() = "${dynDocEntry.id}$isLoading".hashCode()
    /**
     * Data-class subclasses generate their own toString, which takes precedence over this
     * non-final one.
     */
    override fun toString() = "BaseRowDate for type: ${dynDocEntry.rowType}"

    /**
     * A required entry titled "Depth" yields "Depth *"; an optional one yields just "Depth".
     */
    val subject get() = if (dynDocEntry.required) "${dynDocEntry.title} *" else dynDocEntry.title
    /**
     * Combines the title with the entry id as text, so rows can be found by either.
     */
    fun searchRepr() = buildSearchString(dynDocEntry.title, "${dynDocEntry.id}")

    /**
     * positionAmount is neither posted nor included in the saved state.
     */
    data class MeasurementRowData(override val dynDocEntry: DynamicDocumentationEntry,
                                  var measurementId: String? = null,
                                  var positionAmount: Int? = null,
                                  ) : BaseRowData<StringWrapper>(dynDocEntry) {
        private fun hasMeasurementId() = measurementId != null

        // Posts a one-element list holding the measurement id, or null when no id is set.
        override val postableValue get() = if (hasMeasurementId()) measurementId?.let { listOf(it) } else null

        // Only the id is restored; positionAmount keeps whatever value it had.
        override suspend fun restoreSavedState(persistable: StringWrapper, compose: CreateDocumentViewModel) {
            measurementId = persistable.value
        }

        override fun savedState() = StringWrapper(dynDocEntry.id, measurementId)
    }

    data class MatrixMeasurementRowData(
        override val dynDocEntry: DynamicDocumentationEntry,
        var matrixId: String? = null,
    ) : BaseRowData<StringWrapper>(dynDocEntry) {
        /**
         * Declared outside the primary constructor, so it is left out of copy(), the generated
         * toString and equality. It is filled by the secondary constructor or by
         * restoreSavedState.
         */
        var matrix: MatrixWithCells? = null

        /** Convenience constructor for when the matrix is already in memory */
        constructor(dynDocEntry: DynamicDocumentationEntry, matrix: MatrixWithCells) : this(dynDocEntry, matrix.matrix.id) {
            // This runs after the primary constructor has already set matrixId from
            // matrix.matrix.id, so the id and the loaded matrix agree.
            this.matrix = matrix
        }

        override val postableValue get() = matrixId?.let { listOf(it) }

        /**
         * Null until the matrix is loaded. It splits MatrixWithCells into its measurement and its
         * cells, then sums markers and anchors over all cells. For example, two cells holding 3
         * and 1 markers give a marker total of 4.
         */
        val prettyString: String? get() {
            val m = matrix ?: return null
            val (measurement, cells) = m
            val totalMarkers = cells.sumOf { it.markers.size }
            val totalAnchors = cells.sumOf { it.anchors.size }
            return s(R.string.matrixPrettyPrint, measurement.rows, measurement.columns, totalMarkers, totalAnchors)
        }

        override suspend fun restoreSavedState(persistable: StringWrapper, compose: CreateDocumentViewModel) {
            matrixId = persistable.value
            // Reloads the matrix through the view model's repository using the restored id. A null
            // id leaves matrix null without a lookup.
            matrix = matrixId?.let { compose.getMatrixRepo().getById(it) }
        }

        override fun savedState() = StringWrapper(dynDocEntry.id, matrixId)
    }

    data class IntRowData(override val dynDocEntry: DynamicDocumentationEntry, var value: String? = null) : BaseRowData<StringWrapper>(dynDocEntry) {
        /**
         * The value stays raw text; these flags request a signed numeric keyboard.
         */
        val inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED

        /**
         * When orNullIfBlank yields non-null, the original untrimmed value is posted as a
         * one-element list; otherwise nothing is posted.
         */
        override val postableValue get() = if (value?.orNullIfBlank() != null) listOf(value!!) else null

        override suspend fun restoreSavedState(persistable: StringWrapper, compose: CreateDocumentViewModel) {
            value = persistable.value
        }

        override fun savedState() = StringWrapper(dynDocEntry.id, value)
    }

    data class StringRowData(override val dynDocEntry: DynamicDocumentationEntry, var value: String? = null) : BaseRowData<StringWrapper>(dynDocEntry) {
        /**
         * Multi-line text input. The posting rule matches IntRowData: the original value is posted
         * only when orNullIfBlank yields non-null.
         */
        val inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE

        override val postableValue get() = if (value?.orNullIfBlank() != null) listOf(value!!) else null

        override suspend fun restoreSavedState(persistable: StringWrapper, compose: CreateDocumentViewModel) {
            value = persistable.value
        }

        override fun savedState() = StringWrapper(dynDocEntry.id, value)
    }

    data class FloatRowData(
        override val dynDocEntry: DynamicDocumentationEntry,
        var value: String? = null,
    ) : BaseRowData<StringWrapper>(dynDocEntry) {
        /**
         * Signed decimal keyboard. The text is neither parsed nor validated here.
         */
        val inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED

        override val postableValue get() = if (value?.orNullIfBlank() != null) listOf(value!!) else null

        override suspend fun restoreSavedState(persistable: StringWrapper, compose: CreateDocumentViewModel) {
            value = persistable.value
        }

        override fun savedState() = StringWrapper(dynDocEntry.id, value)
    }

    /**
     * A raw photo, its annotated copy and a shapes string, parceled by hand. writeToParcel and
     * CREATOR must read and write the fields in the same order: raw, annotated, shapes.
     */
    data class GraphicalMeasurement(val raw: PhotoEntryMinified, val annotated: PhotoEntryMinified, val shapes: String): Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            raw.writeToParcel(out, flags)
            annotated.writeToParcel(out, flags)
            out.writeString(shapes)
        }
        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<GraphicalMeasurement> {
                override fun createFromParcel(parcel: Parcel): GraphicalMeasurement {
                    // Reads the two photos back with PhotoEntryMinified's creator, then the shapes
                    // string. The !! throws if shapes was written as null.
                    return GraphicalMeasurement(PhotoEntryMinified.CREATOR.createFromParcel(parcel),
                        PhotoEntryMinified.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!);
                }
                // Returns an array of the requested size, filled with nulls.
                override fun newArray(size: Int) = arrayOfNulls<GraphicalMeasurement?>(size)
            }
        }
    }

    data class GraphicalMeasurementRowData(
        override val dynDocEntry: DynamicDocumentationEntry,
        var measurements: List<GraphicalMeasurement>? = null
    ) : BaseRowData<ListWrapper<GraphicalMeasurement>>(dynDocEntry) {
        /**
         * True when any annotated photo has a server fid but no local uri. A null list gives
         * false.
         */
        val cannotPreview get() = measurements?.any { it.annotated.fid != null && it.annotated.uri == null } ?: false
        /**
         * True for any non-null list, including an empty one.
         */
        val hasTakenImage get() = measurements != null

        /**
         * Each measurement becomes "raw~annotated~shapes", where each photo part is its fid when
         * present and otherwise its uri. For example, raw fid 5 and annotated fid 7 give "5~7~"
         * followed by the shapes.
         */
        override val postableValue get() = measurements?.map { m ->
            val raw = m.raw.fid?.toString() ?: m.raw.uri.toString()
            val annotated = m.annotated.fid?.toString() ?: m.annotated.uri.toString()
            "$raw~$annotated~${m.shapes}"
        }

        /** Null if there is no measurement or the first one has no local uri */
        val previewUri get() = measurements?.firstOrNull()?.annotated?.uri
        /**
         * Collects the local uris of annotated photos only, skipping photos that have none;
         * returns an empty list when there are no measurements.
         */
        val uris get() = measurements?.mapNotNull { it.annotated.uri } ?: emptyList()

        override suspend fun restoreSavedState(persistable: ListWrapper<GraphicalMeasurement>, compose: CreateDocumentViewModel) { measurements = persistable.value }

        override fun savedState() = ListWrapper(dynDocEntry.id, measurements)
    }

    data class FormulaRowData(override val dynDocEntry: DynamicDocumentationEntry, var formulaExpr: String? = null) : BaseRowData<StringWrapper>(dynDocEntry) {
        companion object {
            /**
             * The operator set shared by both extractors; "^" is included alongside the four basic
             * operators.
             */
            private val operators = listOf("+", "-", "/", "*", "^")
            private fun isOperator(char: Char) = operators.contains(char.toString())
            /**
             * Splits on every operator symbol and keeps only the pieces that parse as numbers. For
             * example, "3+4.5*2" gives [3.0, 4.5, 2.0].
             */
            fun extractNumbersFrom(expression: String) = expression.split(*operators.toTypedArray()).mapNotNull { it.toDoubleOrNull() }
            /**
             * Keeps the operator characters in their original order, so "3+4.5*2" gives ['+',
             * '*'].
             */
            fun extractOperatorsFrom(expression: String) = expression.filter { isOperator(it) }.toList()

            /**
             * The expression and the result are both formatted by ArithmeticParser and joined with
             * " = ". Bold starts at the first '=' in the joined text and runs to the end.
             */
            fun getFormattedFormula(expression: String, result: Double): SpannableString {
                val prettyFormula = ArithmeticParser.formatExpression(expression)
                val prettyResult = ArithmeticParser.formatUsingLocale(result)
                return SpannableString("$prettyFormula = $prettyResult").apply {
                    setSpan(StyleSpan(Typeface.BOLD), indexOf("="), length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        /**
         * Uses the phone input class rather than the plain number class for formula entry.
         */
        val inputType = InputType.TYPE_CLASS_PHONE or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED

        /**
         * Re-evaluated on every access; null when no expression is set.
         */
        val formulaResult get() = formulaExpr?.let { ArithmeticParser.evaluate(it) }
        /**
         * Posts the raw expression, not its evaluated result.
         */
        override val postableValue get() = formulaExpr?.let { listOf(it) }

        override suspend fun restoreSavedState(persistable: StringWrapper, compose: CreateDocumentViewModel) {
            formulaExpr = persistable.value
        }

        override fun savedState() = StringWrapper(dynDocEntry.id, formulaExpr)
    }

    data class TimeRowData(
        override val dynDocEntry: DynamicDocumentationEntry,
        var dateValue: DateTime? = null
    ) : BaseRowData<SWrapper<DateTime>>(dynDocEntry) {
        /**
         * Only the first reported value is used. It is converted from a UTC string to a local time
         * string; a null conversion means nothing is shown.
         */
        override val copiedValue get() =
            if (containsCopiedValue) fromUtcStringToLocalTimeString(dynDocEntry.reportedValues?.firstOrNull())?.let { listOf(it) } else null

        /**
         * Display text, converted from UTC to local hours and minutes.
         */
        val value get() = dateValue?.hourMinutesFromUtcToLocal()
        /**
         * Formats dateValue as "HH:mm" in that DateTime's own zone, with no UTC-to-local
         * conversion here; 14:05 posts "14:05".
         */
        override val postableValue get() = dateValue?.let { listOf(it.toString("HH:mm")) }

        override suspend fun restoreSavedState(persistable: SWrapper<DateTime>, compose: CreateDocumentViewModel) { dateValue = persistable.value }

        override fun savedState() = SWrapper(dynDocEntry.id, dateValue)
    }

    data class DateRowData(
        override val dynDocEntry: DynamicDocumentationEntry,
        var dateValue: DateTime? = null
    ) : BaseRowData<SWrapper<DateTime>>(dynDocEntry) {
        /**
         * Parses the first reported value and shows it as human-readable text. A missing or
         * unparseable value gives null.
         */
        override val copiedValue get() =
            if (containsCopiedValue) dynDocEntry.reportedValues?.firstOrNull()?.let { parseDateOrNull(it) }?.let { toHumanReadable(it) }?.let { listOf(it) } else null

        val value get() = dateValue?.let { toHumanReadable(it) }
        /**
         * Posts the date in ISO format; the human-readable text is used only for display.
         */
        override val postableValue get() = dateValue?.let { listOf(it.toISOFormat()) }

        override suspend fun restoreSavedState(persistable: SWrapper<DateTime>, compose: CreateDocumentViewModel) { dateValue = persistable.value }

        override fun savedState() = SWrapper(dynDocEntry.id, dateValue)
    }

    data class CheckBoxRowData(override val dynDocEntry: DynamicDocumentationEntry, var checked: Boolean? = null) : BaseRowData<StringWrapper>(dynDocEntry) {
        /**
         * Derived from the displayed text: the yes label posts "1", the no label posts "0", and an
         * unset box posts nothing.
         */
        override val postableValue get() = checked?.let { listOf(if (value == s(R.string.yes)) "1" else "0") }

        /**
         * A tri-state display: yes, no, or a placeholder when the box has never been set.
         */
        val value get() = s(when (checked) {
            true -> R.string.yes
            false -> R.string.no
            null -> R.string.bodyPlaceholder
        })

        /**
         * "1" restores as checked and "0" as unchecked; anything else, including null, leaves the
         * box unset.
         */
        override suspend fun restoreSavedState(persistable: StringWrapper, compose: CreateDocumentViewModel) { checked = fromCopiedValueToCheckedState(persistable.value) }

        /**
         * Uses the same "1"/"0" encoding that fromCopiedValueToCheckedState decodes, so saving and
         * restoring round-trip; an unset box saves null.
         */
        override fun savedState() = StringWrapper(dynDocEntry.id, checked?.let { if (it) "1" else "0" })

        /**
         * An unset box counts as unchecked, so the first toggle yields true and later toggles
         * alternate.
         */
        fun toggleValue() { checked = !(checked ?: false) }

        companion object {
            fun fromCopiedValueToCheckedState(value: String?) = when (value) {
                "1" -> true
                "0" -> false
                else -> null
            }
            /**
             * Turns a raw stored string into a label. Unknown values show notSet, not the
             * placeholder that value uses for an unset box.
             */
            fun fromStringToCheckboxValue(value: String?) = s(when (value) {
                "1" -> R.string.yes
                "0" -> R.string.no
                else -> R.string.notSet
            })
        }
    }

    data class CustomerSelectorRowData(
        override val dynDocEntry: DynamicDocumentationEntry,
        var selectedCustomers: List<CustomerEntry>? = null
    ) : BaseRowData<ListWrapper<CustomerEntry>>(dynDocEntry) {
        /**
         * Evaluated once during construction, using the selectedCustomers passed to the
         * constructor; later selection changes or restores do not update it. Reported values that
         * fail to parse or match no customer number are dropped. For example, reported ["12", "x"]
         * with customer 12 selected gives just that customer's display name. With no selection,
         * the result is an empty list rather than null.
         */
        private val displayNameReportedEntries = if (containsCopiedValue) {
            dynDocEntry.reportedValues?.mapNotNull { reportedValue ->
                selectedCustomers?.find { customer -> customer.knr == reportedValue.toIntOrNull() }?.displayName
            }
        } else null

        override val copiedValue get() = displayNameReportedEntries
        /**
         * Posts each customer number as a string.
         */
        override val postableValue get() = selectedCustomers?.map { "${it.knr}" }
        /**
         * Display names joined with the default ", " separator.
         */
        val prettyString get() = selectedCustomers?.joinToString(transform = { it.displayName })

        override suspend fun restoreSavedState(persistable: ListWrapper<CustomerEntry>, compose: CreateDocumentViewModel) { selectedCustomers = persistable.value }

        override fun savedState() = ListWrapper(dynDocEntry.id, selectedCustomers)
    }

    data class EmployeeSelectorRowData(
        override val dynDocEntry: DynamicDocumentationEntry,
        var selectedEmployees: List<EmployeeEntry>? = null,
    ) : BaseRowData<ListWrapper<EmployeeEntry>>(dynDocEntry) {
        /**
         * Built once at construction, like the customer version, but matched by pnr parsed as a
         * Long.
         */
        private val displayNameReportedEntries = if (containsCopiedValue) {
            dynDocEntry.reportedValues?.mapNotNull { reportedValue ->
                selectedEmployees?.find { employee -> employee.pnr == reportedValue.toLongOrNull() }?.displayName
            }
        } else null

        override val copiedValue get() = displayNameReportedEntries
        override val postableValue get() = selectedEmployees?.map { "${it.pnr}" }
        val prettyString get() = selectedEmployees?.joinToString(transform = { it.displayName })

        override suspend fun restoreSavedState(persistable: ListWrapper<EmployeeEntry>, compose: CreateDocumentViewModel) { selectedEmployees = persistable.value }

        override fun savedState() = ListWrapper(dynDocEntry.id, selectedEmployees)
    }

    data class TeamSelectorRowData(
        override val dynDocEntry: DynamicDocumentationEntry,
        val choices: List<Long>,
        var selectedEmployees: List<EmployeeEntry>? = null,
    ) : BaseRowData<ListWrapper<EmployeeEntry>>(dynDocEntry) {
        /**
         * Same construction-time pnr matching as EmployeeSelectorRowData; choices is neither
         * posted nor saved.
         */
        private val displayNameReportedEntries = if (containsCopiedValue) {
            dynDocEntry.reportedValues?.mapNotNull { reportedValue ->
                selectedEmployees?.find { employee -> employee.pnr == reportedValue.toLongOrNull() }?.displayName
            }
        } else null

        override val copiedValue get() = displayNameReportedEntries
        override val postableValue get() = selectedEmployees?.map { "${it.pnr}" }
        val prettyString get() = selectedEmployees?.joinToString(transform = { it.displayName })

        override suspend fun restoreSavedState(persistable: ListWrapper<EmployeeEntry>, compose: CreateDocumentViewModel) { selectedEmployees = persistable.value }

        override fun savedState() = ListWrapper(dynDocEntry.id, selectedEmployees)
    }

    data class ProjectPartnerSelectorRowData(
        override val dynDocEntry: DynamicDocumentationEntry,
        var selectedProjectPartners: List<PartnerRelationEntry>? = null
    ) : BaseRowData<ListWrapper<PartnerRelationEntry>>(dynDocEntry) {
        /**
         * Matches partnerId exactly against the reported string, with no parsing; built once at
         * construction.
         */
        private val displayNameReportedEntries = if (containsCopiedValue) {
            dynDocEntry.reportedValues?.mapNotNull { reportedValue ->
                selectedProjectPartners?.find { partner -> partner.partnerId == reportedValue }?.displayName
            }
        } else null

        override val copiedValue get() = displayNameReportedEntries
        override val postableValue get() = selectedProjectPartners?.map { it.partnerId }
        val prettyString get() = selectedProjectPartners?.joinToString(transform = { it.displayName })

        override suspend fun restoreSavedState(persistable: ListWrapper<PartnerRelationEntry>, compose: CreateDocumentViewModel) { selectedProjectPartners = persistable.value }

        override fun savedState() = ListWrapper(dynDocEntry.id, selectedProjectPartners)
    }

    data class PartnerSelectorRowData(
        override val dynDocEntry: DynamicDocumentationEntry,
        var selectedPartners: List<ContactPersonEntry>? = null
    ) : BaseRowData<ListWrapper<ContactPersonEntry>>(dynDocEntry) {
        /**
         * Matches the contact id exactly and shows combinedName; built once at construction.
         */
        private val displayNameReportedEntries = if (containsCopiedValue) {
            dynDocEntry.reportedValues?.mapNotNull { reportedValue ->
                selectedPartners?.find { partner -> partner.id == reportedValue }?.combinedName
            }
        } else null

        override val copiedValue get() = displayNameReportedEntries
        override val postableValue get() = selectedPartners?.map { it.id }
        val prettyString get() = selectedPartners?.joinToString(transform = { it.combinedName })

        override suspend fun restoreSavedState(persistable: ListWrapper<ContactPersonEntry>, compose: CreateDocumentViewModel) { selectedPartners = persistable.value }

        override fun savedState() = ListWrapper(dynDocEntry.id, selectedPartners)
    }

    data class InvoiceSelectorRowData(
        override val dynDocEntry: DynamicDocumentationEntry,
        var selectedInvoices: List<InvoiceEntry>? = null
    ) : BaseRowData<ListWrapper<InvoiceEntry>>(dynDocEntry) {
        /**
         * Matches and yields idYear itself, so it keeps only those reported values that exist
         * among the invoices selected at construction.
         */
        private val displayNameReportedEntries = if (containsCopiedValue) {
            dynDocEntry.reportedValues?.mapNotNull { reportedValue ->
                selectedInvoices?.find { partner -> partner.idYear == reportedValue }?.idYear
            }
        } else null

        override val copiedValue get() = displayNameReportedEntries
        override val postableValue get() = selectedInvoices?.map { it.idYear }
        val prettyString get() = selectedInvoices?.joinToString(transform = { it.idYear })

        override suspend fun restoreSavedState(persistable: ListWrapper<InvoiceEntry>, compose: CreateDocumentViewModel) { selectedInvoices = persistable.value }

        override fun savedState() = ListWrapper(dynDocEntry.id, selectedInvoices)
    }

    data class ComboboxMultiRowData(override val dynDocEntry: DynamicDocumentationEntry, val choices: List<String>, var values: List<String>? = null) : BaseRowData<StringList>(dynDocEntry) {
        /**
         * The list is posted as-is, so an empty selection posts an empty list rather than null;
         * choices is not saved.
         */
        override val postableValue get() = values

        override suspend fun restoreSavedState(persistable: StringList, compose: CreateDocumentViewModel) { values = persistable.values }

        override fun savedState() = StringList(dynDocEntry.id, values)
    }

    data class ComboboxRowData(override val dynDocEntry: DynamicDocumentationEntry, val choices: List<String>, var value: String? = null) : BaseRowData<StringWrapper>(dynDocEntry) {
        /**
         * Posts a one-element list, or null when nothing is chosen.
         */
        override val postableValue get() = value?.let { listOf(it) }

        override suspend fun restoreSavedState(persistable: StringWrapper, compose: CreateDocumentViewModel) { value = persistable.value }

        override fun savedState() = StringWrapper(dynDocEntry.id, value)
    }

    data class InnerDocRowData(
        override val dynDocEntry: DynamicDocumentationEntry,
        val schemaId: Long?,
        var innerDocs: List<InnerDocData>? = null,
    ) : BaseRowData<ListWrapper<InnerDocData>>(dynDocEntry) {
        /**
         * Posts one document id per inner documentation; schemaId is neither posted nor saved.
         */
        override val postableValue get() = innerDocs?.map { it.docId }

        /**
         * A null or empty list shows the placeholder; otherwise the count is formatted, for
         * example 3 inner documents.
         */
        val prettyString get() = (innerDocs?.size ?: 0).let { if (it == 0) s(R.string.bodyPlaceholder) else s(R.string.subProjectInnerDocsCount, it) }

        override suspend fun restoreSavedState(persistable: ListWrapper<InnerDocData>, compose: CreateDocumentViewModel) { innerDocs = persistable.value }

        override fun savedState() = ListWrapper(dynDocEntry.id, innerDocs)
    }

    /**
     * Holds no answer, so postableValue keeps the base default of null, and the saved state
     * carries only the id.
     */
    data class InfoRowData(
        override val dynDocEntry: DynamicDocumentationEntry,
    ) : BaseRowData<RowData.Nothing>(dynDocEntry) {
        override suspend fun restoreSavedState(persistable: RowData.Nothing, compose: CreateDocumentViewModel) {  }

        override fun savedState() = RowData.Nothing(dynDocEntry.id)
    }

    /**
     * The toggle icon starts from entry.collapsed. It is not persisted, so restoring leaves it
     * unchanged.
     */
    data class HeadlineRowData(
        override val dynDocEntry: DynamicDocumentationEntry,
        var toggleState: ToggleIconState = ToggleIconState.fromIntValue(dynDocEntry.collapsed)
    ) : BaseRowData<RowData.Nothing>(dynDocEntry) {
        override suspend fun restoreSavedState(persistable: RowData.Nothing, compose: CreateDocumentViewModel) {  }

        override fun savedState() = RowData.Nothing(dynDocEntry.id)
    }

    data class SignatureRowData(override val dynDocEntry: DynamicDocumentationEntry, var signatureUri: Uri? = null) :
        BaseRowData<PWrapper<Uri>>(dynDocEntry) {

        /**
         * True only when no signature uri is set.
         */
        val cannotPreview get() = signatureUri == null
        val hasTakenSignature get() = signatureUri != null

        /**
         * Posts the signature uri as text, or null when none has been taken.
         */
        override val postableValue get() = signatureUri?.let { listOf(it.toString()) }

        override suspend fun restoreSavedState(persistable: PWrapper<Uri>, compose: CreateDocumentViewModel) { signatureUri = persistable.value }

        override fun savedState() = PWrapper(dynDocEntry.id, signatureUri)
    }

    data class PhotoRowData(override val dynDocEntry: DynamicDocumentationEntry, var imageData: List<PhotoEntryMinified>? = null) : BaseRowData<ListWrapper<PhotoEntryMinified>>(dynDocEntry) {

        /**
         * orEmpty makes a null list give false. Otherwise the result is true when any image has a
         * server fid but no local uri.
         */
        val cannotPreview get() = imageData.orEmpty().any { it.fid != null && it.uri == null }
        /**
         * True for any non-null list, including an empty one.
         */
        val hasTakenImage get() = imageData != null

        /**
         * Each image posts its fid when present and otherwise its local uri.
         */
        override val postableValue get() = imageData?.map { it.fid?.toString() ?: it.uri.toString() }

        /** Null if there is no image or the first one has no local uri */
        val previewUri get() = imageData?.firstOrNull()?.uri
        /**
         * Only images with a local uri contribute; returns an empty list when there is none.
         */
        val uris get() = imageData?.mapNotNull { it.uri } ?: emptyList()

        override suspend fun restoreSavedState(persistable: ListWrapper<PhotoEntryMinified>, compose: CreateDocumentViewModel) { imageData = persistable.value }

        override fun savedState() = ListWrapper(dynDocEntry.id, imageData)
    }

    companion object {
        /** Walks the headlines level by level and fills in every row's parent headlines and every headline's nested rows. */
        fun List<BaseRowData<*>>.injectChildrenParentInfo(): List<BaseRowData<*>> {
            // Starts from root headers that are headlines. The loop takes the level from the first
            // headline, so all headlines handled in one pass must share a level. Later passes meet
            // this because they come from a single-level filter.
            var htList = this.filter { it.dynDocEntry.isRootHeader }.filterIsInstance<HeadlineRowData>()
            // Maps each headline to every row nested beneath it at any depth. A map from
            // mutableMapOf keeps insertion order, so outer headlines come before inner ones.
            val hrdChildren = mutableMapOf<BaseRowData<*>, List<BaseRowData<*>>>()
            while (htList.isNotEmpty()) {
                val ti = htList.firstOrNull()?.dynDocEntry?.indentationLevel ?: break
                // Scans the whole list for rows one level deeper than the current headlines.
                val nextLevelList = this.filter { it.dynDocEntry.indentationLevel == (ti + 1L) }
                // Direct children are the rows at that level whose parentId is the headline's id.
                val newKvs = htList.associateWith { parent -> nextLevelList.filter { it.dynDocEntry.parentId == parent.dynDocEntry.id } }
                newKvs.forEach { (key, value) ->
                    val insideItems = hrdChildren.filter { it.value.contains(key) }
                    insideItems.keyList().forEach { innerHrd ->
                        val innerChildrenVal = hrdChildren[innerHrd] ?: emptyList()
                        // Adds this headline's direct children to each ancestor, so deeper rows
                        // propagate all the way up. Example: H1 holds H2 and A, and H2 holds B.
                        // The second pass extends H1 to [H2, A, B].
                        hrdChildren[innerHrd] = innerChildrenVal + value
                    }
                }
                // Direct children for this level are added only after ancestor propagation, so a
                // headline is never matched against its own new entry.
                hrdChildren += newKvs
                // Only headlines among the new level's rows continue the descent. The loop ends
                // when a level has none.
                htList = nextLevelList.filterIsInstance<HeadlineRowData>()
            }

            // Inverts the map into descendant-to-headlines pairs. The cast holds because every key
            // came from a headline list. In the example, B maps to [H1, H2], outermost first,
            // following the map's insertion order.
            val parentsMapping = hrdChildren.flatMap { (key, value) ->
                value.map {
                    it to (key as HeadlineRowData)
                }
            }.groupBy { it.first }.mapValues { (_, values) -> values.map { it.second } }

            // Mutates each row in place. Rows under no headline get no parents, and non-headlines
            // get no children. The same list is returned for chaining. Rows equal under equals
            // share one map entry.
            for (rd in this) {
                rd.parents = parentsMapping[rd] ?: listOf()
                rd.children = hrdChildren[rd] ?: listOf()
            }
            return this
        }
    }
}
