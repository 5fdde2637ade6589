/*
 * Treats the Profile table as holding the current profile. Both reads take whichever row SQLite
 * returns first, one blocking and null when empty, the other as LiveData.
 */
package com.lanvinix.android.data.local.db.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

import com.lanvinix.android.model.api.profile.Profile

@Dao
interface ProfileDao : BaseDao<Profile> {

    @Query("SELECT * FROM Profile LIMIT 1")
    fun getCurrentProfile(): Profile?

    @Query("SELECT * FROM Profile LIMIT 1")
    fun getCurrentProfileAsync(): LiveData<Profile>

    @Query("DELETE FROM Profile")
    fun deleteAll()
}
