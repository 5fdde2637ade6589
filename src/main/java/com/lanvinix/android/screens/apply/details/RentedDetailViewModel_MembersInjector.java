/*
 * Fills the repository, auth repository and config fields of a RentedDetailViewModel.
 * injectMembers pulls one value from each stored provider in order and passes it to the matching
 * static setter, which writes the field directly. Each call queries the providers anew, so
 * repeated injection may replace the earlier values depending on provider scope.
 */
package com.lanvinix.android.screens.apply.details;

import com.lanvinix.android.data.repository.ApartmentApplyRepository;
import com.lanvinix.android.data.repository.AuthRepository;
import com.lanvinix.android.model.support.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentedDetailViewModel_MembersInjector implements MembersInjector<RentedDetailViewModel> {
    private final Provider<ApartmentApplyRepository> repositoryProvider;
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<Config> configProvider;
    public RentedDetailViewModel_MembersInjector(Provider<ApartmentApplyRepository> repositoryProvider, Provider<AuthRepository> authRepositoryProvider, Provider<Config> configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.configProvider = configProvider;
    }
    public static MembersInjector<RentedDetailViewModel> create(Provider<ApartmentApplyRepository> repositoryProvider, Provider<AuthRepository> authRepositoryProvider, Provider<Config> configProvider) {
        return new RentedDetailViewModel_MembersInjector(repositoryProvider, authRepositoryProvider, configProvider);
    }
    @Override
    public void injectMembers(RentedDetailViewModel instance) {
        // Order is repository, then auth repository, then config; an exception from a provider
        // skips the remaining assignments.
        injectRepository(instance, repositoryProvider.get());
        injectAuthRepository(instance, authRepositoryProvider.get());
        injectConfig(instance, configProvider.get());
    }
    public static void injectRepository(RentedDetailViewModel instance, ApartmentApplyRepository repository) {
        instance.repository = repository;
    }
    public static void injectAuthRepository(RentedDetailViewModel instance, AuthRepository authRepository) {
        instance.authRepository = authRepository;
    }
    /**
     * Assigns config as given, including null.
     */
    public static void injectConfig(RentedDetailViewModel instance, Config config) {
        instance.config = config;
    }
}
