/*
 * Holds one stored sign-in: an auto-numbered Id plus non-null UserName and Password columns. With
 * autoGenerate, inserting a row whose mId is 0 lets SQLite assign the next id, while a non-zero
 * mId is stored as given.
 */
package com.galreren.scilla.clo_android.roomdb.Tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * Room row for tblLogin, the columns CLORoomDatabase_Impl creates and validates.
 */
@Entity(tableName = "tblLogin")
public class LoginTable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "Id")
    private int mId;

    @NonNull
    @ColumnInfo(name = "UserName")
    private String mUserName;

    @NonNull
    @ColumnInfo(name = "Password")
    private String mPassword;

    public LoginTable(int mId, @NonNull String mUserName, @NonNull String mPassword) {
        this.mId = mId;
        this.mUserName = mUserName;
        this.mPassword = mPassword;
    }
}
