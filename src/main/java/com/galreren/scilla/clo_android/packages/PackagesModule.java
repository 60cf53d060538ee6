/*
 * Dagger bindings for the packages screen. A MemoryDetailRepository over the App is the
 * repository, the model wraps the repository, and the presenter wraps the model.
 */
package com.galreren.scilla.clo_android.packages;

import com.galreren.scilla.clo_android.dashboard.MemoryDetailRepository;
import com.galreren.scilla.clo_android.root.App;

import dagger.Module;
import dagger.Provides;

@Module
public class PackagesModule {
	private App app;

	public PackagesModule(App application) {
		app = application;
	}

	/**
	 * No scope annotation, so every injection builds a new presenter, model and repository.
	 */
	@Provides
	public PackagesMVP.Presenter providesPackagesPresenter(PackagesMVP.Model model) {
		return new PackagesPresenter(model);
	}

	@Provides
	public PackagesMVP.Model providesPackagesModel(PackagesRepository packagesRepository) {
		return new PackagesModel(packagesRepository);
	}

	@Provides
	public PackagesRepository providesPackagesRepository() {
		// The dashboard's MemoryDetailRepository serves as the PackagesRepository, built with the
		// App passed to this module's constructor.
		return new MemoryDetailRepository(app);
	}
}
