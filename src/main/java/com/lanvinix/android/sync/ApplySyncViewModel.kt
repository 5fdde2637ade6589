/*
 * Exposes the stored ApplySyncModel for one applyId as LiveData, read from a DAO that the
 * application component injects.
 */
package com.lanvinix.android.sync

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import com.lanvinix.android.App
import com.lanvinix.android.data.local.db.dao.ApplySyncModelDao
import com.lanvinix.android.model.ApplySyncModel
import javax.inject.Inject

class ApplySyncViewModel(
    val app: Application,
    val applyId: Long
) : AndroidViewModel(app) {

    @Inject
    lateinit var applySyncModelDao: ApplySyncModelDao

    /**
     * The lazy delegate defers the DAO call until first read, so the DAO is only used after init
     * has injected it.
     */
    val applySyncData: LiveData<ApplySyncModel> by lazy {
        applySyncModelDao.getLiveData(applyId)
    }

    init {
        getApplication<App>().applicationComponent.inject(this)
    }
}
