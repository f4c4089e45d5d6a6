/*
 * Static entry points for player actions in the world: resting, starting combat, travelling,
 * butchering, mining, fishing, chopping trees, digging and skinning. Mining, fishing and tree
 * chopping share a pattern: the public method may first roll an ambush by a living monster through
 * checkIfCombat and stops if combat starts, otherwise the private "Real" method runs. That method
 * fetches or creates the matching Ability, adds hunger, rolls checkIfSuccess and reports the
 * outcome through game.promptActionMessage with a tool type and optional reward item. Experience
 * is granted on success and failure alike, with a toast when increaseExperience reports a
 * level-up. Combat start records the monster as seen in GameCollections, switches the game to
 * NOT_EXPLORING and hands control to GameActivity.showCombat. All player-facing text is HTML font
 * markup around Android string resources.
 */
package com.wellerex.randomadventureroguelike.game.actions;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.data.GameCollections;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.AbilityType;
import com.wellerex.randomadventureroguelike.game.enums.Direction;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.MonsterAlign;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Coal;
import com.wellerex.randomadventureroguelike.game.items.impl.Fish;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Skin;
import com.wellerex.randomadventureroguelike.game.items.impl.Wood;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Rock;
import com.wellerex.randomadventureroguelike.game.skills.Ability;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Action {

    private static final String TAG = Action.class.getName();

    /**
     * Sets health and mana to exactly 100 whatever their current values are, then prints the rest
     * message through the player's game.
     */
    public static void rest(Player player) {
        player.setHealth(100);
        player.setMana(100);
        Printer.printRest(player.getGame(), player);
    }

    /**
     * Start combat with a monster
     */
    public static void combat(Player player, Monster monster, Game game) {
        // A null monster makes this a no-op: no state change and no combat screen.
        if(monster != null) {
            // The seen-monster record is optional; if the RARSystem or its GameCollections is
            // absent, recording is skipped but combat still opens.
            RARSystem rarSystem = game.getMain().getRARSystem();
            GameCollections gameCollections;
            if(rarSystem != null && rarSystem.getGameCollections()!=null)
                gameCollections = rarSystem.getGameCollections();
            else
                gameCollections = null;
            // Collections are saved only on a first sighting, so repeated fights with a monster
            // already marked seen cause no write.
            if(gameCollections!=null && !gameCollections.isMonsterSeen(monster.getId())) {
                gameCollections.setMonsterSeen(monster.getId());
                game.getMain().saveGameCollections();
            }

            // The state leaves EXPLORING before the combat screen is shown, so code reading the
            // state during combat sees NOT_EXPLORING.
            game.setState(GameState.NOT_EXPLORING);
            game.getMain().showCombat(monster, true, null);
        }
    }

    /**
     * Returns true only when an ambush started combat; every other path returns false. The state
     * is set to EXPLORING first for every direction, including the two special ones that return
     * early.
     */
    public static boolean travel(Player player, Location currentLocation, Direction direction, Game game) {

        game.setState(GameState.EXPLORING);

        // Portal and teleport-stone travel return before the ambush check, so they can never
        // trigger combat here.
        if(direction.equals(Direction.PORTAL)) {

            game.getMain().addText("<font color=\"#FFFFFF\">"+game.getMain().getString(R.string.text_entering_the_portal)+"</font>");
            return false;

        }
        else if(direction.equals(Direction.TELEPORT_STONE)) {

            return false;

        }

        // An ambush is only rolled when the location has a monster that is still alive and the
        // player is not invisible.
        if(currentLocation.isMonsterInhabited() && currentLocation.isMonsterAlive() && !player.isInvisible()) {
            return checkIfCombat(game, player, currentLocation);
        }
        return false;
    }

    /**
     * Precondition: the location must hold a monster, since getMonster() is dereferenced without a
     * null check. A monster that has fled never attacks, and alignments other than EVIL and
     * NEUTRAL never attack. Returns true exactly when combat was started.
     */
    public static boolean checkIfCombat(Game game, Player player, Location currentLocation) {
        if(currentLocation.getMonster().getAlign().equals(MonsterAlign.EVIL)) {
            if(!currentLocation.getMonster().isFled()) {
                // EVIL monsters attack when getRandomHundred() comes in below 75, which makes them
                // more likely to attack than NEUTRAL ones with their coin flip.
                if (RandomUtils.getRandomHundred() < 75) {
                    game.getMain().addText("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_attacked_by) +" </font>" + currentLocation.getMonster() + "<font color=\"#FFFFFF\">!</font>");
                    Action.combat(player, currentLocation.getMonster(), game);
                    // Combat has already begun, so the COMBAT option is taken off the option list
                    // to keep the player from starting a second fight from it.
                    game.removeOptionByType(OptionType.COMBAT);
                    currentLocation.getMonster().setFled(false);
                    return true;
                }
            }
        }
        else if(currentLocation.getMonster().getAlign().equals(MonsterAlign.NEUTRAL)) {
            if(!currentLocation.getMonster().isFled()) {
                // NEUTRAL monsters attack on a single random boolean, roughly half the time.
                if (RandomUtils.getRandomBoolean()) {
                    game.getMain().addText("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_attacked_by) + " </font>" + currentLocation.getMonster() + "<font color=\"#FFFFFF\">!</font>");
                    Action.combat(player, currentLocation.getMonster(), game);
                    game.removeOptionByType(OptionType.COMBAT);
                    currentLocation.getMonster().setFled(false);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Synchronized on the Action class, so two butcher calls cannot interleave. Requires a monster
     * at the location. Success gives a corpse item scaled by the ability level. Failure marks the
     * monster skinned and chopped so the corpse cannot be processed again. Neither branch adds
     * hunger.
     */
    public static synchronized void butcher(Player player, Location currentLocation) {
        Food food;
        Game game = player.getGame();
        GameActivity main = game.getMain();

        String heading = "<font color=\"#FFFFFF\">"+main.getString(R.string.text_butchering)+" </font>"+currentLocation.getMonster();
        Ability ability = player.getAbilityByType(AbilityType.BUTCHER_MONSTER);
        // The ability is created lazily on first use and stored on the player, so later calls find
        // it and keep its experience.
        if(ability==null) {
            ability = new Ability(main, AbilityType.BUTCHER_MONSTER);
            player.addAbility(ability);
        }

        // Chance of success is 1 - 0.5^level: level 1 gives 50%, level 3 gives 87.5%.
        if(checkIfSuccess(ability)) {
            food = currentLocation.getMonster().getCorpseItem(main, ability.getLevel());
            game.promptActionMessage(heading,
                    "<font color=\"#FFFFFF\"> "+ main.getString(R.string.text_succeed) +"</font><br/><br/><font color=\"#FFFFFF\">"+main.getString(R.string.text_obtained)+" </font>"
                            + food + "<font color=\"#FFFFFF\">!</font>",
                    true, null, food);
            if(ability.increaseExperience(2))
                toastAbilityLevelUp(game, ability);
        }
        else {
            // Setting both flags is what makes "the corpse is lost" true: the same flags are set
            // after skinning, so either action consumes the corpse.
            currentLocation.getMonster().setSkinned(true);
            currentLocation.getMonster().setChopped(true);
            game.promptActionMessage(heading,
                    "<font color=\"#FFFFFF\"> "+main.getString(R.string.text_but_fails)+"</font><br/><br/><font color=\"#FFFFFF\">"+game.getMain().getString(R.string.text_the_corpse_is_lost)+"</font>",
                    false, null, null);
            if(ability.increaseExperience(2))
                toastAbilityLevelUp(game, ability);
        }
    }

    /**
     * If the location has a monster and the player is visible, a living monster may ambush first
     * and the mining is cancelled. A dead monster, a failed ambush roll or invisibility all fall
     * through to mining.
     */
    public static void mine(Player player, Location currentLocation, Game game) {

        if(currentLocation.isMonsterInhabited() && !player.isInvisible()) {

            if(currentLocation.isMonsterInhabited() && currentLocation.isMonsterAlive() ) {
                if(checkIfCombat(game, player, currentLocation))
                    return;
            }
            mineReal(player, currentLocation);
        }
        else {
            mineReal(player, currentLocation);
        }
    }

    /**
     * Hunger is added before the outcome is known, so a failed attempt still costs hunger.
     */
    private static void mineReal(Player player, Location currentLocation) {
        Game game = player.getGame();
        GameActivity main = game.getMain();

        String heading = "<font color=\"#FFFFFF\">"+main.getString(R.string.text_mining)+"</font>";
        Ability ability = player.getAbilityByType(AbilityType.MINE);
        if(ability==null) {
            ability = new Ability(main, AbilityType.MINE);
            player.addAbility(ability);
        }
        player.addHunger(RandomUtils.getRandomFive());

        Item reward;
        // Each branch draws a fresh random number. The coal roll only happens after the gem roll
        // misses, and the ability roll only after both miss.
        if(RandomUtils.getRandomHundred() > 98) {
            // Gem and coal finds bypass the ability roll and leave the rock untouched, so they do
            // not use up any of its remaining mines. They give 3 experience instead of 2.
            Gem gem = new Gem(main);
            game.promptActionMessage(heading,
                    "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_succeed) + "</font><br/><br/><font color=\"#FFFFFF\">" +
                            main.getString(R.string.text_mined_a) + " </font>"+gem+"<font color=\"#FFFFFF\">!</font>",
                    true, ToolType.PICK, gem);
            if(ability.increaseExperience(3))
                toastAbilityLevelUp(game, ability);
        }
        else if(RandomUtils.getRandomHundred() > 85) {
            Coal coal = new Coal(ItemType.COAL, main.getString(R.string.text_item_coal));
            game.promptActionMessage(heading,
                    "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_succeed) + "</font><br/><br/><font color=\"#FFFFFF\">" +
                            main.getString(R.string.text_mined) + " </font><font color=\"#777777\">coal</font><font color=\"#FFFFFF\">!</font>",
                    true, ToolType.PICK, coal);
            if(ability.increaseExperience(3))
                toastAbilityLevelUp(game, ability);
        }
        else if(checkIfSuccess(ability)) {

            // Assumes the location has a rock; getRock() is used without a null check.
            Rock rock = currentLocation.getRock();

            // The ore is generated from the rock's level before the mine count is decreased, so
            // the last mine before the rock crumbles still yields ore of that level.
            reward = ItemGenerator.generateRandomOre(main, rock.getLevel());

            rock.decreaseMinesLeft();
            // Once the count reaches zero the rock is removed and a toast is shown before the
            // success prompt. Example: with 1 mine left, this call yields ore and then removes the
            // rock.
            if(rock.getMinesLeft() <= 0) {
                currentLocation.removeRock();
                game.getMain().makeToast("<font color=\"#FFFFFF\">"+main.getString(R.string.text_the)+" </font><font color=\"#DDDDDD\">"+main.getString(R.string.text_rock)+" </font><font color=\"#FFFFFF\"> "+main.getString(R.string.text_turns_into_dust)+"!</font>");
            }

            game.promptActionMessage(heading,
                    "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_succeed) + "</font><br/><br/><font color=\"#FFFFFF\">" +
                            main.getString(R.string.text_mined_a) + " </font>"+reward+"<font color=\"#FFFFFF\">!</font>",
                    true, ToolType.PICK, reward);
            if(ability.increaseExperience(2))
                toastAbilityLevelUp(game, ability);
        }
        else {
            // A failed mine leaves the rock's count unchanged and passes no reward item.
            game.promptActionMessage(heading,
                    "<font color=\"#FFFFFF\"> "+main.getString(R.string.text_but_fails)+"</font>", false, ToolType.PICK, null);
            if(ability.increaseExperience(2))
                toastAbilityLevelUp(game, ability);
        }
    }

    /**
     * Same ambush-then-act flow as mining. The fishing itself does not need the location, only the
     * player and game.
     */
    public static void fish(Player player, Location currentLocation, Game game) {

        if(currentLocation.isMonsterInhabited() && !player.isInvisible()) {

            if(currentLocation.isMonsterInhabited() && currentLocation.isMonsterAlive() ) {
                if(checkIfCombat(game, player, currentLocation))
                    return;
            }
            fishingReal(player, game);

        }
        else {
            fishingReal(player, game);
        }


    }

    /**
     * Uses a getRandomThree() hunger cost rather than the getRandomFive() used by mining, chopping
     * and digging.
     */
    private static void fishingReal(Player player, Game game) {
        Fish fished;
        GameActivity main = game.getMain();

        String heading = "<font color=\"#FFFFFF\">"+game.getMain().getString(R.string.text_fishing)+"</font>";
        Ability ability = player.getAbilityByType(AbilityType.FISH);
        if(ability==null) {
            ability = new Ability(main, AbilityType.FISH);
            player.addAbility(ability);
        }
        player.addHunger(RandomUtils.getRandomThree());
        if(checkIfSuccess(ability)) {
            fished = ItemGenerator.generateFish(main);
            // Assumes the RARSystem and its GameCollections exist, since they are dereferenced
            // directly. The catch is both flagged and counted, then the collections are saved
            // before the prompt is shown.
            game.getMain().getRARSystem().getGameCollections().setFishFished(fished.getId());
            game.getMain().getRARSystem().getGameCollections().increaseFishQuantityFished(fished.getId());
            main.saveGameCollections();
            game.promptActionMessage(heading,
                    "<font color=\"#FFFFFF\"> "+main.getString(R.string.text_succeed)+"</font><br/><br/><font color=\"#FFFFFF\">"+main.getString(R.string.text_caught_a)+" </font>"
                            + fished + "<font color=\"#FFFFFF\">!</font>",
                    true, ToolType.FISHING_ROD, fished);
            if(ability.increaseExperience(2))
                toastAbilityLevelUp(game, ability);
        }
        else {
            game.promptActionMessage(heading,
                    "<font color=\"#FFFFFF\"> "+main.getString(R.string.text_but_fails)+"</font>", false, ToolType.FISHING_ROD, null);
            if(ability.increaseExperience(2))
                toastAbilityLevelUp(game, ability);
        }
    }

    public static void chopTree(Player player, Location currentLocation, Game game) {

        // The chopping line is printed before the ambush check, so it appears even when a monster
        // attacks and no chopping happens.
        game.getMain().addText(player.getName()+" <font color=\"#FFFFFF\">"+game.getMain().getString(R.string.text_is_chopping_a_tree)+"</font>");

        if(currentLocation.isMonsterInhabited() && !player.isInvisible()) {

            if(currentLocation.isMonsterInhabited() && currentLocation.isMonsterAlive() ) {
                if(checkIfCombat(game, player, currentLocation))
                    return;
            }
            choppingTreeReal(player, currentLocation);

        }
        else {
            choppingTreeReal(player, currentLocation);
        }

    }

    /**
     * Assumes a tree exists at the location. Success takes one chop off the tree and always gives
     * one wood, including on the chop that fells it.
     */
    private static void choppingTreeReal(Player player, Location currentLocation) {
        Game game = player.getGame();
        GameActivity main = game.getMain();

        String heading = "<font color=\"#FFFFFF\">"+game.getMain().getString(R.string.text_chopping_tree)+"</font>";
        Ability ability = player.getAbilityByType(AbilityType.CHOP_TREE);
        if(ability==null) {
            ability = new Ability(main, AbilityType.CHOP_TREE);
            player.addAbility(ability);
        }
        player.addHunger(RandomUtils.getRandomFive());
        if(checkIfSuccess(ability)) {

            Wood wood;
            currentLocation.getTree().decreaseChopsLeft();
            // When the chop count reaches zero the tree is removed and a toast announces it. A
            // failed attempt never reduces the count.
            if(currentLocation.getTree().getChopsLeft() <= 0) {
                currentLocation.removeTree();
                game.getMain().makeToast("<font color=\"#FFFFFF\">"+game.getMain().getString(R.string.text_the)+" </font><font color=\"#0EFF09\">"+game.getMain().getString(R.string.text_tree)+"</font><font color=\"#FFFFFF\"> "+game.getMain().getString(R.string.text_falls_down)+"</font>");
            }
            wood = new Wood(game.getMain());
            game.promptActionMessage(heading,
                    "<font color=\"#FFFFFF\"> "+main.getString(R.string.text_succeed)+"</font><br/><br/><font color=\"#FFFFFF\">"+game.getMain().getString(R.string.text_obtained)+" </font>" +
                            "<font color=\"#98795F\">"+game.getMain().getString(R.string.text_wood)+"</font><font color=\"#FFFFFF\">!</font>",
                    true, ToolType.AXE, wood);
            if(ability.increaseExperience(2))
                toastAbilityLevelUp(game, ability);
        }
        else {
            game.promptActionMessage(heading,
                    "<font color=\"#FFFFFF\"> "+main.getString(R.string.text_but_fails)+"</font>", false, ToolType.AXE, null);
            if(ability.increaseExperience(2))
                toastAbilityLevelUp(game, ability);
        }
    }

    /**
     * Unlike mining, fishing and chopping, digging has no ambush check and goes straight to the
     * dig.
     */
    public static void dig(Player player, Location currentLocation, Game game) {
        diggingReal(player, currentLocation);
    }

    /**
     * Assumes the location has an X spot. No item is passed to the prompt in either outcome. A
     * found chest is placed on the location rather than handed to the player.
     */
    private static void diggingReal(Player player, Location currentLocation) {
        Game game = player.getGame();
        GameActivity main = game.getMain();

        Ability ability = player.getAbilityByType(AbilityType.DIG);
        if(ability==null) {
            ability = new Ability(main, AbilityType.DIG);
            player.addAbility(ability);
        }
        player.addHunger(RandomUtils.getRandomFive());
        if(checkIfSuccess(ability)) {
            String result;

            // A chest is revealed only if the spot holds one and the location does not already
            // show a chest. In any other case a successful dig reports that nothing was found.
            if(currentLocation.getXSpot().getChest()!=null && !currentLocation.isChest()) {
                currentLocation.setChest(currentLocation.getXSpot().getChest());
                result = "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_succeed) + "</font><br/><br/><font color=\"#FFFFFF\">" +
                        game.getMain().getString(R.string.text_found_a) + " </font><font color=\"#CC6600\">"+game.getMain().getString(R.string.text_chest)+"</font><font color=\"#FFFFFF\">!</font>";
            }
            else {
                result = "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_succeed) + "</font><br/><br/><font color=\"#FFFFFF\">" +
                        game.getMain().getString(R.string.text_found_nothing) + "</font>";
            }
            game.promptActionMessage("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_digging) + "</font>",
                    result, true, ToolType.SHOVEL, null);
            if(ability.increaseExperience(2))
                toastAbilityLevelUp(game, ability);
            // The spot is only used up when digging succeeds
            currentLocation.removeXSpot();
        }
        else {
            // Failure leaves the X spot in place, so the player can dig there again.
            String result = "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_but_fails) + "</font>";
            game.promptActionMessage("<font color=\"#FFFFFF\">"+ game.getMain().getString(R.string.text_digging) + "</font>", result, false, ToolType.SHOVEL, null);
            if(ability.increaseExperience(2))
                toastAbilityLevelUp(game, ability);
        }
    }

    /**
     * Requires a monster at the location; its name is read without a null check. Both outcomes
     * mark the monster chopped and skinned, so each corpse can be skinned or butchered at most
     * once. No hunger is added.
     */
    public static void skin(Player player, Location currentLocation) {

        Game game = player.getGame();
        GameActivity main = game.getMain();

        Monster monster = currentLocation.getMonster();
        String heading = "<font color=\"#FFFFFF\">"+main.getString(R.string.text_skinning)+" </font><font color=\"#ff0000\">"+monster.getName()+"</font>";
        Ability ability = player.getAbilityByType(AbilityType.SKIN_MONSTER);
        if(ability==null) {
            ability = new Ability(main, AbilityType.SKIN_MONSTER);
            player.addAbility(ability);
        }
        if(checkIfSuccess(ability)) {
            monster.setChopped(true);
            monster.setSkinned(true);
            // The skin's message text comes from item.toString(main), which is given the activity,
            // unlike the plain string concatenation used for other rewards.
            Item item = new Skin(main);
            game.promptActionMessage(heading,
                    "<font color=\"#FFFFFF\"> "+main.getString(R.string.text_succeed)+"</font><br/><br/><font color=\"#FFFFFF\">"+main.getString(R.string.text_obtained)+" </font>"
                            +item.toString(main)+"<font color=\"#FFFFFF\">!</font>",
                    true, ToolType.SKINNING_KNIFE, item);
            if(ability.increaseExperience(2))
                toastAbilityLevelUp(game, ability);
        }
        else {
            monster.setChopped(true);
            monster.setSkinned(true);
            game.promptActionMessage(heading,
                    "<font color=\"#FFFFFF\"> "+main.getString(R.string.text_but_failed_the_corpse_is_lost)+"</font>",
                    false, ToolType.SKINNING_KNIFE, null);
            if(ability.increaseExperience(2))
                toastAbilityLevelUp(game, ability);
        }
    }

    // One coin flip per ability level; any win counts as success
    private static boolean checkIfSuccess(Ability ability) {
        // Level 0 or below runs no iterations and always fails. Level 2 succeeds with probability
        // 1 - 0.25 = 75%.
        for(int i=0; i<ability.getLevel(); i++) {
            if(Math.random() > 0.5)
                return true;
        }
        return false;
    }

    /**
     * Meant to be called right after increaseExperience returned true. It shows the old level as
     * getLevel()-1, so a move from 2 to 3 reads "(2 > 3)". The level-up sound plays before the
     * toast.
     */
    public static void toastAbilityLevelUp(Game game, Ability ability) {
        Sound.playLevelUpSound(game);
        game.getMain().makeToast("<font color=\"#00f0f0\">" + ability.getName() + "</font><font color=\"#FFFFFF\"> "+game.getMain().getString(R.string.text_level_up)+" (</font><font color=\"#00f0f0\">"+(ability.getLevel()-1)+"</font>" +
                "<font color=\"#FFFFFF\"> > </font><font color=\"#00f0f0\">"+ability.getLevel()+"</font><font color=\"#FFFFFF\">)</font>");
    }
}
