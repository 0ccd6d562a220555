package de.velnenia.scaffolding.app.god

import android.os.Parcel
import android.os.Parcelable
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.ui.documentation.CreateDocumentationUI
import de.velnenia.scaffolding.app.ui.documentation.CreateInnerDocumentationUI
import de.velnenia.scaffolding.app.ui.documentation.DocumentDetailParams
import de.velnenia.scaffolding.app.ui.documentation.DocumentListFragment
import de.velnenia.scaffolding.app.ui.documentation.SelectDocumentationSchemaUI

/**
 * Each subclass carries its own CREATOR, and ActivityState itself has none. A state must be
 * written with writeParcelable, which records the concrete class name, so that the matching
 * CREATOR can be found on read.
 */
sealed class ActivityState : Parcelable {

   data class CreateDocumentationState(
      val params: CreateDocumentationUI.Companion.DocumentationParams,
   ) : ActivityState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
         // writeParcelable records the class name before the data, so createFromParcel must use
         // readParcelable. Switching to params.writeToParcel would require reading back through
         // the params' CREATOR instead.
         out.writeParcelable(params, flags)
      }

      /**
       * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
       * by reflection.
       */
      companion object CREATOR : Parcelable.Creator<CreateDocumentationState> {
         override fun createFromParcel(parcel: Parcel): CreateDocumentationState {
            // The !! throws if params was written as null, so params must never be null here.
            return CreateDocumentationState(parcel.readParcelable(CreateDocumentationState::class.java.classLoader)!!)
         }

         override fun newArray(size: Int): Array<CreateDocumentationState?> {
            return arrayOfNulls(size)
         }
      }
   }

   data class CreateInnerDocumentationState(
      val params: CreateInnerDocumentationUI.Companion.Params,
   ) : ActivityState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
         // This writes the params inline without a class name, so createFromParcel must call the
         // params' CREATOR directly. Calling readParcelable there would misread the data.
         params.writeToParcel(out, flags)
      }

      companion object CREATOR : Parcelable.Creator<CreateInnerDocumentationState> {
         override fun createFromParcel(parcel: Parcel): CreateInnerDocumentationState {
            return CreateInnerDocumentationState(CreateInnerDocumentationUI.Companion.Params.CREATOR.createFromParcel(parcel))
         }

         override fun newArray(size: Int): Array<CreateInnerDocumentationState?> {
            return arrayOfNulls(size)
         }
      }
   }

   data class DocumentationDetailState(
      val params: DocumentDetailParams,
   ) : ActivityState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
         params.writeToParcel(out, flags)
      }

      companion object CREATOR : Parcelable.Creator<DocumentationDetailState> {
         override fun createFromParcel(parcel: Parcel): DocumentationDetailState {
            return DocumentationDetailState(DocumentDetailParams.CREATOR.createFromParcel(parcel))
         }

         override fun newArray(size: Int): Array<DocumentationDetailState?> {
            return arrayOfNulls(size)
         }
      }
   }

   data class SelectDocumentationSchemaState(
      val params: SelectDocumentationSchemaUI.Companion.Params,
   ) : ActivityState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
         params.writeToParcel(out, flags)
      }

      companion object CREATOR : Parcelable.Creator<SelectDocumentationSchemaState> {
         override fun createFromParcel(parcel: Parcel): SelectDocumentationSchemaState {
            return SelectDocumentationSchemaState(SelectDocumentationSchemaUI.Companion.Params.CREATOR.createFromParcel(parcel))
         }

         override fun newArray(size: Int): Array<SelectDocumentationSchemaState?> {
            return arrayOfNulls(size)
         }
      }
   }

   data class ViewDocumentationListState(
      val params: DocumentListFragment.Companion.Params,
   ) : ActivityState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
         // As with CreateDocumentationState, this pairs with readParcelable and the class loader
         // of this class.
         out.writeParcelable(params, flags)
      }

      companion object CREATOR : Parcelable.Creator<ViewDocumentationListState> {
         override fun createFromParcel(parcel: Parcel): ViewDocumentationListState {
            return ViewDocumentationListState(parcel.readParcelable(ViewDocumentationListState::class.java.classLoader)!!)
         }

         override fun newArray(size: Int): Array<ViewDocumentationListState?> {
            return arrayOfNulls(size)
         }
      }
   }

   data class FilterableGalleryState(
      val keys: RelKeys,
      /** Für Toolbarname. */
      val nameForToolbar: String,
   ) : ActivityState() {
      override fun describeContents(): Int = 0
      override fun writeToParcel(out: Parcel, flags: Int) {
         // The read order must match this write order: keys first, then the name.
         keys.writeToParcel(out, flags)
         out.writeString(nameForToolbar)
      }
      companion object CREATOR : Parcelable.Creator<FilterableGalleryState> {
         override fun createFromParcel(parcel: Parcel) = FilterableGalleryState(
            RelKeys.CREATOR.createFromParcel(parcel),
            parcel.readString()!!
         )
         override fun newArray(size: Int) = arrayOfNulls<FilterableGalleryState>(size)
      }
   }

   data class CustomerDetailState(
      val knr: Int,
      val customerDisplayName: String,
   ) : ActivityState() {
      override fun describeContents(): Int = 0
      override fun writeToParcel(out: Parcel, flags: Int) {
         // The number and then the name are read back in this same order.
         out.writeInt(knr)
         out.writeString(customerDisplayName)
      }
      companion object CREATOR : Parcelable.Creator<CustomerDetailState> {
         override fun createFromParcel(parcel: Parcel) = CustomerDetailState(
            parcel.readInt(),
            parcel.readString()!!
         )
         override fun newArray(size: Int) = arrayOfNulls<CustomerDetailState>(size)
      }
   }

   object PreplanningBoardState : ActivityState() {
      override fun describeContents(): Int = 0
      override fun writeToParcel(out: Parcel, flags: Int) {
         out.writeInt(1) // Placeholder value, read back and ignored in createFromParcel
      }
      @JvmField val CREATOR: Parcelable.Creator<PreplanningBoardState> = object : Parcelable.Creator<PreplanningBoardState> {
         override fun createFromParcel(parcel: Parcel): PreplanningBoardState {
            // This read must stay as long as writeToParcel writes the int, or later data in the
            // same parcel would be read one int off.
            parcel.readInt()
            // The singleton is returned, so equality and when-branches on PreplanningBoardState
            // keep working after a round trip.
            return PreplanningBoardState
         }
         override fun newArray(size: Int): Array<PreplanningBoardState?> = arrayOfNulls(size)
      }
   }
}
