/*
 * Declares the app-wide Dagger component that joins the application, database and repository
 * modules into one graph. Its inject overloads perform members injection: given an already-created
 * object, they fill that object's @Inject fields and methods from the graph. Its no-argument
 * methods hand single graph objects to code that holds the component directly. The component must
 * be built, as App does lazily, before any of these calls. Every @Singleton binding is then shared
 * by all objects injected from that one component instance.
 */
package com.lanvinix.android

import android.location.Geocoder

import com.facebook.login.LoginManager
import com.google.android.libraries.places.api.net.PlacesClient
import com.lanvinix.android.data.analytic.AnalyticManager
import com.lanvinix.android.data.local.db.PersistenceDatabase
import com.lanvinix.android.data.local.db.dao.ApplyFileDao
import com.lanvinix.android.data.local.db.dao.KeyValueDao
import com.lanvinix.android.data.local.db.dao.LocalFileItemDao
import com.lanvinix.android.data.local.db.dao.LocalIngoingDocumentDao
import com.lanvinix.android.data.local.db.dao.ProfileDao
import com.lanvinix.android.data.local.preferences.PreferencesManager
import com.lanvinix.android.data.repository.ApartmentApplyRepository
import com.lanvinix.android.data.repository.AuthRepository
import com.lanvinix.android.data.repository.impl.ApartmentRepository
import com.lanvinix.android.data.repository.impl.MessagesRepository
import com.lanvinix.android.data.repository.impl.PropertiesRepository
import com.lanvinix.android.data.repository.impl.SearchRepository
import com.lanvinix.android.data.repository.impl.StatisticRepository
import com.lanvinix.android.data.repository.impl.WalletRepository
import com.lanvinix.android.model.support.Config
import com.lanvinix.android.screens.apartment.ApartmentDetailViewModel
import com.lanvinix.android.screens.apply.agent.ApplyAgentViewModel
import com.lanvinix.android.screens.apply.details.ApplyDetailViewModel
import com.lanvinix.android.screens.apply.details.RentedDetailViewModel
import com.lanvinix.android.screens.apply.info.ApplyInfoViewModel
import com.lanvinix.android.screens.apply.maintenance.MaintenanceViewModel
import com.lanvinix.android.screens.apply.offer.ApplyOfferViewModel
import com.lanvinix.android.screens.auth.facebook.FacebookConfirmViewModel
import com.lanvinix.android.screens.auth.facebook.FacebookLoginViewModel
import com.lanvinix.android.screens.auth.register.SignUpViewModel
import com.lanvinix.android.screens.auth.reset.PasswordRecoveryViewModel
import com.lanvinix.android.screens.auth.signin.SignInViewModel
import com.lanvinix.android.screens.landlord.apartment.LandlordApartmentViewModel
import com.lanvinix.android.screens.landlord.apply.LandlordApplicantViewModel
import com.lanvinix.android.screens.landlord.create.creation.CreateApartmentViewModel
import com.lanvinix.android.screens.landlord.create.creation.basic.address.SuggestAddressViewModel
import com.lanvinix.android.screens.landlord.create.verification.VerifyLandlordViewModel
import com.lanvinix.android.screens.landlord.rented.LandlordRentedApartmentViewModel
import com.lanvinix.android.screens.main.MainViewModel
import com.lanvinix.android.screens.messages.chat.ChatViewModel
import com.lanvinix.android.screens.messages.conversations.ConversationsViewModel
import com.lanvinix.android.screens.profile.open.OpenProfileViewModel
import com.lanvinix.android.screens.profile.own.FacebookConnectViewModel
import com.lanvinix.android.screens.profile.own.ProfileViewModel
import com.lanvinix.android.screens.properties.landlord.LandlordPropertiesViewModel
import com.lanvinix.android.screens.properties.list.apply.ApplyPropertyListViewModel
import com.lanvinix.android.screens.properties.list.favorite.FavoritePropertyListViewModel
import com.lanvinix.android.screens.properties.list.landlord.LandlordPropertyListViewModel
import com.lanvinix.android.screens.properties.list.place.PlacePropertyListViewModel
import com.lanvinix.android.screens.properties.tenant.TenantPropertiesViewModel
import com.lanvinix.android.screens.search.SearchViewModel
import com.lanvinix.android.screens.search.filter.FiltersViewModel
import com.lanvinix.android.screens.search.list.ListResultViewModel
import com.lanvinix.android.screens.search.map.preview.ApartmentListPreviewViewModel
import com.lanvinix.android.screens.search.map.preview.ApartmentPreviewViewModel
import com.lanvinix.android.screens.search.place.city.SearchCityViewModel
import com.lanvinix.android.screens.search.place.suggestion.SearchSuggestionViewModel
import com.lanvinix.android.screens.verify.VerifyPhoneViewModel
import com.lanvinix.android.screens.wallet.WalletFileViewModel
import com.lanvinix.android.screens.wallet.main.WalletViewModel
import com.lanvinix.android.sync.ApplySyncViewModel
import com.lanvinix.android.sync.FavoredSyncViewModel

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        ApplicationModule::class,
        DatabaseModule::class,
        RepositoryModule::class
    ]
)
interface ApplicationComponent {

