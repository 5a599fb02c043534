package com.calsavex.specialmovieticketordering.data.bean

import android.os.Parcel
import android.os.Parcelable

/** A city with the areas its cinemas can be filtered by; passed between screens as "cityBean". */
data class CityBean(
    val cityId: Int = 0,
    val cityName: String = "",
    val areas: List<AreaBean> = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cityId)
        dest.writeString(cityName)
        dest.writeStringList(areas.map { it.area_id })
        dest.writeStringList(areas.map { it.area_name })
    }

    companion object CREATOR : Parcelable.Creator<CityBean> {
        override fun createFromParcel(source: Parcel): CityBean {
            val id = source.readInt()
            val name = source.readString()!!
            val ids = source.createStringArrayList()!!
            val names = source.createStringArrayList()!!
            return CityBean(id, name, ids.zip(names) { a, n -> AreaBean(a, n) })
        }

        override fun newArray(size: Int) = arrayOfNulls<CityBean>(size)
    }
}

data class AreaBean(val area_id: String = "", val area_name: String = "")
