/*
 * Holds three optional strings and moves them through a Parcel in a fixed order.
 */
package com.synevik.library

import android.os.Parcel
import android.os.Parcelable

class LocationInfo(
    private var locationValueOne: String? = null,
    private var locationValueTwo: String? = null,
    private var locationValueThree: String? = null,
) : Parcelable {

    /**
     * Returns 0 because the contents include no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // The write order must match the read order in createFromParcel; swapping the order on
        // either side would mix up the values.
        out.writeString(locationValueOne)
        out.writeString(locationValueTwo)
        out.writeString(locationValueThree)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationInfo> = TripleCreator()
    }

    class TripleCreator : Parcelable.Creator<LocationInfo> {

        override fun createFromParcel(parcel: Parcel) = LocationInfo(
            locationValueOne = parcel.readString(),
            locationValueTwo = parcel.readString(),
            locationValueThree = parcel.readString()
        )

        override fun newArray(size: Int): Array<LocationInfo?> = arrayOfNulls(size)
    }
}
