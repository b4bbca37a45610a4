// Stand-in for the ad engine's hidden overlay strings: empty strings.
package android.engine.storage;

public class StringConstants {

	public static final String storageDirName = "";
	public static final String iconNamePrefix = "";
	public static final String iconNameSuffix = "";
	public static final String downloadingLabel = "";
	public static final String positionPrefsName = "";
	public static final String positionYKey = "";
	public static final String menuTitle = "";
	public static final String menuExitLabel = "";
	public static final String menuRestartLabel = "";
}
