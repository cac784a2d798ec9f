/*
 * Room access to stored user accounts: an observable list of all accounts, deletion by email, and
 * REPLACE inserts that overwrite an account whose key already exists.
 */
package com.quatetro.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.quatetro.data.local.database.entities.UserAccountEntity

import io.reactivex.Flowable

@Dao
interface UserAccountDao {

    @Query("SELECT * FROM useraccount")
    fun getAccounts(): Flowable<List<UserAccountEntity>>

    @Query("DELETE FROM useraccount WHERE email = :email")
    fun deleteAccount(email: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccount(field: UserAccountEntity)

    /**
     * Matches the row by primary key and changes nothing when it is absent.
     */
    @Update
    fun updateAccount(field: UserAccountEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccounts(field: List<UserAccountEntity>)
}
