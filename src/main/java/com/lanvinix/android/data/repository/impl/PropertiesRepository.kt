/*
 * Loads tenant and landlord apartment lists from LanvinixService, subscribing on the io scheduler
 * and delivering results on the Android main thread, and mirrors favorite apartments into the
 * local FavoredApartmentDao. Some methods return a Single for the caller to subscribe to. Others
 * push loading, then success or error, into a MutableLiveData. The two aggregate loaders zip
 * several sources into one result and store their subscription in the shared disposable field,
 * which cancelLoadAllProperties disposes. For favorites, page one clears the cache and refills it,
 * while later pages only add rows.
 */
package com.lanvinix.android.data.repository.impl

import android.annotation.SuppressLint
import android.arch.lifecycle.MutableLiveData

import com.lanvinix.android.data.local.db.PersistenceDatabase
import com.lanvinix.android.data.local.db.dao.FavoredApartmentDao
import com.lanvinix.android.data.network.LanvinixService
import com.lanvinix.android.model.api.apartment.Apartment
import com.lanvinix.android.model.api.apartment.ApartmentFavorite
import com.lanvinix.android.model.api.apartment.ApartmentLandlord
import com.lanvinix.android.model.api.apartment.ApartmentPlace
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.api.profile.Profile
import com.lanvinix.android.model.api.properties.LandlordAllProperties
import com.lanvinix.android.model.api.properties.TenantAllProperties
import com.lanvinix.android.model.api.support.PaginatedItems
import com.lanvinix.android.model.api.support.Response
import com.lanvinix.android.model.support.DataResult

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable

import timber.log.Timber

