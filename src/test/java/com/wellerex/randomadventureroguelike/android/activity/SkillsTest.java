/*
 * Drives the Skills screen and the Use skills button of a fresh game under Robolectric, and checks
 * each skill's effect on the hero, the tile or the screen. textView searches a view tree for text.
 * cast refills mana and taps a skill. goTo moves the hero with a turn so that later casts act on a
 * chosen tile. The casting test runs its casts in a fixed order on shared state: the firecamp
 * needs the stick added beforehand, and Consider runs last, on a monster tile.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import static com.wellerex.randomadventureroguelike.android.activity.ScreenSupport.clearToasts;
import static com.wellerex.randomadventureroguelike.android.activity.ScreenSupport.hud;
import static com.wellerex.randomadventureroguelike.android.activity.ScreenSupport.option;
import static com.wellerex.randomadventureroguelike.android.activity.ScreenSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.GameTestSupport;
import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.Direction;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.enums.WeatherStat;
import com.wellerex.randomadventureroguelike.game.skills.SkillGenerator;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Skills screen and casting skills with the Use skills button.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillsTest {

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text contains the string. For a tree holding "Craft 1" and the text "Craft", it
     * returns that TextView. It returns null when nothing matches or the view is neither a
     * TextView nor a ViewGroup.
     */
    private static View textView(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps Use skills, then the skill's button. */
    private static void cast(GameActivity main, SkillType type) {
        // Refills mana before every cast so that earlier casts in the same test don't leave too
        // little for the next one.
        main.getGame().getPlayer().healMana(100);
        // Clears toasts left by earlier steps before this cast runs.
        clearToasts();
        main.findViewById(R.id.useSkillsButton).performClick();
        // The option is matched by the skill's displayed text, so this relies on that text being
        // what the Use skills list shows.
        option(main, type.getText(main));
    }

    /** Moves the hero onto the tile as the game's portal travel does, with a Wait turn. */
    private static void goTo(GameActivity main, Location tile) {
        // The portal coordinates take effect on the next turn, which the Wait option below
        // supplies.
        main.getGame().setLocationPortal(tile.getCoordinates());
        option(main, "Wait");
        // Fails at once if the hero did not land on the requested tile, before any cast relies on
        // it.
        assertEquals(tile, main.getGame().getPlayer().getLocation());
    }

    @Test
    public void skillsScreenListsSkillsAndAbilitiesWithTheirInfo() {
        GameActivity main = GameTestSupport.newGame();
        Player hero = main.getGame().getPlayer();
        hud(main, "Skills");
        String craft = hero.getSkills().get(SkillType.CRAFT).getName();
        // Names may hold HTML markup, so the screen is compared with the rendered text rather than
        // the raw name.
        assertTrue(screen(main).contains(Html.fromHtml(craft)));
        assertFalse(hero.getAbilities().isEmpty());
        ((View) textView(main.getTvOutputLayout(), Html.fromHtml(craft).toString()).getParent()).performClick();
        String info = Html.fromHtml(hero.getSkills().get(SkillType.CRAFT).getInfo()).toString();
        assertTrue(com.wellerex.randomadventureroguelike.TestSupport
                .textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(info));
    }

    @Test
    public void useSkillsCastsEachSkill() {
        GameActivity main = GameTestSupport.newGame();
        Game game = main.getGame();
        Player hero = game.getPlayer();
        for (SkillType type : new SkillType[]{SkillType.FIRECAMP, SkillType.VISION, SkillType.CONSIDER,
                SkillType.INVISIBLE, SkillType.WEATHER, SkillType.SENSE_DANGER}) {
            // Craft is not added here because the hero already has it, as the first test reads it
            // from the skills map.
            hero.addSkill(SkillGenerator.generateSkill(main, type));
        }
        // The firecamp cast consumes this stick, as the check after that cast shows.
        hero.checkAddItem(new Stick(main));
        Location quiet = null;
        Location lair = null;
        // Picks the first unvisited wild tile with no live monster and no firecamp as the casting
        // spot. It picks the first tile with a living monster as the target for Consider. The
        // generated island must hold both kinds of tile.
        for (Location tile : hero.getIsland().getIslandMap().values()) {
            boolean monster = tile.isMonsterInhabited() && tile.isMonsterAlive();
            if (tile.isWildLocation() && !tile.isVisited() && !tile.isFirecamp() && !monster && quiet == null) {
                quiet = tile;
            } else if (monster && lair == null) {
                lair = tile;
            }
        }
        goTo(main, quiet);

        cast(main, SkillType.FIRECAMP);
        assertTrue(hero.getLocation().isFirecamp());
        assertFalse(hero.hasItem(ItemType.STICK));

        cast(main, SkillType.VISION);
        // After Vision, each neighbour one step away must be visited, or be off the map, where the
        // lookup returns null.
        for (Direction direction : new Direction[]{Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST}) {
            Location next = hero.getMap().get(game.getCoordinatesByDirection(direction, 0, hero.getIsland()));
            assertTrue(next == null || next.isVisited());
        }

        cast(main, SkillType.INVISIBLE);
        assertTrue(screen(main).contains(main.getString(R.string.text_you_became_invisible)));

        cast(main, SkillType.WEATHER);
        assertTrue(screen(main).contains(main.getString(R.string.text_you_changed_the_weather)));
        WeatherStat weather = hero.getIsland().getWeather().getStat(); // the Wait turn may change it too
        // Called directly on the hero, with no turn between reading the stat and checking it, so
        // only the skill can have changed the stat.
        hero.useSkill(hero.getSkills().get(SkillType.WEATHER));
        assertNotEquals(weather, hero.getIsland().getWeather().getStat());

        cast(main, SkillType.SENSE_DANGER);
        assertTrue(hero.isSenseDangerActive());

        // Craft opens its own option list in place of the direction buttons; Back below leaves
        // that list before the next move.
        cast(main, SkillType.CRAFT);
        assertTrue(main.getGame().getOptionsList().size() > 0);
        assertFalse(ScreenSupport.shown(main.findViewById(R.id.directionButtons)));

        option(main, "Back");
        goTo(main, lair);
        cast(main, SkillType.CONSIDER);
        assertTrue(lair.getMonster().isConsidered());
        // Consider also starts an activity for a result, and that activity must carry request code
        // 19.
        assertEquals(19, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }
}
