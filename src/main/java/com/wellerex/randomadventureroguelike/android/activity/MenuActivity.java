/*
 * Runs the title menu. On creation it binds its views, shows the title and version text, starts
 * the title song when the game settings enable music, may open a first-run message, and starts a
 * background check that is given this activity. Button handlers play a select sound and then hand
 * off to the navigator, to background loaders, or to dialogs whose answers come back through
 * onActivityResult, keyed by the request-code constants. The music field is shared by the
 * lifecycle callbacks: onResume starts the song through initMusic, while stopping, destroying,
 * leaving the app and most exit keys stop it.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.IsContinue;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.LoadGameJson;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.LoadPlayerJson;
import com.wellerex.randomadventureroguelike.game.sound.Music;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class MenuActivity extends RARActivity {

    /**
     * Request codes compared with requestCode in onActivityResult to tell which dialog is
     * answering. Their values only need to differ from each other.
     */
    private static final int PROPHET_NOTICE = 23;
    private static final int ASK_ABOUT_STARTING_A_NEW_GAME = 4;
    private static final int INITIAL_MESSAGE = 100;
    private static final boolean FREE = true;
    /**
     * MenuActivity_ViewBinding assigns these fields directly, so they must not be private. They
     * are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.titleOutputTV)
    TextView titleOutputTV;

    @BindView(R.id.versionOutputTV)
    TextView versionOutputTV;

    @BindView(R.id.titleContinueButton)
    Button titleContinueButton;

    /**
     * Created lazily in initMusic, and only when music is enabled. It stays null if music has been
     * off since the activity started, which is why stopMusic checks for null.
     */
    private Music music;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before bind, because binding looks up every view by id in the
        // content view and fails on any that is missing. initViews and printTitle then rely on the
        // bound fields.
        setContentView(R.layout.activity_menu);

        // Debug mode makes ButterKnife log its binding steps.
        ButterKnife.setDebug(true);
        ButterKnife.bind(this);

        initViews();

        // On first launch onResume calls initMusic again right after this. The isPlaying guard
        // inside initMusic keeps the song from starting twice.
        initMusic();

        Sound.initSounds(this);

        printTitle();

        // The flag defaults to true, so the first-run message appears on every launch until
        // setInitialMessageShown writes false.
        SharedPreferences preferences = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        if (preferences.getBoolean("SHOW_INITIAL_MESSAGE_10", true)) {
            showInitialMessage();
        }

        new IsContinue(getApplicationContext(), getRARSystem(), this).execute();
    }

    private void showInitialMessage() {
        getNavigator().openInitialMessageDialog(this);
    }

    /**
     * Builds an HTML banner with the game name between two rows of '#' characters, shaded from
     * dark grey up to near white and back. It is then printed into the title view.
     */
    private void printTitle() {
        String title = "<font color=\"#111111\">#</font><font color=\"#222222\">#</font><font color=\"#333333\">#</font><font color=\"#444444\">#</font><font color=\"#555555\">#</font><font color=\"#666666\">#</font><font color=\"#777777\">#</font><font color=\"#888888\">#</font><font color=\"#999999\">#</font><font color=\"#AAAAAA\">#</font><font color=\"#BBBBBB\">#</font><font color=\"#CCCCCC\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#CCCCCC\">#</font><font color=\"#CCCCCC\">#</font><font color=\"#BBBBBB\">#</font><font color=\"#AAAAAA\">#</font><font color=\"#999999\">#</font><font color=\"#888888\">#</font><font color=\"#777777\">#</font><font color=\"#666666\">#</font><font color=\"#555555\">#</font><font color=\"#444444\">#</font><font color=\"#333333\">#</font><font color=\"#222222\">#</font><font color=\"#111111\">#</font><br/><br/>" +
                "<font color=\"#FFFFFF\">  RANDOM ADVENTURE ROGUELIKE " + "</font><br/><br/>" +
                "<font color=\"#111111\">#</font><font color=\"#222222\">#</font><font color=\"#333333\">#</font><font color=\"#444444\">#</font><font color=\"#555555\">#</font><font color=\"#666666\">#</font><font color=\"#777777\">#</font><font color=\"#888888\">#</font><font color=\"#999999\">#</font><font color=\"#AAAAAA\">#</font><font color=\"#BBBBBB\">#</font><font color=\"#CCCCCC\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#CCCCCC\">#</font><font color=\"#CCCCCC\">#</font><font color=\"#BBBBBB\">#</font><font color=\"#AAAAAA\">#</font><font color=\"#999999\">#</font><font color=\"#888888\">#</font><font color=\"#777777\">#</font><font color=\"#666666\">#</font><font color=\"#555555\">#</font><font color=\"#444444\">#</font><font color=\"#333333\">#</font><font color=\"#222222\">#</font><font color=\"#111111\">#</font>";
        addText(title, true);
        print(titleOutputTV);
    }

    private void initMusic() {
        // The callback re-reads the settings by calling getGameSettings with a null callback,
        // rather than receiving them as a parameter. Nothing happens if the settings are still
        // null or music is disabled.
        getRARSystem().getGameSettings(() -> {
                    GameSettings gameSettings = getRARSystem().getGameSettings(null);
                    if (gameSettings != null) {
                        if (gameSettings.isMusicEnabled()) {
                            if (music == null) {
                                music = new Music();
                                music.startSong(MenuActivity.this, R.raw.wellerex_title);
                            } else {
                                if (!music.isPlaying()) { // avoid starting the song twice
                                    music.startSong(MenuActivity.this, R.raw.wellerex_title);
                                }
                            }
                        }
                    }
                }
        );

    }

    private void initViews() {

        String version = "<font color=\"#FFFFFF\">v.</font><font color=\"#FFFFFF\"> 1.0 </font><br/>";
        version += getString(R.string.copyright_1) + "<br/>" +
                getString(R.string.copyright_2) +
                "<br/><font color=\"#FFFFFF\">" + getString(R.string.privacy_policy) + "</font>";

        versionOutputTV.setText(Html.fromHtml(version));
        versionOutputTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.freeprivacypolicy.com/privacy/view/c92b8fa6121b0a66f01a9433a491d9fa"));
                startActivity(i);
            }
        });
    }

    @OnClick(R.id.titleStartButton)
    public void onStartClick(View view) {
        // An enabled continue button is taken to mean saved data exists (see enableContinue), so
        // the player is asked to confirm first. Otherwise a new game starts at once, without a
        // select sound.
        if (titleContinueButton.isEnabled()) {
            promptStartNewGame();
        } else {
            startNewGame();
        }
    }

    private void promptStartNewGame() {
        Sound.playSelectSound(getRARSystem());
        getNavigator().openStartNewGameDialog(this);
    }

    public void startNewGame() {
        // Stops the title song before the player data is loaded in the background.
        stopMusic();
        new LoadPlayerJson(this, true).execute();
    }

    @OnClick(R.id.titleContinueButton)
    public void onContinueClick(View view) {
        Sound.playSelectSound(getRARSystem());
        loadGame();
    }

    private void loadGame() {
        new LoadGameJson(this, getRARSystem(), true).execute();
    }

    /**
     * Stops the title song before leaving for the collections screen. The cemetery button does the
     * same, while rate and share leave the music running.
     */
    @OnClick(R.id.collectionsButton)
    public void onCollectionClick(View view) {
        Sound.playSelectSound(getRARSystem());
        stopMusic();
        getNavigator().navigateToCollectionsActivity(this);
    }

    @OnClick(R.id.titleRateButton)
    public void onRateClick(View view) {
        // Rate and share pass this activity to the sound call, where the other buttons pass the
        // game system.
        Sound.playSelectSound(this);
        getNavigator().navigateToRate(this);
    }

    @OnClick(R.id.shareButton)
    public void onShareClick(View v) {
        Sound.playSelectSound(this);
        getNavigator().navigateToShare(this);
    }

    @OnClick(R.id.cemeteryButton)
    public void onCemeteryClick(View v) {
        Sound.playSelectSound(getRARSystem());
        stopMusic();
        getNavigator().navigateToCemeteryActivity(this);
    }

    @OnClick(R.id.rarIslandsButton)
    public void onRarIslandsClickButton(View view) {
        goToPlayGoogleRARIslands();
    }

    /**
     * Returning true consumes the key. MENU is swallowed with no action, POWER only stops the
     * song, and HOME and BACK stop it and close the menu. Any other key returns false so default
     * handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            stopMusic();
            this.finish();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            Sound.playSelectSound(this);
            stopMusic();
            this.finish();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_POWER) {
            stopMusic();
            return true;
        }
        return false;
    }

    private void stopMusic() {
        if (music != null && music.isPlaying())
            music.stop();
    }

    /**
     * Stopping here pairs with onResume restarting the song, so the music comes back when the
     * player returns to the menu.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopMusic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        initMusic();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        stopMusic();
    }

    /**
     * Expects a non-null game; its player is passed to the game screen alongside it.
     */
    public void continueGame(Game loadedGame) {
        getNavigator().navigateToGameActivityContinue(this, loadedGame, loadedGame.getPlayer());
    }

    /**
     * Shows "Continue", then the given text, then level in green inside brackets. For example,
     * 7 is shown as (7).
     */
    public void setContinueText(String continueButtonText, int level) {
        titleContinueButton.setText(
                Html.fromHtml("<font color=\"#FFFFFF\">"
                        + getString(R.string.text_continue) + "</font><br/>"
                        + continueButtonText
                        + "<font color=\"#FFFFFF\"> (</font>"
                        + "<font color=\"#00ff00\">" + level + "</font>"
                        + "<font color=\"#FFFFFF\">)</font>")
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (PROPHET_NOTICE == requestCode) {
            menuApologyLogic(resultCode);
        } else if (ASK_ABOUT_STARTING_A_NEW_GAME == requestCode) {
            startNewGameLogic(resultCode);
        } else if (INITIAL_MESSAGE == requestCode) {
            // Only a result of 1 whose returned extras hold privacyPolicy=true skips recording the
            // message as shown, so it appears again on the next launch. Any other result,
            // including 0, records it. PrompterBaseActivity returns its own launch intent with
            // result 1 on cancel, so a privacyPolicy extra it was started with comes back here.
            if (1 == resultCode
                    && data.getExtras() != null
                    && data.getExtras().containsKey("privacyPolicy")
                    && data.getExtras().getBoolean("privacyPolicy")) {
                Intent refresh = getIntent();
                refresh.putExtra("privacyPolicy", false);
            } else {
                setInitialMessageShown();
            }
        }
    }

    /**
     * 0 is the result PrompterBaseActivity sets on accept. Any other code, such as its cancel
     * value 1, leaves the menu as it is.
     */
    private void startNewGameLogic(int resultCode) {
        if (resultCode == 0) {
            startNewGame();
        }
    }

    /**
     * Marks the first-run message as shown only on result 0.
     */
    private void menuApologyLogic(int resultCode) {
        if (resultCode == 0) {
            setInitialMessageShown();
        }
    }

    /**
     * commit writes synchronously, so the flag is stored before the next onCreate reads it.
     */
    private void setInitialMessageShown() {
        SharedPreferences.Editor editor = getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit();
        editor.putBoolean("SHOW_INITIAL_MESSAGE_10", false);
        editor.commit();
    }

    private void adsMessageLogic(int resultCode) {
        if (resultCode == 0) {
            goToPlayGoogleRARPro();
        }
    }

    private void goToPlayGoogleRARPro() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName() + (FREE ? "pro" : ""));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName() + (FREE ? "pro" : ""))));
        }
    }

    /**
     * Unlike the other buttons, this plays no select sound and does not stop the music itself. It
     * opens the store listing through ACTION_VIEW.
     */
    private void goToPlayGoogleRARIslands() {
        Intent goToRAR2 = new Intent(Intent.ACTION_VIEW);
        goToRAR2.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.wellerex.rarislands"));
        startActivity(goToRAR2);
    }

    /**
     * Enabled and clickable are always set together. onStartClick reads the enabled state to
     * decide whether to ask before starting a new game.
     */
    public void enableContinue(boolean hasSavedData) {
        titleContinueButton.setEnabled(hasSavedData);
        titleContinueButton.setClickable(hasSavedData);
    }

    /**
     * Explicit intent for opening the menu from another activity; it carries no extras.
     */
    public static Intent getCallingIntent(Activity activity) {
        return new Intent(activity, MenuActivity.class);
    }

    /**
     * Hands the loaded player to the navigator to open the game screen as a new game.
     */
    public void newGame(Player loadedPlayer) {
        getNavigator().navigateToGameActivityNew(this, loadedPlayer);
    }
}
