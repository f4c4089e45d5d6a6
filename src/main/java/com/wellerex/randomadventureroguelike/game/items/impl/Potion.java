/*
 * Potion item defined by a PotionType, an effect amount and a turn count. The type-and-name
 * constructor rolls the amount and turns from RandomUtils according to the type. getItemInfo
 * appends a type-specific sentence to the base info. toString(GameActivity) joins the type label,
 * name, amount and turns into colored markup, showing amount and turns only when they are above
 * zero.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Potion extends Item {

    private PotionType potionType;
    private int potionAmount;
    private int turns;

    public Potion(ItemType itemType, PotionType potionType, String name) {
        super(itemType, name);
        setColor("<font color=\"#83648A\">");
        this.potionType = potionType;
        this.turns = 0;

        // The checks call equals on potionType, so a null type throws NullPointerException here.
        // Antidote carries no amount, so toString shows no parentheses for it.
        if (potionType.equals(PotionType.ANTIDOTE))
            this.potionAmount = 0;

        else if (potionType.equals(PotionType.HEAL))
            this.potionAmount = RandomUtils.getRandomHealPotionAmount();

        else if (potionType.equals(PotionType.MANA))
            this.potionAmount = RandomUtils.getRandomManaPotionAmount();

        else { //Increase Potion
            // Every type other than ANTIDOTE, HEAL and MANA lands here, including PET, DEFENSE,
            // STRENGTH and SPEED.
            this.potionAmount = RandomUtils.getRandomIncreasePotionAmount();
            // The sum of two draws; this is the only branch that gives nonzero turns, so ANTIDOTE,
            // HEAL and MANA keep turns at 0.
            turns = RandomUtils.getRandomFive() + RandomUtils.getRandomFive();
        }
    }

    public Potion(Item item) {
        super(item);
        // Throws ClassCastException when the source is not a Potion.
        Potion p = (Potion) item;
        this.potionAmount = p.getPotionAmount();
        // The color is reset to the fixed potion color rather than copied from the source.
        setColor("<font color=\"#83648A\">");
        setPotionType(p.getPotionType());
        this.turns = p.getTurns();
    }

    /**
     * Nothing is derived here; the buy and sell prices stay as they already are.
     */
    @Override
    public void calculateAndSetPrice() {
    }

    @Override
    public float calculateQuality() {
        return getQuality();
    }

    /**
     * @return the potionAmount
     */
    public int getPotionAmount() {
        return potionAmount;
    }

    /**
     * @param potionAmount the potionAmount to set
     */
    public void setPotionAmount(int potionAmount) {
        this.potionAmount = potionAmount;
    }

    /**
     * @return the potionType
     */
    public PotionType getPotionType() {
        return potionType;
    }

    /**
     * @param potionType the potionType to set
     */
    public void setPotionType(PotionType potionType) {
        this.potionType = potionType;
    }

    /*
     * (non-Javadoc)
     * @see com.wellerex.randomadventureroguelike.game.items.Item#getItemInfo(GameActivity)
     */
    @Override
    public String getItemInfo(GameActivity activity) {

        String itemInfo = super.getItemInfo(activity);

        // MANA and any type without a case reach the default and return the base info unchanged.
        switch (getPotionType()) {
            case PET:
                itemInfo += "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_it_heals_your_active_pet) + "</font>";
                break;
            case ANTIDOTE:
                itemInfo += "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_it_heals) + " </font>" +
                        "<font color=\"#f000f0\">" + activity.getString(R.string.text_poison) + "</font>" +
                        "<font color=\"#FFFFFF\">.</font>";
                break;
            case HEAL:
                itemInfo += "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_it_heals) + " </font>" +
                        "<font color=\"#11ff22\">" + activity.getString(R.string.text_health) + "</font>" +
                        "<font color=\"#FFFFFF\">.</font>";
                break;
            case DEFENSE:
                itemInfo += "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_temporary_increases) + " </font>" +
                        "<font color=\"#f523f5\">" + activity.getString(R.string.text_defense) + "</font>" +
                        "<font color=\"#FFFFFF\">.</font>";
                break;
            case STRENGTH:
                itemInfo += "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_temporary_increases) + " </font>" +
                        "<font color=\"#ff1a1a\">" + activity.getString(R.string.text_attack) + "</font>" +
                        "<font color=\"#FFFFFF\">.</font>";
                break;
            case SPEED:
                itemInfo += "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_temporary_increases) + " </font>" +
                        "<font color=\"#00e6e6\">" + activity.getString(R.string.text_speed) + "</font>" +
                        "<font color=\"#FFFFFF\">.</font>";
                break;

            default:
        }
        return itemInfo;
    }

    /*
     * (non-Javadoc)
     * @see com.wellerex.randomadventureroguelike.game.items.Item#toString(
     * GameActivity)
     */
    @Override
    public String toString(GameActivity activity) {

        // Turns appear only when positive, so a potion with 0 turns shows no bracket.
        String totalTurns = "";
        if (this.turns > 0)
            totalTurns = "<font color=\"#FFFFFF\"> [</font>" +
                    "<font color=\"#00f0f0\">" + this.turns + "</font>" +
                    "<font color=\"#FFFFFF\">] </font>";

        String amount = "";
        // Antidote's amount of 0 skips the parentheses. A HEAL potion with amount 30 and 0 turns
        // shows "(30)" in the type color after its name.
        if (potionAmount > 0)
            amount = "<font color=\"#FFFFFF\"> (</font>" +
                    potionType.getColor() + potionAmount + "</font>" +
                    "<font color=\"#FFFFFF\">)</font>";

        // The type label uses the potion type's color, and the name that follows uses the item's
        // own color.
        return potionType.getColor() + potionType.getText(activity) + "</font>" +
                getColor() + " " + getName() + "</font>" +
                amount +
                totalTurns;
    }

    /**
     * @return the turns
     */
    public int getTurns() {
        return turns;
    }

    /**
     * @param turns the turns to set
     */
    public void setTurns(int turns) {
        this.turns = turns;
    }

}
