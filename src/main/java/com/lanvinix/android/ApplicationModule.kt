/*
 * Supplies the application-level objects of the Dagger graph, built around the App instance that
 * App passes in. Preferences, the shared location LiveData, analytics and the configured Gson are
 * singletons; the Geocoder, PlacesClient, LoginManager lookup and the App binding are re-provided
 * on each request. Gson construction depends on two sync DAOs that DatabaseModule supplies, so
 * both modules must be in the same component.
 */
package com.lanvinix.android

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder

import com.facebook.login.LoginManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanvinix.android.data.analytic.AnalyticManager
import com.lanvinix.android.data.local.db.dao.ApplySyncModelDao
import com.lanvinix.android.data.local.db.dao.FavoredSyncModelDao
import com.lanvinix.android.data.local.preferences.PreferencesManager
import com.lanvinix.android.data.network.deserializer.ApartmentApplyDeserializer
import com.lanvinix.android.data.network.deserializer.ApartmentDeserializer
import com.lanvinix.android.data.network.deserializer.ApartmentDetailsDeserializer
import com.lanvinix.android.data.network.deserializer.SearchApartmentDeserializer
import com.lanvinix.android.interfaces.ExcludeGson
import com.lanvinix.android.model.api.apartment.Apartment
import com.lanvinix.android.model.api.apartment.DetailApartment
import com.lanvinix.android.model.api.apartment.SearchApartment
import com.lanvinix.android.model.api.apply.ApartmentApply
import com.lanvinix.android.screens.search.LocationState

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ApplicationModule(private val application: App) {

    companion object {
        /**
         * Name of the app-private SharedPreferences file; changing it points PreferencesManager at
         * a new, empty file.
         */
        private const val SHARED_PREF_NAME = "com.lanvinix.android.shared_pref"
    }

    @Provides
    @Singleton
    fun providePreferencesManager(): PreferencesManager {
        val preference: SharedPreferences =
            application.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        return PreferencesManager(preference)
    }

    @Provides
    fun providePlacesClient(): PlacesClient {
        // Runs on every provision, because this method is unscoped, before a new client is
        // created.
        Places.initialize(application, application.getString(R.string.app_google_api_key))
        return Places.createClient(application)
    }

    /**
     * One MutableLiveData per component, so every injectee that asks for it observes and posts to
     * the same location state.
     */
    @Provides
    @Singleton
    fun provideLocationState() = MutableLiveData<LocationState>()

    @Provides
    fun provideGeocoder(): Geocoder = Geocoder(application)

    /**
     * The return type is inferred as App, so the binding is keyed on App rather than Application.
     */
    @Provides
    fun provideApplication() = application

    @Provides
    fun provideLoginManager(): LoginManager = LoginManager.getInstance()

    @Provides
    @Singleton
    fun provideAnalyticManager() = AnalyticManager(application)

    @Provides
    @Singleton
    fun provideGson(applySyncModelDao: ApplySyncModelDao, favoredSyncModelDao: FavoredSyncModelDao): Gson {
        // This plain instance, lacking the exclusion strategy and the adapters below, is what each
        // deserializer receives, not the returned Gson.
        val gson = Gson()

        // registerTypeAdapter matches the exact class only, so subclasses of these four models
        // fall back to default reflection unless they are registered separately.
        return GsonBuilder()
            .setExclusionStrategies(GsonExclusionStrategy())
            .registerTypeAdapter(
                ApartmentApply::class.java,
                ApartmentApplyDeserializer(
                    applySyncModelDao,
                    gson
                )
            )
            .registerTypeAdapter(
                SearchApartment::class.java,
                SearchApartmentDeserializer(
                    favoredSyncModelDao,
                    gson
                )
            )
            .registerTypeAdapter(
                DetailApartment::class.java,
                ApartmentDetailsDeserializer(
                    favoredSyncModelDao,
                    gson
                )
            )
            .registerTypeAdapter(
                Apartment::class.java, ApartmentDeserializer(
                    favoredSyncModelDao,
                    gson
                )
            )
            .create()
    }

    inner class GsonExclusionStrategy : ExclusionStrategy {

        override fun shouldSkipField(f: FieldAttributes): Boolean {
            // Drops any field carrying @ExcludeGson in both serialization and deserialization with
            // the returned Gson.
            return f.getAnnotation(ExcludeGson::class.java) != null
        }

        override fun shouldSkipClass(clazz: Class<*>): Boolean {
            return false
        }
    }


}
