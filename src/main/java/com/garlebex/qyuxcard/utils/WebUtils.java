/*
 * Helpers for web content and installed packages. loadWebPage and loadHtmlData configure a
 * ProgressWebView and load a URL or an HTML string. openUrlPage and openHtmlPage start
 * ProgressWebViewActivity with the content passed in extras. Downloads started inside a page are
 * handed to an external viewer. getAppVersion and isAppInstalled query the PackageManager.
 */
package com.garlebex.qyuxcard.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;

import com.garlebex.qyuxcard.ui.activitys.ProgressWebViewActivity;
import com.garlebex.qyuxcard.widget.ProgressWebView;

import java.util.ArrayList;
import java.util.List;

public class WebUtils {

	public static String getAppVersion(Context context) {
		// Returned when this package's info cannot be found.
		String versionName = "0";
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(),
					0).versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}

	public static void loadWebPage(final Context context,
			ProgressWebView webView, String requestUrl) {

		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		// Wide viewport together with overview mode lays a page out at its own width and then
		// zooms out to fit the screen.
		setting.setUseWideViewPort(true);
		setting.setLoadWithOverviewMode(true);
		setting.setSupportZoom(true);
		// Pinch zoom stays enabled, but the on-screen zoom buttons are hidden.
		setting.setBuiltInZoomControls(false);
		setting.setTextSize(WebSettings.TextSize.NORMAL);
		setting.setDatabaseEnabled(true);
		final String dbPath = context.getApplicationContext()
				.getDir("database", Context.MODE_PRIVATE).getPath();
		// Geolocation data goes in the app's private "database" directory.
		setting.setGeolocationDatabasePath(dbPath);
		setting.setGeolocationEnabled(true);
		setting.setDomStorageEnabled(true);
		webView.setScrollBarStyle(ProgressWebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
										String contentDisposition, String mimetype, long contentLength) {
				// Only http and https downloads are passed to another app via ACTION_VIEW; other
				// schemes are ignored.
				if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
			}
		});
		try {
			// Exceptions from loadUrl are logged and swallowed, so the view stays blank rather
			// than crashing the app.
			webView.loadUrl(requestUrl);
		} catch (Exception e) {
			Log.d("BaiduMapLocationUtils", ""
					+ e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 检查某包名应用是否已经安装
	 *
	 * @param packageName
	 *            包名
	 * @return 是否安装
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		// Collects every installed package name and then checks membership; if the manager returns
		// null, the result is false.
		List<PackageInfo> pinfo = context.getPackageManager()
				.getInstalledPackages(0);
		List<String> pName = new ArrayList<>();
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				pName.add(pn);
			}
		}
		return pName.contains(packageName);
	}

	public static void openUrlPage(Context context,String url,String title){
		Intent intent = new Intent(context, ProgressWebViewActivity.class);
		// NEW_TASK lets a non-activity context, such as the application, start the screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// operType selects the activity's mode: URL goes with the "URL" extra here, and HTML goes
		// with "htmlStr" in openHtmlPage.
		intent.putExtra("operType", ProgressWebViewActivity.OperWebViewType.URL);
		intent.putExtra("URL", url);
		intent.putExtra("Title", title);
		context.startActivity(intent);
	}

	public static void loadHtmlData(final Context context,
									ProgressWebView webView, String htmlStr) {

		// Unlike loadWebPage, this does not enable the database, DOM storage or geolocation.
		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		setting.setUseWideViewPort(true);
		setting.setLoadWithOverviewMode(true);
		setting.setSupportZoom(true);
		setting.setBuiltInZoomControls(false);
		setting.setTextSize(WebSettings.TextSize.NORMAL);
		webView.setScrollBarStyle(ProgressWebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
										String contentDisposition, String mimetype, long contentLength) {
				if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
			}
		});
		try {
			// loadData takes the markup itself, with no base URL.
			webView.loadData(htmlStr, "text/html", "utf-8");
		} catch (Exception e) {
			Log.d("BaiduMapLocationUtils", ""
					+ e.getMessage());
			e.printStackTrace();
		}
	}

	public static void openHtmlPage(Context context,String htmlStr,String title){
		Intent intent = new Intent(context, ProgressWebViewActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("operType", ProgressWebViewActivity.OperWebViewType.HTML);
		intent.putExtra("htmlStr", htmlStr);
		intent.putExtra("Title", title);
		context.startActivity(intent);
	}
}
