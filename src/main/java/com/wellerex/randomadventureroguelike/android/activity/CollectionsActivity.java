/*
 * Collection screen with four tabs (monsters, ring spells, fish, plants) that share one scrolling
 * container and one header text view. Each tab handler clears the container, writes a header with
 * the completion percentage in a colour of its own, scrolls back to the top and appends one row
 * plus a separator for each entry. A row shows status icons, with a black icon for each state not
 * yet reached, and shows the entry's name only once the entry is known. Monster rows open a
 * description prompt when tapped. Monsters are shown on creation, and music is an optional player
 * started from the saved settings.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.android.data.GameCollections;
import com.wellerex.randomadventureroguelike.android.data.MonsterCollectionData;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.android.ui.creators.ImageViews;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.enums.CollectionType;
import com.wellerex.randomadventureroguelike.game.general.constants.Fishes;
import com.wellerex.randomadventureroguelike.game.general.constants.Plants;
import com.wellerex.randomadventureroguelike.game.general.constants.Ringspells;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.sound.Music;

import java.util.List;

public class CollectionsActivity extends RARActivity {

    /**
     * Container that every tab empties and refills.
     */
    private LinearLayout collectionsLayout;
    /**
     * Header used by every tab, despite its name.
     */
    private TextView     colMonstersTV;
    private ScrollView   collectionsScrollView;

    private Prompter     prompter;

    private Music        music;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collections);
        initializeViews();
        prompter = new Prompter();
        initMusic();
        showMonsters();
    }

    private void showMonsters() {
        GameCollections col = getRARSystem().getGameCollections();
        List<MonsterData> monsters = getRARSystem().getMonstersData();
        // A null collection shows 0 % and no monster rows.
        int percentage = col != null ? col.getMonstersPercentage() : 0;
        // Html.fromHtml turns the font tags into coloured spans: the label and "%" in white, the
        // number in its own colour.
        colMonstersTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.col_act_monsters) + " - </font><font color=\"#f000f0\">" + percentage + "</font><font color=\"#FFFFFF\"> %</font>"));
        // The null check sits in the loop condition, so a missing collection shows the header and
        // no rows. Each monster adds two children to the container: its row and a separator.
        for (int i = 0; col != null && i < monsters.size(); i++) {
            MonsterData monster = monsters.get(i);
            LinearLayout monsterLayout = createMonsterLayout(monster, col);
            monsterLayout.setGravity(Gravity.LEFT);
            collectionsLayout.addView(monsterLayout);
            TextView separator = TextViews.createItemSeparatorTV(this);
            collectionsLayout.addView(separator);
        }
    }

    private LinearLayout createMonsterLayout(final MonsterData monster, GameCollections col) {
        LinearLayout layout = LinearLayouts.createHorizontalLinearLayout(this);
        // The collection array is indexed by id minus one; for example id "3" reads element 2. A
        // non-numeric id throws NumberFormatException.
        int monsterId = Integer.parseInt(monster.getMonsterId());
        MonsterCollectionData mcd = col.getMonsterCollectionDatas()[monsterId - 1];
        
        // The flags are held in final locals so the click listener can read them after this method
        // returns.
        final boolean isSeen = mcd.isSeen();
        final boolean isKilled = mcd.isKilled();
        final boolean isPet = mcd.isPet();
        final int quantityKilled = mcd.getQuantityKilled();
        
        LinearLayouts.createHorizontalLinearLayout(this);
        layout.setGravity(Gravity.LEFT);
        // The name is passed only if the monster is seen, killed or a pet; otherwise the name view
        // is built with a null name.
        TextView tv = isSeen || isKilled || isPet ? TextViews.createCollectionName(this, monsterId, monster.getName(), CollectionType.MONSTER) : TextViews.createCollectionName(this, monsterId, null, CollectionType.MONSTER);
        // Icons go in the order pet, seen, killed, and a black icon fills each slot whose state is
        // false, so every row holds exactly three icons before the name.
        if (isPet) {
            layout.addView(ImageViews.createMonsterPetIcon(this));
        } else {
            layout.addView(ImageViews.createBlackIcon(this));
        }
        if (isSeen) {
            layout.addView(ImageViews.createMonsterSeenIcon(this));
        } else {
            layout.addView(ImageViews.createBlackIcon(this));
        }
        if (isKilled) {
            layout.addView(ImageViews.createMonsterKilledIcon(this));
        } else {
            layout.addView(ImageViews.createBlackIcon(this));
        }
        layout.addView(tv);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A monster that is not seen, killed or a pet ignores taps, so no description
                // opens for it.
                if(!isSeen && !isKilled && !isPet) {
                    return;
                }
                // The kill count shown is the one read when the row was built; a later change
                // appears only after the list is rebuilt.
                prompter.promptCollectionMonsterDescription(CollectionsActivity.this, monster, quantityKilled);
            }
        });
        return layout;
    }

    private void showRingspells() {
        String[] spells = Ringspells.getSpellsNames();
        // Spell index i is both the key for the gotten flag and the position in the spell types
        // array, so the names and the types must stay in the same order.
        for (int i = 0; i < spells.length; i++) {
            String spell = spells[i];
            LinearLayout spellLayout = LinearLayouts.createHorizontalLinearLayout(this);
            spellLayout.setGravity(Gravity.LEFT);
            boolean isSpellGotten = getRARSystem().getGameCollections().isRingspellGotten(i);
            if (isSpellGotten) {
                spellLayout.addView(ImageViews.createCombatSkillIcon(this, Ringspells.getSpellsTypes()[i]));
            } else {
                spellLayout.addView(ImageViews.createBlackIcon(this));
            }
            TextView tv = isSpellGotten ? TextViews.createCollectionName(this, i, spell, CollectionType.RINGSPELL) : TextViews.createCollectionName(this, i, null, CollectionType.RINGSPELL);
            spellLayout.addView(tv);
            collectionsLayout.addView(spellLayout);
            TextView separator = TextViews.createItemSeparatorTV(this);
            collectionsLayout.addView(separator);
        }
    }

    /**
     * Same row pattern as the ring spells: a fished icon or a black one, then the name if the fish
     * has been caught.
     */
    private void showFishes() {
        String[] fishes = Fishes.FISHES_NAMES;
        for (int i = 0; i < fishes.length; i++) {
            String fish = fishes[i];
            LinearLayout fishLayout = LinearLayouts.createHorizontalLinearLayout(this);
            fishLayout.setGravity(Gravity.LEFT);
            boolean isFishFished = getRARSystem().getGameCollections().isFishFished(i);
            if (isFishFished) {
                fishLayout.addView(ImageViews.createFishedFishIcon(this));
            } else {
                fishLayout.addView(ImageViews.createBlackIcon(this));
            }
            TextView tv = isFishFished ? TextViews.createCollectionName(this, i, fish, CollectionType.FISH) : TextViews.createCollectionName(this, i, null, CollectionType.FISH);
            fishLayout.addView(tv);
            collectionsLayout.addView(fishLayout);
            TextView separator = TextViews.createItemSeparatorTV(this);
            collectionsLayout.addView(separator);
        }
    }

    private void showPlants() {
        // The position i in PLANTS_NAMES is the index passed to isPlantGathered.
        for (int i = 0; i < Plants.PLANTS_NAMES.length; i++) {
            String plant = Plants.PLANTS_NAMES[i];
            LinearLayout plantLayout = LinearLayouts.createHorizontalLinearLayout(this);
            plantLayout.setGravity(Gravity.LEFT);
            boolean isPlantGathered = getRARSystem().getGameCollections().isPlantGathered(i);
            if (isPlantGathered) {
                plantLayout.addView(ImageViews.createGatheredPlantIcon(this));
            } else {
                plantLayout.addView(ImageViews.createBlackIcon(this));
            }
            TextView tv = isPlantGathered ? TextViews.createCollectionName(this, i,plant, CollectionType.PLANT) : TextViews.createCollectionName(this, i,null, CollectionType.PLANT);
            plantLayout.addView(tv);
            collectionsLayout.addView(plantLayout);
            TextView separator = TextViews.createItemSeparatorTV(this);
            collectionsLayout.addView(separator);
        }
    }

    private void initMusic() {
        // Once the settings are loaded, the listener reads them again with a null listener. Music
        // starts only if settings exist and music is enabled; otherwise music stays null and every
        // later music check does nothing.
        getRARSystem().getGameSettings(new com.wellerex.randomadventureroguelike.android.activity.RARActivity.OnGameSettingsLoadedListener() {

            @Override
            public void onGameSettingsLoaded() {
                GameSettings gameSettings = getRARSystem().getGameSettings(null);
                if (gameSettings != null && gameSettings.isMusicEnabled()) {
                    music = new Music();
                    music.startSong(CollectionsActivity.this, R.raw.wellerex_02);
                }
            }
        });
    }

    private void initializeViews() {
        collectionsLayout = (LinearLayout) findViewById(R.id.collectionsLayout);
        colMonstersTV = (TextView) findViewById(R.id.colMonstersTV);
        collectionsScrollView = (ScrollView) findViewById(R.id.collectionsScrollView);
    }

    /** Monsters collection */
    public void onMonstersClick(View view) {
        // Clears the previous tab's rows first; without this the monster rows would be appended
        // below them.
        collectionsLayout.removeAllViews();
        // showMonsters writes this same header again right after.
        colMonstersTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.col_act_monsters) + " - </font><font color=\"#f000f0\">" + getRARSystem().getGameCollections().getMonstersPercentage() + "</font><font color=\"#FFFFFF\"> %</font>"));
        // Scrolls back to the top so the new list starts at its first row.
        collectionsScrollView.smoothScrollTo(0, 0);
        showMonsters();
    }

    /** Ringspells collection */
    public void onRingspellsClick(View view) {
        collectionsLayout.removeAllViews();
        // Each tab colours its percentage differently; otherwise the header is built the same way
        // as the monsters header.
        colMonstersTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.col_act_ringspells) + " - </font><font color=\"#00f0f0\">" + getRARSystem().getGameCollections().getRingspellsPercentage() + "</font><font color=\"#FFFFFF\"> %</font>"));
        collectionsScrollView.smoothScrollTo(0, 0);
        showRingspells();
    }

    /** Fishes collection */
    public void onFishesClick(View view) {
        collectionsLayout.removeAllViews();
        colMonstersTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.col_act_fish) + " - </font><font color=\"#5085EF\">" + getRARSystem().getGameCollections().getFishesPercentage() + "</font><font color=\"#FFFFFF\"> %</font>"));
        collectionsScrollView.smoothScrollTo(0, 0);
        showFishes();
    }

    /** Plants collection */
    public void onPlantsClick(View view) {
        collectionsLayout.removeAllViews();
        colMonstersTV.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.col_act_plants) + " - </font><font color=\"#0EFF09\">" + getRARSystem().getGameCollections().getPlantsPercentage() + "</font><font color=\"#FFFFFF\"> %</font>"));
        collectionsScrollView.smoothScrollTo(0, 0);
        showPlants();
    }

    public void onBackButtonClick(View view) {
        stopMusic();
        getNavigator().navigateToMainActivity(this);
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    /**
     * The base back handling runs first, then the music stops and the main screen is opened.
     */
    private void onBackClick() {
        super.onBackPressed();
        stopMusic();
        getNavigator().navigateToMainActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Home runs the leave hook, which finishes this screen; Menu is swallowed; any other key
        // returns false as unhandled.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            onUserLeaveHint();
            consumed = true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            consumed = true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
    }

    @Override
    public void onResume() {
        super.onResume();
        if (music != null) {
            if (!music.isPlaying()) {
                // A stopped player restarts with the title track, not the track chosen in
                // initMusic.
                music.startSong(this, R.raw.wellerex_title);
            }
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving the app finishes this screen, whereas the cemetery screen only stops its music.
        if (!isFinishing()) {
            this.finish();
            stopMusic();
        }
    }

    /**
     * Stops only a player that exists and is playing, so every exit path can call it more than
     * once.
     */
    private void stopMusic() {
        if (music != null) {
            if (music.isPlaying()) {
                music.stop();
            }
        }
    }

    /**
     * Intent that callers use to open this screen.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, CollectionsActivity.class);
    }
}
