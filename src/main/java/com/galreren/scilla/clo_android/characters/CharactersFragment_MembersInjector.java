/*
 * Sets the fragment's presenter field from a Provider, so each injection gets whatever instance
 * the provider returns. injectMembers rejects a null fragment with a NullPointerException, while
 * the static injectPresenter makes the same assignment without that check.
 */
package com.galreren.scilla.clo_android.characters;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CharactersFragment_MembersInjector implements MembersInjector<CharactersFragment> {
  private final Provider<CharactersMVP.Presenter> presenterProvider;

  public CharactersFragment_MembersInjector(Provider<CharactersMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CharactersFragment> create(
      Provider<CharactersMVP.Presenter> presenterProvider) {
    return new CharactersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CharactersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the package-private field directly, which works only because presenter is not
    // private in the fragment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CharactersFragment instance,
      Provider<CharactersMVP.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
