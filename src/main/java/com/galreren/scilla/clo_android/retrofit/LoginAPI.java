/*
 * Posts username and password as form fields to getlevel.php on the login host, and the reply is
 * parsed into LoginData.
 */
package com.galreren.scilla.clo_android.retrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginAPI {

    @FormUrlEncoded
    @POST("getlevel.php")
    Call<LoginData> getLogindata(@Field("username") String username,
                                     @Field("password") String password);
}
