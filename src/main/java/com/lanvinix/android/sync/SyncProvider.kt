package com.lanvinix.android.sync

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity
import com.lanvinix.android.extention.get

/**
 * Hands out the per-item sync view models. They are scoped to the activity and keyed by the item
 * id, so every view of the same apartment or apply on one screen shares one instance.
 */
object SyncProvider {

    fun getFavoredSyncViewModel(activity: FragmentActivity, apartmentId: Long): FavoredSyncViewModel =
        ViewModelProviders
            .of(activity, FavoredSyncModelFactory(activity.application, apartmentId))
            .get(FavoredSyncViewModel::class.java, apartmentId)

    fun getApplySyncViewModel(activity: FragmentActivity, applyId: Long): ApplySyncViewModel =
        ViewModelProviders
            .of(activity, ApplySyncModelFactory(activity.application, applyId))
            .get(ApplySyncViewModel::class.java, applyId)
}
