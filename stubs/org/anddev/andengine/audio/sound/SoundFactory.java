// Stand-in for AndEngine's sound factory: makes a sound from an asset under the base path, and fails as the real one when it is missing.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.engine.Engine;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(Engine.SoundManager pSoundManager, Context pContext, String pAssetPath)
			throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound();
	}
}
