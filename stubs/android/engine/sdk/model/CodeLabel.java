// Stand-in for the ad engine's server answer code: a plain holder.
package android.engine.sdk.model;

public class CodeLabel {
	public int code;
}
