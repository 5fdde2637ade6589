/*
 * Lazily assembles the Dagger graph from three modules on first access, and at process start
 * routes Timber logging through the Crashlytics tree.
 */
package com.lanvinix.android

import android.app.Application

import timber.log.Timber

class App : Application() {

    val applicationComponent: ApplicationComponent by lazy {
        DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .databaseModule(DatabaseModule(this))
            .repositoryModule(RepositoryModule())
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        Timber.plant(CrashlyticsTree())
    }

}
