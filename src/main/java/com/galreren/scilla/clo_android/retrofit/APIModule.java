package com.galreren.scilla.clo_android.retrofit;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class APIModule {

    public final String loginURL;
    public final String FATCH_DATA;

    /**
     * The system properties clo.loginURL and clo.dataURL point the app at other hosts, such as
     * the stand-in server on this machine.
     */
    public APIModule() {
        loginURL = System.getProperty("clo.loginURL", "https://www.api-host.example/api/");
        FATCH_DATA = System.getProperty("clo.dataURL", "http://www.data-host.example/iphone/app/api_1_0/");
    }

    @Provides
    public OkHttpClient providesClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Request bodies carry login credentials, so only request and response lines are logged
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();
    }

    @Provides
    public Retrofit provideRetrofit(String url, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    @Provides
    public LoginAPI provideLoginservice() {
        return provideRetrofit(loginURL, providesClient()).create(LoginAPI.class);
    }

    @Provides
    public FatchAPI provideCLOData() {
        return provideRetrofit(FATCH_DATA, providesClient()).create(FatchAPI.class);
    }


}
