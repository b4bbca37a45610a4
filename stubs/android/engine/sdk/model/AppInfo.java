// Stand-in for the ad engine's promoted-app record: a plain holder.
package android.engine.sdk.model;

public class AppInfo {
	public String url;
	public int width;
	public int status;
	public String category;
	public String iconUrl;
}
