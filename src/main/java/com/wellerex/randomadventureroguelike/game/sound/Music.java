package com.wellerex.randomadventureroguelike.game.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Background music on one MediaPlayer that lives as long as this object. Callers set looping and
 * volume on getMediaPlayer() before startSong, and startSong keeps those settings. Failures are
 * logged and swallowed, so music problems never crash the game. It does not check GameSettings;
 * callers do.
 */
public class Music {

	private static final String TAG = Music.class.getSimpleName();

	private final MediaPlayer mediaPlayer;

	public Music() {
		mediaPlayer = new MediaPlayer();
	}

	/**
	 * Never null, and always the same player, so settings made here apply to later songs.
	 */
	public MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	/**
	 * Loads the raw resource into the same player and starts it. reset() clears looping (the
	 * volume stays), so the looping flag is read before the reset and applied again afterwards.
	 */
	public void startSong(Context context, int rawResId) {
		AssetFileDescriptor afd = null;
		try {
			boolean looping = mediaPlayer.isLooping();
			mediaPlayer.reset();
			afd = context.getResources().openRawResourceFd(rawResId);
			if (afd == null) {
				// openRawResourceFd gives null for a compressed resource.
				Log.e(TAG, "Can not open raw resource " + rawResId);
				// The finally block still runs, but afd is null, so nothing is closed. The player
				// stays reset with no song loaded.
				return;
			}
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			// prepare() blocks the calling thread until the player is ready.
			mediaPlayer.prepare();
			mediaPlayer.setLooping(looping);
			mediaPlayer.start();
		} catch (IOException | RuntimeException ex) {
			// IllegalStateException, IllegalArgumentException and Resources.NotFoundException are
			// all runtime exceptions; none of them must reach the activity.
			Log.e(TAG, "Exception starting song " + rawResId, ex);
			// Leaves the Error state, so callers can still set looping or volume afterwards.
			try {
				mediaPlayer.reset();
			} catch (RuntimeException resetEx) {
				Log.e(TAG, "Exception resetting music", resetEx);
			}
		} finally {
			// MediaPlayer allows the descriptor to be closed once setDataSource returns. So
			// closing it here, on success or failure, is valid.
			if (afd != null) {
				try {
					afd.close();
				} catch (IOException ex) {
					Log.e(TAG, "Exception closing song " + rawResId, ex);
				}
			}
		}
	}

	/**
	 * Stops playback but keeps the player, so startSong can be called again.
	 */
	public void stop() {
		try {
			// stop() before a song has started throws IllegalStateException and leaves the player
			// in its Error state. The reset at the start of startSong recovers from that state.
			mediaPlayer.stop();
		} catch (IllegalStateException ex) {
			Log.e(TAG, "Exception stopping music", ex);
		}
	}

	/**
	 * Returns false instead of throwing when the player is in a state that can not be asked.
	 */
	public boolean isPlaying() {
		try {
			// isPlaying() is invalid in the Error state, so this reports false instead of
			// throwing.
			return mediaPlayer.isPlaying();
		} catch (IllegalStateException ex) {
			return false;
		}
	}
}
