/*
 * Turns Baidu route search lines for driving, transit and walking into RouteResultModel entries
 * for a route choice list, and extracts each route's step instructions. Each build method makes an
 * id from the zero-based index, formats the distance with MoneyFormatter.formatDistance and
 * converts the duration in seconds into minutes, or into hours and minutes. The transit builder
 * also joins the vehicle titles into a route name and sums the stations passed. The instruction
 * methods copy each step's instruction text in the order getAllStep returns them.
 */
package com.garlebex.qyuxcard.utils.map;

import android.text.TextUtils;

import com.baidu.mapapi.search.core.VehicleInfo;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.garlebex.qyuxcard.domain.RouteResultModel;
import com.garlebex.qyuxcard.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线规划选择页填装
 * 
 * 功能：<br>
 * 1.驾车、公交、步行路线名称，时间，距离<br>
 * 2.行车路线步骤<br>
 * 
 */
public class RouteResultFactory {

    /**
     * The id only prefixes "0" to index+1, so index 0 gives "01" but index 9 gives "010". The
     * description reads distance | time | traffic-light count.
     */
    public static RouteResultModel buildDrivingResult(int index, DrivingRouteLine line) {
        // 路线序号
        String routeId = "0" + (index + 1);

        // 路线说明
        StringBuilder sb = new StringBuilder();
        // 路线长度
        sb.append(MoneyFormatter.formatDistance(line.getDistance()) + "  |  ");
        // The duration is in seconds, for example 3725 gives 1 hour and (125/60)=2 minutes, shown
        // as "1小时2分钟". Under an hour, the minutes are floored, so 59 seconds shows "0分钟".
        int duration = line.getDuration();
        if (duration / 3600 == 0) {
            sb.append((duration / 60) + "分钟" + "  |  ");

        } else {
            int hour = (duration / 3600);
            int minute = ((duration % 3600) / 60);
            // 路线时间
            sb.append(hour + "小时" + minute + "分钟" + "  |  ");

        }
        // 红绿灯数
        sb.append("红绿灯" + line.getLightNum() + "个");

        return new RouteResultModel(routeId, sb.toString(), line);
    }

    public static RouteResultModel buildTransitResult(int index, TransitRouteLine line) {
        // 路线序号
        String routeId = "0" + (index + 1);
        String routeDesc = "";
        StringBuilder sb = new StringBuilder();
        int stations = 0;
        // 换乘方式
        List<TransitRouteLine.TransitStep> steps = line.getAllStep();
        // Steps with no vehicle or an empty title add nothing to either the name or the station
        // count.
        for (TransitRouteLine.TransitStep currStep : steps) {
            VehicleInfo vehicleInfo = currStep.getVehicleInfo();
            if (vehicleInfo != null && !TextUtils.isEmpty(vehicleInfo.getTitle())) {
                String title = vehicleInfo.getTitle();
                // Each title is prefixed with the separator, so lines A and B build " — A — B".
                routeDesc += " — " + title;
                stations += vehicleInfo.getPassStationNum();
            }
        }

        // When no step has a titled vehicle, a fixed message is used and the station count stays
        // 0.
        if (TextUtils.isEmpty(routeDesc)) {
            routeDesc = "距离太近，走过去吧";
        } else {
            // Only the leading separator is removed, turning " — A — B" into "A — B".
            routeDesc = routeDesc.replaceFirst(" — ", "");
        }
        // 站数
        sb.append(stations + "站" + "  |  ");
        // 距离
        sb.append(MoneyFormatter.formatDistance(line.getDistance()) + "  |  ");
        // 时间
        int duration = line.getDuration();
        // This uses the same conversion as driving, but with no trailing separator.
        if (duration / 3600 == 0) {
            sb.append((duration / 60) + "分钟");

        } else {
            int hour = (duration / 3600);
            int minute = ((duration % 3600) / 60);
            sb.append(hour + "小时" + minute + "分钟");
        }
        return new RouteResultModel(routeId, routeDesc, sb.toString(), line);
    }

    /**
     * The walking description holds only distance | time.
     */
    public static RouteResultModel buildWalkingResult(int index, WalkingRouteLine line) {
        // 路线序号
        String routeId = "0" + (index + 1);
        // 路线说明
        StringBuilder sb = new StringBuilder();

        // 距离
        sb.append(MoneyFormatter.formatDistance(line.getDistance()) + "  |  ");
        // 时间
        int duration = line.getDuration();
        if (duration / 3600 == 0) {
            sb.append((duration / 60) + "分钟");

        } else {
            int hour = (duration / 3600);
            int minute = ((duration % 3600) / 60);
            sb.append(hour + "小时" + minute + "分钟");
        }
        return new RouteResultModel(routeId, sb.toString(), line);
    }

    /**
     * Gives one string per step in route order, or an empty list when the line has no steps.
     */
    public static List<String> getDrivingInstructions(DrivingRouteLine line) {

        List<String> instructions = new ArrayList<String>();

        List<DrivingRouteLine.DrivingStep> steps = line.getAllStep();

        for (DrivingRouteLine.DrivingStep currStep : steps) {
            instructions.add(currStep.getInstructions());
        }
        return instructions;
    }

    /**
     * This works the same way for transit steps, including walking legs between vehicles.
     */
    public static List<String> getTransitInstructions(TransitRouteLine line) {

        List<String> instructions = new ArrayList<String>();

        List<TransitRouteLine.TransitStep> steps = line.getAllStep();

        for (TransitRouteLine.TransitStep currStep : steps) {
            instructions.add(currStep.getInstructions());
        }
        return instructions;
    }

    /**
     * This works the same way for walking steps.
     */
    public static List<String> getWalkingInstructions(WalkingRouteLine line) {

        List<String> instructions = new ArrayList<String>();

        List<WalkingRouteLine.WalkingStep> steps = line.getAllStep();

        for (WalkingRouteLine.WalkingStep currStep : steps) {
            instructions.add(currStep.getInstructions());
        }
        return instructions;
    }

}
