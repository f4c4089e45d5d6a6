/*
 * Exercises NPC conversations and quest flows: villager chat, rescue and item-return quests, the
 * prophet's pages, and the wise man leading into the final boss. Quests come from the game's own
 * generator through the quest helper, which regenerates until the wanted type appears. They are
 * either set on a villager or opened directly. Most steps tap an option and then step through the
 * prompt activity started for a result, via GameTestSupport.openPrompt, accept and answer. The
 * collect helper finds the clickable "->" links in the output layout, and promptText reads one
 * prompt's text and closes it.
 */
package com.wellerex.randomadventureroguelike.game.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.TestSupport;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.QuestType;
import com.wellerex.randomadventureroguelike.game.generators.IslandGenerator;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.generators.QuestGenerator;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfiguratorTemple;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Villager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Villager talk and quests, quest returns, the prophet and the wise man with the final boss.
 */
@RunWith(RobolectricTestRunner.class)
public class NpcQuestsTest {

    @Test
    public void villagerChatsGivesAQuestAndTellsAboutPlaces() {
        GameActivity main = GameTestSupport.newGame();
        Game game = main.getGame();
        Villager villager = game.getLocation().getVillager();
        // The villager quest is generated anywhere on the island rather than at the hero's tile.
        Quest quest = quest(game, QuestType.KILL, false);
        villager.setQuest(quest);

        OptionsPlay.tap(main, OptionType.VILLAGER);
        List<View> lines = new ArrayList<>();
        // Links are gathered in layout order. The test uses index 0 as chat, 1 as the quest offer
        // and 2 as the places hint.
        collect(main.getTvOutputLayout(), lines);
        lines.get(0).performClick();
        // The chat prompt's text has to contain the villager's dialog with its HTML markup
        // removed.
        assertTrue(promptText(main).contains(Html.fromHtml(villager.getDialog()).toString()));
        OptionsPlay.pause();
        lines.get(1).performClick();
        GameTestSupport.accept(main);
        assertTrue(game.getPlayer().getQuests().contains(quest));
        // Accepting the offer moves the quest from the villager to the player.
        assertNull(villager.getQuest());
        OptionsPlay.pause();
        lines.get(2).performClick();
        // The first point of interest in the island's map is the place the third link is expected
        // to mention.
        Object place = game.getPlayer().getIsland().getPointsOfInterestMap().values().iterator().next();
        assertTrue(promptText(main).contains(Html.fromHtml(place.toString()).toString()));
    }

    @Test
    public void rescueIsFoundThenReturnedForGold() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        // The rescue quest is created at the hero's own tile, so the QUESTRESCUEFIND option can be
        // offered where the player stands.
        Quest find = quest(main.getGame(), QuestType.RESCUE_FIND, true);
        find.openQuest(main);
        GameTestSupport.accept(main);

        OptionsPlay.tap(main, OptionType.QUESTRESCUEFIND);
        GameTestSupport.accept(main);
        // Finding the person adds the follow-up quest from getNextQuest to the player's quests.
        assertTrue(player.getQuests().contains(find.getNextQuest()));
        long gold = player.getGold();
        OptionsPlay.tap(main, OptionType.QUESTRESCUERETURN);
        GameTestSupport.accept(main);

