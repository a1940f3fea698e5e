// Stand-in for the Baidu Map SDK's RoutePlanSearch (not served by any registry). There is no road network here, so
// routes are computed from the two points on a street-grid model: a route runs north/south then east/west (and,
// when the points differ in both, a second route east/west then north/south). Lengths are great-circle metres
// along those legs; times come from a speed per mode; transit walks 300 m to and from a bus that rides the rest
// (routes under 1 km are walked). Answers come asynchronously on the main thread, as from the real service.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.VehicleInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class RoutePlanSearch {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final double EARTH_RADIUS = 6371000;
    /** metres per second: 30 km/h in town */
    private static final double DRIVING_SPEED = 30 / 3.6;
    /** metres per second: about 4.3 km/h */
    private static final double WALKING_SPEED = 1.2;
    /** metres per second: 18 km/h including stops */
    private static final double BUS_SPEED = 18 / 3.6;
    /** metres of road per traffic light */
    private static final int LIGHT_SPACING = 800;
    /** metres between bus stops */
    private static final int STOP_SPACING = 800;
    /** metres walked to and from the bus */
    private static final int WALK_TO_STOP = 300;
    /** transit routes shorter than this are walked */
    private static final int WALK_ONLY_BELOW = 1000;

    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null) {
            throw new IllegalArgumentException("route plan option,origin or destination can not be null");
        }
        checkAlive();
        List<DrivingRouteLine> lines = null;
        if (routable(option.from.location, option.to.location)) {
            lines = new ArrayList<>();
            for (List<LatLng> path : streetPaths(option.from.location, option.to.location)) {
                lines.add(drivingLine(path));
            }
        }
        final DrivingRouteResult result = new DrivingRouteResult(errorOf(lines), lines);
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        // Unlike the real Baidu service, which plans transit inside the given city, this stub only
        // checks that city is not null and then plans from the two points alone.
        if (option == null || option.city == null || option.from == null || option.to == null) {
            throw new IllegalArgumentException("route plan option,origin or destination or city can not be null");
        }
        checkAlive();
        List<TransitRouteLine> lines = null;
        if (routable(option.from.location, option.to.location)) {
            lines = new ArrayList<>();
            for (List<LatLng> path : streetPaths(option.from.location, option.to.location)) {
                lines.add(transitLine(path));
            }
        }
        final TransitRouteResult result = new TransitRouteResult(errorOf(lines), lines);
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onGetTransitRouteResult(result);
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null) {
            throw new IllegalArgumentException("route plan option,origin or destination can not be null");
        }
        checkAlive();
        List<WalkingRouteLine> lines = null;
        if (routable(option.from.location, option.to.location)) {
            lines = new ArrayList<>();
            lines.add(walkingLine(streetPaths(option.from.location, option.to.location).get(0)));
        }
        final WalkingRouteResult result = new WalkingRouteResult(errorOf(lines), lines);
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private void checkAlive() {
        if (destroyed) {
            throw new IllegalStateException("RoutePlanSearch is null, please call newInstance() first.");
        }
    }

    private void deliver(final Runnable answer) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    answer.run();
                }
            }
        });
    }

    private static SearchResult.ERRORNO errorOf(List<?> lines) {
        return lines == null ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
    }

    /** Both points known, on the globe, and at least a metre apart. */
    private static boolean routable(LatLng a, LatLng b) {
        return a != null && b != null && onGlobe(a) && onGlobe(b) && distance(a, b) >= 1;
    }

    private static boolean onGlobe(LatLng p) {
        return Math.abs(p.latitude) <= 90 && Math.abs(p.longitude) <= 180;
    }

    private static List<List<LatLng>> streetPaths(LatLng a, LatLng b) {
        List<List<LatLng>> paths = new ArrayList<>();
        List<LatLng> northSouthFirst = path(a, new LatLng(b.latitude, a.longitude), b);
        List<LatLng> eastWestFirst = path(a, new LatLng(a.latitude, b.longitude), b);
        paths.add(northSouthFirst);
        if (northSouthFirst.size() == 3 && eastWestFirst.size() == 3) {
            paths.add(eastWestFirst);
        }
        return paths;
    }

    /** a -> corner -> b, leaving out the corner when it lies within a metre of either end. */
    private static List<LatLng> path(LatLng a, LatLng corner, LatLng b) {
        if (distance(a, corner) < 1 || distance(corner, b) < 1) {
            return Arrays.asList(a, b);
        }
        return Arrays.asList(a, corner, b);
    }

    private static DrivingRouteLine drivingLine(List<LatLng> path) {
        List<DrivingRouteLine.DrivingStep> steps = new ArrayList<>();
        int total = 0;
        for (int i = 0; i + 1 < path.size(); i++) {
            LatLng from = path.get(i);
            LatLng to = path.get(i + 1);
            int metres = (int) Math.round(distance(from, to));
            String text = (i == 0 ? "从起点" : "") + "向" + heading(from, to) + "行驶" + metres + "米"
                    + (i + 2 == path.size() ? "，到达终点" : "");
            steps.add(new DrivingRouteLine.DrivingStep(metres, seconds(metres, DRIVING_SPEED), Arrays.asList(from, to), text));
            total += metres;
        }
        return new DrivingRouteLine(first(path), last(path), steps, total / LIGHT_SPACING);
    }

    private static WalkingRouteLine walkingLine(List<LatLng> path) {
        List<WalkingRouteLine.WalkingStep> steps = new ArrayList<>();
        for (int i = 0; i + 1 < path.size(); i++) {
            LatLng from = path.get(i);
            LatLng to = path.get(i + 1);
            int metres = (int) Math.round(distance(from, to));
            String text = (i == 0 ? "从起点" : "") + "向" + heading(from, to) + "步行" + metres + "米"
                    + (i + 2 == path.size() ? "，到达终点" : "");
            steps.add(new WalkingRouteLine.WalkingStep(metres, seconds(metres, WALKING_SPEED), Arrays.asList(from, to), text));
        }
        return new WalkingRouteLine(first(path), last(path), steps);
    }

    private static TransitRouteLine transitLine(List<LatLng> path) {
        double total = length(path);
        List<TransitRouteLine.TransitStep> steps = new ArrayList<>();
        if (total < WALK_ONLY_BELOW) {
            steps.add(walk(path, "从起点向%s步行%d米，到达终点"));
        } else {
            steps.add(walk(subPath(path, 0, WALK_TO_STOP), "从起点向%s步行%d米，到达上车站"));
            List<LatLng> ride = subPath(path, WALK_TO_STOP, total - WALK_TO_STOP);
            int metres = (int) Math.round(length(ride));
            int stations = Math.max(1, Math.round(metres / (float) STOP_SPACING));
            String busLine = "公交" + heading(ride.get(0), ride.get(ride.size() - 1)) + "线";
            String text = "乘坐" + busLine + "，经过" + stations + "站，行驶" + metres + "米";
            steps.add(new TransitRouteLine.TransitStep(metres, seconds(metres, BUS_SPEED), ride, text,
                    new VehicleInfo(busLine, stations)));
            steps.add(walk(subPath(path, total - WALK_TO_STOP, total), "下车后向%s步行%d米，到达终点"));
        }
        return new TransitRouteLine(first(path), last(path), steps);
    }

    private static TransitRouteLine.TransitStep walk(List<LatLng> points, String format) {
        int metres = (int) Math.round(length(points));
        String text = String.format(Locale.US, format, heading(points.get(0), points.get(points.size() - 1)), metres);
        return new TransitRouteLine.TransitStep(metres, seconds(metres, WALKING_SPEED), points, text, null);
    }

    /** The part of the path between the given distances (metres) from its start. */
    private static List<LatLng> subPath(List<LatLng> path, double from, double to) {
        List<LatLng> points = new ArrayList<>();
        double walked = 0;
        for (int i = 0; i + 1 < path.size(); i++) {
            LatLng p = path.get(i);
            LatLng q = path.get(i + 1);
            double leg = distance(p, q);
            double start = Math.max(from, walked);
            double end = Math.min(to, walked + leg);
            if (start < end) {
                if (points.isEmpty()) {
                    points.add(along(p, q, (start - walked) / leg));
                }
                points.add(along(p, q, (end - walked) / leg));
            }
            walked += leg;
        }
        return points;
    }

    private static LatLng along(LatLng p, LatLng q, double fraction) {
        return new LatLng(p.latitude + (q.latitude - p.latitude) * fraction,
                p.longitude + (q.longitude - p.longitude) * fraction);
    }

    private static double length(List<LatLng> points) {
        double metres = 0;
        for (int i = 0; i + 1 < points.size(); i++) {
            metres += distance(points.get(i), points.get(i + 1));
        }
        return metres;
    }

    /** Great-circle distance in metres (haversine). */
    private static double distance(LatLng p, LatLng q) {
        double lat1 = Math.toRadians(p.latitude);
        double lat2 = Math.toRadians(q.latitude);
        double sinLat = Math.sin((lat2 - lat1) / 2);
        double sinLon = Math.sin(Math.toRadians(q.longitude - p.longitude) / 2);
        double h = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLon * sinLon;
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Compass direction (8 points) from p to q. */
    private static String heading(LatLng p, LatLng q) {
        double north = q.latitude - p.latitude;
        double east = (q.longitude - p.longitude) * Math.cos(Math.toRadians((p.latitude + q.latitude) / 2));
        double degrees = (Math.toDegrees(Math.atan2(east, north)) + 360) % 360;
        String[] names = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
        return names[(int) Math.round(degrees / 45) % 8];
    }

    private static int seconds(int metres, double speed) {
        return (int) Math.round(metres / speed);
    }

    private static RouteNode first(List<LatLng> path) {
        return RouteNode.location(path.get(0));
    }

    private static RouteNode last(List<LatLng> path) {
        return RouteNode.location(path.get(path.size() - 1));
    }
}
