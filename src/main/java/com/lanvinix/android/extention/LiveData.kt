/*
 * Wraps a LiveData in a MediatorLiveData that passes the first value through, null included, and
 * after that only values not equal to the last one passed. Each forwarded value goes out with
 * postValue, so it reaches observers on the main thread.
 */
package com.lanvinix.android.extention

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.Observer

fun <T> LiveData<T>.getDistinct(): LiveData<T> {
    val distinctLiveData = MediatorLiveData<T>()

    distinctLiveData.addSource(this, object : Observer<T> {
        private var initialized = false
        private var lastObj: T? = null

        override fun onChanged(obj: T?) {
            // Whatever the first value is, it is forwarded, so observers get an initial state even
            // when it is null.
            if (!initialized) {
                initialized = true
                lastObj = obj
                distinctLiveData.postValue(lastObj)
            } else if (obj == null && lastObj != null || obj != lastObj) {
                lastObj = obj
                distinctLiveData.postValue(lastObj)
            }
        }
    })

    return distinctLiveData
}
