// Stand-in for the ad engine's app record: the fields the app list reads.
package android.engine.json;

public class JsonRecord {

	public String label;
	public String type;
	public String description;
	public String iconPath;
	public String activityName;
	public String packageName;
}
