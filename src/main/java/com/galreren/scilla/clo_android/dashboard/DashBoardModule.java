/*
 * Wires the dashboard graph: a repository built from the app object feeds a model, which feeds the
 * presenter. Each provider method constructs a new object on every call.
 */
package com.galreren.scilla.clo_android.dashboard;

import com.galreren.scilla.clo_android.root.App;

import dagger.Module;
import dagger.Provides;

@Module
public class DashBoardModule {
   App app;

    public DashBoardModule(App app) {
        this.app=app;
    }

    @Provides
    public DashBoardFragmentMVP.Presenter providesDashBoardActivityPresenter(DashBoardFragmentMVP.Model model){
        return new DashBoardFragmentPresenter(model);
    }

    @Provides
    public DashBoardFragmentMVP.Model providesDashBoardActivityModel(DashBoardRepository dashBoardRepository){
        return new DashBoardModel(dashBoardRepository);
    }

    @Provides
    public DashBoardRepository providesDashBoardRepository(){
        // Each new repository opens the database through the app and starts its own loading
        // thread.
        return new MemoryDetailRepository(app);
    }

}
