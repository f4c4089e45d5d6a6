/*
 * Models a treasure hunter at a location whose stock is generated once, when it is built, from the
 * current area level. The stock is five shovels, one for each ore grade from stone to diamond,
 * followed by a treasure map generated for the given location. getItemList exposes that list and
 * setItemList replaces it wholesale. print adds the hunter's presence line to the location text.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TreasureHunter extends LocationContent {

    private List<Item> itemList;

    public TreasureHunter(GameActivity activity, Location location, int currentAreaLevel) {
        super();
        setContentType(LocationContentType.TREASURE_HUNTER);
        // The capacity of 6 matches the items added below. Right after construction, indexes 0 to
        // 4 hold the shovels in ascending ore grade and index 5 holds the map.
        itemList = new ArrayList<Item>(6);
        itemList.add(ItemGenerator.generateTool(activity, ToolType.SHOVEL, OreType.STONE, currentAreaLevel));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.SHOVEL, OreType.BRONZE, currentAreaLevel));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.SHOVEL, OreType.SILVER, currentAreaLevel));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.SHOVEL, OreType.GOLD, currentAreaLevel));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.SHOVEL, OreType.DIAMOND, currentAreaLevel));
        // The map is generated for the location the caller passes in, which is the hunter's own
        // spot when the caller passes it.
        itemList.add(ItemGenerator.generateTreasureMap(activity, location, currentAreaLevel));
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }

    @Override
        public void print(GameActivity activity) {
            // Unlike Rock and Skill, the line carries an extra working phrase between the hunter's
            // name and the closing "here".
            activity.addText(
                    "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) +
                            StringUtils.getAOrAn(getContentType().toString()) +"</font>" +
                            getContentType().getColor() +
                            activity.getString(R.string.text_treasurehunter) + "</font> " +
                    "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_treasurehunter_working) + "</font> " +
                    "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font>" +
                            "<font color=\"#FFFFFF\">" + "." + "</font>"
            );
        }
}
