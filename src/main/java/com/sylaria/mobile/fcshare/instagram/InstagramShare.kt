/*
 * Models the content an Instagram share can carry (plain text, images, a link or a video), each
 * with a text field. Each subclass is Parcelable with its own CREATOR. Its createFromParcel must
 * read fields in exactly the order its writeToParcel writes them, because a Parcel is a flat
 * stream without field names. File values go through Java serialization, while nullable strings
 * pass through writeString and readString as they are.
 */
package com.sylaria.mobile.fcshare.instagram

import android.os.Parcel
import android.os.Parcelable
import java.io.File

sealed class InstagramShare(
    open val text: String,
) : Parcelable {

    data class Text(override val text: String) : InstagramShare(text) {
        companion object CREATOR : Parcelable.Creator<Text> {
            override fun createFromParcel(parcel: Parcel): Text = Text(parcel.readString()!!)
            override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }
    }

    data class Image(
        override val text: String,
        val fileUris: List<File>,
        val caption: String,
    ) : InstagramShare(text) {
        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                // The Image layout is text, count, that many serialized File objects, then
                // caption. For example, two files give text, 2, file, file, caption.
                val text = parcel.readString()!!
                val size = parcel.readInt()
                val fileUris = ArrayList<File>(size)
                (1..size).forEach { _ ->
                    fileUris.add(parcel.readSerializable() as File)
                }
                val caption = parcel.readString()!!
                return Image(text = text, fileUris = fileUris, caption = caption)
            }

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)

            // The count goes first so createFromParcel knows how many serialized files to read
            // before it reaches the caption.
            parcel.writeInt(fileUris.size)
            fileUris.map {
                parcel.writeSerializable(it)
            }

            parcel.writeString(caption)
        }
    }

    data class Link(
        override val text: String,
        val linkUrl: String,
        val thumbnail: String?,
        val caption: String?,
    ) : InstagramShare(text) {
        companion object CREATOR : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link {
                val text = parcel.readString()!!
                val linkUrl = parcel.readString()!!
                // thumbnail and caption may be null, and readString returns null where writeString
                // wrote one, so there is no !! here.
                val thumbnail = parcel.readString()
                val caption = parcel.readString()
                return Link(text = text, linkUrl = linkUrl, thumbnail = thumbnail, caption = caption)
            }

            override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(linkUrl)
            parcel.writeString(thumbnail)
            parcel.writeString(caption)
        }
    }

    data class Video(
        override val text: String,
        val videoFile: File,
        val caption: String,
    ) : InstagramShare(text) {
        companion object CREATOR : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                val text = parcel.readString()!!
                // The cast relies on a File having been serialized at exactly this position
                // between text and caption.
                val videoFile = parcel.readSerializable() as File
                val caption = parcel.readString()!!
                return Video(text = text, videoFile = videoFile, caption = caption)
            }

            override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeSerializable(videoFile)
            parcel.writeString(caption)
        }
    }
}
