/*
 * Builds a shareable PostDto for one social network's variant of a discover post. fetchPostByType
 * loads the entity and selects the SocialPost of the requested type. If that post has media, every
 * item is downloaded and attached as shareMedia; otherwise the entity is mapped straight to a
 * PostDto for the active user. Errors reaching the Single become an UNKNOWN Failure.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment

import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverEntity
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverRepository
import com.valsavel.mobile.socialshare.newLook.discoverRepository.MediaItem
import com.valsavel.mobile.socialshare.newLook.discoverRepository.MediaItemType
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPost
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType
import com.valsavel.mobile.socialshare.newLook.fileDownloadManager.FileDownloadManager
import com.valsavel.mobile.socialshare.newLook.functional.Failure
import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.postRepository.PostDto
import com.valsavel.mobile.socialshare.newLook.postRepository.PostEntity
import com.valsavel.mobile.socialshare.newLook.postRepository.PostUserEntity
import com.valsavel.mobile.socialshare.newLook.userRepository.UserEntity
import com.valsavel.mobile.socialshare.newLook.userRepository.UserRepository
import com.valsavel.mobile.socialshare.utils.Utils
import com.valsavel.mobile.socialshare.utils.flatMapResult
import com.valsavel.mobile.socialshare.utils.mapResult
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadPostByTypeUseCase @Inject constructor(
    private val downloadManager: FileDownloadManager,
    private val userRepository: UserRepository,
    private val discoverRepository: DiscoverRepository
) {
    fun fetchPostByType(
        postId: String,
        type: SocialPostType
    ): Single<Result<PostDto>> {
        return discoverRepository.loadById(postId)
            .flatMapResult { entity ->
                when (hasMediaItems(entity, type)) {
                    true -> startDownload(entity, type)
                    else -> mapPostDto(entity, type)
                }
            }
            .onErrorReturn {
                Result.left(
                    Failure.create(
                        FailureType.UNKNOWN,
                        it
                    )
                )
            }
    }

    private fun hasMediaItems(
        entity: DiscoverEntity,
        type: SocialPostType
    ) = entity.socialPosts.getByType(type).mediaItems.isNotEmpty()

    /**
     * Every media item is downloaded, and each result is mapped to a ShareMedia. The title, type,
     * thumbnail and URL come from the MediaItem carried as the extra, and the local path comes
     * from the download. The PostDto is built afterwards and receives the list.
     */
    private fun startDownload(
        entity: DiscoverEntity,
        type: SocialPostType
    ) = downloadManager
        .startDownload(
            entity.socialPosts.getByType(type).toDownloadRequests(),
            MediaItem::class.java
        ).mapResult { download ->
            download.map { res ->
                ShareMedia(
                    res.extras.title,
                    res.filePath,
                    res.extras.type.toSharePostType(),
                    res.extras.thumbnail,
                    res.extras.url
                )
            }
        }.flatMapResult { medias ->
            mapPostDto(entity, type).mapResult {
                // apply mutates the PostDto in place and returns it.
                it.apply {
                    shareMedia = medias
                }
            }
        }

    /**
     * An exhaustive when expression, so a new MediaItemType constant must be mapped here before
     * this compiles.
     */
    private fun MediaItemType.toSharePostType() =
        when (this) {
            MediaItemType.IMAGE -> MediaType.Image
            MediaItemType.VIDEO -> MediaType.Video
        }

    /**
     * One request per media item. The post id goes through toInt, so a non-numeric id throws
     * NumberFormatException.
     */
    private fun SocialPost.toDownloadRequests() = mediaItems
        .map {
            FileDownloadManager.DownloadRequest(
                it.url,
                it.file,
                id.toInt(),
                it
            )
        }

    private fun mapPostDto(
        entity: DiscoverEntity,
        type: SocialPostType
    ) = userRepository.activeUser.mapResult {
        entity.toPostDto(it, type)
    }.mapResult { postDto ->
        postDto.apply {
            postEntity.link_url = entity.socialPosts.getByType(type).linkUrl
        }
    }

    /**
     * first throws NoSuchElementException when no post of that type exists, and every lookup in
     * this class uses it.
     */
    private fun List<SocialPost>.getByType(socialPostType: SocialPostType) = first { it.socialPostType == socialPostType }

    private fun getFirstPicture(
        socialPost: SocialPost,
        fallback: String?
    ): String? {
        return when {
            // ?. with == true treats a null mediaItems list like an empty one, so the entity's
            // postImageUrl is used.
            socialPost.mediaItems?.isNotEmpty() == true -> socialPost.mediaItems[0].url
            else -> fallback
        }
    }

    private fun resolveTitle(
        socialPost: SocialPost,
        fallback: String
    ): String {
        // Null or blank text yields the fallback; for example, postText "  " with fallback ""
        // gives "".
        return when (socialPost.postText.isNullOrBlank()) {
            true -> fallback
            else -> socialPost.postText
        }
    }

    private fun DiscoverEntity.toPostDto(
        userEntity: UserEntity,
        type: SocialPostType
    ) = PostDto(
        postEntity = this.toPostEntity(userEntity, type),
        postUserEntity = userEntity.toPostUserEntity()
    )

    /**
     * Both user ids come from the active user. The entity's string id is parsed as an int, and the
     * timestamps are taken at mapping time.
     */
    private fun DiscoverEntity.toPostEntity(
        userEntity: UserEntity,
        type: SocialPostType
    ): PostEntity {
        val socialPost = socialPosts.getByType(type)
        return PostEntity(
            "",
            userEntity.id,
            userEntity.id,
            Integer.parseInt(id),
            getFirstPicture(socialPost, postImageUrl),
            when (type) {
                // LinkedIn keeps its title and uses its text as the description, while other
                // networks use the text as the title. For example, a LinkedIn post with a null
                // title and the text "Hi" gets the title "" and the description "Hi".
                SocialPostType.LINKEDIN -> socialPost.title ?: ""
                else -> resolveTitle(socialPost, "")
            },
            when (type) {
                SocialPostType.LINKEDIN -> socialPost.postText
                else ->
                    description
            },
            Utils.zonedTimestamp(),
            type,
            null,
            null,
            socialPost.linkUrl,
            Utils.timestamp()
        )
    }

    private fun UserEntity.toPostUserEntity() = PostUserEntity(
        id,
        userRealName,
        userName,
        avatarUrl,
        jobDescription
    )

}