        // Returning pays that follow-up quest's gold and removes it from the list.
        assertEquals(gold + find.getNextQuest().getGoldGiven(), player.getGold());
        assertFalse(player.getQuests().contains(find.getNextQuest()));
    }

    @Test
    public void questItemIsReturnedForGold() {
        GameActivity main = GameTestSupport.newGame();
        Player player = main.getGame().getPlayer();
        // Takes the return step of an item quest and opens it directly, skipping the finding step.
        Quest ret = quest(main.getGame(), QuestType.ITEM_FIND, false).getNextQuest();
        ret.openQuest(main);
        GameTestSupport.accept(main);
        // The quest item is handed over before tapping, so the return option has something to
        // deliver.
        OptionsPlay.give(main, ret.getQuestItem(), 1);
        long gold = player.getGold();

        OptionsPlay.tap(main, OptionType.QUESTITEMRETURN);
        GameTestSupport.accept(main);

        assertEquals(gold + ret.getGoldGiven(), player.getGold());
        assertFalse(player.hasQuestItem(ret));
        assertFalse(player.getQuests().contains(ret));
    }

    @Test
    public void prophetReadsHisPagesAndGivesTheMainQuest() {
        GameActivity main = GameTestSupport.newGame();
        Game game = main.getGame();
        // The temple configurator puts a prophet, holding a quest, on the current tile.
        new LocationConfiguratorTemple().configure(main, game.getPlayer().getIsland(), game.getLocation());
        Quest quest = game.getLocation().getProphet().getQuest();

        OptionsPlay.tap(main, OptionType.PROPHET);
        Activity pages = GameTestSupport.openPrompt(main);
        // The prompt has to stay open and show each description page in order as plain text. Each
        // accept moves it to the next page.
        for (String page : quest.getDescriptionList()) {
            assertFalse(pages.isFinishing());
            assertEquals(Html.fromHtml(page).toString(),
                    ((TextView) pages.findViewById(R.id.prompter_text_textview)).getText().toString());
            pages.findViewById(R.id.acceptButton).performClick();
        }
        GameTestSupport.answer(main, pages);

        assertTrue(game.getPlayer().getQuests().contains(quest));
        // Taking the prophet's quest sets the current main quest to 1.
        assertEquals(1, game.getPlayer().getCurrentMainQuest());
    }

    @Test
    public void wiseTakesTenOrbsAndAfterTheFinalBossRaisesTheDanger() {
        GameActivity main = GameTestSupport.newGame();
        Game game = main.getGame();
        Player player = game.getPlayer();
        // A separate island is generated here and used to configure the temple on the current
        // location.
        Island island = IslandGenerator.generateIsland(game, false);
        new LocationConfiguratorTemple().configure(main, island, game.getLocation());
        for (int i = 0; i < 10; i++) {
            OptionsPlay.give(main, ItemGenerator.generateOrb(main), 1);
        }
        // Very large attack, defense and health are set so the boss fight can be won within the
        // round limit below.
        player.setBaseAttack(100000);
        player.setDefense(100000);
        player.setHealth(100000000);

        OptionsPlay.tap(main, OptionType.WISE);
        GameTestSupport.accept(main);
        assertFalse(player.hasItem(ItemType.ORB));
        ViewGroup buttons = main.findViewById(R.id.optionsButtons);
        // Clicks the first option button each round until an activity is started for a result. The
        // limit of 50 keeps the loop bounded.
        for (int round = 0; round < 50 && shadowOf(main).peekNextStartedActivityForResult() == null; round++) {
            buttons.getChildAt(0).performClick();
            TestSupport.idleUntil(() -> true);
        }
        // Accepts every pending prompt and collects their result codes. The test expects 36 among
        // them.
        List<Integer> codes = OptionsPlay.acceptAll(main);

        assertTrue(codes.toString(), codes.contains(36));
        assertTrue(player.getExtraDanger() > 0);
    }

    /**
     * A quest of the given type from the game's own generator, at the hero's tile if here.
     */
    private static Quest quest(Game game, QuestType type, boolean here) {
        // Regenerates until a non-null quest of the requested type comes up. With here set, it
        // uses generateQuest at the current tile's coordinates; otherwise it uses generate for the
        // location and island.
        Location location = game.getLocation();
        Island island = game.getPlayer().getIsland();
        Quest quest;
        do {
            quest = here ? QuestGenerator.generateQuest(game, island, location.getCoordinates(), location)
                    : QuestGenerator.generate(game, location, island);
        } while (quest == null || quest.getType() != type);
        return quest;
    }

    /**
     * Opens the current prompt, reads its text before accepting, and then delivers the result back
     * to the game, so the next prompt can open.
     */
    private static String promptText(GameActivity main) {
        Activity prompt = GameTestSupport.openPrompt(main);
        String text = ((TextView) prompt.findViewById(R.id.prompter_text_textview)).getText().toString();
        prompt.findViewById(R.id.acceptButton).performClick();
        GameTestSupport.answer(main, prompt);
        return text;
    }

    /**
     * Walks the view tree depth-first and keeps each clickable TextView whose text is exactly
     * "->". The walk order matches layout order, and the callers' list indexes rely on that.
     */
    private static void collect(View view, List<View> found) {
        if (view instanceof TextView && "->".contentEquals(((TextView) view).getText()) && view.isClickable()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
