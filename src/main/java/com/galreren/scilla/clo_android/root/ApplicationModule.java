package com.galreren.scilla.clo_android.root;

import dagger.Module;

/**
 * Application-wide bindings. It holds no state and provides nothing; each feature has its own
 * module.
 */
@Module
public class ApplicationModule {
}
