/*
 * Runs the game screen. It binds the layout views, restores a saved game or sets up a new one, and
 * acts as the GameView that the game logic calls back to refresh stats, location text, option
 * buttons and music. onCreate runs a fixed chain: settings, preferences, sounds, hidden views,
 * prompters, shower and image loader, and then a saved game goes to LoadIsland or a new one goes
 * through the name and starting-point dialogs before startGame() begins play. Taps on direction,
 * common and option buttons become Option values passed to game.makeTurn. Sub-screens open through
 * startActivityForResult, and onActivityResult runs a ResultManager found by request code plus a
 * stored one-shot callback.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.transition.TransitionManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.android.PreferencesManager;
import com.wellerex.randomadventureroguelike.android.PromptDistInitListener;
import com.wellerex.randomadventureroguelike.android.TCImageLoader;
import com.wellerex.randomadventureroguelike.android.activity.resultmanager.ResultManager;
import com.wellerex.randomadventureroguelike.android.mvp.GameView;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.android.ui.PrompterBank;
import com.wellerex.randomadventureroguelike.android.ui.PrompterInitialAttributes;
import com.wellerex.randomadventureroguelike.android.ui.PrompterTimer;
import com.wellerex.randomadventureroguelike.android.ui.PrompterUsernameListener;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.android.ui.shower.Shower;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.actions.Combat;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.CombatOption;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.LoadIsland;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Merchant;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.sound.Music;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.ProgressTransition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * The game field stays null until startNewGame or startGame(Game) sets it, and most handlers below
 * dereference it, so they assume one of those has run.
 */
public class GameActivity extends RARActivity implements GameView {

    /**
     * Request code checked in onRequestPermissionsResult; a grant for this code triggers the
     * status screenshot share.
     */
    public static final int RC_SHARE_STATUS = 9876543;

    /**
     * Created in initPrompters and created again on demand by getPrompter and onSettingsClick;
     * onKeyDown opens the pause menu only while this is non-null.
     */
    private Prompter prompter;
    private PreferencesManager preferencesManager;
    private Shower shower;
    private PrompterTimer prompterTimer;
    private Game game;
    private PrompterInitialAttributes prompterInitialPoints;
    /**
     * Created on demand by initMusic, so it stays null while music is disabled in the settings;
     * stopMusic checks for that.
     */
    private Music music;
    private TCImageLoader tcImageLoader;

    /**
     * Made unclickable whenever a child activity is started for a result, and clickable again in
     * onActivityResult.
     */
    @BindView(R.id.mainMain) RelativeLayout mainLayout;

    @BindView(R.id.expBar) ProgressBar expBar;
    @BindView(R.id.topStuff) LinearLayout topStuff;
    @BindView(R.id.topStuffBottom) LinearLayout topStuffBottom;

    @BindView(R.id.tvOutput) TextView tvOutput;
    @BindView(R.id.tvOutputLayout) LinearLayout tvOutputLayout;
    @BindView(R.id.mapView) TextView mapView;
    @BindView(R.id.optionsButtons) LinearLayout optionsButtons;

    @BindView(R.id.directionButtons) LinearLayout directionButtons;
    /**
     * This scroll view is moved between mainLayout and topStuffBottom by setButtonsToTop and
     * setButtonsToBottom.
     */
    @BindView(R.id.top_common_buttons) HorizontalScrollView commonButtons;
    @BindView(R.id.useSkillsButton) Button useSkillsButton;

    @BindView(R.id.separatorOutputButtons) TextView separatorOutputButtons;
    @BindView(R.id.locationSeparatorTop) TextView locationSeparatorTop;
    @BindView(R.id.locationSeparatorBottom) TextView locationSeparatorBottom;

    @BindView(R.id.locationView) TextView locationView;
    @BindView(R.id.mapViewLayout) LinearLayout mapViewLayout;

    @BindView(R.id.playerLevel) TextView tvPlayerLevel;
    @BindView(R.id.playerGold) TextView tvPlayerGold;
    @BindView(R.id.playerHealth) TextView tvPlayerHealth;
    @BindView(R.id.playerMana) TextView tvPlayerMana;
    @BindView(R.id.playerHunger) TextView tvPlayerHunger;

    @BindView(R.id.healthBar) ProgressBar healthBar;
    @BindView(R.id.hungerBar) ProgressBar hungerBar;
    @BindView(R.id.manaBar) ProgressBar manaBar;

    /**
     * The Player extra is stored under the Player class's full name, the same key the continue
     * intent uses.
     */
    public static Intent getCallingIntentNew(Activity activity, Player player){
        Intent intent = new Intent(activity, GameActivity.class);
        intent.putExtra(Player.class.getName(), player);
        return intent;
    }

