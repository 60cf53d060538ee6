/*
 * Declares the data host's calls: two form POSTs that send lastUpdatedTime and are parsed into
 * PackageAndLesson, and a file download.
 */
package com.galreren.scilla.clo_android.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FatchAPI {

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    @FormUrlEncoded
    @POST("getPackageAndLessonList")
    Call<PackageAndLesson> getCloData(@Field("lastUpdatedTime") long lastUpdate);

    @FormUrlEncoded
    @POST("getDownloadedLession")
    Call<PackageAndLesson> getLessonData(@Field("lessons") String lessonId,
                                         @Field("lastUpdatedTime") long lastUpdate);
}
