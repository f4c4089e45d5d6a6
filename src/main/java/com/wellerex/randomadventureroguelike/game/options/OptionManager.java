/*
 * Rebuilds the action list for the player's current spot and runs a chosen action. setAllOptions
 * inspects quests, the location's buildings, people, monster, items and resources, and the
 * player's tools, appending an Option to the game for each match in a fixed order. performOption
 * later turns the chosen OptionType into an executor class by name and runs it against the game
 * activity.
 */
package com.wellerex.randomadventureroguelike.game.options;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.QuestType;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelike.game.options.executor.OptionExecutor;
import com.wellerex.randomadventureroguelike.game.quests.QuestManager;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

/**
 * The type Option manager.
 */
public class OptionManager {

    /**
     * Sets all options.
     *
     * @param game the game
     * @param loc  the loc
     */
    public static void setAllOptions(Game game, Location loc) {
        Player player = game.getPlayer();
        // Options are appended in call order, so quest options come first and tool-master ones
        // last; reordering these calls reorders the options added to the game.
        checkQuests(game, player);
        checkVillageStuff(game, loc);
        checkNPCs(game, loc);
        checkOthers(game, loc);
        checkActions(game, loc, player);
        checkToolMasters(game, loc);
    }

    private static void checkOthers(Game game, Location loc) {
        // Attack is offered only for a living monster; a dead one is handled by checkActions as
        // butcher and skin instead.
        if (loc.isMonsterInhabited() && loc.getMonster().isAlive()) {
            Option attack = new Option(game.getMain(), OptionType.COMBAT);
            Monster monster = loc.getMonster();
            // ColorUtils supplies an opening font tag for the monster's alignment, closed by the
            // trailing </font>.
            attack.setName("<font color=\"#FFFFFF\">"
                    + game.getMain().getString(R.string.text_attack) + "</font> "
                    + ColorUtils.getMonsterAlignColor(monster.getAlign())
                    + monster.getName() + "</font>");
            game.addOption(attack);
        }
        if (loc.isPortal()) {
            game.addOption(new Option(game.getMain(), OptionType.PORTAL));
        }
        // Either transient or regular items are enough for a pickup option.
        if (!loc.getTransientItems().isEmpty() || !loc.getItems().isEmpty()) {
            game.addOption(new Option(game.getMain(), OptionType.PICKUP));
        }
        if (loc.isGrave()) {
            game.addOption(new Option(game.getMain(), OptionType.GRAVE));
        }
        if (loc.isStash()) {
            game.addOption(new Option(game.getMain(), OptionType.STASH));
        }
        // An emptied chest offers nothing even though the location still has one.
        if (loc.isChest() && !loc.getChest().isEmpty()) {
            game.addOption(new Option(game.getMain(), OptionType.CHEST));
        }
    }

    private static void checkActions(Game game, Location loc, Player player) {
        if (loc.isMonsterDead()) {
            Option butcher = new Option(game.getMain(), OptionType.BUTCHER);
            butcher.setName(
                    OptionType.BUTCHER.getText(game.getMain()) + " "
                            + ColorUtils.getMonsterAlignColor(loc.getMonster().getAlign())
                            + loc.getMonster().getName() + "</font>");
            game.addOption(butcher);
            // Skinning needs a skinning knife on top of the dead monster; butchering needs no
            // tool.
            if(player.hasSkinningKnife()){
                Option skin = new Option(game.getMain(), OptionType.SKIN);
                skin.setName(
                        OptionType.SKIN.getText(game.getMain()) + " "
                                + ColorUtils.getMonsterAlignColor(loc.getMonster().getAlign())
                                + loc.getMonster().getName() + "</font>");
                game.addOption(skin);
            }
        }
        // Each gathering action needs both the resource on the spot and the matching tool: rock
        // with pick, fishing spot with rod, tree with axe, X spot with shovel.
        if (loc.isRock() && player.hasPick()) {
            game.addOption(new Option(game.getMain(), OptionType.MINE));
        }
        if (loc.isFishingSpot() && player.hasFishingRod()) {
            game.addOption(new Option(game.getMain(), OptionType.FISH));
        }
        if (loc.isTree() && player.hasAxe()) {
            game.addOption(new Option(game.getMain(), OptionType.CHOPTREE));
        }
        if (loc.isXSpot() && player.hasShovel()) {
            game.addOption(new Option(game.getMain(), OptionType.DIG));
        }
    }

    private static void checkVillageStuff(Game game, Location loc) {
        if (loc.isInn()) {
            game.addOption(new Option(game.getMain(), OptionType.INN));
        }
        if (loc.isShop()) {
            game.addOption(new Option(game.getMain(), OptionType.SHOP));
        }
        if (loc.isBar()) {
            game.addOption(new Option(game.getMain(), OptionType.BAR));
        }
        if (loc.isCraftshop()) {
            game.addOption(new Option(game.getMain(), OptionType.CRAFTSHOP));
        }
    }

