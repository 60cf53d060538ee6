/*
 * Lets the Dagger component set the fragment's presenter field from a provider, either through an
 * instance made by create or through the static injectPresenter.
 */
package com.galreren.scilla.clo_android.vocabulary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VocabularyFragment_MembersInjector implements MembersInjector<VocabularyFragment> {
    private final Provider<VocabularyMVP.Presenter> presenterProvider;

    public VocabularyFragment_MembersInjector(Provider<VocabularyMVP.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VocabularyFragment> create(
            Provider<VocabularyMVP.Presenter> presenterProvider) {
        return new VocabularyFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VocabularyFragment instance) {
        // Only injectMembers rejects a null fragment up front; the static injectPresenter throws
        // NullPointerException at the field write instead.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            VocabularyFragment instance, Provider<VocabularyMVP.Presenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
