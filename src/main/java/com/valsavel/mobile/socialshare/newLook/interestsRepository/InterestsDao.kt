/*
 * Declares the interests table queries as abstract members and builds two multi-step writes from
 * them, keyed by userId.
 */
package com.valsavel.mobile.socialshare.newLook.interestsRepository

import io.reactivex.Flowable
import io.reactivex.Single

abstract class InterestsDao {
    abstract fun getInterestsBy(userId: String?): Single<List<InterestsEntity>>

    abstract fun observerSelectedInterestsBy(userId: String?): Flowable<List<String>>

    abstract fun loadSelectedInterestsBy(userId: String?): Single<List<InterestsEntity>>

    abstract fun observerSelectableInterestsBy(userId: String?): Flowable<List<InterestsEntity>>

    protected abstract fun insert(list: List<InterestsEntity>)

    protected abstract fun deleteByUserId(userId: String)

    protected abstract fun updateSelectedFields(id: String?, userId: String)

    protected abstract fun updateAllSelectedFields(userId: String)

    open fun clearByUserIdAndInsert(
        userId: String,
        list: List<InterestsEntity>
    ) {
        // Deleting the user's rows first keeps the inserts from meeting existing rows with the
        // same id and userId key.
        deleteByUserId(userId)
        insert(list)
    }

    open fun setSelectedInterests(userId: String, selectedInterests: List<SelectedInterests>) {
        // The all-rows update for the user runs first, then one update per selected id, so the
        // per-id changes apply last.
        updateAllSelectedFields(userId)
        selectedInterests.forEach {
            updateSelectedFields(it.id, userId)
        }
    }
}
