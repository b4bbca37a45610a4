// Stand-in for AndEngine's sound: the game's sound calls land here; no audio device is driven.
package org.anddev.andengine.audio.sound;

public class Sound {
	public void play() {
	}

	public void setLooping(boolean pLooping) {
	}
}
