package com.wellerex.randomadventureroguelike.game.items;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.items.impl.Ore;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class to hold the info of a given Item to be crafted.
 */
public class Craft implements Serializable {

    // Craft Cost. How much you need to pay to buy it from the craft shop.
    private int buyCost;

    // Name of the Craft.
    private String name;
    // Type of the craft.
    private ItemType type;
    // List of all items needed to craft the Item.
    private List<ItemType> itemsNeeded;
    /**
     * Items chosen to be consumed by this craft.
     */
    private List<Item> itemsToUse;

    // Depending on the type of Craft, depending on the type of Item:
    // Armor Type, for Crafts that can create Armors.
    private ArmorType armorType;

    // Weapon Type, for Crafts that can create Weapons.
    private WeaponType weaponType;

    // Tool Type, for Crafts that can create Tools.
    private ToolType toolType;

    private OreType oreQuality;

    private PotionType potionType;

    /**
     * Starts at 1 and is capped at 100 by increaseCraftLevel.
     */
    private int craftLevel = 1;

    /**
     * Constructor for a Craft.
     *
     * @param name the name of the Craft.
     * @param type the type of the Craft.
     */
    public Craft(String name, ItemType type) {
        this.name = name;
        this.type = type;
        this.itemsNeeded = new ArrayList<>();
        this.itemsToUse = new ArrayList<>();
        this.buyCost = 250;
    }

    /**
     * Unlike the other constructor, this one leaves itemsToUse null until setItemsToUse is called.
     */
    public Craft(String name, ItemType type, PotionType potionType) {
        this.name = name;
        this.type = type;
        this.itemsNeeded = new ArrayList<>();
        this.buyCost = 250;
        this.potionType = potionType;
    }

