/*
 * Builds and holds the app's object graph. A Builder collects three modules, and the only
 * constructor runs initialize once to link a chain of providers. After that the component hands
 * out shared services and fills in the dependencies of each view model passed to an inject
 * overload. Repositories, both databases, preferences, config, Gson, the network service,
 * schedulers, analytics and Web3j are wrapped in DoubleCheck, so each is built on its first
 * request and every later caller receives that same instance. DAOs, the Places client, Geocoder
 * and LoginManager are fetched from their module on every request, and every DAO here comes from
 * the single persistent database. Each inject overload delegates to a private method that calls
 * static MembersInjector setters, one per dependency, then returns the instance.
 */
package com.lanvinix.android;

import android.location.Geocoder;

import com.facebook.login.LoginManager;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;
import com.lanvinix.android.data.analytic.AnalyticManager;
import com.lanvinix.android.data.local.db.CacheDatabase;
import com.lanvinix.android.data.local.db.PersistenceDatabase;
import com.lanvinix.android.data.local.db.dao.ApplyFileDao;
import com.lanvinix.android.data.local.db.dao.ApplySyncModelDao;
import com.lanvinix.android.data.local.db.dao.DetailApartmentDao;
import com.lanvinix.android.data.local.db.dao.FavoredApartmentDao;
import com.lanvinix.android.data.local.db.dao.FavoredSyncModelDao;
import com.lanvinix.android.data.local.db.dao.KeyValueDao;
import com.lanvinix.android.data.local.db.dao.LocalFileItemDao;
import com.lanvinix.android.data.local.db.dao.LocalIngoingDocumentDao;
import com.lanvinix.android.data.local.db.dao.ProfileDao;
import com.lanvinix.android.data.local.preferences.PreferencesManager;
import com.lanvinix.android.data.network.LanvinixService;
import com.lanvinix.android.data.repository.ApartmentApplyRepository;
import com.lanvinix.android.data.repository.AuthRepository;
import com.lanvinix.android.data.repository.impl.ApartmentRepository;
import com.lanvinix.android.data.repository.impl.MessagesRepository;
import com.lanvinix.android.data.repository.impl.PropertiesRepository;
import com.lanvinix.android.data.repository.impl.SearchRepository;
import com.lanvinix.android.data.repository.impl.StatisticRepository;
import com.lanvinix.android.data.repository.impl.WalletRepository;
import com.lanvinix.android.data.repository.scheduler.SchedulerProvider;
import com.lanvinix.android.model.support.Config;
import com.lanvinix.android.screens.apartment.ApartmentDetailViewModel;
import com.lanvinix.android.screens.apartment.ApartmentDetailViewModel_MembersInjector;
import com.lanvinix.android.screens.apply.agent.ApplyAgentViewModel;
import com.lanvinix.android.screens.apply.agent.ApplyAgentViewModel_MembersInjector;
import com.lanvinix.android.screens.apply.details.ApplyDetailViewModel;
import com.lanvinix.android.screens.apply.details.ApplyDetailViewModel_MembersInjector;
import com.lanvinix.android.screens.apply.details.RentedDetailViewModel;
import com.lanvinix.android.screens.apply.details.RentedDetailViewModel_MembersInjector;
import com.lanvinix.android.screens.apply.info.ApplyInfoViewModel;
import com.lanvinix.android.screens.apply.info.ApplyInfoViewModel_MembersInjector;
import com.lanvinix.android.screens.apply.maintenance.MaintenanceViewModel;
import com.lanvinix.android.screens.apply.maintenance.MaintenanceViewModel_MembersInjector;
import com.lanvinix.android.screens.apply.offer.ApplyOfferViewModel;
import com.lanvinix.android.screens.apply.offer.ApplyOfferViewModel_MembersInjector;
import com.lanvinix.android.screens.auth.facebook.FacebookConfirmViewModel;
import com.lanvinix.android.screens.auth.facebook.FacebookConfirmViewModel_MembersInjector;
import com.lanvinix.android.screens.auth.facebook.FacebookLoginViewModel;
import com.lanvinix.android.screens.auth.facebook.FacebookLoginViewModel_MembersInjector;
import com.lanvinix.android.screens.auth.register.SignUpViewModel;
import com.lanvinix.android.screens.auth.register.SignUpViewModel_MembersInjector;
import com.lanvinix.android.screens.auth.reset.PasswordRecoveryViewModel;
import com.lanvinix.android.screens.auth.reset.PasswordRecoveryViewModel_MembersInjector;
import com.lanvinix.android.screens.auth.signin.SignInViewModel;
import com.lanvinix.android.screens.auth.signin.SignInViewModel_MembersInjector;
import com.lanvinix.android.screens.landlord.apartment.LandlordApartmentViewModel;
import com.lanvinix.android.screens.landlord.apartment.LandlordApartmentViewModel_MembersInjector;
import com.lanvinix.android.screens.landlord.apply.LandlordApplicantViewModel;
import com.lanvinix.android.screens.landlord.apply.LandlordApplicantViewModel_MembersInjector;
import com.lanvinix.android.screens.landlord.create.creation.CreateApartmentViewModel;
import com.lanvinix.android.screens.landlord.create.creation.CreateApartmentViewModel_MembersInjector;
import com.lanvinix.android.screens.landlord.create.creation.basic.address.SuggestAddressViewModel;
import com.lanvinix.android.screens.landlord.create.creation.basic.address.SuggestAddressViewModel_MembersInjector;
import com.lanvinix.android.screens.landlord.create.verification.VerifyLandlordViewModel;
import com.lanvinix.android.screens.landlord.create.verification.VerifyLandlordViewModel_MembersInjector;
import com.lanvinix.android.screens.landlord.rented.LandlordRentedApartmentViewModel;
import com.lanvinix.android.screens.landlord.rented.LandlordRentedApartmentViewModel_MembersInjector;
import com.lanvinix.android.screens.main.MainViewModel;
import com.lanvinix.android.screens.main.MainViewModel_MembersInjector;
import com.lanvinix.android.screens.messages.chat.ChatViewModel;
import com.lanvinix.android.screens.messages.chat.ChatViewModel_MembersInjector;
import com.lanvinix.android.screens.messages.conversations.ConversationsViewModel;
import com.lanvinix.android.screens.messages.conversations.ConversationsViewModel_MembersInjector;
import com.lanvinix.android.screens.profile.open.OpenProfileViewModel;
import com.lanvinix.android.screens.profile.open.OpenProfileViewModel_MembersInjector;
import com.lanvinix.android.screens.profile.own.FacebookConnectViewModel;
import com.lanvinix.android.screens.profile.own.FacebookConnectViewModel_MembersInjector;
import com.lanvinix.android.screens.profile.own.ProfileViewModel;
import com.lanvinix.android.screens.profile.own.ProfileViewModel_MembersInjector;
import com.lanvinix.android.screens.properties.landlord.LandlordPropertiesViewModel;
import com.lanvinix.android.screens.properties.landlord.LandlordPropertiesViewModel_MembersInjector;
import com.lanvinix.android.screens.properties.list.PropertyListViewModel_MembersInjector;
import com.lanvinix.android.screens.properties.list.apply.ApplyPropertyListViewModel;
import com.lanvinix.android.screens.properties.list.apply.ApplyPropertyListViewModel_MembersInjector;
import com.lanvinix.android.screens.properties.list.favorite.FavoritePropertyListViewModel;
import com.lanvinix.android.screens.properties.list.favorite.FavoritePropertyListViewModel_MembersInjector;
import com.lanvinix.android.screens.properties.list.landlord.LandlordPropertyListViewModel;
import com.lanvinix.android.screens.properties.list.place.PlacePropertyListViewModel;
import com.lanvinix.android.screens.properties.tenant.TenantPropertiesViewModel;
import com.lanvinix.android.screens.properties.tenant.TenantPropertiesViewModel_MembersInjector;
import com.lanvinix.android.screens.search.SearchViewModel;
import com.lanvinix.android.screens.search.SearchViewModel_MembersInjector;
import com.lanvinix.android.screens.search.filter.FiltersViewModel;
import com.lanvinix.android.screens.search.filter.FiltersViewModel_MembersInjector;
import com.lanvinix.android.screens.search.list.ListResultViewModel;
import com.lanvinix.android.screens.search.list.ListResultViewModel_MembersInjector;
import com.lanvinix.android.screens.search.map.preview.ApartmentListPreviewViewModel;
import com.lanvinix.android.screens.search.map.preview.ApartmentListPreviewViewModel_MembersInjector;
import com.lanvinix.android.screens.search.map.preview.ApartmentPreviewViewModel;
import com.lanvinix.android.screens.search.map.preview.ApartmentPreviewViewModel_MembersInjector;
import com.lanvinix.android.screens.search.place.city.SearchCityViewModel;
import com.lanvinix.android.screens.search.place.city.SearchCityViewModel_MembersInjector;
import com.lanvinix.android.screens.search.place.suggestion.SearchSuggestionViewModel;
import com.lanvinix.android.screens.search.place.suggestion.SearchSuggestionViewModel_MembersInjector;
import com.lanvinix.android.screens.verify.VerifyPhoneViewModel;
import com.lanvinix.android.screens.verify.VerifyPhoneViewModel_MembersInjector;
import com.lanvinix.android.screens.wallet.WalletFileViewModel;
import com.lanvinix.android.screens.wallet.WalletFileViewModel_MembersInjector;
import com.lanvinix.android.screens.wallet.main.WalletViewModel;
import com.lanvinix.android.screens.wallet.main.WalletViewModel_MembersInjector;
import com.lanvinix.android.sync.ApplySyncViewModel;
import com.lanvinix.android.sync.ApplySyncViewModel_MembersInjector;
import com.lanvinix.android.sync.FavoredSyncViewModel;
import com.lanvinix.android.sync.FavoredSyncViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.web3j.protocol.Web3j;

