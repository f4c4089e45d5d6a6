/*
 * Each test starts a new game and uses fight() to put a generator-made monster on the hero's
 * location and choose its Attack option. It then taps the combat buttons by label the way a player
 * would. Results are read from the output layout, the map view, dialogs and entity stats, with
 * stats pushed to extremes so the outcome does not hang on a roll. The tests cover attack, defend,
 * pet attack, ring spell, potion, flee, victory rewards, level-up, death with restart and the
 * cemetery, and an egg hatching into a named pet. Small helpers find option buttons by label and
 * read the output text.
 */
package com.wellerex.randomadventureroguelike.game.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.TestSupport;
import com.wellerex.randomadventureroguelike.android.activity.CemeteryActivity;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.MainActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.CombatSkillType;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.generators.PetGenerator;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfiguratorNest;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Egg;
import com.wellerex.randomadventureroguelike.game.items.impl.Potion;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Fights as a player does: a monster of the game's own generator on the hero's tile, the Attack
 * option, then the combat buttons and prompts. Stats are set so that every roll gives the same
 * outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class CombatTest {

    @Test
    public void attackHitsTheMonster() {
        GameActivity main = GameTestSupport.newGame();
        Monster monster = fight(main);
        // With defense at 1000 the hit drops to 1 damage, so health goes from 100 to 99 and the
        // map view shows 99 %.
        monster.setBaseDefense(1000);

        tap(main, "Attack");

        assertEquals(99, monster.getHealth());
        assertTrue(output(main).contains(monster.getName() + " receives 1 damage"));
        assertTrue(TestSupport.textOf(main.getMapViewLayout()).contains("99 %"));
    }

    @Test
    public void defendingShowsItsTurns() {
        GameActivity main = GameTestSupport.newGame();
        fight(main);

        tap(main, "Defend");

        // The defend length is random, so the pattern accepts any count from 2 to 5 and prints the
        // output on failure.
        assertTrue(output(main), output(main).matches("(?s).*is defending for [2-5] turns!.*"));
    }

    @Test
    public void activePetAttacksSpendsEnergyAndSharesTheVictory() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        Pet pet = PetGenerator.generatePet(main.getGame().getMonstersData().get(0));
        player.setActivePet(pet);
        Monster monster = fight(main);
        // At 1 health, any pet hit kills, so a single tap ends the fight.
        monster.setHealth(1);

        tap(main, "Pet Attack");
        // One pet attack must leave the pet at 4 energy.
        assertEquals(4, pet.getEnergy());
        assertTrue(output(main).contains("Your " + pet.getName()));
        assertTrue(monster.isDead());
        // The pet's experience is checked only after the victory prompt is accepted.
        GameTestSupport.accept(main);

        assertTrue(pet.getTotalExperience() > 0);
    }

    @Test
    public void ringSpellIsCastFromItsPrompt() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        // A level-1 ring with no ore becomes the equipped ring, and its combat skill is the spell
        // the prompt casts.
        player.getEquipment().checkAddArmor(new Armor(main, 1, null, ArmorType.RING));
        CombatSkill spell = player.getEquipment().getRing().getCombatSkill();
        int uses = spell.getUsesLeft();
        fight(main);

        tap(main, "Ring");
        // The Ring option opens a dialog, and its Cast button spends one use and closes that
        // dialog.
        GameTestSupport.click(ShadowDialog.getLatestDialog(), "Cast");

        assertEquals(uses - 1, spell.getUsesLeft());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A ring that rolls 0 to 5 gets an ice spell of the two weakest tiers, Iceball or Freeze.
        for (int i = 0; i < 200; i++) {
            CombatSkill low = new Armor(main, 3, OreType.BRONZE, ArmorType.RING).getCombatSkill();
            assertTrue(low.getName(), low.getType() != CombatSkillType.ICE || low.getId() <= 5);
        }
    }

    @Test
    public void potionIsDrunkFromItsPrompt() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        Potion potion = (Potion) ItemGenerator.generatePotion(main, PotionType.HEAL);
        player.getItemsInventory().add(potion);
        player.setHealth(50);
        Monster monster = fight(main);
        // Freezing the monster leaves the health check below to the potion alone.
        monster.setFrozen(main.getGame(), true);

        tap(main, "Potions");
        GameTestSupport.click(ShadowDialog.getLatestDialog(), "Use");

        // Healing stops at 100. For example, 50 + 30 gives 80, while 50 + 70 gives 100.
        assertEquals(Math.min(100, 50 + potion.getPotionAmount()), player.getHealth());
        assertFalse(player.getItemsInventory().contains(potion));
        assertTrue(output(main).contains(" used Potion!"));
    }

    @Test
    public void fleeingEscapesAndOnlyFleeableFightsOfferIt() {
        GameActivity main = GameTestSupport.newGame();
        Game game = main.getGame();
        Monster monster = fight(main);
        // Speed 100 makes the escape succeed, so the fight ends and the exploring options such as
        // Wait come back.
        game.getPlayer().setBaseSpeed(100);

        tap(main, "Flee");

        assertTrue(monster.isFled());
        assertTrue(monster.isAlive());
        assertEquals(GameState.EXPLORING, game.getState());
        assertNotNull(GameTestSupport.find(options(main), "Wait"));

        // Passing false opens a combat that still offers Attack but no Flee.
        main.showCombat(monster, false, null);
        assertNotNull(GameTestSupport.find(options(main), "Attack"));
        assertNull(GameTestSupport.find(options(main), "Flee"));
    }

    @Test
    public void victoryPromptGivesGoldAndExperience() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        Monster monster = fight(main);
        // With attack at 100 the first hit kills, and the reward comes only after the victory
        // prompt is accepted.
        player.setBaseAttack(100);
        long gold = player.getGold();
        int experience = player.getTotalExperience();

        tap(main, "Attack");
        assertTrue(monster.isDead());
        GameTestSupport.accept(main);

        // Gold must rise by exactly the monster's getGoldGiven value.
        assertEquals(gold + monster.getGoldGiven(), player.getGold());
        assertTrue(player.getTotalExperience() > experience);
        assertEquals(1, player.getMonstersKilled());
    }

    @Test
    public void levelUpRaisesTheChosenStat() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        fight(main);
        player.setBaseAttack(100);
        // Experience one short of the threshold means the kill's experience levels the hero up.
        player.getPlayerStats().setExperience(player.getExperienceNeeded() - 1);
        int defense = player.getBaseDefense();
        int speed = player.getBaseSpeed();

        tap(main, "Attack");
        GameTestSupport.accept(main);
        // After the victory prompt a level-up prompt opens. Choosing speed and answering it sends
        // the choice back to the game.
        Activity levelUp = GameTestSupport.openPrompt(main);
        levelUp.findViewById(R.id.speedButton).performClick();
        GameTestSupport.answer(main, levelUp);

        assertEquals(2, player.getLevel());
        assertEquals(speed + 1, player.getBaseSpeed());
        // Only the chosen stat rises, while defense and the raised attack stay as they were.
        assertEquals(defense, player.getBaseDefense());
        assertEquals(100, player.getBaseAttack());
    }

    @Test
    public void deathOpensTheDeadPromptRestartsAndEntersTheCemetery() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        player.setPermadeath(false);
        Monster monster = fight(main);
        player.setHealth(1);
        // With this much attack and speed the monster's blow kills the 1-health hero during the
        // Attack turn.
        monster.setAttack(1000);
        monster.setBaseSpeed(1000);

        tap(main, "Attack");
        assertTrue(player.isDead());
        // The dead prompt is the activity that accept returns, and its window names the killer.
        Activity dead = GameTestSupport.accept(main);
        assertTrue(TestSupport.textOf(dead.getWindow().getDecorView()).contains("was killed by"));

        tap(main, "Restart");
        assertEquals(MainActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A fresh Cemetery must list this hero at level 1 once its data loads.
        CemeteryActivity cemetery = Robolectric.buildActivity(CemeteryActivity.class).setup().get();
        TestSupport.idleUntil(() -> TestSupport.textOf(cemetery.getWindow().getDecorView())
                .contains("1. " + Html.fromHtml(player.getName()) + " (1)"));

        // A new hero does not inherit the dead hero's revival penalty.
        assertTrue(main.getPreferencesManager().isPlayerDead());
        assertFalse(GameTestSupport.newGame().getPreferencesManager().isPlayerDead());
    }

    @Test
    public void nestEggHatchesIntoANamedPet() {
        GameActivity main = GameTestSupport.newGame();
        Game game = main.getGame();
        Player player = game.getPlayer();
        // The nest configurator places an egg first in the location's items, which the cast relies
        // on.
        new LocationConfiguratorNest().configure(main, player.getIsland(), game.getLocation());
        Egg egg = (Egg) game.getLocation().getItems().get(0);
        GameTestSupport.showOptions(main);
        tap(main, "Pick Up");
        // The first Pick Up is the option button and the second is the button in the pick-up
        // dialog.
        GameTestSupport.click(ShadowDialog.getLatestDialog(), "Pick Up");
        assertTrue(player.hasItem(ItemType.EGG));

        // Waiting ends as soon as the egg hatches, with a limit of 50 turns.
        for (int turn = 0; turn < 50 && player.getActivePet() == null; turn++) {
            tap(main, "Wait");
        }
        // The hatching opens a naming dialog whose text field takes the pet's name before OK is
        // pressed.
        Dialog name = ShadowDialog.getLatestDialog();
        findEditText(name.getWindow().getDecorView()).setText("Pip");
        GameTestSupport.click(name, "OK");
        GameTestSupport.accept(main);

        Pet pet = player.getActivePet();
        assertEquals("Pip", pet.getName());
        // The pet's monster id must match the entry found by using the egg's monster id as a list
        // index.
        assertEquals(game.getMonstersData().get(egg.getMonsterId()).getMonsterId(), pet.getMonsterId());
        assertFalse(player.hasItem(ItemType.EGG));
    }

    /** A level-1 monster of the game's first kind on the hero's tile, then the Attack option. */
    private static Monster fight(GameActivity main) {
        Game game = main.getGame();
        // It uses id "1" and the hero's island, then sets the monster on the current location.
        Monster monster = MonsterGenerator.generateMonsterById(game, game.getLocation(), "1",
                game.getPlayer().getIsland(), false);
        game.getLocation().setMonster(monster);
        // The options are rebuilt so that an "Attack <name>" button for the new monster exists.
        GameTestSupport.showOptions(main);
        tap(main, "Attack " + monster.getName());
        return monster;
    }

    private static void tap(GameActivity main, String text) {
        GameTestSupport.click(options(main), text);
    }

    private static View options(GameActivity main) {
        return main.findViewById(R.id.optionsButtons);
    }

    private static String output(GameActivity main) {
        return TestSupport.textOf(main.findViewById(R.id.tvOutputLayout));
    }

    /**
     * A depth-first search that returns the first EditText under view, or null when there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
