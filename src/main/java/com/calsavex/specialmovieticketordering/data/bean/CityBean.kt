/*
 * Makes a city parcelable by hand: writeToParcel writes the id and then the name, and CREATOR
 * reads them back in that same order.
 */
package com.calsavex.specialmovieticketordering.data.bean

import android.os.Parcel
import android.os.Parcelable

/** A city; passed between screens as "cityBean". */
data class CityBean(val cityId: Int = 0, val cityName: String = "") : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cityId)
        dest.writeString(cityName)
    }

    companion object CREATOR : Parcelable.Creator<CityBean> {
        /**
         * Reads must follow the write order. The name is never written as null, so the !! holds.
         */
        override fun createFromParcel(source: Parcel) = CityBean(source.readInt(), source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<CityBean>(size)
    }
}
