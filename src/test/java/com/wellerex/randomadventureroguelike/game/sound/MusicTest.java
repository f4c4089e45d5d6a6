/*
 * Checks Music against Robolectric's shadow media player. Looping set on the player before
 * startSong is still set once the song plays. After stop, a second song with looping turned off
 * plays and does not loop.
 */
package com.wellerex.randomadventureroguelike.game.sound;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellerex.randomadventureroguelike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    /**
     * The game sets looping on the player before each song, and plays again after a stop
     * (GameActivity.startGameOverMusic).
     */
    @Test
    public void songsKeepTheLoopingSetBeforeThemAndPlayAgainAfterAStop() {
        // Lets the shadow player prepare any data source at once, as a 2000 ms clip with no
        // preparation delay; without a provider the shadow cannot prepare the raw resources.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Music music = new Music();
        music.getMediaPlayer().setLooping(true);
        music.startSong(RuntimeEnvironment.getApplication(), R.raw.wellerex_01);
        assertTrue(music.isPlaying());
        assertTrue(music.getMediaPlayer().isLooping());

        music.stop();
        assertFalse(music.isPlaying());
        music.getMediaPlayer().setLooping(false);
        music.startSong(RuntimeEnvironment.getApplication(), R.raw.wellerex_died);
        assertTrue(music.isPlaying());
        assertFalse(music.getMediaPlayer().isLooping());
    }
}
