/*
 * Supplies the profile screen's data from the user repository and the leaderboard remote source,
 * and forwards logout to the API key manager. The leaderboard request is chained off the
 * active-user lookup. The header is a stream that maps every active-user emission into a
 * ProfileHeader.
 */
package com.valsavel.mobile.socialshare.newLook.profile

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.postRepository.LeadBoardRemoteSource
import com.valsavel.mobile.socialshare.newLook.userRepository.UserAvatar
import com.valsavel.mobile.socialshare.newLook.userRepository.UserEntity
import com.valsavel.mobile.socialshare.newLook.userRepository.UserRepository
import com.valsavel.mobile.socialshare.utils.flatMapResult
import com.valsavel.mobile.socialshare.utils.mapResult
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val leadBoardRemoteSource: LeadBoardRemoteSource,
    private val apiKeyManager: ApiKeyManager
) {

    fun activeUser(): Single<Result<UserEntity>> {
        return userRepository.activeUser
    }

    fun fetchLeadBoard(): Single<Result<List<LeadBoardUser>>> {
        return userRepository.activeUser.flatMapResult {
            // Runs on the active-user result. The request is keyed by the user's id, converted
            // with toInt(), and by the user's real name.
            leadBoardRemoteSource.fetchLeadBoard(it.id.toInt(), it.userRealName)
        }
    }

    fun loadProfileHeader(): Flowable<Result<ProfileHeader>> {
        // Flowable, so a new header is built each time the repository emits an active user.
        return userRepository.observeActiveUser().mapResult {
            ProfileHeader(it.userRealName, it.userName, UserAvatar(it))
        }
    }

    fun logOut() {
        apiKeyManager.logout()
    }

}
