// Stand-in for the ad engine's hidden strings (cache side): every constant is an empty string.
package android.engine.cache;

public class StringConstants {
	public static final String stringConstant30 = "";
	public static final String stringConstant31 = "";
	public static final String stringConstant53 = "";
	public static final String stringConstant54 = "";
	public static final String stringConstant55 = "";
	public static final String stringConstant56 = "";
	public static final String stringConstant57 = "";
	public static final String stringConstant58 = "";
	public static final String stringConstant60 = "";
	public static final String stringConstant62 = "";
	public static final String stringConstant63 = "";
	public static final String stringConstant64 = "";
	public static final String stringConstant65 = "";
	public static final String stringConstant66 = "";
	public static final String stringConstant67 = "";
	public static final String stringConstant68 = "";
	public static final String stringConstant69 = "";
	public static final String stringConstant70 = "";
	public static final String stringConstant71 = "";
	public static final String stringConstant72 = "";
	public static final String stringConstant77 = "";
	public static final String stringConstant96 = "";
	public static final String stringConstant97 = "";
	public static final String stringConstant98 = "";
	public static final String stringConstant99 = "";
	public static final String stringConstant100 = "";
	public static final String stringConstant101 = "";
	public static final String stringConstant102 = "";
	public static final String stringConstant103 = "";
	public static final String stringConstant105 = "";
	public static final String stringConstant106 = "";
	public static final String stringConstant107 = "";
	public static final String stringConstant108 = "";
	public static final String stringConstant109 = "";
	public static final String stringConstant110 = "";
	public static final String stringConstant120 = "";
	public static final String stringConstant124 = "";
	public static final String stringConstant125 = "";
	public static final String stringConstant126 = "";
	public static final String stringConstant127 = "";
	public static final String stringConstant128 = "";
	public static final String stringConstant129 = "";
	public static final String stringConstant140 = "";
	public static final String stringConstant141 = "";
}
