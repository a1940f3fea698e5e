// Stand-in for the Baidu Map SDK's VehicleInfo (not served by any registry): the bus line taken in a transit step.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a line's title and passed-station count, parcelled title first; createFromParcel must read
 * in that same order.
 */
public class VehicleInfo implements Parcelable {

    private final String title;
    private final int passStationNum;

    public VehicleInfo(String title, int passStationNum) {
        this.title = title;
        this.passStationNum = passStationNum;
    }

    public String getTitle() {
        return title;
    }

    public int getPassStationNum() {
        return passStationNum;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeInt(passStationNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VehicleInfo> CREATOR = new Creator<VehicleInfo>() {
        @Override
        public VehicleInfo createFromParcel(Parcel in) {
            return new VehicleInfo(in.readString(), in.readInt());
        }

        @Override
        public VehicleInfo[] newArray(int size) {
            return new VehicleInfo[size];
        }
    };
}
