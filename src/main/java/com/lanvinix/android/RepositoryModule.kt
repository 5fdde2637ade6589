/*
 * Dagger module that builds the app's singleton network clients and repositories. The REST service
 * is a Retrofit proxy over an OkHttp client with two interceptors. One copies the auth token, push
 * token and cookie from the shared Config onto each request and saves any returned set-cookie back
 * into it. The other tags each request with the app version and platform, and opens an update
 * screen when the server answers with the update-needed code. Each repository receives the
 * service, usually the shared SchedulerProvider, and the DAOs or databases it reads.
 */
package com.lanvinix.android

import android.support.v4.content.ContextCompat
import com.google.gson.Gson
import com.lanvinix.android.data.local.db.CacheDatabase
import com.lanvinix.android.data.local.db.PersistenceDatabase
import com.lanvinix.android.data.local.db.dao.ConversationDao
import com.lanvinix.android.data.local.db.dao.CreateApartmentErrorsDao
import com.lanvinix.android.data.local.db.dao.DetailApartmentDao
import com.lanvinix.android.data.local.db.dao.FavoredSyncModelDao
import com.lanvinix.android.data.local.db.dao.MessageDao
import com.lanvinix.android.data.local.db.dao.SearchParamsDao
import com.lanvinix.android.data.local.db.dao.WalletTransactionDao
import com.lanvinix.android.data.local.preferences.PreferencesManager
import com.lanvinix.android.data.network.LanvinixService
import com.lanvinix.android.data.repository.ApartmentApplyRepository
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.data.repository.impl.ApartmentApplyRepositoryImpl
import com.lanvinix.android.data.repository.impl.ApartmentRepository
import com.lanvinix.android.data.repository.impl.AuthRepositoryImpl
import com.lanvinix.android.data.repository.impl.MessagesRepository
import com.lanvinix.android.data.repository.impl.PropertiesRepository
import com.lanvinix.android.data.repository.impl.SearchRepository
import com.lanvinix.android.data.repository.impl.StatisticRepository
import com.lanvinix.android.data.repository.impl.WalletRepository
import com.lanvinix.android.data.repository.scheduler.AppSchedulerProvider
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider
import com.lanvinix.android.model.api.support.ErrorCode
import com.lanvinix.android.model.support.Config
import com.lanvinix.android.screens.general.UpdateNeededActivity
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.web3j.protocol.Web3j
import org.web3j.protocol.http.HttpService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Module for application repositories for fetching data
 */
@Module
class RepositoryModule {
    /**
     * Holds the value sent in the X-App-Platform header on every request.
     */
    companion object {
        const val PLATFORM_NAME = "android"
    }

