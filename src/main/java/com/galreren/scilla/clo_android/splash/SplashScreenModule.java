/*
 * Dagger module that builds the splash chain: the repository is a MemoryDetailRepository made from
 * the App passed in, the Model wraps that repository, and the Presenter wraps the Model.
 */
package com.galreren.scilla.clo_android.splash;

import com.galreren.scilla.clo_android.dashboard.MemoryDetailRepository;
import com.galreren.scilla.clo_android.root.App;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashScreenModule
{
        /**
         * Kept only for the repository provider, which hands it to MemoryDetailRepository.
         */
        App app;

    public SplashScreenModule(App app) {
        this.app = app;
    }

    /**
     * Has no scope annotation, so each request for a presenter builds a new one.
     */
    @Provides
    public SplashScreenMVP.Presenter providesSplashScreenPresenter(SplashScreenMVP.Model splashScreenModel) {
        return new SplashScreenPresenter(splashScreenModel);
    }

    @Provides
    public SplashScreenMVP.Model providesSplashScreenModel(SplashScreenRepository splashScreenRepository) {
        return new SplashScreenModel(splashScreenRepository);
    }

    @Provides
    public SplashScreenRepository providesSplashScreenRepository() {
        return new MemoryDetailRepository(app);
    }

}
