/*
 * Static helpers that put items into a player's inventory list, count them down, take them out,
 * and record finds in the game collections. A stackable item merges into the first inventory entry
 * of the same type. A new entry for a stackable is copied through the runtime class's (Item)
 * constructor, so that entry does not share the caller's object, while addItemByAmount stores
 * non-stackable items as the same instance. The per-turn helpers for eggs, torches, tools and
 * boats either gather finished items and remove them after the loop or stop iterating right after
 * a removal. checkAddItem is the capacity-checked entry point: it stacks or adds, shows a toast
 * when the inventory is full, then updates ring and plant collections.
 */
package com.wellerex.randomadventureroguelike.game.items;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.data.GameCollections;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.QuestType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.generators.PetGenerator;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Boat;
import com.wellerex.randomadventureroguelike.game.items.impl.Egg;
import com.wellerex.randomadventureroguelike.game.items.impl.Plant;
import com.wellerex.randomadventureroguelike.game.items.impl.Tool;
import com.wellerex.randomadventureroguelike.game.items.impl.Torch;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ItemsManager {

    /**
     * Adds a single unit: for a stackable already held, only 1 is added to the stack, whatever the
     * item's own amount.
     */
    public static boolean addItem(List<Item> items, long maxInventory, Item item) {
        return addItemByAmount(items, maxInventory, item, 1);
    }

    /**
     * Returns false only when a new slot is needed and items.size() has reached maxInventory.
     * Stacking onto an existing entry does not check capacity, e.g. maxInventory 20 with 20
     * entries still accepts a stackable whose type is already held.
     */
    public static boolean addItemByAmount(List<Item> items, long maxInventory, Item item, long amount) {
        if (item instanceof StackableItem) {
            if (ItemsManager.hasItem(item.getType(), items)) {
                ItemsManager.increaseItemAmountByType(items, item.getType(), amount);
                return true;
            } else if (items.size() < maxInventory) {
                Class<?> clazz;
                Item newItem = null;
                // Copy through the runtime class's copy constructor, falling back to a plain Item
                try {
                    // Class.forName on the item's own class name yields its runtime class;
                    // getConstructor(Item.class) needs a public constructor taking Item, as
                    // StackableItem has.
                    clazz = Class.forName(item.getClass().getName());
                    Constructor<?> ctor = clazz.getConstructor(Item.class);
                    newItem = (Item) ctor.newInstance(item);
                } catch (Exception ex) {
                    // If the class has no such constructor or it throws, the copy becomes a plain
                    // Item, without the subclass's type or behaviour.
                    newItem = new Item(item);
                }
                // The copy's amount is replaced with the requested amount, not added to the
                // source's amount.
                newItem.setAmount(amount);
                items.add(newItem);
                return true;
            }
        } else {
            if (items.size() < maxInventory) {
                // Non-stackable items are stored as the caller's own instance, not a copy.
                items.add(item);
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first item of the type is increased; returns its new amount, or 0 when no item of
     * that type exists.
     */
    public static long increaseItemAmountByType(List<Item> items, ItemType itemType, long newAmount) {
        for (Item item : items) {
            if (item.getType().equals(itemType)) {
                item.increaseAmount(newAmount);
                return item.getAmount();
            }
        }
        return 0;
    }

    public static boolean hasItem(ItemType type, List<Item> items) {
        for (Item item : items) {
            if (item.getType().equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ticks every egg once; an egg whose tick() returns true hatches into a pet built from the
     * monster data at the egg's monster id.
     */
    public static void checkEggs(Game game, Player player) {
        GameActivity main = game.getMain();
        List<Item> items = player.getItemsInventory();
        List<Item> itemsToRemove = new ArrayList<>();
        for (Item item : items) {
            if (item.getType().equals(ItemType.EGG)) {
                Egg egg = (Egg) item;
                if (egg.tick()) {
                    Sound.playDropSound(game);
                    int monsterId = egg.getMonsterId();
                    Pet pet = PetGenerator.generatePet((MonsterData) game.getMonstersData().get(monsterId));
                    main.getPrompter().promptPetName(main, pet);
                    pet.open(main);
                    itemsToRemove.add(item);
                    // The first hatched pet becomes active if none is set; later ones go to the
                    // pet list. E.g. with no active pet, two eggs hatching in one call give one
                    // active pet and one listed pet.
                    if (player.getActivePet() == null) {
                        player.setActivePet(pet);
                    } else {
                        player.getPetList().add(pet);
                    }
                    // The hatch is recorded under the monster id and saved only when collections
                    // are loaded.
                    GameCollections gameCollections = game.getMain().getRARSystem().getGameCollections();
                    if (gameCollections != null) {
                        gameCollections.setMonsterPet(monsterId);
                        main.saveGameCollections();
                    }
                }
            }
        }
        // Removal waits until after the loop because removing from the list inside the for-each
        // would break the iteration.
        for (Item item : itemsToRemove) {
            items.remove(item);
        }
    }

    /**
     * Only active torches burn down, one turn per call; e.g. a torch with 1 turn left drops to 0,
     * shows the extinguish toast and is removed.
     */
    public static void tickTorch(Game game, Player player) {
        List<Item> items = player.getItemsInventory();
        List<Item> itemsToRemove = new ArrayList<>();
        for (Item item : items) {
            if (item.getType().equals(ItemType.TORCH)) {
                Torch torch = (Torch) item;
                if (torch.isActive()) {
                    torch.setTurnsLeft(torch.getTurnsLeft() - 1);
                    if (torch.getTurnsLeft() <= 0) {
                        String torchText = "<font color=\"#98795F\">" + game.getMain().getString(R.string.text_item_torch) + "</font>";
                        String extinguishesText = "<font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_extinguishes) + "<font color=\"#FFFFFF\">!</font></font>";
                        game.getMain().makeToast(torchText + extinguishesText);
                        itemsToRemove.add(torch);
                    }
                }
            }
        }
        for (Item item : itemsToRemove) {
            items.remove(item);
        }
    }

    /**
     * Always appends a copy, made as in addItemByAmount, with no capacity or stacking check, so
     * callers check first, as checkAddItem does.
     */
    public static void addItem(Game game, Player player, Item item) {
        Class<?> clazz;
        Item newItem = null;
        // Copy through the runtime class's copy constructor, falling back to a plain Item
        try {
            clazz = Class.forName(item.getClass().getName());
            Constructor<?> ctor = clazz.getConstructor(Item.class);
            newItem = (Item) ctor.newInstance(item);
        } catch (Exception ex) {
            newItem = new Item(item);
        }
        player.getInventory().getItemList().add(newItem);
        // Completes at most one ITEM_FIND quest. Matching uses Item.equals on the passed item, so
        // every field, amount and randomId included, must agree with the quest item.
        if (item.getType().equals(ItemType.QUEST_ITEM)) {
            for (Quest quest : player.getQuests()) {
                if (quest.getType().equals(QuestType.ITEM_FIND)) {
                    if (item.equals(quest.getQuestItem())) {
                        quest.openCompleteQuest(game.getMain());
                        return;
                    }
                }
            }
        }
    }

    /**
     * Marks the plant as gathered, increments its gathered count and saves; nothing happens when
     * the system or its collections are missing.
     */
    private static void checkPlantSaveCollection(Game game, Plant plant) {
        RARSystem rarSystem = game.getMain().getRARSystem();
        if (rarSystem != null) {
            GameCollections gameCollections = rarSystem.getGameCollections();
            if (gameCollections != null) {
                gameCollections.setGatheredPlant(plant.getId());
                gameCollections.increasePlantQuantityGathered(plant.getId());
                game.getMain().saveGameCollections();
            }
        }
    }

    /**
     * Records the ring's combat skill id as obtained; armour that is not a ring or has no combat
     * skill changes nothing.
     */
    private static void checkIfRingAndSaveRingspelCollection(Game game, Armor armor) {
        if (Armor.isRing(armor)) {
            if (armor.getCombatSkill() != null) {
                RARSystem rarSystem = game.getMain().getRARSystem();
                if (rarSystem != null) {
                    GameCollections gameCollections = rarSystem.getGameCollections();
                    if (gameCollections != null) {
                        gameCollections.setRingspellGotten(armor.getCombatSkill().getId());
                        game.getMain().saveGameCollections();
                    }
                }
            }
        }
    }

    /**
     * True if any TOOL-typed item is a Tool of the given kind; the catch skips entries typed TOOL
     * that are not Tool objects.
     */
    public static boolean hasTool(Player player, ToolType toolType) {
        for (Item item : player.getItemsInventory()) {
            if (item.getType().equals(ItemType.TOOL)) {
                try {
                    Tool tool = (Tool) item;
                    if (tool.getToolType().equals(toolType)) {
                        return true;
                    }
                } catch (Exception ex) {

                }
            }
        }
        return false;
    }

    /**
     * Spends one use of the first tool of the kind only. Returns true only when that tool ran out
     * and was removed; returning straight after the removal keeps the loop from continuing over
     * the changed list.
     */
    public static boolean decreaseToolUsesLeft(Game game, Player player, ToolType toolType) {
        List<Item> items = player.getItemsInventory();
        for (Item item : items) {
            if (ItemType.TOOL.equals(item.getType())) {
                Tool tool = (Tool) item;
                if (tool.getToolType().equals(toolType)) {
                    boolean isEmpty = tool.decreaseUsesLeft(game.getMain());
                    if (isEmpty) {
                        items.remove(item);
                        return true;
                    }
                    // Later tools of the same kind are left untouched.
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Wears down the first boat only; returns true when decreaseUsesLeft reports that it broke,
     * and that boat is then removed.
     */
    public static boolean decreaseBoatUsesLeft(Player player) {
        Item emptyBoat = null;
        boolean broke = false;
        for (Item item : player.getItemsInventory()) {
            if (item.getType().equals(ItemType.BOAT)) {
                if (((Boat) item).decreaseUsesLeft()) {
                    broke = true;
                    emptyBoat = item;
                }
                break;
            }
        }
        // When no boat broke, emptyBoat is still null and remove is called with null.
        player.getItemsInventory().remove(emptyBoat);
        return broke;
    }

    /**
     * A stackable whose type is already held adds its full amount to the existing stack, even when
     * the inventory is full; otherwise a free slot is required. Returns false, after a
     * not-enough-space toast, only when a slot was needed and none was free.
     */
    public static boolean checkAddItem(Game game, Player player, Item item) {
        boolean itemAdded = true;
        if (item instanceof StackableItem) {
            if (player.hasItem(item.getType())) {
                player.increaseItemAmountByType(item.getType(), item.getAmount());
            } else if (!player.isInventoryFull()) {
                ItemsManager.addItem(game, player, item);
            } else {
                game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_not_enough_space) + "</font>");
                itemAdded = false;
            }
        } else {
            if (!player.isInventoryFull()) {
                ItemsManager.addItem(game, player, item);
            } else {
                game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_not_enough_space) + "</font>");
                itemAdded = false;
            }
        }
        // Collection records run only for items that actually entered the inventory.
        if (itemAdded) {
            checkCollectionItem(game, item);

        }
        return itemAdded;
    }

    /**
     * Items typed ARMOR or PLANT must be Armor or Plant instances, since they are cast before the
     * collection checks.
     */
    private static void checkCollectionItem(Game game, Item item) {
        if (item.getType().equals(ItemType.ARMOR)) {
            Armor armor = (Armor) item;
            checkIfRingAndSaveRingspelCollection(game, armor);
        } else if (item.getType().equals(ItemType.PLANT)) {
            Plant plant = (Plant) item;
            checkPlantSaveCollection(game, plant);
        }
    }

    /**
     * Removes only the first item of the type, whatever its amount; with no match, remove receives
     * null.
     */
    public static void removeItemByType(Player player, ItemType type) {
        Item emptyItem = null;
        for (Item item : player.getItemsInventory()) {
            if (item.getType().equals(type)) {
                emptyItem = item;
                break;
            }
        }
        player.getItemsInventory().remove(emptyItem);
    }

}
