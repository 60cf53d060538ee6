package com.galreren.scilla.clo_android.utility;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file's download state, sent with the "message_progress" broadcast: progress 0 when the file
 * starts (or could not be fetched), 100 when it is saved; the id is the file's name.
 */
public class Download implements Parcelable {

    private String downloadId;
    private int progress;

    public Download(String downloadId, int progress) {
        this.downloadId = downloadId;
        this.progress = progress;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.downloadId);
        dest.writeInt(this.progress);
    }

    protected Download(Parcel in) {
        this.downloadId = in.readString();
        this.progress = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel source) {
            return new Download(source);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };
}
