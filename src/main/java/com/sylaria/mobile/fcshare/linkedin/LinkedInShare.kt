/*
 * Describes a post to share as one of several kinds, each carrying the post text plus its own
 * payload, and lets each kind travel through an Android Parcel. Every nested subclass writes its
 * fields in a fixed order, and its own CREATOR reads them back in that same order, so the two
 * halves of each subclass must change together. Image hands each attached item to Media's own
 * parcel code, and the base class holds only the shared text.
 */
package com.sylaria.mobile.fcshare.linkedin

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * Subclasses override text as a constructor property, so each data class includes it in equals,
 * hashCode and copy.
 */
sealed class LinkedInShare(
    open val text: String
) : Parcelable {

    data class Text(
        override val text: String
    ): LinkedInShare(text) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LinkedInShare.Text> = object : Parcelable.Creator<LinkedInShare.Text> {
                override fun createFromParcel(parcel: Parcel): LinkedInShare.Text {
                    // The non-null assertion holds because writeToParcel writes the non-null text;
                    // a parcel read out of step would throw here.
                    return LinkedInShare.Text(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<LinkedInShare.Text?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Image(
        override val text: String,
        val files: List<Media>
    ): LinkedInShare(text) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.text)
            // The count goes before the items so the reader knows how many Media records follow.
            // Each item is written flat through Media.writeToParcel with no class name, so the
            // reader must call Media.CREATOR directly.
            parcel.writeInt(this.files.size)
            this.files.forEach { it.writeToParcel(parcel, 0) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LinkedInShare.Image> = object : Parcelable.Creator<LinkedInShare.Image> {
                override fun createFromParcel(parcel: Parcel): LinkedInShare.Image {
                    val text = parcel.readString()!!
                    val size = parcel.readInt()

                    val list = ArrayList<Media>(size)
                    // Runs size times, for example 3, 2, 1 for three items; a size of 0 skips the
                    // loop and yields an empty list.
                    for (i in size downTo 1) {
                        list.add(Media.CREATOR.createFromParcel(parcel))
                    }

                    return LinkedInShare.Image(text, list)
                }

                override fun newArray(size: Int): Array<LinkedInShare.Image?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Video(
        override val text: String,
        val videoFile: File,
        val caption: String
    ): LinkedInShare(text) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.text)
            // File is Serializable, so it is written as a serialized object and cast back to File
            // on read.
            parcel.writeSerializable(this.videoFile)
            parcel.writeString(this.caption)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LinkedInShare.Video> = object : Parcelable.Creator<LinkedInShare.Video> {
                override fun createFromParcel(parcel: Parcel): LinkedInShare.Video {
                    return LinkedInShare.Video(
                            parcel.readString()!!,
                            parcel.readSerializable() as File,
                            parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<LinkedInShare.Video?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Link(
        override val text: String,
        val linkUrl: String,
        val thumbnail: String?,
        val caption: String?
    ) : LinkedInShare(text) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.text)
            parcel.writeString(this.linkUrl)
            // thumbnail and caption may be null: writeString accepts null and the reader keeps
            // them nullable, while text and linkUrl are asserted non-null.
            parcel.writeString(this.thumbnail)
            parcel.writeString(this.caption)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LinkedInShare.Link> = object : Parcelable.Creator<LinkedInShare.Link> {
                override fun createFromParcel(parcel: Parcel): LinkedInShare.Link {
                    return LinkedInShare.Link(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<LinkedInShare.Link?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
