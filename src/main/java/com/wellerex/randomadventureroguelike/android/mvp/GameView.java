/*
 * Declares what game logic needs from its Android screen: access to the running Game, monster
 * data, settings and preferences. It also declares operations that print to the output area,
 * rebuild option buttons, open panels such as status, inventory, skills, pets, quests and shops,
 * play music, prompt the player and save. Code depending on it can drive the screen without naming
 * a concrete activity, apart from showCombat, whose callback type is nested in GameActivity. The
 * on...Click methods taking a View match the public void method(View) signature Android layouts
 * require for onClick handlers.
 */
package com.wellerex.randomadventureroguelike.android.mvp;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.android.PreferencesManager;
import com.wellerex.randomadventureroguelike.android.TCImageLoader;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.android.ui.PrompterTimer;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Combat;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.options.Option;

import java.util.List;

public interface GameView {

	public List<MonsterData> getMonstersData();
	
	public Game getGame();
	
	public String getPlayerName();

	public void startGame(Game arrGa_game);
	
	public void startNewGame();
	
	public void showStatus();
	
	public void showEquipment();

	public void updatePlayerViews();

	public void setUpCombatOptions(Combat arrC_combat);

	public void onUseSkillsClick(View view);

	public void showSkills();

	public void promptChooseArmorWeaponGem(Gem arrG_gem);

	/**
	 * Both the output LinearLayout and the output TextView are exposed, alongside clearTVOutput
	 * and clearOutput, so callers can reach either level of the output area.
	 */
	public LinearLayout getTvOutputLayout();

	public void onUseActionsClick(View view);

	public void onEquipmentClick(View view);

	public void onSkillsClick(View view);

	public void onStatusClick(View view);

	public void onInventoryClick(View view);

	public void onMapClick(View view);

	public void onSettingsClick(View view);

	public void onQuestClick(View view);

	public void onJourneyClick(View view);

	public void clearTVOutput();

	public void clearOutput();

	public Prompter getPrompter();

	public void showCraft();

	public void showCraftshop();

	public void showInventory();

	public void promptSail();

	public void exitGame();

	public void promptPickUp(Player arrP_player);

	public GameSettings getGameSettings();

	public void saveGame(boolean arrB_logoff);

	public void startMusic();

	public void startGameOverMusic();

	public void stopMusic();

	public void hideDirections();

	public void showChooseIsland();

	public void promptStashIncrease();

	public void fillIslandNameView();

	public TextView getTvOutput();

	public void hideCommonButtons();
	
	public void showCommonButtons();
	
	public PrompterTimer getPrompterTimer();

	public void onPetsClick(View view);

	public void fillLocationView(Location arrL_currentLocation);

	public void printMiniMap(Player arrP_player);

	public void showPets();

	/**
	 * Implementers must accept a GameActivity.GameActivityResultCallback, the only member here
	 * that ties the interface to a specific activity class.
	 */
	public void showCombat(Monster arrM_monster, boolean arrb_fullCombat, GameActivity.GameActivityResultCallback dDefaultResultCallback);

	public void saveGameCollections();

	public TCImageLoader getTcImageLoader();

	public void promptMapLegend();

	public LinearLayout getOptionsButtons();

	public void setButtonsToBottom();

	public void setButtonsToTop();

	public void setOptionsButtons(List<Option> arrS_options);

	public void removeOptionsButtons();

	public void showQuests();

	public void showStash(boolean arrb_inventory);

	public void promptSubPauseMenu();

	public PreferencesManager getPreferencesManager();

	public void initGameSettings();

	public void showDirections();

	public TextView getMapView();

	public void showAllViews();

	public void showShop(OptionType optionType);

	public void reprint();
	
	public void open(Intent arrI_intent, int arri_viewId);

}
