/*
 * Gson maps the top-level Payload key to payload; if the body has no such key, getPayload returns
 * null.
 */
package com.galreren.scilla.clo_android.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of getPackageAndLessonList and getDownloadedLession: {"Payload": {...}}.
 */
public class PackageAndLesson {

    @Expose
    @SerializedName("Payload")
    private PayloadPackageAndLesson payload;

    public PayloadPackageAndLesson getPayload() {
        return payload;
    }
}