    /**
     * The cast to Serializable selects the putExtra(String, Serializable) overload; it throws
     * ClassCastException at runtime if the Game passed in does not implement Serializable.
     */
    public static Intent getCallingIntentContinue(Activity activity, Game game, Player player){
        Intent intent = new Intent(activity, GameActivity.class);
        intent.putExtra(Game.class.getName(), (Serializable) game);
        intent.putExtra(Player.class.getName(), player);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        ButterKnife.bind(this);

        //Init
        initGameSettings();
        initPreferencesManager();
        Sound.initSounds(this);
        initViews();
        initPrompters();
        initShower();
        initTCImageLoader();
        initSavedGame();
    }

    /**
     * If the system already holds settings in memory they are written out; otherwise they are
     * loaded first. Either way the common buttons are placed top or bottom as the settings say
     * (after loading, once it reports back).
     */
    @Override public void initGameSettings(){
        GameSettings settings = getRARSystem().getGameSettings(null);
        if(settings!=null){
            getIoManager().saveGameSettings(this, settings);
            if(settings.isButtonsTop()){
                setButtonsToTop();
            }else{
                setButtonsToBottom();
            }
        }else{
            // Until this listener runs, the common buttons keep their layout position; inside it,
            // getGameSettings() reads the settings from RARSystem again.
            getIoManager().loadGameSettings(this,
                    getRARSystem(),
                    new OnGameSettingsLoadedListener() {
                        @Override public void onGameSettingsLoaded() {
                            if(getGameSettings().isButtonsTop()){
                                setButtonsToTop();
                            }else{
                                setButtonsToBottom();
                            }
                        }
                    });
        }
    }

    private void initPreferencesManager(){
        preferencesManager = new PreferencesManager(this);
    }

    private void initViews(){
        // SRC_IN keeps the drawable's alpha but replaces its colors, so the experience bar draws
        // solid cyan.
        expBar.getProgressDrawable().setColorFilter(
                Color.CYAN, android.graphics.PorterDuff.Mode.SRC_IN);
        // Schedules a ProgressTransition for the next layout change inside mainLayout, so that
        // change is animated.
        TransitionManager.beginDelayedTransition(mainLayout, new ProgressTransition());

        // All game chrome starts hidden; showAllViews brings it back, while starting play shows
        // only the direction buttons.
        hideAll();
    }

    private void initPrompters(){
        prompter = new Prompter();
        prompterTimer = new PrompterTimer();
        prompterInitialPoints = new PrompterInitialAttributes(this);

    }

    private void initShower(){
        // The guard keeps one Shower per activity, because every show method calls this before
        // using it.
        if(shower==null){
            shower = new Shower(this);
        }
    }

    private void initSavedGame(){
        // A saved game is handed to LoadIsland along with this activity and RARSystem; with
        // nothing saved, startGame(null) routes to startNewGame and its dialogs.
        Game game = getIoManager().obtainSavedGame(this);
        if(game!=null){
            new LoadIsland(this, getRARSystem(), game, null);
        }else{
            startGame(null);
        }
    }

    private void initTCImageLoader(){
        tcImageLoader = new TCImageLoader(this);
    }

    @Override public void startGame(Game game){
        // A null game means a fresh start with the name and starting-point prompts; otherwise the
        // given game is adopted.
        if(game==null){
            startNewGame();
        }else{
            this.game = game;
            // The revival branch runs only when the stored preferences have permadeath mode on and
            // the player-dead flag set, but this player is not a permadeath player. Example: a
            // dead player with 500 gold comes back with 0 gold, heal(10) applied and
            // addHunger(-10), and the dead flag is cleared.
            if(this.game.getMain().getPreferencesManager().isPermadeathModeActivated()
                    && !this.game.getPlayer().isPermadeath()
                    && this.game.getMain().getPreferencesManager().isPlayerDead()){
                this.game.getPlayer().setGold(0);
                this.game.getPlayer().heal(10);
                this.game.getPlayer().addHunger(-10);
                this.game.getMain().getPreferencesManager().setPlayerDead(false);

                // Writes the revived state to storage and stays on this screen, because
                // navigateMain is false.
                saveGame(false);
            }

            startGame();
        }
    }

    @Override public void startNewGame(){
        // The Game is created before the prompts so the username listener can set permadeath on
        // it; play starts only after the starting-point dialog succeeds.
        game = new Game(this);
        promptUserName();
    }

