package com.wellerex.randomadventureroguelike.android.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.CraftChooseIngredientsPrompterActivity;
import com.wellerex.randomadventureroguelike.android.ui.adapters.ShopItemAdapter;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.List;

/**
 * List adapter for choosing crafting ingredients; each row shows an inventory item and its icon,
 * and a tap marks or unmarks it as an item to craft with. Marked rows get a highlighted
 * background.
 */
public class CraftChooseIngredientsAdapter extends ShopItemAdapter {

  private final CraftChooseIngredientsPrompterActivity activity;

  public CraftChooseIngredientsAdapter(CraftChooseIngredientsPrompterActivity activity, List<Item> ingredients) {
    super(activity, R.layout.item_shop_item, ingredients);
    this.activity = activity;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // The base adapter builds the row with the item's text and icon. Only the highlight and the
    // tap are added here.
    View rowView = super.getView(position, convertView, parent);
    final Item item = getItem(position);

    // The flag is the same one the craft check reads through player.getItemsToCraft(), since the
    // rows hold the player's own inventory items.
    if (item.isToCraft()) {
      rowView.setBackgroundColor(Color.rgb(0x1E, 0x5B, 0x2E));
    }

    // A listener is attached on every call and bound to this position's item, so a reused row view
    // toggles the item it now shows.
    rowView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Sound.playSelectSound(activity);
        item.setToCraft(!item.isToCraft());
        // Redraws the list so the highlight follows the flag just flipped.
        notifyDataSetChanged();
      }
    });
    return rowView;
  }

}
