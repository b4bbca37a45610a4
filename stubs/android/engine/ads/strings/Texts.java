// Stand-in for the ad engine's hidden preview labels: empty strings.
package android.engine.ads.strings;

public class Texts {

	public static final String HEADER_COLOR = "";
	public static final String NAME_LABEL = "";
	public static final String OWNER_LABEL = "";
	public static final String TYPE_LABEL = "";
	public static final String SIZE_LABEL = "";
	public static final String DESCRIPTION_LABEL = "";
	public static final String LIST_TITLE = "";
	public static final String ACTION_CAPTION = "";
}
