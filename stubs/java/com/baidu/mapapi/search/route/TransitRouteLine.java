// Stand-in for the Baidu Map SDK's TransitRouteLine (not served by any registry): a public-transport route whose
// steps are walks and bus rides (a ride carries its VehicleInfo). Parcelable, steps included.
package com.baidu.mapapi.search.route;

import android.os.Parcel;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.VehicleInfo;

import java.util.List;

/**
 * A transit route; each TransitStep parcels its RouteStep fields, then a 1/0 flag saying whether a
 * VehicleInfo follows, so a null vehicle comes back null; reading must follow the same order.
 */
public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> {

    TransitRouteLine(RouteNode starting, RouteNode terminal, List<TransitStep> steps) {
        super(starting, terminal, steps);
    }

    private TransitRouteLine(Parcel in) {
        super(in, TransitStep.CREATOR);
    }

    public static final Creator<TransitRouteLine> CREATOR = new Creator<TransitRouteLine>() {
        @Override
        public TransitRouteLine createFromParcel(Parcel in) {
            return new TransitRouteLine(in);
        }

        @Override
        public TransitRouteLine[] newArray(int size) {
            return new TransitRouteLine[size];
        }
    };

    public static class TransitStep extends RouteStep {

        /** null for a walk */
        private final VehicleInfo vehicleInfo;

        TransitStep(int distance, int duration, List<LatLng> wayPoints, String instructions, VehicleInfo vehicleInfo) {
            super(distance, duration, wayPoints, instructions);
            this.vehicleInfo = vehicleInfo;
        }

        private TransitStep(Parcel in) {
            super(in);
            vehicleInfo = in.readInt() == 1 ? VehicleInfo.CREATOR.createFromParcel(in) : null;
        }

        public VehicleInfo getVehicleInfo() {
            return vehicleInfo;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(vehicleInfo != null ? 1 : 0);
            if (vehicleInfo != null) {
                vehicleInfo.writeToParcel(out, flags);
            }
        }

        public static final Creator<TransitStep> CREATOR = new Creator<TransitStep>() {
            @Override
            public TransitStep createFromParcel(Parcel in) {
                return new TransitStep(in);
            }

            @Override
            public TransitStep[] newArray(int size) {
                return new TransitStep[size];
            }
        };
    }
}
