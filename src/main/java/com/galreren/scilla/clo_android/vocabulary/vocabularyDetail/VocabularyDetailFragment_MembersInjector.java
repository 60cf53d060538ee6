/*
 * Fills the presenter field of a VocabularyDetailFragment from a presenter provider. injectMembers
 * does this for a given instance and rejects a null instance with a NullPointerException. The
 * static injectPresenter sets the same field using a provider passed as an argument.
 */
package com.galreren.scilla.clo_android.vocabulary.vocabularyDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VocabularyDetailFragment_MembersInjector implements MembersInjector<VocabularyDetailFragment> {
    private final Provider<VocabularyDetailMVP.Presenter> presenterProvider;

    public VocabularyDetailFragment_MembersInjector(Provider<VocabularyDetailMVP.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VocabularyDetailFragment> create(Provider<VocabularyDetailMVP.Presenter> presenterProvider) {
        return new VocabularyDetailFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VocabularyDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again each time members are injected. Injecting the same fragment
        // twice therefore replaces its presenter with whatever the provider returns at that
        // moment.
        instance.presenter = this.presenterProvider.get();
    }

    public static void injectPresenter(VocabularyDetailFragment instance, Provider<VocabularyDetailMVP.Presenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