class PropertiesRepository(
    private val lanvinixService: LanvinixService,
    private val lanvinixDatabase: PersistenceDatabase
) {

    /**
     * Holds the subscription from whichever of getTenantAllProperties or getLandlordAllProperties
     * ran last, because both assign it. cancelLoadAllProperties therefore cancels only that most
     * recent aggregate load.
     */
    private var disposable: Disposable? = null

    /**
     * Inverts the flag for the service, so active=true sends 0 and active=false sends 1.
     * getLandlordApartments maps the other way, with true sending 1.
     */
    private fun getPropertyApplyApartments(active: Boolean, page: Int, limit: Int): Single<Response<PaginatedItems<ApartmentApply>>> {
        return lanvinixService.getApplyApartments(if (!active) 1 else 0, page, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sets result.value synchronously, so it must be called on the main thread as LiveData's
     * setValue requires. The subscription is not kept, so the request cannot be cancelled from
     * here.
     */
    @SuppressLint("CheckResult")
    fun getPropertyApplyApartments(active: Boolean, page: Int, limit: Int, result: MutableLiveData<DataResult<Response<PaginatedItems<ApartmentApply>>>>) {
        result.value = DataResult.loading()
        getPropertyApplyApartments(active, page, limit)
            .subscribe(
                { data -> result.value = DataResult.success(data) },
                { error ->
                    result.value = DataResult.error(error)
                    Timber.e(error)
                }
            )
    }

    // The first page replaces all locally cached favorites
    fun getTopFavoriteApartments(): Single<Response<PaginatedItems<Apartment>>> {
        // The deleteAll runs before the network request. If the request fails, the cache stays
        // empty. subscribeOn(io) moves this whole upstream chain, including the delete, off the
        // main thread.
        return Single.fromCallable { lanvinixDatabase.getFavoredApartmentDao().deleteAll() }
            .flatMap {
                // The page is fixed at 1, whatever page the caller asked for.
                lanvinixService.getFavoriteApartments(1)
            }.map { toApartmentsResponse(it) }
            .flatMap { Single.fromCallable(InsertTopFavoriteDBCallable(it, lanvinixDatabase.getFavoredApartmentDao())) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Any page below 2, including 0 or negatives, takes the top path. For example, page=0 clears
     * the cache and fetches page 1.
     */
    fun getPropertyFavoriteApartments(page: Int): Single<Response<PaginatedItems<Apartment>>> {
        return if (page < 2) {
            getTopFavoriteApartments()
        } else {
            // Later pages are inserted without clearing, so the cache grows page by page after the
            // first-page reset.
            lanvinixService.getFavoriteApartments(page)
                .map { toApartmentsResponse(it) }
                .flatMap { Single.fromCallable(InsertPageFavoriteDBCallable(it, lanvinixDatabase.getFavoredApartmentDao())) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Passes the request straight through, adding only the thread switching.
     */
    fun getPropertyPlaceApartments(page: Int): Single<Response<PaginatedItems<ApartmentPlace>>> {
        return lanvinixService.getPlaceApartments(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Here active=true sends 1 and false sends 0. The groups value is passed as the service
     * expects.
     */
    fun getLandlordApartments(active: Boolean, page: Int): Single<Response<PaginatedItems<ApartmentLandlord>>> {
        return lanvinixService.getLandlordApartments(if (active) 1 else 0, page, groups = "NewAmenitiesFormat")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getTenantAllProperties(result: MutableLiveData<DataResult<TenantAllProperties>>) {
        result.value = DataResult.loading()
        // Subscribes to all five sources in parallel on io. Under zip, the first error fails the
        // whole result and drops the other sources. Favorites fetched here go through
        // toApartmentsResponse but are not written to the DAO. Of the profile, only body.id is
        // kept.
        disposable = Single
            .zip(
                lanvinixService.getApplyApartments(0, 1).subscribeOn(Schedulers.io()),
                lanvinixService.getApplyApartments(1, 1).subscribeOn(Schedulers.io()),
                lanvinixService.getFavoriteApartments(1).map { toApartmentsResponse(it) }.subscribeOn(Schedulers.io()),
                lanvinixService.getPlaceApartments(1, 3).subscribeOn(Schedulers.io()),
                lanvinixService.getCurrentUser().subscribeOn(Schedulers.io()),
                Function5 { activeApplyApartments: Response<PaginatedItems<ApartmentApply>>,
                            archiveApplyApartments: Response<PaginatedItems<ApartmentApply>>,
                            favoriteApartments: Response<PaginatedItems<Apartment>>,
                            rentedApartments: Response<PaginatedItems<ApartmentPlace>>,
                            profile: Response<Profile> ->
                    TenantAllProperties(
                        activeApplyApartments,
                        archiveApplyApartments,
                        favoriteApartments,
                        rentedApartments,
                        profile.body.id
                    )
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data -> result.value = DataResult.success(data) },
                { error ->
                    result.value = DataResult.error(error)
                    Timber.e(error, "Failed to get TenantAllProperties")
                }
            )
    }

    fun getLandlordAllProperties(result: MutableLiveData<DataResult<LandlordAllProperties>>) {
        result.value = DataResult.loading()
        // Combines two landlord network pages with a local in-progress query. Listed apartments
        // use flag 1 and inactive ones use 0. The constructor takes inProgressApartments first,
        // which differs from the zip order.
        disposable = Single
            .zip(
                lanvinixService.getLandlordApartments(1, 1, groups = "NewAmenitiesFormat").subscribeOn(Schedulers.io()),
                lanvinixDatabase.getDetailApartmentDao().getInProgressApartments().subscribeOn(Schedulers.io()),
                lanvinixService.getLandlordApartments(0, 1, groups = "NewAmenitiesFormat").subscribeOn(Schedulers.io()),
                Function3 { listedApartments: Response<PaginatedItems<ApartmentLandlord>>,
                            inProgressApartments: List<DetailApartment>,
                            inactiveApartments: Response<PaginatedItems<ApartmentLandlord>> ->
                    LandlordAllProperties(
                        inProgressApartments,
                        listedApartments,
                        inactiveApartments
                    )
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data -> result.value = DataResult.success(data) },
                { error ->
                    result.value = DataResult.error(error)
                    Timber.e(error, "Failed to get LandlordAllProperties")
                }
            )
    }

    /**
     * Does nothing when no aggregate load has started. After disposal, the LiveData keeps its last
     * value, possibly loading.
     */
    fun cancelLoadAllProperties() {
        disposable?.dispose()
    }

    /**
     * Deletes only the local cached row and makes no network call. The call is fire-and-forget,
     * and the outcome is only logged.
     */
    @SuppressLint("CheckResult")
    fun removeFavoredApartment(item: Apartment) {
        Single.fromCallable { lanvinixDatabase.getFavoredApartmentDao().delete(item) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { Timber.d("Removed favored apartment from DB, id = ${item.id}") },
                { error -> Timber.e(error, "Failed to remove favored apartment from DB, id = ${item.id}") }
            )
    }

    /**
     * Clears the whole local favorites cache without touching the server. Success and failure are
     * only logged.
     */
    @SuppressLint("CheckResult")
    fun removeFavoredApartments() {
        Single.fromCallable { lanvinixDatabase.getFavoredApartmentDao().deleteAll() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { Timber.d("All favored apartments removed from DB") },
                { error -> Timber.e(error, "Failed to remove all favored apartments") }
            )
    }

    /**
     * Unwraps each favorite to its apartment and drops entries whose apartment is null. The page,
     * perPage and total values are copied from the server unchanged. For example, 10 favorites
     * with 2 null apartments give 8 items while total still reports the server's count.
     */
    private fun toApartmentsResponse(response: Response<PaginatedItems<ApartmentFavorite>>): Response<PaginatedItems<Apartment>> {
        val items = response.body.items
        val apartments = items.mapNotNull { it.apartment }
        val paginated = PaginatedItems(apartments, response.body.page, response.body.perPage, response.body.total)
        return Response(paginated, response.error)
    }

    /**
     * Inserts the page's apartments into the DAO and then returns the same response, so the chain
     * passes it through. It runs inside flatMap on the thread delivering the network result,
     * before observeOn moves to main.
     */
    class InsertTopFavoriteDBCallable(
        private val response: Response<PaginatedItems<Apartment>>,
        private val favoredApartmentDao: FavoredApartmentDao
    ) : Callable<Response<out PaginatedItems<Apartment>>> {
        override fun call(): Response<PaginatedItems<Apartment>> {
            favoredApartmentDao.insert(response.body.items)
            return response
        }
    }

    /**
     * Same insert-and-return body as InsertTopFavoriteDBCallable. It is used for pages 2 and up,
     * where no deleteAll precedes it.
     */
    class InsertPageFavoriteDBCallable(
        private val response: Response<PaginatedItems<Apartment>>,
        private val favoredApartmentDao: FavoredApartmentDao
    ) : Callable<Response<out PaginatedItems<Apartment>>> {
        override fun call(): Response<PaginatedItems<Apartment>> {
            favoredApartmentDao.insert(response.body.items)
            return response
        }
    }
}
