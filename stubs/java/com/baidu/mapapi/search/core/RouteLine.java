// Stand-in for the Baidu Map SDK's RouteLine (not served by any registry): a planned route from a start to an end
// made of steps; its distance and duration are the sums of its steps. Parcelable, steps included.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RouteLine<T extends RouteStep> implements Parcelable {

    private final RouteNode starting;
    private final RouteNode terminal;
    private final List<T> steps;
    private final int distance;
    private final int duration;

    protected RouteLine(RouteNode starting, RouteNode terminal, List<T> steps) {
        this.starting = starting;
        this.terminal = terminal;
        this.steps = new ArrayList<>(steps);
        int totalDistance = 0;
        int totalDuration = 0;
        for (T step : steps) {
            totalDistance += step.getDistance();
            totalDuration += step.getDuration();
        }
        this.distance = totalDistance;
        this.duration = totalDuration;
    }

    protected RouteLine(Parcel in, Parcelable.Creator<T> stepCreator) {
        starting = RouteNode.CREATOR.createFromParcel(in);
        terminal = RouteNode.CREATOR.createFromParcel(in);
        steps = in.createTypedArrayList(stepCreator);
        distance = in.readInt();
        duration = in.readInt();
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<T> getAllStep() {
        return steps;
    }

    /** metres */
    public int getDistance() {
        return distance;
    }

    /** seconds */
    public int getDuration() {
        return duration;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        starting.writeToParcel(out, flags);
        terminal.writeToParcel(out, flags);
        out.writeTypedList(steps);
        out.writeInt(distance);
        out.writeInt(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
