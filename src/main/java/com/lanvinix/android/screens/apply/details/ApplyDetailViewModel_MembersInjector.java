/*
 * Sets the repository and config fields of an ApplyDetailViewModel. The values come from two
 * providers, each asked once per injectMembers call, and they are written through static helpers
 * that assign the fields directly.
 */
package com.lanvinix.android.screens.apply.details;

import com.lanvinix.android.data.repository.ApartmentApplyRepository;
import com.lanvinix.android.model.support.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyDetailViewModel_MembersInjector implements MembersInjector<ApplyDetailViewModel> {
    private final Provider<ApartmentApplyRepository> repositoryProvider;
    private final Provider<Config> configProvider;
    public ApplyDetailViewModel_MembersInjector(Provider<ApartmentApplyRepository> repositoryProvider, Provider<Config> configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }
    public static MembersInjector<ApplyDetailViewModel> create(Provider<ApartmentApplyRepository> repositoryProvider, Provider<Config> configProvider) {
        return new ApplyDetailViewModel_MembersInjector(repositoryProvider, configProvider);
    }
    @Override
    public void injectMembers(ApplyDetailViewModel instance) {
        // The repository is injected before config; a provider error here leaves config unset.
        injectRepository(instance, repositoryProvider.get());
        injectConfig(instance, configProvider.get());
    }
    public static void injectRepository(ApplyDetailViewModel instance, ApartmentApplyRepository repository) {
        instance.repository = repository;
    }
    public static void injectConfig(ApplyDetailViewModel instance, Config config) {
        instance.config = config;
    }
}
