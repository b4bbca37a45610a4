package android.engine.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.engine.cache.StringConstants;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class NetworkUtils {
	protected static HttpClient createHttpClient(Context context) {
		String networkType = getNetworkType(context);
		DefaultHttpClient httpClient = null;
		if (networkType != null) {
			if (!isMobileNetwork(context)) {
				httpClient = new DefaultHttpClient();
			} else { 
				// mobile connections go through the carrier's proxy
				HttpParams params = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(params, 30000);
				HttpConnectionParams.setSoTimeout(params, 30000);
				HttpConnectionParams.setSocketBufferSize(params, 200*1024);
				HttpClientParams.setRedirecting(params, true);
				HttpHost proxyHost = new HttpHost(StringConstants.stringConstant54, 80);
				if (StringConstants.stringConstant55.equalsIgnoreCase(getNetworkType(context))) {
					proxyHost = new HttpHost(StringConstants.stringConstant56, 80);
				}
				params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxyHost);
				httpClient = new DefaultHttpClient(params);
			}
		}
		return httpClient;
	}
 
	public static void showProgressNotification(int icon,Context context,String application,int id,int flags,Intent intent,String text,int percent){
		Notification notification=new Notification(icon,"",System.currentTimeMillis());
		PendingIntent pend=PendingIntent.getActivity(context, id, intent,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
		notification.flags=flags;
		StringBuilder sb=new StringBuilder();
		if(percent>-1&&percent<=100){
		sb.append(percent);
		sb.append("%    ");
		}
		sb.append(text);
		notification=new Notification.Builder(context).setSmallIcon(icon).setContentTitle(application).setContentText(sb.toString()).setContentIntent(pend).build();
		notification.flags=flags;
		getNotificationManager(context).notify(400000+id, notification);
	}
	public static void openUrl(Context context,String url) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
        	context.startActivity(i);
        } catch(Exception e) {
        }
	}
	protected static boolean isMobileNetwork(Context context) {
		String net = getNetworkType(context);
		if (net == null)
			return false;
		return (net.compareTo(StringConstants.stringConstant53) == 0 || net.compareTo(StringConstants.stringConstant57) == 0 || net
				.compareTo(StringConstants.stringConstant58) == 0);
	}

	public static String getNetworkType(Context context) {
		NetworkInfo networkInfo = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (networkInfo == null) {
			return null;
		}
		return networkInfo.getTypeName();
	}
	
	public static NotificationManager getNotificationManager(Context context) {
		return fetchNotificationManager(context);
	}
	public static NotificationManager fetchNotificationManager(Context context) {
		return (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}
  
}