    /**
     * Builds the only REST client. The base URL comes from the lanvinix.api.url system property
     * when it is set, and otherwise from the built-in default. JSON is handled by the injected
     * Gson, and calls are exposed as RxJava2 types.
     */
    @Provides
    @Singleton
    fun provideLanvinixService(config: Config, gson: Gson, app: App): LanvinixService {
        // Reads Config on every request, not once at build time, so a token or cookie changed
        // later applies to the next call without rebuilding the client. Null values are skipped,
        // and header() replaces any existing header of the same name.
        val headerInterceptor = object : Interceptor {
            override fun intercept(chain: Interceptor.Chain) : Response {
                val request = chain.request()

                // newBuilder copies the original request. The method and body are set again
                // unchanged, so only the headers differ.
                val requestBuilder: Request.Builder = request.newBuilder()
                        .method(request.method(), request.body())
                config.authToken?.let { requestBuilder.header("x-auth-token", it) }
                config.pushToken?.let { requestBuilder.header("x-device-token", it) }
                config.cookie?.let { requestBuilder.header("cookie", it) }

                val response: Response = chain.proceed(requestBuilder.build())

                // Only a non-empty set-cookie overwrites the stored cookie, so a response without
                // one keeps the previous cookie for later requests.
                val cookie = response.header("set-cookie")
                if (!cookie.isNullOrEmpty()) {
                    config.cookie = response.header("set-cookie")
                }

                return response
            }
        }

        // Sends the version header with a fixed value on every request, regardless of Config.
        val updateNeededInterceptor = object : Interceptor {
            override fun intercept(chain: Interceptor.Chain) : Response {
                val request = chain.request()
                val requestBuilder = request.newBuilder()
                        .header("X-App-Version", 26.toString())
                        .header("X-App-Platform", PLATFORM_NAME)
                        .method(request.method(), request.body())

                val response = chain.proceed(requestBuilder.build())
                // The activity is launched from the application context. The response is still
                // returned, so the caller's own error handling for this status also runs.
                if (response.code() == ErrorCode.UPDATE_NEEDED.code) {
                    ContextCompat.startActivity(app, UpdateNeededActivity.createIntent(app), null)
                }

                return response
            }
        }
        // Interceptors run in the order added. The header interceptor sees the request first and
        // the response last, so it stores the cookie after the update check. Read, write and
        // connect each time out after 90 seconds.
        val okhttpClient = OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(updateNeededInterceptor)
                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .connectTimeout(90, TimeUnit.SECONDS)
        // Retrofit requires the base URL to end with a slash. Relative endpoint paths in
        // LanvinixService resolve beneath it.
        return Retrofit.Builder()
                .baseUrl(System.getProperty("lanvinix.api.url", "https://api.rental-service.example/v3/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okhttpClient.build())
                .build()
                .create(LanvinixService::class.java)
    }

    /**
     * The node URL comes from the lanvinix.eth.url system property when it is set, and otherwise
     * from the built-in default. The one instance is shared through injection with
     * WalletRepository.
     */
    @Provides
    @Singleton
    fun provideWeb3j(): Web3j {
        return Web3j.build(HttpService(System.getProperty("lanvinix.eth.url", "https://mainnet.infura.io/v3/YOUR_INFURA_PROJECT_ID")))
    }

    /**
     * One scheduler provider is shared by every repository that takes one, so they all use the
     * same threading setup.
     */
    @Provides
    @Singleton
    fun provideSchedulerProvider(): SchedulerProvider {
        return AppSchedulerProvider()
    }

    /**
     * The interface is bound to AuthRepositoryImpl. It is the only repository in this module that
     * also receives Config, the same instance the interceptors read.
     */
    @Provides
    @Singleton
    fun provideAuthRepository(lanvinixService: LanvinixService,
                              schedulerProvider: SchedulerProvider,
                              lanvinixDatabase: PersistenceDatabase,
                              config: Config): AuthRepository {
        return AuthRepositoryImpl(lanvinixService, schedulerProvider, lanvinixDatabase, config)
    }

    /**
     * Provided as its concrete class rather than behind an interface, so injection sites must ask
     * for ApartmentRepository itself.
     */
    @Provides
    @Singleton
    fun provideApartmentRepository(lanvinixService: LanvinixService,
                                   detailApartmentDao: DetailApartmentDao,
                                   createApartmentErrorsDao: CreateApartmentErrorsDao,
                                   schedulerProvider: SchedulerProvider,
                                   favoredSyncModelDao: FavoredSyncModelDao): ApartmentRepository {
        return ApartmentRepository(lanvinixService, detailApartmentDao, createApartmentErrorsDao, schedulerProvider, favoredSyncModelDao)
    }

    @Provides
    @Singleton
    fun provideSearchRepository(lanvinixService: LanvinixService,
                                schedulerProvider: SchedulerProvider,
                                searchParamsDao: SearchParamsDao): SearchRepository {
        return SearchRepository(lanvinixService, schedulerProvider, searchParamsDao)
    }

    /**
     * Bound to ApartmentApplyRepositoryImpl. It is the only repository here given both the
     * persistence and the cache databases.
     */
    @Provides
    @Singleton
    fun provideApartmentApplyRepository(lanvinixService: LanvinixService,
                                        schedulerProvider: SchedulerProvider,
                                        lanvinixDatabase: PersistenceDatabase,
                                        cacheDatabase: CacheDatabase
    ): ApartmentApplyRepository {
        return ApartmentApplyRepositoryImpl(lanvinixService, schedulerProvider, lanvinixDatabase, cacheDatabase)
    }

    /**
     * The only repository in this module built without the SchedulerProvider.
     */
    @Provides
    @Singleton
    fun providePropertiesRepository(lanvinixService: LanvinixService,
                                    lanvinixDatabase: PersistenceDatabase): PropertiesRepository {
        return PropertiesRepository(lanvinixService, lanvinixDatabase)
    }

    /**
     * Gets separate DAOs for messages and conversations along with the REST service.
     */
    @Provides
    @Singleton
    fun provideMessagesRepository(lanvinixService: LanvinixService,
                                  messageDao: MessageDao,
                                  conversationDao: ConversationDao,
                                  schedulerProvider: SchedulerProvider): MessagesRepository {
        return MessagesRepository(lanvinixService, messageDao, conversationDao, schedulerProvider)
    }

    /**
     * Combines the REST service, the shared Web3j client and the wallet transaction DAO.
     */
    @Provides
    @Singleton
    fun provideWalletRepository(lanvinixService: LanvinixService,
                                walletTransactionDao: WalletTransactionDao,
                                web3j: Web3j,
                                schedulerProvider: SchedulerProvider): WalletRepository {
        return WalletRepository(lanvinixService, walletTransactionDao, web3j, schedulerProvider)
    }

    /**
     * Needs only the REST service and schedulers, with no local storage.
     */
    @Provides
    @Singleton
    fun provideStatisticRepository(lanvinixService: LanvinixService,
                                   schedulerProvider: SchedulerProvider): StatisticRepository {
        return StatisticRepository(lanvinixService, schedulerProvider)
    }

    /**
     * Config is a singleton backed by PreferencesManager. The header interceptor and
     * AuthRepository therefore share one instance, and the cookie the interceptor writes is
     * visible to both.
     */
    @Provides
    @Singleton
    fun provideConfig(preferenceManager: PreferencesManager): Config {
        return Config(preferenceManager)
    }
}
