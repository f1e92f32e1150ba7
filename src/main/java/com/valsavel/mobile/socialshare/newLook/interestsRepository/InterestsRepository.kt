/*
 * Combines a remote interests source with a per-user local store keyed by
 * apiKeyManager.requiresUserId. Most operations fetch the full interest list remotely, fetch the
 * user's selected interests remotely again to mark or drop entries, and then write to or filter
 * through the local store. Saving goes to the remote source first and then to the local one.
 * Loading selectable interests and observing changes read only the local store, as Flowable
 * streams.
 */
package com.valsavel.mobile.socialshare.newLook.interestsRepository

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.valsavel.mobile.socialshare.newLook.discover.NewInterest
import com.valsavel.mobile.socialshare.newLook.feedFilter.SelectableInterest
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.utils.flatMapResult
import com.valsavel.mobile.socialshare.utils.mapResult
import com.google.gson.Gson

import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InterestsRepository @Inject constructor(
        private val interestsLocalDataSource: InterestsLocalDataSource,
        private val interestsRemoteDataSource: InterestsRemoteDataSource,
        private val apiKeyManager: ApiKeyManager,
        private val gson: Gson)
{

    /**
     * Sets each entity's selected flag in place when its id appears among the remotely fetched
     * selected interests, then returns that same list; for example, ids 1, 2 and 3 with 2 selected
     * give false, true and false.
     */
    private fun mapInterests(list: List<InterestsEntity>): Single<Result<List<InterestsEntity>>> {
       return interestsRemoteDataSource
            .fetchSelectedInterests()
            .mapResult{ selectedInterests ->
                list.forEach { interestsEntity ->
                    interestsEntity.selected = selectedInterests.any { it.id == interestsEntity.id }
                }
                list
            }
    }

    /**
     * Keeps only entities whose id is absent from the selected interests, so ids 1, 2 and 3 with 2
     * selected yield 1 and 3, and the input list is left unmodified.
     */
    private fun filterNotSelectedInterests(list: List<InterestsEntity>): Single<Result<List<InterestsEntity>>> {
        return interestsRemoteDataSource
            .fetchSelectedInterests()
            .mapResult{ selectedInterests ->
                list.filter { interestsEntity ->
                    selectedInterests.none { it.id == interestsEntity.id }
                }
            }
    }

    /**
     * Makes two remote calls, one for all interests and one for the selection, and then returns
     * what createOrUpdateInterests yields for the flagged list.
     */
    fun fetchInterests(): Single<Result<List<InterestsEntity>>> {
        return interestsRemoteDataSource.fetchInterestEntity()
            .flatMapResult { interests ->
                mapInterests(interests)
            }
            .flatMapResult { entries ->
                interestsLocalDataSource.createOrUpdateInterests(apiKeyManager.requiresUserId,entries)
            }
    }
    /**
     * Drops remotely selected interests and lets the local store narrow the rest, then copies each
     * remaining entity's id and title into a NewInterest.
     */
    fun fetchNewInterests(): Single<Result<List<NewInterest>>> {
        return interestsRemoteDataSource.fetchInterestEntity()
            .flatMapResult { interests ->
                filterNotSelectedInterests(interests)
            }
            .flatMapResult { interests ->
                //todo check if selected interest filter required
                interestsLocalDataSource.filterNewInterests(apiKeyManager.requiresUserId,interests)
            }
            .mapResult {
                val data = ArrayList<NewInterest>(it.size)
                it.mapTo(data){ entity ->
                    NewInterest(entity.id,entity.title)
                }
               data
            }

    }
    /**
     * Is true when at least one remote interest is marked selected, and an empty list gives false;
     * with saveInterests set, the flagged list is first written locally through updateInterests.
     */
    fun areInterestsSet(saveInterests: Boolean): Single<Result<Boolean>> {

      return  interestsRemoteDataSource
            .fetchInterestEntity()
            .flatMapResult { interests ->
                mapInterests(interests)
            }
            .flatMapResult {
                if (saveInterests)  interestsLocalDataSource.updateInterests(apiKeyManager.requiresUserId, it)
                else Single.just(Result.right(it))
            }
            .mapResult { interests ->
                interests.any { it.selected }
            }

    }

    /**
     * Merges the currently selected interests with the given ones and saves the result. Entries
     * are not de-duplicated, so an id that is both selected and passed in appears twice.
     */
    fun activateNewInterests(newInterest: List<NewInterest>): Single<Result<Boolean>> {
        val newSelectedInteres  =  newInterest.map {
            SelectedInterests(it.id,it.title)
        }
        // fetchInterests also refreshes the local store before the merge happens.
        return fetchInterests()
            .mapResult { selectedInterests ->
                val interests = selectedInterests.filter { it.selected }.map {
                    SelectedInterests(it.id,it.title)
                }.toMutableList()
                interests.addAll(newSelectedInteres)
                interests
            }
            .flatMapResult { interests ->
                saveSelectedInterests(interests)

            }

    }

    /**
     * Every interest emitted by the local store is presented with its selected flag set to true.
     */
    fun loadSelectableInterests(): Flowable<Result<List<SelectableInterest>>> {
        return interestsLocalDataSource.observerSelectableInterests(apiKeyManager.requiresUserId)
            .mapResult { selectedInterests ->
               val selectableinterests =  ArrayList<SelectableInterest>(selectedInterests.size)
                selectedInterests.mapTo(selectableinterests){
                    SelectableInterest(it.id,it.title, true)
                }
                selectableinterests
            }

    }



    /**
     * The local store is updated only after the remote persist call, and it gets the same list.
     */
    fun saveSelectedInterests(selectedInterests: List<SelectedInterests>): Single<Result<Boolean>> {
        return  interestsRemoteDataSource.persistInterests(selectedInterests)
                .flatMapResult {
                    interestsLocalDataSource.setSelectedInterests(apiKeyManager.requiresUserId,selectedInterests)
                }
    }

    fun observeSelectedInterestChanged(): Flowable<Result<List<String>>> =
            interestsLocalDataSource.observeSelectedInterestChanged(apiKeyManager.requiresUserId)
}
