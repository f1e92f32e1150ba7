/*
 * Each on-screen message is described by a set of resource ids plus a flag for whether the
 * positive button may be used. Parcelable is written by hand, so each message can travel in a
 * fragment Bundle. The singleton writes one int and restores itself as the same object. The class
 * writes only its name and rebuilds everything else through its constructor.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.userInfo

import android.os.Parcel
import android.os.Parcelable
import com.valsavel.mobile.socialshare.R

sealed class UserInfoType(
    val iconRes: Int,
    val titleText: Int,
    val titleColour: Int,
    val message: Int,
    val subtext: Int,
    val positiveButtonEnabled: Boolean,
    val subtextFormattingArgs: Array<String> = emptyArray()
) : Parcelable {
    /**
     * Tells users that the post is ready to be shared on Xing.
     */
    object ReadyToShareXing : UserInfoType(
        R.drawable.yourock,
        R.string.ready_to_share_title,
        R.color.azul,
        R.string.ready_to_share_message_xing,
        R.string.ready_to_share_subtext,
        true
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // This int is written only to be read and thrown away in createFromParcel, which keeps
            // the reads and writes in step.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ReadyToShareXing> =
            object : Parcelable.Creator<ReadyToShareXing> {
                override fun createFromParcel(parcel: Parcel): ReadyToShareXing {
                    parcel.readInt()
                    // Returning the singleton keeps identity, so equality checks still hold after
                    // unparceling.
                    return ReadyToShareXing
                }

                override fun newArray(size: Int): Array<ReadyToShareXing?> = arrayOfNulls(size)
            }
    }

    /**
     * Tells users that this post type is not supported; the company name is used in the subtext.
     */
    class UnsupportedPostType(private val companyName: String) : UserInfoType(
        R.drawable.ic_cat,
        R.string.unsuported_post_type_title,
        R.color.orange_red,
        R.string.unsuported_post_type_message,
        R.string.error_subtext,
        false,
        arrayOf(companyName)
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The other fields are constants of this subtype, so the name is the only state that
            // must be written.
            out.writeString(companyName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UnsupportedPostType> =
                object : Parcelable.Creator<UnsupportedPostType> {
                    override fun createFromParcel(parcel: Parcel): UnsupportedPostType =
                        UnsupportedPostType(parcel.readString()!!)

                    override fun newArray(size: Int): Array<UnsupportedPostType?> = arrayOfNulls(size)
                }
        }
    }
}
