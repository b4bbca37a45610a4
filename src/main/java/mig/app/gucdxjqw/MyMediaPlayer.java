/*
 * Plays one sound file through a single MediaPlayer. loadMedia creates the player and prepares it
 * synchronously, startMedia plays it and pauseMedia pauses it. releaseMedia frees the player and
 * sets it to null, so the next startMedia reloads it from the saved path. Exceptions are printed,
 * not thrown. Apart from isPlaying, the MediaController methods are fixed stubs.
 */
package mig.app.gucdxjqw;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.MediaController;

public class MyMediaPlayer implements MediaController.MediaPlayerControl {

	Context context;

	MediaPlayer media;

	String soundPath;

	public MyMediaPlayer(Context context) {
		this.context = context;
	}

	public void loadMedia(String path) {
		soundPath = path;
		try {
			media = new MediaPlayer();

			media.reset();
			media.setDataSource(context, Uri.parse(path));
			media.prepare();

		}

		catch (Exception exception) {
			System.out
					.println("Exception in load media. of MyMediaPlayer class\t"
							+ exception);
		}
	}

	public void startMedia() {
		try {
			if (media != null) {
				// Only "rocketfrog_sound", by name or at the end of its resource URI, loops.
				// pauseMedia clears looping, so it is set again on every start.
				if (soundPath.endsWith("rocketfrog_sound")) {
					media.setLooping(true);
				}

					media.start();
			} else {
				// The recursion stops after one level, because loadMedia assigns media before any
				// step that can fail.
				loadMedia(soundPath);
				startMedia();
			}
		}

		catch (Exception exception) {
			System.out.println("Exception in startMedia of MyMediaPlayer class"
					+ exception);
			System.out.println(exception.getMessage());
		}
	}

	public void pauseMedia() {
		try {
			if (media != null) {
				media.setLooping(false);
				media.pause();
			}
		}

		catch (Exception exception) {
			System.out
					.println("Exception in pauseMedia of MyMediaPlayer class"
							+ exception);
			System.out.println(exception.getMessage());
		}
	}

	public void releaseMedia() {
		try {
			if (media != null) {
				media.release();
				// Setting media to null makes isPlaying false and makes startMedia reload.
				media = null;
			}

		}

		catch (Exception exception) {

		}
	}

	/**
	 * These stubs report that pausing and seeking are unsupported and that every position is zero.
	 * Playback goes only through the *Media methods.
	 */
	@Override
	public boolean canPause() {
		return false;
	}

	@Override
	public boolean canSeekBackward() {
		return false;
	}

	@Override
	public boolean canSeekForward() {
		return false;
	}

	@Override
	public int getBufferPercentage() {
		return 0;
	}

	@Override
	public int getCurrentPosition() {
		return 0;
	}

	@Override
	public int getDuration() {
		return 0;
	}

	@Override
	public boolean isPlaying() {
		return media != null && media.isPlaying();
	}

	@Override
	public void pause() {

	}

	@Override
	public void seekTo(int pos) {

	}

	@Override
	public void start() {

	}

	@Override
	public int getAudioSessionId() {
		return 0;
	}
}