    private void promptUserName(){
        prompter.promptUserName(this, new PrompterUsernameListener() {
            @Override
            public void onPrompterPositiveClick(String playerName, int difficulty, boolean permadeath) {
                Sound.playSelectSound(GameActivity.this);
                // Difficulty and username are stored before the points dialog opens, so they are
                // already persisted if that dialog is left.
                preferencesManager.saveDifficulty(difficulty);
                saveUserName(playerName);
                game.setPermadeath(permadeath);
                promptDistributeInitialPoints();
            }
        });
    }

    private void promptDistributeInitialPoints(){
        prompterInitialPoints.promptInitialPoints(new PromptDistInitListener() {
            @Override
            public void onOkButtonClick(Dialog dialog) {
                Sound.playSelectSound(game);
                // OK closes the dialog only when exactly zero points remain. Otherwise it shows an
                // HTML toast with the count (for example a cyan "3" followed by the
                // remaining-points text) and leaves the dialog open.
                if (game.getRemainingStartingPoints() == 0) {
                    startGame();
                    dialog.cancel();
                } else {
                    makeToast("<font color=\"#00f0f0\">" + game.getRemainingStartingPoints()
                            + "</font> <font color=\"#FFFFFF\">"
                            + getString(R.string.text_points_remaining)
                            + "</font>");
                }
            }
        });
    }

    /**
     * Shared by both start paths: it begins the game, makes the direction buttons visible, builds
     * option buttons from the game's current list and starts music.
     */
    public void startGame(){
        game.begin();
        showDirectionStuff();
        setOptionsButtons(game.getOptionsList());
        startMusic();
    }

