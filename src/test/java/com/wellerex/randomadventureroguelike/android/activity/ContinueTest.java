/*
 * Checks that a saved game survives a restart. A new game is played up to its first tile, and then
 * a fresh menu waits until its Continue button names the hero. Tapping Continue must start
 * GameActivity with a serialized Game extra, and the resumed player must match the saved name,
 * level, gold and coordinates. The test then places a chest on the tile and opens it through its
 * option button and accept prompt, expecting the chest's gold to be added and the chest to be
 * gone.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import static com.wellerex.randomadventureroguelike.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfiguratorBase;
import com.wellerex.randomadventureroguelike.game.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A saved game is continued from the menu and its prompts still reach their result managers.
 */
@RunWith(RobolectricTestRunner.class)
public class ContinueTest {

    @Test
    public void continueResumesTheSavedHeroAndItsPromptsWork() {
        // The returned player supplies the expected values, and nothing in this test saves the
        // game explicitly.
        Player saved = GameTestSupport.newGame().getGame().getPlayer();

        // The app is started again: a fresh menu, whose Continue names the hero once the save is read.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The name may carry HTML markup, so it is reduced to plain text before it is compared
        // with the button's text.
        idleUntil(() -> ((TextView) menu.findViewById(R.id.titleContinueButton)).getText().toString()
                .contains(Html.fromHtml(saved.getName()).toString()));
        menu.findViewById(R.id.titleContinueButton).performClick();
        Intent[] next = new Intent[1];
        // Each poll takes the next started intent, so any activity other than GameActivity is
        // skipped and the wait continues.
        idleUntil(() -> (next[0] = shadowOf(menu).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(GameActivity.class.getName()));
        assertNotNull(next[0].getSerializableExtra(Game.class.getName()));

        GameActivity main = Robolectric.buildActivity(GameActivity.class, next[0]).setup().get();
        idleUntil(() -> true);
        Player player = main.getGame().getPlayer();
        assertEquals(saved.getName(), player.getName());
        assertEquals(saved.getLevel(), player.getLevel());
        assertEquals(saved.getGold(), player.getGold());
        Location location = main.getGame().getLocation();
        // Only x and y are compared, which shows the game resumed on the same tile.
        assertEquals(saved.getLocation().getCoordinates().getX(), location.getCoordinates().getX());
        assertEquals(saved.getLocation().getCoordinates().getY(), location.getCoordinates().getY());

        // A chest on the tile: its prompt's answer goes through the loaded system's request-code map.
        location.setChest(LocationConfiguratorBase.generateChestByMapPrice(main, 1000));
        // The expected total is fixed before the chest is opened: a purse of 50 and a chest of 120
        // should end at 170.
        long gold = player.getGold() + location.getChest().getGold();
        GameTestSupport.showOptions(main);
        // optionButton gives null when no button carries CHEST, so a missing option fails here
        // with a NullPointerException.
        GameTestSupport.optionButton(main, OptionType.CHEST).performClick();
        GameTestSupport.accept(main);
        assertEquals(gold, player.getGold());
        // Once its gold is taken, the tile must no longer report a chest.
        assertFalse(location.isChest());
    }
}
