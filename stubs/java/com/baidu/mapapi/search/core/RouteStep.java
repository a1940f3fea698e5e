// Stand-in for the Baidu Map SDK's RouteStep (not served by any registry): one step of a route line, its length,
// time, the points it runs through and what to do on it.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteStep implements Parcelable {

    private final int distance;
    private final int duration;
    private final List<LatLng> wayPoints;
    private final String instructions;

    protected RouteStep(int distance, int duration, List<LatLng> wayPoints, String instructions) {
        this.distance = distance;
        this.duration = duration;
        this.wayPoints = new ArrayList<>(wayPoints);
        this.instructions = instructions;
    }

    protected RouteStep(Parcel in) {
        distance = in.readInt();
        duration = in.readInt();
        wayPoints = in.createTypedArrayList(LatLng.CREATOR);
        instructions = in.readString();
    }

    /** metres */
    public int getDistance() {
        return distance;
    }

    /** seconds */
    public int getDuration() {
        return duration;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }

    public String getInstructions() {
        return instructions;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(distance);
        out.writeInt(duration);
        out.writeTypedList(wayPoints);
        out.writeString(instructions);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
