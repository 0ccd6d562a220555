/*
 * Collects integer request codes as public static constants in a singleton holder whose
 * constructor is private. Each value in the class is distinct. They range from 69 to 154, with
 * gaps, so code that compares against them can tell every request apart.
 */
package de.velnenia.scaffolding.app.utilities;

import org.jetbrains.annotations.NotNull;

public final class RequestCodes {

    /**
     * The only instance. All codes are static, so callers read them without it.
     */
    public static final @NotNull RequestCodes INSTANCE = new RequestCodes();
    private RequestCodes(){
        //singleton
    }

    /**
     * The list is not in numeric order. Check every value before picking a new number, because a
     * duplicate code could not be told apart from the existing one. For example, 140 and anything
     * above 154 are not used here.
     */
    public static final int SecurityBoxDetail = 103;
    public static final int SecurityBoxNotDeleted = 104;
    public static final int TakePicture = 100;
    public static final int TakePictureMeasurements = 117;
    public static final int SelectPictureMeasurements = 118;
    public static final int DeletedPhotos = 119;
    public static final int CropProfilePicture = 120;
    public static final int SelectProfilePicture = 110;
    public static final int CreateCustomerSupplierFinished = 111;
    public static final int EditCustomerFinished = 108;
    public static final int CreateEditContactPersonFinished = 107;
    public static final int TakeProfilePicture = 109;
    public static final int CreateProjectFinished = 106;
    /**
     * These are compile-time constants, so their values are copied into the code that reads them.
     * Changing one means rebuilding every class that uses it.
     */
    public static final int CropImage = 69;
    public static final int EditMeasurement = 71;
    public static final int TakeMeasurement = 70;
    public static final int EditWorkingOrder = 124;
    public static final int UpdateScaffoldList = 125;
    public static final int EditProject = 123;
    public static final int PreplanningBoardFilter = 126;
    public static final int CreateScaffoldRequestCode = 127;
    public static final int CreateDocumentationRequestCode = 128;
    public static final int CropImageWithoutMeasurements = 129;
    public static final int EditResource = 130;
    public static final int DocumentationDetailRequestCode = 131;
    public static final int CreateInvoice = 132;
    public static final int CreateMeasurementFromDOS = 133;
    public static final int CreateMeasurementForDynDocu = 134;
    public static final int RequestEnableBluetooth = 135;
    public static final int StartRequestBluetoothDialog = 136;
    public static final int TakeDocumentationPhotos = 137;
    public static final int SelectSubProjectForDocumentationReqCode = 138;
    public static final int CreateInnerDocumentationReqCode = 139;
    public static final int SelectPicture = 141;
    public static final int UpdateScaffoldItem = 142;
    public static final int CreateWorkingOrderActivity = 143;
    public static final int ChatRoomList = 144;
    public static final int ChatRoomCreate = 145;
    public static final int ChatRoomDetail = 146;
    public static final int TakeARMeasurement = 147;
    public static final int SelectMemberEditTime = 148;
    public static final int CreateFeedback = 149;
    public static final int GraphicalMeasurement = 150;
    public static final int MatrixMeasurement = 151;
    public static final int WoProjectTakePictureSkipCrop = 152;
    public static final int SelectVideo = 153;
    public static final int TakeVideo = 154;
    /**
     * Listed last, though its value 114 falls among the lower numbers of the list.
     */
    public static final int EditEmployee = 114;
}
