package com.galreren.scilla.clo_android.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of getlevel.php: the sign-in status ("OK" when the pair is known) and the access levels
 * (1, 2, 3) of the account.
 */
public class LoginData {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("level")
    private List<Integer> level;

    public String getStatus() {
        return status;
    }

    public List<Integer> getLevel() {
        return level;
    }
}
