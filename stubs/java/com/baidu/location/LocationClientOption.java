// Stand-in for the Baidu Location SDK's LocationClientOption (not served by any registry): how LocationClient locates.
// The stand-in client has one source, the device position setting (given in the coordinate type the app asks for),
// and reports one fix per start()/requestLocation(); of these options only isNeedAddress changes what it reports.
package com.baidu.location;

public class LocationClientOption {

    boolean openGps;
    LocationMode locationMode;
    String coorType;
    int scanSpan;
    boolean isNeedAddress;

    public LocationClientOption() {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    /** "bd09ll", "gcj02" or "wgs84" */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
