// Stand-in for the Baidu Map SDK's DrivingRouteLine (not served by any registry): a driving route, its steps and
// the number of traffic lights on it. Parcelable, steps included.
package com.baidu.mapapi.search.route;

import android.os.Parcel;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.List;

/**
 * Parcelled as the superclass data, then the light count; the Parcel constructor reads in that
 * order and hands the superclass DrivingStep.CREATOR for the steps.
 */
public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {

    private final int lightNum;

    DrivingRouteLine(RouteNode starting, RouteNode terminal, List<DrivingStep> steps, int lightNum) {
        super(starting, terminal, steps);
        this.lightNum = lightNum;
    }

    private DrivingRouteLine(Parcel in) {
        super(in, DrivingStep.CREATOR);
        lightNum = in.readInt();
    }

    public int getLightNum() {
        return lightNum;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(lightNum);
    }

    public static final Creator<DrivingRouteLine> CREATOR = new Creator<DrivingRouteLine>() {
        @Override
        public DrivingRouteLine createFromParcel(Parcel in) {
            return new DrivingRouteLine(in);
        }

        @Override
        public DrivingRouteLine[] newArray(int size) {
            return new DrivingRouteLine[size];
        }
    };

    public static class DrivingStep extends RouteStep {

        DrivingStep(int distance, int duration, List<LatLng> wayPoints, String instructions) {
            super(distance, duration, wayPoints, instructions);
        }

        private DrivingStep(Parcel in) {
            super(in);
        }

        public static final Creator<DrivingStep> CREATOR = new Creator<DrivingStep>() {
            @Override
            public DrivingStep createFromParcel(Parcel in) {
                return new DrivingStep(in);
            }

            @Override
            public DrivingStep[] newArray(int size) {
                return new DrivingStep[size];
            }
        };
    }
}
