/*
 * Injects three fields of an ApplyAgentViewModel: the apply repository, the auth repository and
 * the statistic repository. Each call to injectMembers takes a fresh value from every provider and
 * assigns it through the static helper of the same name. The helpers write the fields directly, so
 * the view model's fields must be visible within this package.
 */
package com.lanvinix.android.screens.apply.agent;

import com.lanvinix.android.data.repository.ApartmentApplyRepository;
import com.lanvinix.android.data.repository.AuthRepository;
import com.lanvinix.android.data.repository.impl.StatisticRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyAgentViewModel_MembersInjector implements MembersInjector<ApplyAgentViewModel> {
    private final Provider<ApartmentApplyRepository> repositoryProvider;
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<StatisticRepository> statisticRepositoryProvider;
    public ApplyAgentViewModel_MembersInjector(Provider<ApartmentApplyRepository> repositoryProvider, Provider<AuthRepository> authRepositoryProvider, Provider<StatisticRepository> statisticRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.statisticRepositoryProvider = statisticRepositoryProvider;
    }
    public static MembersInjector<ApplyAgentViewModel> create(Provider<ApartmentApplyRepository> repositoryProvider, Provider<AuthRepository> authRepositoryProvider, Provider<StatisticRepository> statisticRepositoryProvider) {
        return new ApplyAgentViewModel_MembersInjector(repositoryProvider, authRepositoryProvider, statisticRepositoryProvider);
    }
    @Override
    public void injectMembers(ApplyAgentViewModel instance) {
        // A failing provider stops injection here, leaving later fields as they were.
        injectRepository(instance, repositoryProvider.get());
        injectAuthRepository(instance, authRepositoryProvider.get());
        injectStatisticRepository(instance, statisticRepositoryProvider.get());
    }
    /**
     * Static so a single field can be set without building an injector; the value is stored
     * unchecked.
     */
    public static void injectRepository(ApplyAgentViewModel instance, ApartmentApplyRepository repository) {
        instance.repository = repository;
    }
    public static void injectAuthRepository(ApplyAgentViewModel instance, AuthRepository authRepository) {
        instance.authRepository = authRepository;
    }
    public static void injectStatisticRepository(ApplyAgentViewModel instance, StatisticRepository statisticRepository) {
        instance.statisticRepository = statisticRepository;
    }
}
