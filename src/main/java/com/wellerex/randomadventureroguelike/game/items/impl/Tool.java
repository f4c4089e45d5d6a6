/*
 * Tool pairs a ToolType with an OreType and a count of remaining uses, and derives its price from
 * the tool type, the uses and the ore through ItemUtils. setToolType recomputes the price, so the
 * price reflects whatever usesLeft and oreType hold at that moment. Both constructors set ore
 * before type for that reason, and the copy constructor also sets uses first. decreaseUsesLeft
 * counts down and announces breakage through a RARActivity.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.ItemUtils;

public class Tool extends Item {

    private static final String TAG = "Tool";

    /**
     * These fields are package-private and can be reached from other classes in this package.
     */
    ToolType toolType;

    OreType oreType;
    /**
     * Starts at 0, so a freshly built tool is priced with zero uses unless uses are added later.
     */
    int usesLeft = 0;

    public Tool(ItemType type, String name, OreType ore) {
        super(type, name);
        setColor("<font color=\"#7BFF84\">");
        // Ore must be set before setToolType, because that setter prices the tool and the price
        // reads oreType.
        setOreType(ore);
        setToolType(ToolType.randomToolType());
        calculateAndSetPrice();
    }

    public Tool(Item item) {
        super(item);
        setColor("<font color=\"#7BFF84\">");
        // The cast requires item to be a Tool and throws ClassCastException otherwise.
        Tool tool = (Tool) item;
        setUsesLeft(tool.getUsesLeft());
        setOreType(tool.getOreType());
        setToolType(tool.getToolType());
    }

    @Override
    public void calculateAndSetPrice() {
        // Sell is the tool's price for its type and remaining uses plus four times the ore price,
        // and buy is double. For example, suppose the tool part is 40 and the ore part is 10: sell
        // is 40 + 40 = 80 and buy is 160.
        setSellPrice(ItemUtils.getToolBuyPrice(getToolType(), usesLeft) + ItemUtils.getOreBuyPrice(oreType) * 4);
        setBuyPrice(getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return getQuality();
    }

    public ToolType getToolType() {
        return toolType;
    }

    public void setToolType(ToolType toolType) {
        // Setting the type immediately reprices the tool, so the setter order in the constructors
        // matters.
        this.toolType = toolType;
        calculateAndSetPrice();
    }

    @Override
    public String getItemInfo(GameActivity mga) {
        // Maps each listed tool type to its localized description; any other type yields an empty
        // string.
        switch (getToolType()) {
            case AXE:
                return mga.getString(R.string.text_item_info_tool_axe);
            case SHOVEL:
                return mga.getString(R.string.text_item_info_tool_shovel);
            case PICK:
                return mga.getString(R.string.text_item_info_tool_mining_pick);
            case FISHING_ROD:
                return mga.getString(R.string.text_item_info_tool_fishing_rod);
            case SKINNING_KNIFE:
                return mga.getString(R.string.text_item_info_tool_skinning_knife);
            default:
                return "";
        }
    }

    @Override
    public String toString(GameActivity mga) {
        // With an activity, this builds the localized ore and tool names plus the remaining uses
        // in brackets; with null, it falls back to the base Item rendering.
        if (mga != null)
            return ColorUtils.getOreColor(getOreType()) + getOreType().getText(mga) + "</font> <font color=\"#7BFF84\">" + toolType.getText(mga) + "</font><font color=\"#FFFFFF\"> [</font><font color=\"#6495ED\">" + usesLeft + "</font><font color=\"#FFFFFF\">]</font>";
        else
            return super.toString(mga);
    }

    public int getUsesLeft() {
        return usesLeft;
    }

    public void setUsesLeft(int usesLeft) {
        // Does not reprice; the price changes only when calculateAndSetPrice or setToolType runs.
        this.usesLeft = usesLeft;
    }

    public boolean decreaseUsesLeft(RARActivity rga) {
        // Pre-decrements, so only the call that lands exactly on 0 returns true and posts the
        // broke message; for example, 1 becomes 0 and returns true, while 3 becomes 2 and returns
        // false.
        if (--usesLeft == 0) {
            rga.addText(getName() + "<font color=\"#FFFFFF\"> " + rga.getString(R.string.text_broke) + "!</font>");
            return true;
        } else
            return false;
    }

    public OreType getOreType() {
        return oreType;
    }

    public void setOreType(OreType oreType) {
        this.oreType = oreType;
    }

    public void increaseUsesLeft(int qty) {
        // Adds qty without repricing the tool.
        usesLeft += qty;
    }

}
