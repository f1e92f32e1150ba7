/*
 * Models four kinds of Facebook post (plain text, link, images and video) as a sealed hierarchy,
 * each subtype carrying the shared text plus its own fields. Each subtype writes itself to a
 * Parcel field by field, and its CREATOR reads the fields back in exactly the same order, so the
 * writer and reader must be changed together. Files are stored in the parcel through Java
 * serialization.
 */
package com.sylaria.mobile.fcshare.facebook

import android.os.Parcel
import android.os.Parcelable
import java.io.File

sealed class FacebookShare(open val text: String) : Parcelable {

    data class Text(override val text: String) : FacebookShare(text) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
        }

        companion object CREATOR : Parcelable.Creator<Text> {
            /**
             * Text is non-null, so a null string read from the parcel throws instead of building
             * an invalid Text.
             */
            override fun createFromParcel(source: Parcel): Text = Text(source.readString()!!)

            override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)

        }
    }

    data class Link(
        override val text: String,
        val linkUrl: String,
        val thumbnail: String?,
        val caption: String?
    ) : FacebookShare(text) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order is text, linkUrl, thumbnail, caption; the last two may be null, which
         * writeString records.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
            dest.writeString(linkUrl)
            dest.writeString(thumbnail)
            dest.writeString(caption)
        }

        companion object CREATOR : Parcelable.Creator<Link> {
            /**
             * Only thumbnail and caption may come back null; the first two strings must be present
             * or the assertion throws.
             */
            override fun createFromParcel(source: Parcel): Link = Link(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)

        }
    }

    data class Image(
        override val text: String,
        val fileUris: List<File>,
        val caption: String
    ) : FacebookShare(text) {


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
            // The count is written before the files so the reader knows how many follow; two files
            // give the count 2, the two files, then the caption.
            dest.writeInt(fileUris.size)
            fileUris.forEach {
                dest.writeSerializable(it)
            }
            dest.writeString(caption)
        }

        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel): Image {
                val text = source.readString()!!
                // MutableList runs the lambda once per index, so exactly that many serialized
                // files are read in order before the caption.
                val fileUris = MutableList(source.readInt()) {
                    source.readSerializable() as File
                }
                val caption = source.readString()!!
                return Image(text, fileUris, caption)
            }

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)

        }
    }

    data class Video(
        override val text: String,
        val videoFile: File,
        val caption: String
    ) : FacebookShare(text) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
            // The file sits between text and caption, matching the order the CREATOR reads them.
            dest.writeSerializable(videoFile)
            dest.writeString(caption)
        }

        companion object CREATOR : Parcelable.Creator<Video> {
            override fun createFromParcel(source: Parcel): Video = Video(
                source.readString()!!,
                source.readSerializable() as File,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)

        }
    }
}
