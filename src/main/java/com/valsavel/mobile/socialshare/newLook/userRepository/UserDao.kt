/*
 * Room access to cached users, with each lookup available either as a one-shot Single or as a
 * Flowable.
 */
package com.valsavel.mobile.socialshare.newLook.userRepository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface UserDao {
    /**
     * If a row with the same primary key already exists, the insert overwrites it, so saving a
     * refreshed profile updates the cache in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(userEntity: UserEntity)

    @Query("SELECT * FROM UserEntity")
    fun loadAllUsers(): Single<List<UserEntity>>

    /**
     * When no row matches, Room fails this Single with EmptyResultSetException, which
     * UserLocalDataSource turns into a not-found failure.
     */
    @Query("SELECT * FROM UserEntity WHERE id = :userId")
    fun loadUserEntityById(userId: String): Single<UserEntity>

    @Query("SELECT * FROM UserEntity WHERE id = :userId")
    fun observeUserEntityById(userId: String): Flowable<UserEntity>
}
