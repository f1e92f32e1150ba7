/*
 * Calls the two interest web services through networkHandler.defered and reshapes each reply into
 * a Result: the entity list taken from the interests response, true once a selection is saved, or
 * the fetched selections as they are. It keeps no state beyond the injected services.
 */
package com.valsavel.mobile.socialshare.newLook.interestsRepository

import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.functional.toEither
import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler
import com.valsavel.mobile.socialshare.utils.defered
import com.valsavel.mobile.socialshare.utils.mapResult

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InterestsRemoteDataSource @Inject constructor(private val interestsService: InterestsService,
                                                    private val interestsPersistService: InterestsPersistService,
                                                    private val networkHandler: NetworkHandler) {

    /**
     * Only the interestsEntities field of the reply is kept, and the rest of the reply is dropped.
     */
    fun fetchInterestEntity(): Single<Result<List<InterestsEntity>>> = networkHandler.defered(interestsService.interests())
            .mapResult {
                it.interestsEntities
            }

    /**
     * The response body carries nothing that is used here, so success is reported as true.
     */
    fun persistInterests(list: List<SelectedInterests>): Single<Result<Boolean>> =
            networkHandler.defered(interestsPersistService.saveSelectedInterests(list))
                    .mapResult { true }

    /**
     * A failed fetch is a failure Result, so callers never take it for having no selections.
     */
    fun fetchSelectedInterests(): Single<Result<List<SelectedInterests>>> =
            networkHandler.defered(interestsPersistService.fetchSelectedInterests())
                    .onErrorReturn { FailureType.UNKNOWN.toEither(it) }
}