    private static void checkNPCs(Game game, Location loc) {
        if (loc.isSkillMaster()) {
            game.addOption(new Option(game.getMain(), OptionType.SKILLMASTER));
        }
        if (loc.isVillager()) {
            Option villager = new Option(game.getMain(), OptionType.VILLAGER);
            // The villager is read from the game's current location, not from the loc argument.
            Villager v = game.getLocation().getVillager();
            // A villager holding a quest gets the same yellow "!" prefix that Villager.print
            // shows.
            if (v.getQuest() != null) {
                villager.setName("<font color=\"#f0f000\">!</font> <font color=\"#00f0f0\">"
                        + v.getName() + "</font>");
            } else {
                villager.setName("<font color=\"#00f0f0\">" + v.getName() + "</font>");
            }
            game.addOption(villager);
        }
        if (loc.isJeweler()) {
            game.addOption(new Option(game.getMain(), OptionType.JEWELER));
        }
        if (loc.isGemologist()) {
            game.addOption(new Option(game.getMain(), OptionType.GEMOLOGIST));
        }
        if (loc.isMerchant()) {
            game.addOption(new Option(game.getMain(), OptionType.MERCHANT));
        }
        if (loc.isDruid()) {
            game.addOption(new Option(game.getMain(), OptionType.DRUID));
        }
        if (loc.isGambler()) {
            game.addOption(new Option(game.getMain(), OptionType.GAMBLER));
        }
        if (loc.isWise()) {
            game.addOption(new Option(game.getMain(), OptionType.WISE));
        }
        if (loc.isProphet()) {
            game.addOption(new Option(game.getMain(), OptionType.PROPHET));
        }
        if (loc.isBank()) {
            game.addOption(new Option(game.getMain(), OptionType.BANK));
        }
    }

    private static void checkQuests(Game game, Player player) {
        // At most one quest is handled: the one that QuestManager matches to the player's
        // location.
        Quest quest = QuestManager.checkQuestsLocation(player.getQuests(), player.getLocation());
        if (quest != null) {
            if (quest.getType().equals(QuestType.RESCUE_FIND)) {
                game.addOption(new Option(game.getMain(), OptionType.QUESTRESCUEFIND));
            } else if (quest.getType().equals(QuestType.RESCUE_RETURN)) {
                game.addOption(new Option(game.getMain(), OptionType.QUESTRESCUERETURN));
            } else if (quest.getType().equals(QuestType.ITEM_RETURN)) {
                // An item-return quest offers its option only once the player carries the quest
                // item.
                if(player.hasQuestItem(quest)) {
                    game.addOption(new Option(game.getMain(), OptionType.QUESTITEMRETURN));
                }
            } else if (quest.getType().equals(QuestType.WISE_FIND)) {
                // A wise-find quest adds no option; its completion dialog opens while the options
                // are being built.
                quest.openCompleteQuest(game.getMain());
            }
        }
    }

    private static void checkToolMasters(Game game, Location loc) {
        // The else-if chain adds at most one tool master; if several flags were set, the first in
        // this order wins.
        if (loc.isFisherman()) {
            game.addOption(new Option(game.getMain(), OptionType.FISHERMAN));
        } else if (loc.isMiner()) {
            game.addOption(new Option(game.getMain(), OptionType.MINER));
        } else if (loc.isFurrier()) {
            game.addOption(new Option(game.getMain(), OptionType.FURRIER));
        } else if (loc.isLumberjack()) {
            game.addOption(new Option(game.getMain(), OptionType.LUMBERJACK));
        } else if (loc.isTreasureHunter()) {
            game.addOption(new Option(game.getMain(), OptionType.TREASUREHUNTER));
        }
    }

    /**
     * Perform option.
     *
     * @param game       the game
     * @param optionType the option type
     */
    public synchronized static void performOption(Game game, OptionType optionType) {
        // The method is static synchronized, so calls lock on OptionManager's class and run one at
        // a time; the state becomes EXPLORING before the executor runs.
        game.setState(GameState.EXPLORING);
        GameActivity main = game.getMain();
        // For example, OptionType.CHOPTREE is lower-cased to "choptree" and then passed to
        // StringUtils.capitalize to form the suffix.
        String className = StringUtils.capitalize(optionType.toString().toLowerCase());
        try {
            // The executor class is looked up by name: OptionExecutor + capitalized option type
            OptionExecutor op = (OptionExecutor) Class.forName(OptionExecutor.class.getName() + className).newInstance();
            op.execute(main);
        } catch (Throwable e) {
        }
    }

}
