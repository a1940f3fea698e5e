/*
 * Runs a Baidu SDK location request through one shared instance and retries until it gets a usable
 * fix or runs out of attempts. start resets the run's state and calls startLocation, which builds
 * a fresh client, registers the shared listener, applies the options and starts it. On each result
 * the listener stops the client and then either reports success or calls retryOrFinish.
 * retryOrFinish starts another attempt while attemptCount stays within maxAttempts, and otherwise
 * reports failure with a null location. A result counts as usable only when its type code is not
 * in the retry list and it carries a non-empty city.
 */
package com.garlebex.qyuxcard.utils.map;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度定位帮助类<br>
 *<br>
 *功能列表：<br>
 *1、定位，根据定位返回码判断是否重新定位，定位次数达到上限后返回定位失败<br>
 *
 */
public class BaiduLocationHelper {

	/**
	 * Every caller of getInstance shares these fields, so calling start again replaces the
	 * callback and counters of any run still in progress.
	 */
	private static BaiduLocationHelper sInstance = null;

	/** 定位客户端 */
	private LocationClient locationClient = null;
	/**
	 * The same listener object is registered on each client that startLocation creates.
	 */
	private LocationReceiver locationListener = new LocationReceiver();

	/** 总定位次数 */
	private int maxAttempts = 1;

	/** 已计数 */
	private int attemptCount = 1;

	/**
	 * Set by start before the first attempt; the listener calls it once per run, on success or
	 * after the last failed attempt.
	 */
	private LocationCallback callback;

	private Context context;
	
	/**
	 * Marked synchronized so that concurrent first calls cannot create two instances.
	 */
	public synchronized static BaiduLocationHelper getInstance() {
		if (sInstance == null) {
			sInstance = new BaiduLocationHelper();
		}

		return sInstance;
	}

	/**
	 * 设置基本参数
	 * 
	 * @param locationClient
	 */
	private void configureOption(LocationClient locationClient) {

		// The 500 ms scan span would deliver results repeatedly, but the listener calls stop on
		// the first result, so each attempt handles one result.
		LocationClientOption option = new LocationClientOption();

		// 打开GPS
		option.setOpenGps(true);

		// 设置定位模式
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

		// 设置返回经纬度坐标类型
		option.setCoorType("bd09ll");

		// 设置发起定位请求的间隔时间为500ms
		option.setScanSpan(500);

		// 返回的定位结果包含地址信息
		option.setIsNeedAddress(true);

		// 设置定位信息
		locationClient.setLocOption(option);
	}

	/**
	 * getRetryErrorCodes builds a new list on each call; this returns true only when the code is
	 * one of those listed.
	 */
	private boolean shouldRetry(int errorCode) {
		return getRetryErrorCodes().contains(errorCode);
	}

	private void startLocation() {
		// Each attempt gets a new client, because stop has already stopped the previous one and
		// cleared the field.
		locationClient = new LocationClient(context);

		// 注册监听函数
		locationClient.registerLocationListener(locationListener);

		// 设置定位参数
		configureOption(locationClient);

		if (!locationClient.isStarted()) {
			locationClient.start();
		} else {
			locationClient.requestLocation();
		}
		
		LogUtils.log("BaiduMapLocationUtils", "百度定位start  定位次数-------------------------"+attemptCount);
	}


	/**
	 * For example, with maxAttempts 3 the first two failures raise attemptCount to 2 and 3 and
	 * retry; the third failure makes it 4 and reports failure. A maxAttempts of 0 or 1 ends the
	 * run on the first failure.
	 */
	private void retryOrFinish() {
		// 已定位
		attemptCount++;

		if (attemptCount <= maxAttempts) {
			startLocation();
		} else {
			callback.onLocated(false, null);
		}
	}

	/** 需要重新定位的返回码 */
	private List<Integer> getRetryErrorCodes() {
		List<Integer> retryCode = new ArrayList<Integer>();
		retryCode.add(62);
		retryCode.add(63);
		retryCode.add(162);
		retryCode.add(163);
		retryCode.add(164);
		retryCode.add(165);
		retryCode.add(166);
		retryCode.add(167);
		return retryCode;
	}

	/**
	 * 开始定位
	 * 
	 * @param context
	 *            上下文
	 * @param maxAttempts
	 *            失败后，定位次数
	 * @param callback
	 *            结果监听器
	 */
	public void start(Context context, int maxAttempts, LocationCallback callback) {
		// Stopping first keeps a client left over from an earlier run from delivering results into
		// the new run's state.
		stop();
		this.context = context;
		this.maxAttempts = maxAttempts;
		// The count starts at 1 because the attempt started below is the first one.
		this.attemptCount = 1;
		this.callback = callback;
		startLocation();
	}

	/**
	 * 停止定位
	 */
	public void stop() {
		// With no client this does nothing, and clearing the field marks that no attempt is
		// running.
		if (locationClient != null) {
			locationClient.stop();
			locationClient = null;
		}
	}

	/**
	 * 定位监听器
	 * 
	 */
	private class LocationReceiver implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Stopping before deciding ends this attempt's client, and any retry creates a new
			// one.
			stop();
			// A null result counts as one failed attempt.
			if (location == null) {
				retryOrFinish();
			} else {
				// 定位结果
				StringBuffer sb = new StringBuffer(256);
				sb.append("time : ");
				sb.append(location.getTime());
				sb.append("\nerror code : ");
				sb.append(location.getLocType());
				sb.append("\nlatitude : ");
				sb.append(location.getLatitude());
				sb.append("\nlontitude : ");
				sb.append(location.getLongitude());
				sb.append("\nradius : ");
				sb.append(location.getRadius());
				if (location.getLocType() == BDLocation.TypeGpsLocation) {
					sb.append("\nspeed : ");
					sb.append(location.getSpeed());
					sb.append("\nsatellite : ");
					sb.append(location.getSatelliteNumber());
				} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
					sb.append("\n省：");
					sb.append(location.getProvince());
					sb.append("\n市：");
					sb.append(location.getCity());
					sb.append("\n区/县：");
					sb.append(location.getDistrict());
					sb.append("\naddr : ");
					sb.append(location.getAddrStr());
				}
				LogUtils.log("BaiduMapLocationUtils", sb.toString());
				
				int errorCode = location.getLocType();
				if (shouldRetry(errorCode)) {
					retryOrFinish();
				} else {
					// A code outside the retry list still fails the attempt when the city is
					// empty; on success the location is also stored in Constants.baiduLocation.
					if (!TextUtils.isEmpty(location.getCity())){
						Constants.baiduLocation = location;
						callback.onLocated(true, location);
					} else {
						retryOrFinish();
					}
				}
			}
		}

	}

	/**
	 * 定位结果回调
	 *
	 */
	public interface LocationCallback {
		/**
		 * 定位完成之后回调
		 * 
		 * @param success
		 *            定位成功
		 * @param location
		 *            定位结果，定位失败后值为null
		 */
		void onLocated(boolean success, BDLocation location);
	}

}
