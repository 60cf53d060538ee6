/*
 * Supplies Dagger with the login screen's repository, model and presenter, each wrapping the one
 * before it. The repository is a MemoryDetailRepository built on the App, the same class
 * LessonModule returns. Nothing is scoped, so every request builds new objects.
 */
package com.galreren.scilla.clo_android.loginActivity;

import com.galreren.scilla.clo_android.dashboard.MemoryDetailRepository;
import com.galreren.scilla.clo_android.root.App;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    App app;

    public LoginModule(App app) {
        this.app = app;
    }

    @Provides
    public LoginActivityMVP.Presenter providesLoginActivityPresenter(LoginActivityMVP.Model model) {
        return new LoginActivityPresenter(model);
    }

    @Provides
    public LoginActivityMVP.Model providesLoginActivityModel(LoginRepository loginRepository) {
        return new LoginActivityModel(loginRepository);
    }

    @Provides
    public LoginRepository providesLoginRepository() {
        return new MemoryDetailRepository(app);
    }
}
