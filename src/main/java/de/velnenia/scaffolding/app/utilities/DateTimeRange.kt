/*
 * Pairs a start and end DateTime in a data class that can be sent through a Parcel, with both
 * values written as Serializable.
 */
package de.velnenia.scaffolding.app.utilities

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class DateTimeRange(
  val start: DateTime,
  val end: DateTime) : Parcelable {


  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) = with(out){
    writeSerializable(start)
    writeSerializable(end)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<DateTimeRange> = object : Parcelable.Creator<DateTimeRange> {

      // Reads start, then end, in the order writeToParcel wrote them; swapping the two reads would
      // exchange the fields.
      override fun createFromParcel(source: Parcel): DateTimeRange = with(source) {
        DateTimeRange(readSerializable() as DateTime, readSerializable() as DateTime)
      }
      override fun newArray(size: Int): Array<DateTimeRange?> = arrayOfNulls(size)
    }
  }
}
