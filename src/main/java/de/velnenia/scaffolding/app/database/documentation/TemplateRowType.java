/*
 * Enumerates the kinds of row a documentation template can hold. Each kind is paired with the raw
 * string that identifies it and an R.layout resource id for its row view. Many kinds share
 * R.layout.row_icon. Photo, signature and graphical measurement share the image-circle layout,
 * while headline and checkbox share the state-button layout.
 */
package de.velnenia.scaffolding.app.database.documentation;

import de.velnenia.scaffolding.R;

import org.jetbrains.annotations.NotNull;

public enum TemplateRowType {
    Photo("photo", R.layout.row_icon_with_image_circle),
    Combobox("combobox", R.layout.row_icon),
    MultiCombobox("combobox-multi", R.layout.row_icon),
    Date("date", R.layout.row_icon),
    /**
     * Naming a constant String, Int, Float or Date is legal because Java keeps field names and
     * type names apart, so String in the raw field below still means java.lang.String.
     */
    String("string", R.layout.row_icon),
    Headline("headline", R.layout.row_icon_with_state_button),
    Int("int", R.layout.row_icon_with_two_buttons),
    Float("float", R.layout.row_icon),
    Signature("signatureField", R.layout.row_icon_with_image_circle),
    Info("info", R.layout.row_icon),
    Checkbox("checkbox", R.layout.row_icon_with_state_button),
    Formula("formula", R.layout.row_icon),
    Measurement("measurement", R.layout.row_icon),
    EmployeeSelector("employeeSelector", R.layout.row_icon),
    InvoiceSelector("invoiceSelector", R.layout.row_icon),
    PartnerSelector("partnerSelector", R.layout.row_icon),
    ProjectPartnerSelector("projectPartnerSelector", R.layout.row_icon),
    CustomerSelector("customerSelector", R.layout.row_icon),
    SubProjectStructure("expand-sub-project-structure", R.layout.row_icon),
    GraphicalMeasurement("graphicalMeasurement", R.layout.row_icon_with_image_circle),
    Time("time", R.layout.row_icon),
    ActiveTeamSelector("activeTeamSelector", R.layout.row_icon),
    PlannedTeamSelector("plannedTeamSelector", R.layout.row_icon),
    MatrixMeasurement("matrixMeasurement", R.layout.row_icon);

    public final int getLayoutId() {
        return layoutId;
    }

    @NotNull
    public final String getRaw() {
        return raw;
    }

    @NotNull
    private final String raw;
    private final int layoutId;

    TemplateRowType(String raw, int layoutId){
        this.raw = raw;
        this.layoutId = layoutId;
    }
}
