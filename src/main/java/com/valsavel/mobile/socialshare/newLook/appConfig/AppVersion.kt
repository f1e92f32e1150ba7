/*
 * Packs a major.minor.patch version into one Long code and unpacks it again, and makes the version
 * Parcelable. Fields are written to the Parcel as major, minor, patch, and CREATOR reads them back
 * in that same order. The code weights the parts by 1,000,000, 10,000 and 100. It round-trips only
 * while minor and patch each stay below 100.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig

import android.os.Parcel
import android.os.Parcelable

data class AppVersion(
    val major: Long,
    val minor: Long,
    val patch: Long,
) : Parcelable {
    /**
     * Example: 2.3.4 gives 2,000,000 + 30,000 + 400 = 2,030,400.
     */
    val versionCode: Long
        get() =  major * MultiplierMajor + minor * MultiplierMinor + patch * MultiplierPatch

    val versionCodeStr: String
        get() =  "$major.$minor.$patch"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, or the fields come back
        // swapped.
        dest.writeLong(major)
        dest.writeLong(minor)
        dest.writeLong(patch)
    }

    companion object {
        const val MultiplierMajor = 1_000_000
        const val MultiplierMinor = 10_000
        const val MultiplierPatch = 100

        @JvmField
        val CREATOR = object : Parcelable.Creator<AppVersion> {
            override fun createFromParcel(parcel: Parcel) =
                AppVersion(
                    major = parcel.readLong(),
                    minor = parcel.readLong(),
                    patch = parcel.readLong()
                )

            override fun newArray(size: Int): Array<AppVersion?> = arrayOfNulls(size)
        }

        /**
         * Example: 2,030,400 / 1,000,000 gives major 2. The remainder 30,400 / 10,000 gives minor
         * 3. The remainder 400 / 100 gives patch 4. The last two digits of the code are dropped.
         */
        fun fromVersionCode(versionCode: Long): AppVersion {
            val major = versionCode / MultiplierMajor
            val minor = (versionCode - (major * MultiplierMajor)) / MultiplierMinor
            val patch = (versionCode - (major * MultiplierMajor) - (minor * MultiplierMinor)) / MultiplierPatch
            return AppVersion(major, minor, patch)
        }
    }
}
