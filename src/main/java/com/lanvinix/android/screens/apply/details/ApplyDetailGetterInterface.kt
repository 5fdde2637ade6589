/*
 * Read-only contract that the detail activity exposes from getChildViewModel. It gives the apply
 * data stream, the user's role and the current user id.
 */
package com.lanvinix.android.screens.apply.details

import android.arch.lifecycle.MutableLiveData
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.model.support.DataResult

interface ApplyDetailGetterInterface {
    fun getApply(): MutableLiveData<DataResult<ApartmentApply>>
    fun isCurrentUserTenant(): Boolean
    fun getCurrentUserId(): Long?
}
