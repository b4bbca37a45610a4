// Stand-in for the ad engine's preview selection callback.
package android.engine.ads;

public interface OnItemSelectedListener {

	void select(int index);
}
