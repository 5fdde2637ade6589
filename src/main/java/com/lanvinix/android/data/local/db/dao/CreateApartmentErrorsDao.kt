/*
 * Room access to CreateApartmentErrors, observed as LiveData by apartmentId, plus the inherited
 * BaseDao writes.
 */
package com.lanvinix.android.data.local.db.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

import com.lanvinix.android.model.api.error.CreateApartmentErrors

@Dao
interface CreateApartmentErrorsDao : BaseDao<CreateApartmentErrors> {

    @Query("SELECT * from CreateApartmentErrors WHERE apartmentId = :apartmentId")
    fun getLiveData(apartmentId: Long): LiveData<CreateApartmentErrors>

}
