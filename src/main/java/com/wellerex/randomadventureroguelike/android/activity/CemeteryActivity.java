/*
 * Screen that lists dead characters. On creation it loads the layout and starts a background task
 * that receives this activity, so the task can reach the cemetery layout and the stat prompt. It
 * also starts the death music if the saved settings allow it. The music player is one optional
 * field shared by every lifecycle hook; it stays null when settings are missing or music is off,
 * so each stop and restart check tests it for null first. The back key, the system back and the
 * on-screen back button all stop the music and open the main screen.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARApplication;
import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.CemeteryAsyncTask;
import com.wellerex.randomadventureroguelike.game.sound.Music;

public class CemeteryActivity extends RARActivity {

    private LinearLayout cemeteryLayout;

    private Prompter     prompter;

    private Music        music;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cemetery);
        initializeViews();
        prompter = new Prompter();
        initMusic();
        showPlayers();
    }

    private void showPlayers() {
        CemeteryAsyncTask task = new CemeteryAsyncTask(this);
        task.execute();
    }

    /**
     * Once loading has finished, the listener reads the settings again through the same method
     * with a null listener. Music starts only if settings exist and music is enabled.
     */
    private void initMusic() {
        ((RARApplication) getApplicationContext()).getRARSystem().getGameSettings(new com.wellerex.randomadventureroguelike.android.activity.RARActivity.OnGameSettingsLoadedListener() {
            
            @Override
            public void onGameSettingsLoaded() {
                GameSettings gameSettings = ((RARApplication) getApplicationContext()).getRARSystem().getGameSettings(null);
                if (gameSettings != null && gameSettings.isMusicEnabled()) {
                    music = new Music();
                    music.startSong(CemeteryActivity.this, R.raw.wellerex_died);
                }
            }
        });
    }

    private void initializeViews() {
        cemeteryLayout      = (LinearLayout) findViewById(R.id.cemeteryLayout);
    }

    public void onBackButtonClick(View view) {
        stopMusic();
        getNavigator().navigateToMainActivity(this);
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            // Home runs the leave hook and Menu is swallowed; any other key returns false, which
            // marks it as unhandled.
            onUserLeaveHint();
            consumed = true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            consumed = true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopMusic();
            onBackClick();
            consumed = true;
        }
        return consumed;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopMusic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopMusic();
        this.finish();
    }

    private void stopMusic() {
        if (music != null) {
            if (music.isPlaying()) {
                music.stop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (music != null) {
            if (!music.isPlaying()) {
                // A stopped player restarts with the title track rather than the death track
                // chosen in initMusic.
                music.startSong(this, R.raw.wellerex_title);
            }
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // When the activity is already finishing, the music is left to the stop in onStop.
        if (!isFinishing()) {
            stopMusic();
        }
    }

    private void onBackClick() {
        super.onBackPressed();
        stopMusic();
        getNavigator().navigateToMainActivity(this);
    }

    /**
     * Delegates to the shared prompter. The task started in showPlayers can call it through the
     * activity reference it holds.
     */
    public void promptPlayerStats(CemeteryActivity a, Player player) {
        prompter.promptPlayerStats(a, player);
    }

    public LinearLayout getCemeteryLayout() {
        return cemeteryLayout;
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, CemeteryActivity.class);
    }

}
