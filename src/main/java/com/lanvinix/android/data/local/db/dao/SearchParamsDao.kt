/*
 * Keeps search parameters as a single row whose id is the constant ID, readable as LiveData, as a
 * blocking call or as a Single.
 */
package com.lanvinix.android.data.local.db.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

import com.lanvinix.android.model.api.search.SearchParams

import io.reactivex.Single

@Dao
interface SearchParamsDao : BaseDao<SearchParams> {

    /**
     * ID is a compile-time constant, so Kotlin inlines it into the query text as id = 1. Rows
     * saved under any other id are never read.
     */
    @Query("SELECT * from SearchParams WHERE id = $ID")
    fun getLiveData(): LiveData<SearchParams?>

    @Query("SELECT * from SearchParams WHERE id = $ID")
    fun get(): SearchParams?

    @Query("SELECT * from SearchParams WHERE id = $ID")
    fun getSingle(): Single<SearchParams?>

    @Query("DELETE from SearchParams")
    fun deleteAll()

    companion object {
        const val ID = 1
    }
}
