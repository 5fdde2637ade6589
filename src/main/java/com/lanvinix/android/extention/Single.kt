/*
 * RxJava helpers for Single. They unwrap a Response body, subscribe on the io scheduler and
 * observe on the ui scheduler. They can also save search params once a request succeeds, or push
 * loading, success and error states into a MutableLiveData.
 */
package com.lanvinix.android.extention

import android.arch.lifecycle.MutableLiveData
import com.lanvinix.android.data.local.db.dao.SearchParamsDao
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider
import com.lanvinix.android.model.api.search.SearchParams
import com.lanvinix.android.model.api.support.Response
import com.lanvinix.android.model.support.DataResult
import io.reactivex.Single

fun <T>Single<Response<T>>.setupResponse(schedulerProvider: SchedulerProvider): Single<T> {
    return map { it.body }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
}

fun <T>Single<SearchParams>.storeParamsOnSuccess(request: Single<T>, searchParamsDao: SearchParamsDao): Single<T> {
    // The params are saved only after the request emits a value, and on whatever thread delivers
    // that value. If the request fails, nothing is stored.
    return flatMap { searchParams ->
        request.flatMap { response ->
            //store all query params in DB
            searchParamsDao.insertOrReplace(searchParams)
            Single.just(response)
        }
    }
}

fun Single<Any>.setupAsAny(schedulerProvider: SchedulerProvider): Single<Any> {
    return subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
}

fun Single<Any>.setupAnyDataResult(schedulerProvider: SchedulerProvider, callback: MutableLiveData<DataResult<Any>>) {
    // This uses setValue, so it must be called on the main thread. Observers see loading before
    // the work starts.
    callback.value = DataResult.loading()
    setupAsAny(schedulerProvider).subscribe(
            { result -> callback.value = DataResult.success(result) },
            { error -> callback.value = DataResult.error(error) }
    )
}

fun <T>Single<Response<T>>.setupDataResultResponse(schedulerProvider: SchedulerProvider, callback: MutableLiveData<DataResult<T>>) {
    // The result callbacks run on the ui scheduler, so setting the value there follows the same
    // main-thread rule.
    callback.value = DataResult.loading()
    setupResponse(schedulerProvider).subscribe(
            { result -> callback.value = DataResult.success(result) },
            { error -> callback.value = DataResult.error(error) }
    )
}