    fun inject(viewModel: SignInViewModel)

    fun inject(viewModel: FacebookLoginViewModel)

    fun inject(facebookConfirmViewModel: FacebookConfirmViewModel)

    fun inject(viewModel: SignUpViewModel)

    fun inject(viewModel: PasswordRecoveryViewModel)

    fun inject(viewModel: MainViewModel)

    fun inject(viewModel: PlacePropertyListViewModel)

    fun inject(viewModel: TenantPropertiesViewModel)

    fun inject(viewModel: ApplyDetailViewModel)

    fun inject(viewModel: ApartmentDetailViewModel)

    fun inject(viewModel: RentedDetailViewModel)

    fun inject(viewModel: ApplyInfoViewModel)

    fun inject(viewModel: ConversationsViewModel)

    fun inject(viewModel: ChatViewModel)

    fun inject(viewModel: SearchCityViewModel)

    fun inject(viewModel: ApplyOfferViewModel)

    fun inject(applyAgentViewModel: ApplyAgentViewModel)

    fun inject(landlordApplicantViewModel: LandlordApplicantViewModel)

    /**
     * Unscoped, so each call constructs a fresh Geocoder bound to the application context.
     */
    fun geocoder(): Geocoder

    /**
     * Unscoped, so each call runs Places.initialize with the app's API key string and returns a
     * newly created client.
     */
    fun placesClient(): PlacesClient

    /**
     * Singleton-scoped, so all callers share one AnalyticManager built with the application.
     */
    fun analyticManager(): AnalyticManager

    /**
     * Provision methods such as this let code that is not itself injected pull a graph object
     * directly; Dagger fails the build if no binding for the return type exists in the listed
     * modules.
     */
    fun apartmentRepository(): ApartmentRepository

    fun apartmentApplyRepository(): ApartmentApplyRepository

    fun walletRepository(): WalletRepository

    fun inject(viewModel: SearchSuggestionViewModel)

    fun inject(viewModel: SearchViewModel)

    fun inject(viewModel: ListResultViewModel)

    fun inject(viewModel: ApartmentListPreviewViewModel)

    fun inject(viewModel: ApartmentPreviewViewModel)

    fun inject(landlordRentedApartmentViewModel: LandlordRentedApartmentViewModel)

    fun inject(landlordApartmentViewModel: LandlordApartmentViewModel)

    fun authRepository(): AuthRepository

    /**
     * Shared single instance wrapping the app-private SharedPreferences file named in
     * ApplicationModule.
     */
    fun prefManager(): PreferencesManager

    /**
     * Returns the Facebook SDK's process-wide LoginManager from getInstance.
     */
    fun loginManager(): LoginManager

    fun config(): Config

    fun inject(viewModel: FiltersViewModel)

    fun inject(viewModel: ProfileViewModel)

    fun inject(viewModel: OpenProfileViewModel)

    fun inject(facebookConnectViewModel: FacebookConnectViewModel)

    /**
     * DAO providers are unscoped, but each one reads from the singleton PersistenceDatabase, so
     * repeated calls reach the same database.
     */
    fun keyValueDao(): KeyValueDao

    fun searchRepository(): SearchRepository

    fun propertiesRepository(): PropertiesRepository

    fun inject(viewModel: LandlordPropertyListViewModel)

    fun inject(viewModel: ApplyPropertyListViewModel)

    /**
     * Provided per request from PersistenceDatabase.getApplyFileDao; callers share the database,
     * not necessarily the DAO object.
     */
    fun applyFileDao(): ApplyFileDao

    fun localFileItemDao(): LocalFileItemDao

    fun inject(walletFileViewModel: WalletFileViewModel)

    /**
     * Exposes the same singleton database that backs every DAO this component hands out.
     */
    fun persistenceDatabase(): PersistenceDatabase

    fun statisticRepository(): StatisticRepository

    fun inject(suggestAddressViewModel: SuggestAddressViewModel)

    fun profileDao(): ProfileDao

    fun inject(viewModel: FavoritePropertyListViewModel)

    fun messagesRepository(): MessagesRepository

    fun inject(viewModel: ApplySyncViewModel)

    /**
     * Returns the LocalIngoingDocumentDao taken from the singleton PersistenceDatabase.
     */
    fun localIngoingDocument(): LocalIngoingDocumentDao

    fun inject(viewModel: LandlordPropertiesViewModel)

    fun inject(viewModel: VerifyPhoneViewModel)

    fun inject(viewModel: WalletViewModel)

    fun inject(verifyLandlordViewModel: VerifyLandlordViewModel)

    fun inject(favoredSyncViewModel: FavoredSyncViewModel)

    fun inject(viewModel: MaintenanceViewModel)

    fun inject(createApartmentViewModel: CreateApartmentViewModel)
}
