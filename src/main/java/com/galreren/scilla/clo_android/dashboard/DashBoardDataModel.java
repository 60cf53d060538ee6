/*
 * Holds one dashboard tile's title and drawable name. Both fields have setters, so the adapter and
 * the fragment can switch the login tile between login and logout in place.
 */
package com.galreren.scilla.clo_android.dashboard;

import java.io.Serializable;

public class DashBoardDataModel implements Serializable {

    private String headerName;
    private String imageIcon;

    public DashBoardDataModel(String headerName, String imageIcon) {
        this.headerName = headerName;
        this.imageIcon = imageIcon;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public String getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(String imageIcon) {
        this.imageIcon = imageIcon;
    }
}