    /**
     * Returns the name of the Craft.
     *
     * @return the name of the Craft.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the Type of the Craft.
     *
     * @return the Type of the Craft.
     */
    public ItemType getType() {
        return type;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    /**
     * Returns the list of resources Needed to Craft this Item.
     *
     * @return the list of resources Needed to Craft this Item.
     */
    public List<ItemType> getItemsNeeded() {
        return itemsNeeded;
    }

    /**
     * True when each needed type is matched by some item among the player's items to craft; each
     * needed entry is counted once, even if several items match.
     */
    public boolean checkResourcesNeeded(Player player) {
        int needed = this.itemsNeeded.size();
        int in = 0;
        for (ItemType itemType : this.itemsNeeded) {
            for (Item item : player.getItemsToCraft()) {
                if (item.getType().equals(itemType)) {
                    in++;
                    // As a side effect, records the ore type of the first matching ore, replacing
                    // any earlier quality, so a later check can change it.
                    if (item.getType().equals(ItemType.ORE)) {
                        oreQuality = ((Ore) item).getOreType();
                    }
                    break;
                }
            }
        }
        // The same item can satisfy two equal needed entries, so needing ORE twice passes with
        // only one ore.
        return needed == in;
    }

    public void addResourceNeeded(ItemType resource) {
        this.itemsNeeded.add(resource);
    }

    /**
     * Returns the quality of the ore, if it uses ores.
     *
     * @return the quality of the ore, if it uses ores.
     */
    public OreType getOreQuality() {
        return oreQuality;
    }

    public void setOreQuality(OreType oreQuality) {
        this.oreQuality = oreQuality;
    }

    /**
     * Returns the armor type if this Craft can make armor.
     *
     * @return the armor type if this Craft can make armor.
     */
    public ArmorType getArmorType() {
        return this.armorType;
    }

    public void setArmorType(ArmorType armorType) {
        this.armorType = armorType;
    }

    /**
     * Returns the weapon type if this Craft can make weapons.
     *
     * @return the weapon type if this Craft can make weapons.
     */
    public WeaponType getWeaponType() {
        return this.weaponType;
    }

    public void setWeaponType(WeaponType weaponType) {
        this.weaponType = weaponType;
    }

    /**
     * Returns the tool type if this Craft can make tools.
     *
     * @return the tool type if this Craft can make tools.
     */
    public ToolType getToolType() {
        return this.toolType;
    }

    public void setToolType(ToolType toolType) {
        this.toolType = toolType;
    }

    public int getBuyCost() {
        return buyCost;
    }

    public void setBuyCost(int buyCost) {
        this.buyCost = buyCost;
    }

    public PotionType getPotionType() {
        return this.potionType;
    }

    public void openCraftInfo(final GameActivity gameActivity) {
        String title = getInfoString(gameActivity,
                gameActivity.getGame().getPlayer());

        gameActivity.getNavigator().openCraftInfoDialog(gameActivity, title, this);
    }

    @SuppressWarnings("StringConcatenationInLoop")
    private String getInfoString(final GameActivity gameActivity, final Player player) {
        String itemsInventoryString = gameActivity.getString(R.string.text_resources_needed);
        itemsInventoryString = "<font color=\"#FFFFFF\">" + itemsInventoryString + ": </font><br/>";
        for (ItemType ne : getItemsNeeded()) {
            boolean playerHas = false;
            for (Item item : player.getItemsInventory()) {
                if (item.getType().equals(ne)) {
                    playerHas = true;
                    // Food counts as held only when its damage done is above zero; the first food
                    // found decides, even if a later one would qualify.
                    if (item.getType().equals(ItemType.FOOD) && ((Food) item).getDamageDone() <= 0) {
                        playerHas = false;
                    }
                    break;
                }
            }
            String name = ne.toString();
            // Needed food is shown with the raw food label instead of the type name.
            if (ne.equals(ItemType.FOOD)) {
                name = gameActivity.getString(R.string.text_raw_food_caps);
            }
            if (playerHas) {
                itemsInventoryString += "<br/><font color=\"#00ff00\">" + name + "</font>";
            } else {
                itemsInventoryString += "<br/><font color=\"#ff0000\">" + name + "</font>";
            }
        }
        return itemsInventoryString;
    }

    public void openBuy(final GameActivity gameActivity) {
        String title = this.toString() + "<font color=\"#FFFFFF\"> " +
                gameActivity.getString(R.string.text_costs) + " </font>" +
                "<font color=\"#FFD700\">" + getBuyCost() + "</font>" +
                "<font color=\"#FFFFFF\"> " + gameActivity.getString(R.string.text_gold) + ".</font>";

        gameActivity.getNavigator().openBuyCraftDialog(gameActivity, title, this);
    }

    /**
     * Buying takes gold only when the player can afford the full cost; in either case the player
     * views and craft shop are refreshed afterwards.
     */
    public void acceptBuy(final GameActivity gameActivity) {
        Player player = gameActivity.getGame().getPlayer();
        if (player.getGold() >= getBuyCost()) {
            Sound.playGoldReverseSound(gameActivity.getGame());
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_bought) + " </font>" + this.toString()
                    + "<font color=\"#FFFFFF\">!</font>");
            player.removeGold(getBuyCost());
            player.addCraft(this);
            // The craft is removed from the shop by equality, so an equal craft counts as the same
            // offer.
            gameActivity.getGame().removeCraftFromCraftShop(this);
        } else {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" +
                    gameActivity.getString(R.string.text_you_dont_have_enough_gold)
                    + "</font>");
        }
        gameActivity.updatePlayerViews(player);
        gameActivity.showCraftshop();
    }

    public void openCraftIngredients(final GameActivity gameActivity) {
        final Player player = gameActivity.getGame().getPlayer();
        gameActivity.getNavigator().openCraftChooseIngredientsPrompterActivity(gameActivity, this, player);
    }

    public void setItemsNeeded(List<ItemType> itemsNeeded) {
        this.itemsNeeded = itemsNeeded;
    }

    public void setPotionType(PotionType potionType) {
        this.potionType = potionType;
    }

    public int getCraftLevel() {
        return craftLevel;
    }

    public void setCraftLevel(int craftLevel) {
        this.craftLevel = craftLevel;
    }

    public List<Item> getItemsToUse() {
        return itemsToUse;
    }

    public void setItemsToUse(List<Item> itemsToUse) {
        this.itemsToUse = itemsToUse;
    }

    /**
     * Equality covers name, type, needed items, item-type fields, cost and level, but not
     * itemsToUse or oreQuality.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Craft craft = (Craft) o;

        if (buyCost != craft.buyCost) return false;
        if (craftLevel != craft.craftLevel) return false;
        if (name != null ? !name.equals(craft.name) : craft.name != null) return false;
        if (type != craft.type) return false;
        if (itemsNeeded != null ? !itemsNeeded.equals(craft.itemsNeeded) : craft.itemsNeeded != null)
            return false;
        if (armorType != craft.armorType) return false;
        if (weaponType != craft.weaponType) return false;
        if (toolType != craft.toolType) return false;
        return potionType == craft.potionType;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, keeping equal crafts on equal hash codes.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (itemsNeeded != null ? itemsNeeded.hashCode() : 0);
        result = 31 * result + (armorType != null ? armorType.hashCode() : 0);
        result = 31 * result + (weaponType != null ? weaponType.hashCode() : 0);
        result = 31 * result + (toolType != null ? toolType.hashCode() : 0);
        result = 31 * result + (potionType != null ? potionType.hashCode() : 0);
        result = 31 * result + buyCost;
        result = 31 * result + craftLevel;
        return result;
    }

    @Override
    public String toString() {
        // Returns HTML showing the name in the type's colour followed by the level in brackets,
        // for example "Sword [3]".
        return type.getColor() + name + "</font><font color=\"#FFFFFF\"> [</font>" +
                "<font color=\"#00f0f0\">" + craftLevel + "</font>" +
                "<font color=\"#FFFFFF\">]</font>";
    }

    /**
     * Adds the item level to the craft level and caps it at 100; for example 95 plus 10 gives 100.
     */
    public void increaseCraftLevel(int actualItemLevel) {
        this.craftLevel += actualItemLevel;
        if (this.craftLevel >= 100) {
            this.craftLevel = 100;
        }
    }
}