/**
 * Instances come only from Builder.build, and the constructor calls initialize. Every provider
 * field is therefore assigned before any public method can run, and the fields are never
 * reassigned afterwards.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Read by the accessors and injectors that call ApplicationModule's static proxies directly
   * (Places client, Geocoder, LoginManager). It is copied from the builder during initialize.
   */
  private ApplicationModule applicationModule;

  /**
   * Cached preferences source; the Config provider is built on top of it, so this field has to be
   * assigned first.
   */
  private Provider<PreferencesManager> providePreferencesManagerProvider;

  /**
   * Cached Config shared by the network service, the auth repository and about a dozen view model
   * injectors.
   */
  private Provider<Config> provideConfigProvider;

  /**
   * Passed with the resolved persistent database to the static DAO proxies in the private getters
   * and the public DAO accessors.
   */
  private DatabaseModule databaseModule;

  /**
   * Cached cache database; the only consumer is the apartment-apply repository.
   */
  private Provider<CacheDatabase> provideCacheDatabaseProvider;

  /**
   * Cached Gson instance. It is created with the apply-sync and favored-sync DAO providers and is
   * then handed to the network service.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Kept as the bare factory without DoubleCheck, so each get() calls the module method again
   * instead of returning a stored value.
   */
  private ApplicationModule_ProvideApplicationFactory provideApplicationProvider;

  /**
   * Cached network service; almost every repository below takes it, so it must exist before they
   * are created.
   */
  private Provider<LanvinixService> provideLanvinixServiceProvider;

  /**
   * Cached scheduler provider, shared by the auth, apartment, search, statistic, apply, messages
   * and wallet repositories and injected directly into WalletFileViewModel.
   */
  private Provider<SchedulerProvider> provideSchedulerProvider;

  /**
   * Cached auth repository; it is the dependency injected into the most view models in this
   * component.
   */
  private Provider<AuthRepository> provideAuthRepositoryProvider;

  /**
   * Plain factory with no caching: each get() asks DatabaseModule for a DAO from the current
   * persistent database instance.
   */
  private DatabaseModule_ApartmentDetailsDaoFactory apartmentDetailsDaoProvider;

  /**
   * Plain factory, used only as an argument to the apartment repository.
   */
  private DatabaseModule_ProvideCreateApartmentErrorsDaoFactory
      provideCreateApartmentErrorsDaoProvider;

  /**
   * Cached apartment repository. It receives the DAO factories themselves, not DAO instances.
   */
  private Provider<ApartmentRepository> provideApartmentRepositoryProvider;

  /**
   * Cached analytics manager; it depends only on the application module.
   */
  private Provider<AnalyticManager> provideAnalyticManagerProvider;

  /**
   * Plain factory feeding the search repository.
   */
  private DatabaseModule_ProvideSearchParamsDaoFactory provideSearchParamsDaoProvider;

  /**
   * Cached search repository built from the service, schedulers and search-params DAO factory.
   */
  private Provider<SearchRepository> provideSearchRepositoryProvider;

  /**
   * Cached statistic repository that needs only the service and schedulers.
   */
  private Provider<StatisticRepository> provideStatisticRepositoryProvider;

  /**
   * Cached properties repository that takes the database provider directly rather than a DAO
   * factory.
   */
  private Provider<PropertiesRepository> providePropertiesRepositoryProvider;

  /**
   * Cached repository behind all apply, offer, rented and maintenance view models; it is the only
   * consumer of the cache database.
   */
  private Provider<ApartmentApplyRepository> provideApartmentApplyRepositoryProvider;

  /**
   * Cached persistent database from which every DAO in this component is drawn;
   * persistenceDatabase() returns this same instance.
   */
  private Provider<PersistenceDatabase> provideLanvinixDatabaseProvider;

  /**
   * Plain factory passed to both Gson and the apartment-apply flow; the view models instead use
   * getApplySyncModelDao.
   */
  private DatabaseModule_ProvideApplySyncDaoFactory provideApplySyncDaoProvider;

  /**
   * Plain factory passed to Gson and to the apartment repository.
   */
  private DatabaseModule_ProvideFavoredSyncModelDaoFactory provideFavoredSyncModelDaoProvider;

  /**
   * Plain factory feeding the messages repository alongside the conversation DAO factory.
   */
  private DatabaseModule_ProvideMessageDaoFactory provideMessageDaoProvider;

  private DatabaseModule_ProvideConversationDaoFactory provideConversationDaoProvider;

  /**
   * Cached messages repository shared by the conversation list and chat view models.
   */
  private Provider<MessagesRepository> provideMessagesRepositoryProvider;

  /**
   * Plain factory whose only consumer is the wallet repository.
   */
  private DatabaseModule_ProvideWalletTransactionDaoFactory provideWalletTransactionDaoProvider;

  /**
   * Cached Web3j client; the wallet repository is its only consumer.
   */
  private Provider<Web3j> provideWeb3jProvider;

  /**
   * Cached wallet repository, injected into both wallet view models.
   */
  private Provider<WalletRepository> provideWalletRepositoryProvider;

  /**
   * Private so that construction always passes through Builder.build and its module checks.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Resolves the database singleton on every call and passes it with the kept databaseModule to
   * the static proxy. It does not go through apartmentDetailsDaoProvider. The caller receives
   * whatever DAO object the module returns for that call.
   */
  private DetailApartmentDao getDetailApartmentDao() {
    return DatabaseModule_ApartmentDetailsDaoFactory.proxyApartmentDetailsDao(
        databaseModule, provideLanvinixDatabaseProvider.get());
  }

  /**
   * This DAO has no factory field; it is built only here, for FavoritePropertyListViewModel.
   */
  private FavoredApartmentDao getFavoredApartmentDao() {
    return DatabaseModule_ProvideFavoredApartmentDaoFactory.proxyProvideFavoredApartmentDao(
        databaseModule, provideLanvinixDatabaseProvider.get());
  }

  /**
   * Used by ApplySyncViewModel and LandlordApartmentViewModel, and fetched anew for each
   * injection.
   */
  private ApplySyncModelDao getApplySyncModelDao() {
    return DatabaseModule_ProvideApplySyncDaoFactory.proxyProvideApplySyncDao(
        databaseModule, provideLanvinixDatabaseProvider.get());
  }

  /**
   * Used only by FavoredSyncViewModel's injector.
   */
  private FavoredSyncModelDao getFavoredSyncModelDao() {
    return DatabaseModule_ProvideFavoredSyncModelDaoFactory.proxyProvideFavoredSyncModelDao(
        databaseModule, provideLanvinixDatabaseProvider.get());
  }

  /**
   * Each create call captures the provider objects it is given at that moment, so a provider must
   * be assigned before any provider that takes it as an argument. Otherwise the dependent would
   * hold null. Nothing is instantiated here: DoubleCheck and the factories build their object on
   * the first get(), so running initialize touches no database, network or preferences.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because the Config provider on the next step captures it.
    this.providePreferencesManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePreferencesManagerFactory.create(builder.applicationModule));
    // Config depends on preferences, so the first get() on Config also builds PreferencesManager.
    this.provideConfigProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideConfigFactory.create(
                builder.repositoryModule, providePreferencesManagerProvider));
    // The database provider must exist before the DAO factories and the repositories that capture
    // it.
    this.provideLanvinixDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideLanvinixDatabaseFactory.create(builder.databaseModule));
    // The sync DAO factories are set up this early because Gson below captures them.
    this.provideApplySyncDaoProvider =
        DatabaseModule_ProvideApplySyncDaoFactory.create(
            builder.databaseModule, provideLanvinixDatabaseProvider);
    this.provideFavoredSyncModelDaoProvider =
        DatabaseModule_ProvideFavoredSyncModelDaoFactory.create(
            builder.databaseModule, provideLanvinixDatabaseProvider);
    // Gson receives provider objects, not DAOs, so resolving Gson does not by itself open the
    // database unless the module method calls get() on them.
    this.provideGsonProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideGsonFactory.create(
                builder.applicationModule,
                provideApplySyncDaoProvider,
                provideFavoredSyncModelDaoProvider));
    // Left unwrapped; the network service captures it as its application source.
    this.provideApplicationProvider =
        ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule);
    // Needs config, Gson and the application provider, and all three are assigned above. Resolving
    // it can therefore cascade through preferences, config, and Gson with its DAO providers.
    this.provideLanvinixServiceProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideLanvinixServiceFactory.create(
                builder.repositoryModule, provideConfigProvider, provideGsonProvider, provideApplicationProvider));
    // The scheduler provider has no dependencies but must precede every repository that captures
    // it.
    this.provideSchedulerProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideSchedulerProviderFactory.create(builder.repositoryModule));
    // Auth repository: service, schedulers, database and config, all assigned earlier in this
    // method.
    this.provideAuthRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideAuthRepositoryFactory.create(
                builder.repositoryModule,
                provideLanvinixServiceProvider,
                provideSchedulerProvider,
                provideLanvinixDatabaseProvider,
                provideConfigProvider));
    // Both apartment DAO factories are created just before the apartment repository that captures
    // them.
    this.apartmentDetailsDaoProvider =
        DatabaseModule_ApartmentDetailsDaoFactory.create(
            builder.databaseModule, provideLanvinixDatabaseProvider);
    this.provideCreateApartmentErrorsDaoProvider =
        DatabaseModule_ProvideCreateApartmentErrorsDaoFactory.create(
            builder.databaseModule, provideLanvinixDatabaseProvider);
    // Also captures the favored-sync DAO factory created near the top of initialize.
    this.provideApartmentRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideApartmentRepositoryFactory.create(
                builder.repositoryModule,
                provideLanvinixServiceProvider,
                apartmentDetailsDaoProvider,
                provideCreateApartmentErrorsDaoProvider,
                provideSchedulerProvider,
                    provideFavoredSyncModelDaoProvider));
    // The analytics provider depends on nothing else in the graph, so its position here is free.
    this.provideAnalyticManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAnalyticManagerFactory.create(builder.applicationModule));
    // The search-params DAO factory is created just before the search repository that takes it.
    this.provideSearchParamsDaoProvider =
        DatabaseModule_ProvideSearchParamsDaoFactory.create(
            builder.databaseModule, provideLanvinixDatabaseProvider);
    this.provideSearchRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideSearchRepositoryFactory.create(
                builder.repositoryModule,
                provideLanvinixServiceProvider,
                provideSchedulerProvider,
                provideSearchParamsDaoProvider));
    // Placement does not matter for ordering, because no provider reads this field; only the
    // accessor and injector methods use it after construction.
    this.applicationModule = builder.applicationModule;
    // Statistic repository: service plus schedulers.
    this.provideStatisticRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideStatisticRepositoryFactory.create(
                builder.repositoryModule, provideLanvinixServiceProvider, provideSchedulerProvider));
    // Kept for the DAO getters and accessors; like applicationModule, no provider reads it.
    this.databaseModule = builder.databaseModule;
    this.providePropertiesRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidePropertiesRepositoryFactory.create(
                builder.repositoryModule, provideLanvinixServiceProvider, provideLanvinixDatabaseProvider));
    // The cache database is built here, right before the only repository that needs it.
    this.provideCacheDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideCacheDatabaseFactory.create(builder.databaseModule));
    // Apply repository: service, schedulers, the persistent database and the cache database.
    this.provideApartmentApplyRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideApartmentApplyRepositoryFactory.create(
                builder.repositoryModule,
                provideLanvinixServiceProvider,
                provideSchedulerProvider,
                provideLanvinixDatabaseProvider,
                provideCacheDatabaseProvider));
    // Message and conversation DAO factories must precede the messages repository.
    this.provideMessageDaoProvider =
        DatabaseModule_ProvideMessageDaoFactory.create(
            builder.databaseModule, provideLanvinixDatabaseProvider);
    this.provideConversationDaoProvider =
        DatabaseModule_ProvideConversationDaoFactory.create(
            builder.databaseModule, provideLanvinixDatabaseProvider);
    // Argument order is service, message DAO, conversation DAO, schedulers, matching the factory's
    // create signature.
    this.provideMessagesRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideMessagesRepositoryFactory.create(
                builder.repositoryModule,
                    provideLanvinixServiceProvider,
                    provideMessageDaoProvider,
                    provideConversationDaoProvider,
                    provideSchedulerProvider));
    // Wallet transaction DAO factory, consumed only by the wallet repository.
    this.provideWalletTransactionDaoProvider =
        DatabaseModule_ProvideWalletTransactionDaoFactory.create(
            builder.databaseModule, provideLanvinixDatabaseProvider);
    this.provideWeb3jProvider =
        DoubleCheck.provider(RepositoryModule_ProvideWeb3jFactory.create(builder.repositoryModule));
    // Assigned last because it captures the service, the wallet DAO factory, Web3j and the
    // schedulers, all created above.
    this.provideWalletRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideWalletRepositoryFactory.create(
                builder.repositoryModule, provideLanvinixServiceProvider,
                    provideWalletTransactionDaoProvider,
                    provideWeb3jProvider, provideSchedulerProvider));
  }

  /**
   * Java picks the overload from the argument's static type at compile time, so a view model
   * referenced through another declared type may reach a different overload or fail to compile.
   * The injector's return value is discarded, and the caller's own reference is filled in place.
   */
  @Override
  public void inject(MainViewModel mainViewModel) {
    injectMainViewModel(mainViewModel);
  }

  @Override
  public void inject(VerifyPhoneViewModel verifyPhoneViewModel) {
    injectVerifyPhoneViewModel(verifyPhoneViewModel);
  }

  @Override
  public void inject(ProfileViewModel profileViewModel) {
    injectProfileViewModel(profileViewModel);
  }

  @Override
  public void inject(SignInViewModel signInViewModel) {
    injectSignInViewModel(signInViewModel);
  }

  @Override
  public void inject(SignUpViewModel signUpViewModel) {
    injectSignUpViewModel(signUpViewModel);
  }

  @Override
  public void inject(PasswordRecoveryViewModel passwordRecoveryViewModel) {
    injectPasswordRecoveryViewModel(passwordRecoveryViewModel);
  }

  @Override
  public void inject(SearchCityViewModel searchCityViewModel) {
    injectSearchCityViewModel(searchCityViewModel);
  }

  @Override
  public void inject(SearchSuggestionViewModel searchSuggestionViewModel) {
    injectSearchSuggestionViewModel(searchSuggestionViewModel);
  }

  @Override
  public void inject(ListResultViewModel listResultViewModel) {
    injectListResultViewModel(listResultViewModel);
  }

  @Override
  public void inject(SearchViewModel searchViewModel) {
    injectSearchViewModel(searchViewModel);
  }

  @Override
  public void inject(ApartmentPreviewViewModel apartmentPreviewViewModel) {
    injectApartmentPreviewViewModel(apartmentPreviewViewModel);
  }

  @Override
  public void inject(ApartmentListPreviewViewModel apartmentListPreviewViewModel) {
    injectApartmentListPreviewViewModel(apartmentListPreviewViewModel);
  }

  @Override
  public void inject(ApartmentDetailViewModel apartmentDetailViewModel) {
    injectApartmentDetailViewModel(apartmentDetailViewModel);
  }

  @Override
  public void inject(FiltersViewModel filtersViewModel) {
    injectFiltersViewModel(filtersViewModel);
  }

  @Override
  public void inject(TenantPropertiesViewModel tenantPropertiesViewModel) {
    injectTenantPropertiesViewModel(tenantPropertiesViewModel);
  }

  @Override
  public void inject(LandlordPropertiesViewModel landlordPropertiesViewModel) {
    injectLandlordPropertiesViewModel(landlordPropertiesViewModel);
  }

  @Override
  public void inject(ApplyPropertyListViewModel applyPropertyListViewModel) {
    injectApplyPropertyListViewModel(applyPropertyListViewModel);
  }

  /**
   * PlacePropertyListViewModel and LandlordPropertyListViewModel are imported from other packages
   * without their own injector classes; their private injectors call
   * PropertyListViewModel_MembersInjector instead.
   */
  @Override
  public void inject(PlacePropertyListViewModel placePropertyListViewModel) {
    injectPlacePropertyListViewModel(placePropertyListViewModel);
  }

  @Override
  public void inject(LandlordPropertyListViewModel landlordPropertyListViewModel) {
    injectLandlordPropertyListViewModel(landlordPropertyListViewModel);
  }

  @Override
  public void inject(FavoritePropertyListViewModel favoritePropertyListViewModel) {
    injectFavoritePropertyListViewModel(favoritePropertyListViewModel);
  }

  @Override
  public void inject(ApplyInfoViewModel applyInfoViewModel) {
    injectApplyInfoViewModel(applyInfoViewModel);
  }

  @Override
  public void inject(ApplyOfferViewModel applyOfferViewModel) {
    injectApplyOfferViewModel(applyOfferViewModel);
  }

  @Override
  public void inject(ApplyDetailViewModel applyDetailViewModel) {
    injectApplyDetailViewModel(applyDetailViewModel);
  }

  /**
   * This overload sets only the apply-sync DAO.
   */
  @Override
  public void inject(ApplySyncViewModel applySyncViewModel) {
    injectApplySyncViewModel(applySyncViewModel);
  }

  @Override
  public void inject(MaintenanceViewModel maintenanceViewModel) {
    injectMaintenanceViewModel(maintenanceViewModel);
  }

  /**
   * This overload sets six dependencies, the most of any view model here.
   */
  @Override
  public void inject(FavoredSyncViewModel favoredSyncViewModel) {
    injectFavoredSyncViewModel(favoredSyncViewModel);
  }

  @Override
  public void inject(RentedDetailViewModel rentedDetailViewModel) {
    injectRentedDetailViewModel(rentedDetailViewModel);
  }

  @Override
  public void inject(ConversationsViewModel conversationsViewModel) {
    injectConversationsViewModel(conversationsViewModel);
  }

  @Override
  public void inject(ChatViewModel chatViewModel) {
    injectChatViewModel(chatViewModel);
  }

  @Override
  public void inject(FacebookLoginViewModel facebookLoginViewModel) {
    injectFacebookLoginViewModel(facebookLoginViewModel);
  }

  @Override
  public void inject(FacebookConfirmViewModel facebookConfirmViewModel) {
    injectFacebookConfirmViewModel(facebookConfirmViewModel);
  }

  @Override
  public void inject(OpenProfileViewModel openProfileViewModel) {
    injectOpenProfileViewModel(openProfileViewModel);
  }

  @Override
  public void inject(ApplyAgentViewModel applyAgentViewModel) {
    injectApplyAgentViewModel(applyAgentViewModel);
  }

  @Override
  public void inject(FacebookConnectViewModel facebookConnectViewModel) {
    injectFacebookConnectViewModel(facebookConnectViewModel);
  }

  @Override
  public void inject(LandlordApartmentViewModel landlordApartmentViewModel) {
    injectLandlordApartmentViewModel(landlordApartmentViewModel);
  }

  @Override
  public void inject(LandlordApplicantViewModel landlordApplicantViewModel) {
    injectLandlordApplicantViewModel(landlordApplicantViewModel);
  }

  @Override
  public void inject(LandlordRentedApartmentViewModel landlordRentedApartmentViewModel) {
    injectLandlordRentedApartmentViewModel(landlordRentedApartmentViewModel);
  }

  @Override
  public void inject(SuggestAddressViewModel suggestAddressViewModel) {
    injectSuggestAddressViewModel(suggestAddressViewModel);
  }

  @Override
  public void inject(CreateApartmentViewModel createApartmentViewModel) {
    injectCreateApartmentViewModel(createApartmentViewModel);
  }

  @Override
  public void inject(VerifyLandlordViewModel verifyLandlordViewModel) {
    injectVerifyLandlordViewModel(verifyLandlordViewModel);
  }

  @Override
  public void inject(WalletFileViewModel walletFileViewModel) {
    injectWalletFileViewModel(walletFileViewModel);
  }

  /**
   * This is the final inject overload; the accessors below expose shared objects to callers that
   * are not view models.
   */
  @Override
  public void inject(WalletViewModel walletViewModel) {
    injectWalletViewModel(walletViewModel);
  }

  /**
   * Returns the same cached instance that the injectors give to view models. The first call may
   * trigger the chain: service, Gson, config, preferences, database.
   */
  @Override
  public AuthRepository authRepository() {
    return provideAuthRepositoryProvider.get();
  }

  @Override
  public ApartmentRepository apartmentRepository() {
    return provideApartmentRepositoryProvider.get();
  }

  @Override
  public SearchRepository searchRepository() {
    return provideSearchRepositoryProvider.get();
  }

  /**
   * Not cached by the component: each call asks ApplicationModule again, so whether callers share
   * one client depends on the module.
   */
  @Override
  public PlacesClient placesClient() {
    return ApplicationModule_ProvidePlacesClientFactory.proxyProvidePlacesClient(
        applicationModule);
  }

  /**
   * Cached preferences instance, the same one that Config was built from.
   */
  @Override
  public PreferencesManager prefManager() {
    return providePreferencesManagerProvider.get();
  }

  /**
   * Like placesClient, each call goes straight to the module's static proxy.
   */
  @Override
  public Geocoder geocoder() {
    return ApplicationModule_ProvideGeocoderFactory.proxyProvideGeocoder(
        applicationModule);
  }

  /**
   * Cached Config; the first call also builds PreferencesManager.
   */
  @Override
  public Config config() {
    return provideConfigProvider.get();
  }

  /**
   * Resolves the persistent database singleton, then asks the module for the DAO. No field holds
   * this DAO, so each call repeats the lookup.
   */
  @Override
  public ApplyFileDao applyFileDao() {
    return DatabaseModule_ProvideApplyFileDaoFactory.proxyProvideApplyFileDao(
        databaseModule, provideLanvinixDatabaseProvider.get());
  }

  @Override
  public ApartmentApplyRepository apartmentApplyRepository() {
    return provideApartmentApplyRepositoryProvider.get();
  }

  @Override
  public ProfileDao profileDao() {
    // Same pattern: the database singleton is resolved on each call, then the module returns the
    // DAO.
    return DatabaseModule_ProvideProfileDaoFactory.proxyProvideProfileDao(
        databaseModule, provideLanvinixDatabaseProvider.get());
  }

  @Override
  public LocalFileItemDao localFileItemDao() {
    return DatabaseModule_ProvideLocalFileItemDaoFactory.proxyProvideLocalFileItemDao(
        databaseModule, provideLanvinixDatabaseProvider.get());
  }

  /**
   * Despite the method name, this returns the DAO, obtained through the same database-then-module
   * path.
   */
  @Override
  public LocalIngoingDocumentDao localIngoingDocument() {
    return DatabaseModule_ProvideLocalIngoingDocumentDaoFactory
        .proxyProvideLocalIngoingDocumentDao(databaseModule, provideLanvinixDatabaseProvider.get());
  }

  /**
   * Cached properties repository, shared with the property list and properties view models.
   */
  @Override
  public PropertiesRepository propertiesRepository() {
    return providePropertiesRepositoryProvider.get();
  }

  /**
   * Cached; the same instance is injected into the conversation and chat view models.
   */
  @Override
  public MessagesRepository messagesRepository() {
    return provideMessagesRepositoryProvider.get();
  }

  /**
   * The first call builds Web3j and the wallet DAO path along with the service.
   */
  @Override
  public WalletRepository walletRepository() {
    return provideWalletRepositoryProvider.get();
  }

  @Override
  public StatisticRepository statisticRepository() {
    return provideStatisticRepositoryProvider.get();
  }

  @Override
  public KeyValueDao keyValueDao() {
    // Key-value DAO from the persistent database, with no factory field and no caching here.
    return DatabaseModule_ProvideKeyValueDaoFactory.proxyProvideKeyValueDao(
        databaseModule, provideLanvinixDatabaseProvider.get());
  }

  @Override
  public LoginManager loginManager() {
    // Fetched from the module on each call, like the injections in the Facebook login and connect
    // view models.
    return ApplicationModule_ProvideLoginManagerFactory.proxyProvideLoginManager(
        applicationModule);
  }

  @Override
  public PersistenceDatabase persistenceDatabase() {
    // The single database instance behind every DAO this component returns.
    return provideLanvinixDatabaseProvider.get();
  }

  @Override
  public AnalyticManager analyticManager() {
    // Cached analytics manager, the same one injected into the sign-in, search, detail and apply
    // view models.
    return provideAnalyticManagerProvider.get();
  }

  /**
   * Setters run in the order written. For a fresh graph, provideConfigProvider.get() builds
   * PreferencesManager then Config. The auth repository then reuses that Config and builds the
   * service, Gson and database. Later get() calls return the stored instances.
   */
  private MainViewModel injectMainViewModel(MainViewModel instance) {
    MainViewModel_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    MainViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    MainViewModel_MembersInjector.injectApartmentRepository(
        instance, provideApartmentRepositoryProvider.get());
    MainViewModel_MembersInjector.injectAnalyticManager(
        instance, provideAnalyticManagerProvider.get());
    return instance;
  }

  /**
   * Only the auth repository is needed here.
   */
  private VerifyPhoneViewModel injectVerifyPhoneViewModel(VerifyPhoneViewModel instance) {
    VerifyPhoneViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * Auth repository plus Config; both are shared instances.
   */
  private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
    ProfileViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    ProfileViewModel_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    return instance;
  }

  /**
   * Sign-in and sign-up get the same pair: auth repository and analytics.
   */
  private SignInViewModel injectSignInViewModel(SignInViewModel instance) {
    SignInViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    SignInViewModel_MembersInjector.injectAnalyticManager(
        instance, provideAnalyticManagerProvider.get());
    return instance;
  }

  private SignUpViewModel injectSignUpViewModel(SignUpViewModel instance) {
    SignUpViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    SignUpViewModel_MembersInjector.injectAnalyticManager(
        instance, provideAnalyticManagerProvider.get());
    return instance;
  }

  /**
   * Like phone verification, only the auth repository is set.
   */
  private PasswordRecoveryViewModel injectPasswordRecoveryViewModel(
      PasswordRecoveryViewModel instance) {
    PasswordRecoveryViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * Search repository is cached; the Places client comes fresh from the module on each injection.
   */
  private SearchCityViewModel injectSearchCityViewModel(SearchCityViewModel instance) {
    SearchCityViewModel_MembersInjector.injectSearchRepository(
        instance, provideSearchRepositoryProvider.get());
    SearchCityViewModel_MembersInjector.injectPlacesClient(
        instance,
        ApplicationModule_ProvidePlacesClientFactory.proxyProvidePlacesClient(applicationModule));
    return instance;
  }

  /**
   * This view model receives only a Places client, never a repository.
   */
  private SearchSuggestionViewModel injectSearchSuggestionViewModel(
      SearchSuggestionViewModel instance) {
    SearchSuggestionViewModel_MembersInjector.injectPlacesClient(
        instance,
        ApplicationModule_ProvidePlacesClientFactory.proxyProvidePlacesClient(applicationModule));
    return instance;
  }

  /**
   * The list result view model needs only the cached search repository.
   */
  private ListResultViewModel injectListResultViewModel(ListResultViewModel instance) {
    ListResultViewModel_MembersInjector.injectSearchRepository(
        instance, provideSearchRepositoryProvider.get());
    return instance;
  }

  /**
   * Resolving the statistic repository reuses the service and schedulers that the search
   * repository already built.
   */
  private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
    SearchViewModel_MembersInjector.injectSearchRepository(
        instance, provideSearchRepositoryProvider.get());
    SearchViewModel_MembersInjector.injectStatisticRepository(
        instance, provideStatisticRepositoryProvider.get());
    SearchViewModel_MembersInjector.injectAnalyticManager(
        instance, provideAnalyticManagerProvider.get());
    return instance;
  }

  /**
   * Both map preview view models share the single apartment repository.
   */
  private ApartmentPreviewViewModel injectApartmentPreviewViewModel(
      ApartmentPreviewViewModel instance) {
    ApartmentPreviewViewModel_MembersInjector.injectApartmentRepository(
        instance, provideApartmentRepositoryProvider.get());
    return instance;
  }

  private ApartmentListPreviewViewModel injectApartmentListPreviewViewModel(
      ApartmentListPreviewViewModel instance) {
    ApartmentListPreviewViewModel_MembersInjector.injectApartmentRepository(
        instance, provideApartmentRepositoryProvider.get());
    return instance;
  }

  /**
   * The detail DAO comes from getDetailApartmentDao, so a new module call is made for each
   * injection, while the repositories, Config and analytics are shared.
   */
  private ApartmentDetailViewModel injectApartmentDetailViewModel(
      ApartmentDetailViewModel instance) {
    ApartmentDetailViewModel_MembersInjector.injectApartmentRepository(
        instance, provideApartmentRepositoryProvider.get());
    ApartmentDetailViewModel_MembersInjector.injectStatisticRepository(
        instance, provideStatisticRepositoryProvider.get());
    ApartmentDetailViewModel_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    ApartmentDetailViewModel_MembersInjector.injectDetailApartmentDao(
        instance, getDetailApartmentDao());
    ApartmentDetailViewModel_MembersInjector.injectAnalyticManager(
        instance, provideAnalyticManagerProvider.get());
    return instance;
  }

  /**
   * Filters share the search repository with the search and list screens, so they work on one
   * repository object.
   */
  private FiltersViewModel injectFiltersViewModel(FiltersViewModel instance) {
    FiltersViewModel_MembersInjector.injectSearchRepository(
        instance, provideSearchRepositoryProvider.get());
    return instance;
  }

  /**
   * Three shared repositories: properties, apartment and auth.
   */
  private TenantPropertiesViewModel injectTenantPropertiesViewModel(
      TenantPropertiesViewModel instance) {
    TenantPropertiesViewModel_MembersInjector.injectPropertiesRepository(
        instance, providePropertiesRepositoryProvider.get());
    TenantPropertiesViewModel_MembersInjector.injectApartmentRepository(
        instance, provideApartmentRepositoryProvider.get());
    TenantPropertiesViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * Same as the tenant variant but without the apartment repository.
   */
  private LandlordPropertiesViewModel injectLandlordPropertiesViewModel(
      LandlordPropertiesViewModel instance) {
    LandlordPropertiesViewModel_MembersInjector.injectPropertiesRepository(
        instance, providePropertiesRepositoryProvider.get());
    LandlordPropertiesViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * Properties repository plus Config.
   */
  private ApplyPropertyListViewModel injectApplyPropertyListViewModel(
      ApplyPropertyListViewModel instance) {
    ApplyPropertyListViewModel_MembersInjector.injectPropertiesRepository(
        instance, providePropertiesRepositoryProvider.get());
    ApplyPropertyListViewModel_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    return instance;
  }

  private PlacePropertyListViewModel injectPlacePropertyListViewModel(
      PlacePropertyListViewModel instance) {
    // Only the properties repository is set, through the shared
    // PropertyListViewModel_MembersInjector.
    PropertyListViewModel_MembersInjector.injectPropertiesRepository(
        instance, providePropertiesRepositoryProvider.get());
    return instance;
  }

  /**
   * Identical to the place variant: one setter from the shared injector.
   */
  private LandlordPropertyListViewModel injectLandlordPropertyListViewModel(
      LandlordPropertyListViewModel instance) {
    PropertyListViewModel_MembersInjector.injectPropertiesRepository(
        instance, providePropertiesRepositoryProvider.get());
    return instance;
  }

  /**
   * The explicit this qualifier changes nothing; the favored-apartment DAO comes from the private
   * getter.
   */
  private FavoritePropertyListViewModel injectFavoritePropertyListViewModel(
      FavoritePropertyListViewModel instance) {
    FavoritePropertyListViewModel_MembersInjector.injectPropertiesRepository(
        instance, this.providePropertiesRepositoryProvider.get());
    FavoritePropertyListViewModel_MembersInjector.injectFavoredApartmentDao(
        instance, getFavoredApartmentDao());
    return instance;
  }

  /**
   * The apply info view model gets five dependencies, and all of them are cached singletons.
   */
  private ApplyInfoViewModel injectApplyInfoViewModel(ApplyInfoViewModel instance) {
    ApplyInfoViewModel_MembersInjector.injectRepository(
        instance, provideApartmentApplyRepositoryProvider.get());
    ApplyInfoViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    ApplyInfoViewModel_MembersInjector.injectApartmentRepository(
        instance, provideApartmentRepositoryProvider.get());
    ApplyInfoViewModel_MembersInjector.injectStatisticRepository(
        instance, provideStatisticRepositoryProvider.get());
    ApplyInfoViewModel_MembersInjector.injectAnalyticManager(
        instance, provideAnalyticManagerProvider.get());
    return instance;
  }

  /**
   * The detail DAO here comes from the same getter used by ApartmentDetailViewModel.
   */
  private ApplyOfferViewModel injectApplyOfferViewModel(ApplyOfferViewModel instance) {
    ApplyOfferViewModel_MembersInjector.injectRepository(
        instance, provideApartmentApplyRepositoryProvider.get());
    ApplyOfferViewModel_MembersInjector.injectApartmentRepository(
        instance, provideApartmentRepositoryProvider.get());
    ApplyOfferViewModel_MembersInjector.injectDetailDao(instance, getDetailApartmentDao());
    ApplyOfferViewModel_MembersInjector.injectAnalyticManager(
        instance, provideAnalyticManagerProvider.get());
    return instance;
  }

  /**
   * Apply repository and Config only.
   */
  private ApplyDetailViewModel injectApplyDetailViewModel(ApplyDetailViewModel instance) {
    ApplyDetailViewModel_MembersInjector.injectRepository(
        instance, provideApartmentApplyRepositoryProvider.get());
    ApplyDetailViewModel_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    return instance;
  }

  /**
   * Fetches the apply-sync DAO through its getter, not through provideApplySyncDaoProvider.
   */
  private ApplySyncViewModel injectApplySyncViewModel(ApplySyncViewModel instance) {
    ApplySyncViewModel_MembersInjector.injectApplySyncModelDao(instance, getApplySyncModelDao());
    return instance;
  }

  /**
   * The maintenance view model receives only the apply repository.
   */
  private MaintenanceViewModel injectMaintenanceViewModel(MaintenanceViewModel instance) {
    MaintenanceViewModel_MembersInjector.injectApplyRepository(
        instance, provideApartmentApplyRepositoryProvider.get());
    return instance;
  }

  /**
   * The sync DAO is fetched per injection; the other five dependencies are shared singletons.
   */
  private FavoredSyncViewModel injectFavoredSyncViewModel(FavoredSyncViewModel instance) {
    FavoredSyncViewModel_MembersInjector.injectFavoredSyncModelDao(
        instance, getFavoredSyncModelDao());
    FavoredSyncViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    FavoredSyncViewModel_MembersInjector.injectAnalyticManager(
        instance, provideAnalyticManagerProvider.get());
    FavoredSyncViewModel_MembersInjector.injectApartmentRepository(
        instance, provideApartmentRepositoryProvider.get());
    FavoredSyncViewModel_MembersInjector.injectStatisticRepository(
        instance, provideStatisticRepositoryProvider.get());
    FavoredSyncViewModel_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    return instance;
  }

  /**
   * Apply repository, auth repository and Config.
   */
  private RentedDetailViewModel injectRentedDetailViewModel(RentedDetailViewModel instance) {
    RentedDetailViewModel_MembersInjector.injectRepository(
        instance, provideApartmentApplyRepositoryProvider.get());
    RentedDetailViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    RentedDetailViewModel_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    return instance;
  }

  /**
   * Messages repository, auth repository and Config, all cached.
   */
  private ConversationsViewModel injectConversationsViewModel(ConversationsViewModel instance) {
    ConversationsViewModel_MembersInjector.injectMessagesRepository(
        instance, provideMessagesRepositoryProvider.get());
    ConversationsViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    ConversationsViewModel_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    return instance;
  }

  /**
   * Shares the messages repository with the conversation list.
   */
  private ChatViewModel injectChatViewModel(ChatViewModel instance) {
    ChatViewModel_MembersInjector.injectMessagesRepository(
        instance, provideMessagesRepositoryProvider.get());
    ChatViewModel_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    return instance;
  }

  /**
   * Analytics and auth are shared; the LoginManager comes from the module on each injection.
   */
  private FacebookLoginViewModel injectFacebookLoginViewModel(FacebookLoginViewModel instance) {
    FacebookLoginViewModel_MembersInjector.injectAnalyticManager(
        instance, provideAnalyticManagerProvider.get());
    FacebookLoginViewModel_MembersInjector.injectLoginManager(
        instance,
        ApplicationModule_ProvideLoginManagerFactory.proxyProvideLoginManager(applicationModule));
    FacebookLoginViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * The Facebook confirm view model needs only the auth repository.
   */
  private FacebookConfirmViewModel injectFacebookConfirmViewModel(
      FacebookConfirmViewModel instance) {
    FacebookConfirmViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * Auth, apartment repository and Config.
   */
  private OpenProfileViewModel injectOpenProfileViewModel(OpenProfileViewModel instance) {
    OpenProfileViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    OpenProfileViewModel_MembersInjector.injectApartmentRepository(
        instance, provideApartmentRepositoryProvider.get());
    OpenProfileViewModel_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    return instance;
  }

  /**
   * Apply, auth and statistic repositories.
   */
  private ApplyAgentViewModel injectApplyAgentViewModel(ApplyAgentViewModel instance) {
    ApplyAgentViewModel_MembersInjector.injectRepository(
        instance, provideApartmentApplyRepositoryProvider.get());
    ApplyAgentViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    ApplyAgentViewModel_MembersInjector.injectStatisticRepository(
        instance, provideStatisticRepositoryProvider.get());
    return instance;
  }

  /**
   * The same LoginManager path as the Facebook login view model, but without analytics.
   */
  private FacebookConnectViewModel injectFacebookConnectViewModel(
      FacebookConnectViewModel instance) {
    FacebookConnectViewModel_MembersInjector.injectLoginManager(
        instance,
        ApplicationModule_ProvideLoginManagerFactory.proxyProvideLoginManager(applicationModule));
    FacebookConnectViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * The two repositories are shared; both DAOs come from per-call getters over the one database.
   */
  private LandlordApartmentViewModel injectLandlordApartmentViewModel(
      LandlordApartmentViewModel instance) {
    LandlordApartmentViewModel_MembersInjector.injectApartmentRepository(
        instance, provideApartmentRepositoryProvider.get());
    LandlordApartmentViewModel_MembersInjector.injectApartmentApplyRepository(
        instance, provideApartmentApplyRepositoryProvider.get());
    LandlordApartmentViewModel_MembersInjector.injectApartmentDao(instance, getDetailApartmentDao());
    LandlordApartmentViewModel_MembersInjector.injectApplySyncModelDao(
        instance, getApplySyncModelDao());
    return instance;
  }

  /**
   * The landlord applicant view model receives only the apply repository.
   */
  private LandlordApplicantViewModel injectLandlordApplicantViewModel(
      LandlordApplicantViewModel instance) {
    LandlordApplicantViewModel_MembersInjector.injectApplyRepository(
        instance, provideApartmentApplyRepositoryProvider.get());
    return instance;
  }

  /**
   * Apply repository, Config and auth repository.
   */
  private LandlordRentedApartmentViewModel injectLandlordRentedApartmentViewModel(
      LandlordRentedApartmentViewModel instance) {
    LandlordRentedApartmentViewModel_MembersInjector.injectRepository(
        instance, provideApartmentApplyRepositoryProvider.get());
    LandlordRentedApartmentViewModel_MembersInjector.injectConfig(
        instance, provideConfigProvider.get());
    LandlordRentedApartmentViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * Like the search suggestion view model, it gets only a Places client.
   */
  private SuggestAddressViewModel injectSuggestAddressViewModel(SuggestAddressViewModel instance) {
    SuggestAddressViewModel_MembersInjector.injectPlacesClient(
        instance,
        ApplicationModule_ProvidePlacesClientFactory.proxyProvidePlacesClient(applicationModule));
    return instance;
  }

  /**
   * The create apartment view model receives only the apartment repository.
   */
  private CreateApartmentViewModel injectCreateApartmentViewModel(
      CreateApartmentViewModel instance) {
    CreateApartmentViewModel_MembersInjector.injectApartmentRepository(
        instance, provideApartmentRepositoryProvider.get());
    return instance;
  }

  /**
   * The landlord verification view model receives only the auth repository.
   */
  private VerifyLandlordViewModel injectVerifyLandlordViewModel(VerifyLandlordViewModel instance) {
    VerifyLandlordViewModel_MembersInjector.injectAuthRepository(
        instance, provideAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * The only view model that receives the scheduler provider directly, alongside Config and the
   * wallet repository.
   */
  private WalletFileViewModel injectWalletFileViewModel(WalletFileViewModel instance) {
    WalletFileViewModel_MembersInjector.injectSchedulerProvider(
        instance, provideSchedulerProvider.get());
    WalletFileViewModel_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    WalletFileViewModel_MembersInjector.injectWalletRepository(
        instance, provideWalletRepositoryProvider.get());
    return instance;
  }

  /**
   * Wallet repository and Config, the same instances used by the wallet file view model.
   */
  private WalletViewModel injectWalletViewModel(WalletViewModel instance) {
    WalletViewModel_MembersInjector.injectWalletRepository(
        instance, provideWalletRepositoryProvider.get());
    WalletViewModel_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    return instance;
  }

  /**
   * Collects modules through fluent setters; build validates them and creates the component.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private DatabaseModule databaseModule;

    private RepositoryModule repositoryModule;

    private Builder() {}

    /**
     * Checks run in this order: applicationModule, then the repositoryModule default, then
     * databaseModule. If both required modules are missing, the error names ApplicationModule.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        // RepositoryModule is the only optional module: a fresh one is created when none was set.
        this.repositoryModule = new RepositoryModule();
      }
      if (databaseModule == null) {
        // DatabaseModule has no default, so leaving it unset fails here.
        throw new IllegalStateException(
            DatabaseModule.class.getCanonicalName() + " must be set");
      }
      // The builder itself is handed to the constructor, and initialize reads the three module
      // fields from it.
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Passing null fails at once in checkNotNull, while never calling the setter fails later in
      // build. A second call replaces the earlier module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      // Same rule: null is rejected at once and the last call wins.
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // Optional: without this call, build supplies a new RepositoryModule.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