    @Override public void startMusic(){
        // Any exception while starting music is swallowed, so play continues without music.
        try {
            if(getGameSettings().isMusicEnabled()) {
                initMusic();

                // The isPlaying check stops onResume from restarting the song while it is already
                // playing.
                if (!music.isPlaying()) {
                    music.getMediaPlayer().setLooping(true);
                    music.startSong(this, R.raw.wellerex_01);
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Unlike startMusic, this always switches to the death song: a playing song is stopped first,
     * then the death track loops at half volume on both channels.
     */
    @Override public void startGameOverMusic(){
        if(getGameSettings().isMusicEnabled()) {
            initMusic();

            if (!music.isPlaying()) {
                music.getMediaPlayer().setLooping(true);
                music.getMediaPlayer().setVolume(0.5f, 0.5f);
                music.startSong(this, R.raw.wellerex_died);
            } else {
                music.stop();
                music.getMediaPlayer().setLooping(true);
                music.getMediaPlayer().setVolume(0.5f, 0.5f);
                music.startSong(this, R.raw.wellerex_died);
            }
        }
    }

    /**
     * Separators and stats use INVISIBLE, so they keep their space, while the direction row uses
     * GONE.
     */
    private void hideAll(){
        hideSkillsButton();
        hideStats();
        hideSeparators();
        hideDirections();
        hideCommonButtons();
    }

    @Override public void showAllViews(){
        showSkillsButton();
        showCommonButtons();
        showDirections();
        showSeparators();
        showStats();
    }

    /*------------------------- UPDATE PLAYER STATS -------------------------*/

    @Override public void updatePlayerViews(){
        // Delegates to the overload with the current game's player, so game must be set.
        updatePlayerViews(game.getPlayer());
    }

    /**
     * Printer returns HTML snippets, rendered with Html.fromHtml; health is passed as a plain
     * value rather than the player.
     */
    public void updatePlayerViews(Player player){
        tvPlayerLevel.setText(Html.fromHtml(Printer.getBasicStatusLevel(player)));
        tvPlayerGold.setText(Html.fromHtml(Printer.getBasicStatusGold(player)));
        tvPlayerMana.setText(Html.fromHtml(Printer.getBasicStatusMana(player)));
        tvPlayerHunger.setText(Html.fromHtml(Printer.getBasicStatusHunger(player)));
        tvPlayerHealth.setText(Html.fromHtml(Printer.getBasicStatusHealth(player.getHealth())));

        // MULTIPLY tints the existing bar drawable with a color that ColorUtils picks from the
        // current health or hunger value.
        healthBar.getProgressDrawable().setColorFilter(
                ColorUtils.getHealthColor(player.getHealth()), PorterDuff.Mode.MULTIPLY);
        hungerBar.getProgressDrawable().setColorFilter(
                ColorUtils.getHungerColor(player.getHunger()), PorterDuff.Mode.MULTIPLY);

        // Each setter starts its own delayed transition before setting progress, so every bar
        // change animates.
        setHealthBarProgress(player.getHealth());
        setExpBarProgress(player.getExperiencePercentage());
        setManaBarProgress(player.getMana());
        setHungerBarProgress(player.getHunger());
    }

    /**
     * The root layouts are looked up on every call because they are not bound fields; mana and
     * hunger share one root.
     */
    private void setHealthBarProgress(int health){
        ViewGroup healthHungerBarRootLayout = (ViewGroup)findViewById(R.id.healthBarRootLayout);
        TransitionManager.beginDelayedTransition(healthHungerBarRootLayout, new ProgressTransition());
        healthBar.setProgress(health);
    }

    private void setExpBarProgress(int exp){
        ViewGroup rootLayout = (ViewGroup)findViewById(R.id.expBarGroup);
        TransitionManager.beginDelayedTransition(rootLayout, new ProgressTransition());
        expBar.setProgress(exp);
    }

    private void setManaBarProgress(int mana){
        ViewGroup manaHungerBarRootLayout = (ViewGroup)findViewById(R.id.manaHungerBarRootLayout);
        TransitionManager.beginDelayedTransition(manaHungerBarRootLayout, new ProgressTransition());
        manaBar.setProgress(mana);
    }

    private void setHungerBarProgress(int hunger){
        ViewGroup manaHungerBarRootLayout = (ViewGroup)findViewById(R.id.manaHungerBarRootLayout);
        TransitionManager.beginDelayedTransition(manaHungerBarRootLayout, new ProgressTransition());
        hungerBar.setProgress(hunger);
    }


    /**
     * The separators turn red only for a location with a monster whose health is above 0; a slain
     * monster's location stays green.
     */
    @Override public void fillLocationView(Location location){
        locationView.setText(Html.fromHtml(location.toString()));
        int color = Color.GREEN;

        if(location.isMonsterInhabited() && location.getMonster().getHealth()>0){
            color = Color.RED;
        }
        locationSeparatorTop.setBackgroundColor(color);
        locationSeparatorBottom.setBackgroundColor(color);
    }

    @Override public void fillIslandNameView(){
        // Shows the island's text in place of a location and uses white separators to mark that
        // state.
        locationView.setText(Html.fromHtml(game.getPlayer().getIsland().toString()));
        locationSeparatorTop.setBackgroundColor(Color.WHITE);
        locationSeparatorBottom.setBackgroundColor(Color.WHITE);
    }

    public void directionClickWest(View view){
        // Each direction handler wraps its travel type and the tapped button's label in an Option;
        // the view must be a Button or the cast throws.
        directionClick(new Option(this, OptionType.TRAVELWEST, ((Button) view).getText().toString()));
    }

    public void directionClickNorth(View view){
        directionClick(new Option(this, OptionType.TRAVELNORTH, ((Button) view).getText().toString()));
    }

    public void directionClickSouth(View view){
        directionClick(new Option(this, OptionType.TRAVELSOUTH, ((Button) view).getText().toString()));
    }

    public void directionClickEast(View view){
        directionClick(new Option(this, OptionType.TRAVELEAST, ((Button) view).getText().toString()));
    }

    private void directionClick(Option direction){
        // Points the game back at this activity when its main is unset or is another instance, so
        // turn callbacks reach the screen being shown.
        if(game.getMain()==null || game.getMain()!= this){
            game.setMain(this);
        }
        game.makeTurn(direction);
    }

    @Override public void removeOptionsButtons(){
        optionsButtons.removeAllViews();
    }

    @Override protected void onPause() {
        super.onPause();
    }

    /**
     * Music stops in onStop and onDestroy and is restarted by startMusic in onResume.
     */
    @Override public void onStop() {
        super.onStop();
        stopMusic();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        stopMusic();
    }

    @Override public void onResume(){
        super.onResume();
        startMusic();
    }

    private void hideSeparators(){
        separatorOutputButtons.setVisibility(View.INVISIBLE);
        locationSeparatorTop.setVisibility(View.INVISIBLE);
        locationSeparatorBottom.setVisibility(View.INVISIBLE);
    }

    private void showSeparators(){
        separatorOutputButtons.setVisibility(View.VISIBLE);
        locationSeparatorTop.setVisibility(View.VISIBLE);
        locationSeparatorBottom.setVisibility(View.VISIBLE);
    }

    @Override public void hideDirections(){
        // Direction show and hide set both the enabled flag and visibility; GONE also frees the
        // row's layout space.
        directionButtons.setEnabled(false);
        directionButtons.setVisibility(View.GONE);
    }
    @Override public void showDirections(){
        directionButtons.setEnabled(true);
        directionButtons.setVisibility(View.VISIBLE);
    }

    /**
     * Changes visibility only; the enabled flag set earlier by hideDirections or hideCommonButtons
     * stays as it was.
     */
    public void showDirectionStuff(){
        directionButtons.setVisibility(View.VISIBLE);
    }

    @Override
    public void onJourneyClick(View v) {
        Sound.playSelectSound(game);
        // Takes a BACK turn, and any exception it throws is swallowed so the tap never ends the
        // activity.
        try{
            game.makeTurn(OptionType.BACK);
        }catch(Exception e){}
    }

    @Override
    public void onStatusClick(View v) {
        Sound.playSelectSound(game);
        showStatus();
    }

    @Override
    public void onInventoryClick(View v) {
        Sound.playSelectSound(game);
        showInventory();
    }

    @Override
    public void onEquipmentClick(View v) {
        Sound.playSelectSound(game);
        showEquipment();
    }

    @Override
    public void onSkillsClick(View v) {
        Sound.playSelectSound(game);
        showSkills();
    }

    @Override
    public void onMapClick(View v) {
        Sound.playSelectSound(game);
        clearOutput();
        showMap();
    }

    @Override
    public void onSettingsClick(View v) {
        Sound.playSelectSound(game);
        // The key handlers and onBackPressed call this with a null view, which is harmless because
        // the view is not used.
        if(prompter==null){
            prompter = new Prompter();
        }
        prompter.promptPauseMenu(GameActivity.this);
    }

    @Override
    public void onQuestClick(View v) {
        Sound.playSelectSound(game);
        clearOutput();
        showQuests();
    }

    @Override
    public void onPetsClick(View v) {
        Sound.playSelectSound(game);
        clearOutput();
        showPets();
    }

    private void showMap(){
        initShower();
        shower.showMap(game.getPlayer());
    }

    @Override
    public void onUseActionsClick(View v) {
        Sound.playSelectSound(game);
        // The actions tab rebuilds buttons from the game's option list; the skills tab below adds
        // one button per player skill instead.
        optionsButtons.removeAllViews();
        setOptionsButtons(game.getOptionsList());
    }

    @Override
    public void onUseSkillsClick(View view) {
        Sound.playSelectSound(game);
        optionsButtons.removeAllViews();
        fillSkillsOptionsButtons(game.getPlayer().getSkills().values());
    }

    @Override public void printMiniMap(Player player){
        // Clears any long-click handler left on the map view, then joins the HTML floor strings
        // from Printer into one text.
        mapView.setOnLongClickListener(null);

        String floorsString = "";
        List<String> floorList = Printer.getPrintMapSize(player, 3, true);
        for(String floor : floorList){
            floorsString += floor;
        }

        mapView.setText(Html.fromHtml(floorsString));
    }

    private void fillSkillsOptionsButtons(Collection<Skill> skills){

        for(Skill skill : skills){
            Button skillButton = Buttons.createSkillButton(this, skill.getType());
            optionsButtons.addView(skillButton);
        }
    }

    private void hideStats(){
        topStuff.setVisibility(View.INVISIBLE);
    }

    private void showStats(){
        topStuff.setVisibility(View.VISIBLE);
    }

    private void hideSkillsButton(){
        useSkillsButton.setVisibility(View.INVISIBLE);
    }

    private void showSkillsButton(){
        useSkillsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCommonButtons(){
        commonButtons.setVisibility(View.INVISIBLE);
        directionButtons.setEnabled(false);
    }

    @Override public void showCommonButtons(){
        commonButtons.setVisibility(View.VISIBLE);
        directionButtons.setEnabled(true);
    }

    @Override public void exitGame(){
        hideAll();
        stopMusic();
        getNavigator().navigateToMainActivity(this);
    }

    @Override public void clearOutput(){
        clearMapView();
        clearTVOutput();
    }

    /**
     * Falls back to findViewById if the bound field is null. Emptying the layout and adding
     * mapView back drops any views other screens inserted, leaving only an empty mini map.
     */
    private void clearMapView(){
        if(mapViewLayout==null){
            mapViewLayout = (LinearLayout)findViewById(R.id.mapViewLayout);
        }
        mapViewLayout.removeAllViews();
        mapViewLayout.addView(mapView);
        mapView.setText("");
    }

    @Override public void clearTVOutput(){
        // The output layout is reduced to tvOutput alone, then the inherited clearText and
        // print(tvOutput) run in that order to redraw it.
        tvOutputLayout.removeAllViews();
        tvOutputLayout.addView(tvOutput);
        clearText();
        print(tvOutput);
    }

    @Override public void promptPickUp(Player player){
        prompter.promptPickUp(this, player);
    }

    @Override public void promptSubPauseMenu(){
        prompter.promptSubPauseMenu(GameActivity.this);
    }

    @Override
    public void showInventory() {
        initShower();
        shower.showInventory();
    }

    @Override
    public void showShop(OptionType optionType) {
        initShower();
        shower.showShop(optionType);
    }

    @Override
    public void showEquipment() {
        initShower();
        shower.showEquipment();
    }

    @Override public void showStatus() {
        initShower();
        shower.showStatus();
    }

    @Override
    public void showSkills() {
        initShower();
        shower.showSkills();
    }

    @Override public void showQuests() {
        initShower();
        shower.showQuests();
    }

    @Override public void showPets() {
        initShower();
        shower.showPets();
    }

    @Override
    public void showCraftshop() {
        initShower();
        shower.showCraftshop();
    }

    @Override
    public void showCraft() {
        initShower();
        shower.showCraft();
    }

    @Override public Game getGame(){
        return game;
    }

    @Override public TextView getTvOutput(){
        return tvOutput;
    }

    @Override public LinearLayout getTvOutputLayout() {
        return tvOutputLayout;
    }

    @Override public TextView getMapView() {
        return mapView;
    }

    @Override public Prompter getPrompter(){
        if(prompter==null){
            prompter = new Prompter();
        }
        return prompter;
    }

    /**
     * Back and Menu are always consumed (true is returned) even when no prompter exists, so the
     * system never handles them here; with a prompter both open the pause menu.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event){
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if(prompter!=null){
                onSettingsClick(null);
            }
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_MENU)) {
            if(prompter!=null){
                onSettingsClick(null);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override public void onUserLeaveHint()
    {
        super.onUserLeaveHint();
        // Music is stopped here only when the activity is finishing; a plain leave relies on
        // onStop.
        if(this.isFinishing()){
            stopMusic();
        }
    }

    @Override public void finish(){
        super.finish();
        stopMusic();
    }

    @Override public void onBackPressed() {
        onSettingsClick(null);
    }

    @Override
    public void showCombat(Monster monster, boolean isFleeable, GameActivityResultCallback callback) {
        initShower();
        shower.showCombat(monster, isFleeable, callback);
    }

    @Override public void setUpCombatOptions(Combat combat){
        // Combat buttons replace all option buttons in a fixed order, with Flee appended only when
        // the combat is fleeable.
        optionsButtons.removeAllViews();

        Button btnAttack = Buttons.createCombatButton(this, CombatOption.ATTACK, combat);
        optionsButtons.addView(btnAttack);
        Button btnArmor = Buttons.createCombatButton(this, CombatOption.RING, combat);
        optionsButtons.addView(btnArmor);
        Button btnPet = Buttons.createCombatButton(this, CombatOption.PET_ATTACK, combat);
        optionsButtons.addView(btnPet);
        Button btnDefend = Buttons.createCombatButton(this, CombatOption.DEFEND, combat);
        optionsButtons.addView(btnDefend);
        Button btnPotion = Buttons.createCombatButton(this, CombatOption.POTIONS, combat);
        optionsButtons.addView(btnPotion);

        if(combat.isFleeable()){
            Button btnFlee = Buttons.createCombatButton(this, CombatOption.FLEE, combat);
            optionsButtons.addView(btnFlee);
        }

    }

    public LinearLayout getMapViewLayout() {
        return mapViewLayout;
    }

    @Override public LinearLayout getOptionsButtons() {
        return optionsButtons;
    }

    @Override
    public void setOptionsButtons(List<Option> options){
        // Option buttons are rebuilt from scratch; a Druid or Merchant button gets a yellow "!"
        // before its type text when that character exists at the location and has not yet been
        // found by the player.
        optionsButtons.removeAllViews();

        for(Option option : options){
            Button optionButton = Buttons.createOptionButton(this, option);
            if(option.getType().equals(OptionType.DRUID)){
                Druid druid =  game.getLocation().getDruid();
                if(druid!=null && !druid.isFoundByPlayer()){
                    optionButton.setText(Html.fromHtml("<font color=\"#f0f000\">!</font> " + option.getType().getText(this)));
                }
            }else if(option.getType().equals(OptionType.MERCHANT)){
                Merchant merchant = game.getLocation().getMerchant();
                if(merchant!=null && !merchant.isFoundByPlayer()){
                    optionButton.setText(Html.fromHtml("<font color=\"#f0f000\">!</font> " + option.getType().getText(this)));
                }
            }
            optionsButtons.addView(optionButton);
        }
    }

    @Override
    public List<MonsterData> getMonstersData() {
        return getRARSystem().getMonstersData();
    }

    @Override public PrompterTimer getPrompterTimer() {
        return prompterTimer;
    }

    @Override public TCImageLoader getTcImageLoader() {
        return tcImageLoader;
    }

    private HorizontalScrollView getCommonButtons() {
        return commonButtons;
    }

    private LinearLayout getTopStuffBottom(){
        return topStuffBottom;
    }

    private RelativeLayout getMainLayout(){
        return mainLayout;
    }

    /**
     * The view is removed from both possible parents before addView, because adding a view that
     * still has a parent throws IllegalStateException; removal errors are ignored.
     */
    @Override public void setButtonsToBottom(){
        HorizontalScrollView buttons = getCommonButtons();
        LinearLayout bottomLayout = getTopStuffBottom();
        RelativeLayout mainLayout = getMainLayout();
        try{
            bottomLayout.removeView(buttons);
            mainLayout.removeView(buttons);
        }catch (Exception e){}
        bottomLayout.addView(buttons);
    }

    @Override public void setButtonsToTop(){
        HorizontalScrollView buttons = getCommonButtons();
        RelativeLayout mainLayout = getMainLayout();
        LinearLayout bottomLayout = getTopStuffBottom();
        try{
            bottomLayout.removeView(buttons);
            mainLayout.removeView(buttons);
        }catch (Exception e){}
        mainLayout.addView(buttons);
    }

    @Override public void promptStashIncrease(){
        // Offers 15 more stash slots at 200 gold per slot of the new size. Example: a stash of 30
        // gives a new capacity of 45 and a cost of 45 × 200 = 9000 gold, both shown in the HTML
        // message passed to the navigator.
        int increaseValue = 15;
        int cost = (game.getPlayer().getStash().getSize() + increaseValue) * 200;
        String title = "<font color=\"#FFFFFF\">" + getString(R.string.text_increase_stash_capacity) + "</font>";
        String l1 = "<font color=\"#FFFFFF\">" + getString(R.string.text_increase_the) + " </font>";
        l1 += "<font color=\"#CC6600\">" + getString(R.string.text_stash_caps) + "</font>";
        l1 += "<font color=\"#FFFFFF\">";
        l1 += " " + getString(R.string.text_capacity_to) + " </font><font color=\"#FFD700\">"
                + (game.getPlayer().getStash().getSize() + increaseValue)
                + "</font><font color=\"#FFFFFF\">?";
        l1 += " " + getString(R.string.text_it_is) + " </font><font color=\"#f0f000\">" + cost
                + "</font>";
        l1 += "<font color=\"#FFFFFF\">";
        l1 += " " + getString(R.string.text_gold_caps) + ".</font>";
        getNavigator().openIncreaseStashCapacity(this, title, l1);
    }

    @Override public GameSettings getGameSettings(){
        return getRARSystem().getGameSettings(null);
    }

    @Override public void saveGame(boolean navigateMain) {
        // initGameSettings runs first, which writes the in-memory settings out when present; the
        // player's island is then saved along with the game.
        initGameSettings();
        Game game = this.game;
        saveGameAndIsland(game, game.getPlayer().getIsland());
        if(navigateMain) getNavigator().navigateToMainActivity(this);
    }

    @Override public void saveGameCollections(){
        getIoManager().saveGameCollections(this, getRARSystem());
    }

    private void saveUserName(String userName){
        getIoManager().saveUsername(userName, this);
    }

    @Override
    public void showStash(boolean showSelectedStash) {
        clearOutput();
        initShower();
        shower.showStash(showSelectedStash);
    }

    @Override
    public void promptSail() {
        getNavigator().openSailDialog(this);
    }

    @Override
    public void showChooseIsland() {
        initShower();
        shower.showChooseIsland();
    }

    @Override
    public void promptMapLegend(){
        prompter.promptMapLegend(this);
    }

    @Override
    public void promptChooseArmorWeaponGem(Gem g) {
        prompter.promptChooseArmorWeaponToIncreaseStats(this, g);
    }

    @Override
    public void reprint(){
        clearText();
        printMiniMap(game.getPlayer());
        Printer.printLocation(this, game.getPlayer().getLocation(), game.getPlayer());
        print(tvOutput);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Undoes the unclickable state set when the child activity was started.
        mainLayout.setClickable(true);
        // Only RESULT_CANCELED is processed. The request code maps to a ResultManager class name
        // in RARSystem, which is instantiated by reflection through its no-argument constructor
        // and given the result data; the pending callback then runs once and is cleared. An
        // unmapped code makes Class.forName throw, and that exception, like any other here, is
        // ignored.
        if (resultCode == Activity.RESULT_CANCELED){
            String className = getRARSystem().getResultCodeManagerMap().get(requestCode);
            try {
                ResultManager resultManager = (ResultManager)Class.forName(className)
                        .newInstance();
                resultManager.manage(this, data);
                if(callback!=null) callback.onResultCallback();
                callback=null;
            }catch(Exception e){

            }
            // Stat views are refreshed only for a living player.
            if(game.getPlayer().isAlive()){
                updatePlayerViews();
            }
        }
    }

    @Override public void open(Intent destinyIntent, int intentCode){
        // Blocks taps on the main screen until onActivityResult restores them.
        mainLayout.setClickable(false);
        startActivityForResult(destinyIntent, intentCode);
    }

    /**
     * One-shot callback for the next result handled in onActivityResult; a later open with a
     * callback replaces it.
     */
    private GameActivityResultCallback callback = null;
    public void open(Intent destinyIntent, int intentCode, GameActivityResultCallback callback){
        mainLayout.setClickable(false);
        startActivityForResult(destinyIntent, intentCode);
        this.callback = callback;
    }

    public interface GameActivityResultCallback {
        void onResultCallback();
    }

    @Override public String getPlayerName(){
        return getIoManager().loadUserName(getApplicationContext());
    }

    @Override public void startActivityForResult(Intent intent, int requestCode) {
        try{
            // Every startActivityForResult from this activity disables clicks, even calls made
            // from other classes; errors here (for example before binding) are ignored so the
            // launch still happens.
            getMainLayout().setClickable(false);
        }catch (Exception e){}
        super.startActivityForResult(intent, requestCode);
    }

    private void initMusic(){
        if(music==null){
            music = new Music();
        }
    }

    @Override public void stopMusic(){
        if(music!=null && music.isPlaying()){
            music.stop();
        }
    }

    @Override
    public PreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    public void saveGameAndIsland(Game game, Island island){
        // The island is registered in the game's island manager before saving, so the saved game
        // reflects it.
        game.getIslandManager().addIslandOrUpdate(island);
        getIoManager().saveGameAndIsland(game, island);
    }

    public void promptMessage(String message){
        prompter.promptInfoMessage(this, message);
    }

    public void promptBank(){
        new PrompterBank(this).promptBank();
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                     int[] grantResults) {
        if (requestCode == RC_SHARE_STATUS) {
            // Shares only when the results array is non-empty and its first entry is granted; a
            // denial does nothing.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareStatus();
            }
        }

    }

    public void shareStatus(){
        getScreenShot(tvOutputLayout);
    }

    public void getScreenShot(View view) {
        // The capture waits for the next global layout, and the listener removes itself first so
        // it runs only once. The drawing cache is rebuilt, copied into a new Bitmap with
        // createBitmap before the cache is disabled, then written to storage and shared.
        final View hackyView = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override public void onGlobalLayout() {
                        hackyView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        hackyView.destroyDrawingCache();
                        hackyView.setDrawingCacheEnabled(true);
                        Bitmap bitmap = Bitmap.createBitmap(hackyView.getDrawingCache());
                        hackyView.setDrawingCacheEnabled(false);
                        saveImageToInternalStorage(bitmap);
                        shareFinal();
                    }
                });
    }

    private void shareFinal(){
        // Builds a content URI for images/status.png in the cache directory through the app's
        // FileProvider authority; the chooser intent grants the receiver read access to it.
        File imagePath = new File(getCacheDir(), "images");
        File newFile = new File(imagePath, "status.png");
        Uri contentUri = FileProvider.getUriForFile(this,
                "com.wellerex.randomadventureroguelike.provider", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, "Share status!"));
        }
    }

    public Bitmap saveImageToInternalStorage(Bitmap bmp){
        // Writes the bitmap as PNG at quality 100 to images/status.png under the cache directory,
        // recreating that directory first; an IOException is printed and otherwise ignored.
        Bitmap returnedBitmap = bmp;
        try {
            //The file path
            File imagePath = new File(getCacheDir(), "images");
            File f = new File(getCacheDir(), "status.png");
            if(f.exists()){
                f.delete();
                f.mkdirs();
            }

            //Recreate the images directory
            imagePath.delete();
            imagePath.mkdirs();

            //Create the new path and file
            FileOutputStream fos = new FileOutputStream(imagePath+"/status.png");

            //Write the bitmap to the file
            returnedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

            //Cleanup
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // The input bitmap is returned unchanged whether or not the write succeeded.
        return returnedBitmap;
    }

}
