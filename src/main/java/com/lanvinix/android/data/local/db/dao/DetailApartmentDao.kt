/*
 * Room access to DetailApartment rows. It reads one row by id, handles the rows flagged inProgress
 * as a group, and changes a row's listing status in place.
 */
package com.lanvinix.android.data.local.db.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query
import android.arch.persistence.room.TypeConverters

import com.lanvinix.android.data.local.db.converter.ApartmentListingStatusConverter
import com.lanvinix.android.model.api.apartment.ApartmentListingStatus
import com.lanvinix.android.model.api.apartment.DetailApartment

import io.reactivex.Single

@Dao
interface DetailApartmentDao : BaseDao<DetailApartment> {


    /**
     * The Single fails with an empty-result error when no row has the id, while getLiveData emits
     * null in that case.
     */
    @Query("SELECT * from DetailApartment WHERE id = :id")
    fun getById(id: Long): Single<DetailApartment>

    @Query("SELECT * from DetailApartment WHERE id = :id")
    fun getLiveData(id: Long): LiveData<DetailApartment>


    /**
     * inProgress = 1 matches a true Boolean as SQLite stores it; the read below and the delete
     * after it use the same filter.
     */
    @Query("SELECT * FROM DetailApartment WHERE inProgress = 1")
    fun getInProgressApartments(): Single<List<DetailApartment>>

    @Query("DELETE FROM DetailApartment WHERE inProgress = 1")
    fun deleteInProgressApartments()


    /**
     * The converter binds the enum parameter; without it Room cannot put an ApartmentListingStatus
     * into the query.
     */
    @Query("UPDATE DetailApartment SET listingStatus = :listingStatus WHERE id = :id")
    @TypeConverters(ApartmentListingStatusConverter::class)
    fun updateApartmentListingStatus(id: Long, listingStatus: ApartmentListingStatus)

}
