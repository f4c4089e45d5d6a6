package com.wellerex.randomadventureroguelike.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.CraftChooseIngredientsPrompterActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.ImageViews;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.List;

/**
 * List adapter for choosing crafting ingredients; each row shows an inventory item and its icon,
 * and a tap marks or unmarks it as an item to craft with. Marked rows get a highlighted
 * background.
 */
public class CraftChooseIngredientsAdapter extends ArrayAdapter<Item> {

  private final CraftChooseIngredientsPrompterActivity activity;

  public CraftChooseIngredientsAdapter(CraftChooseIngredientsPrompterActivity activity, List<Item> ingredients) {
    super(activity, R.layout.item_shop_item, ingredients);
    this.activity = activity;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
            (Context.LAYOUT_INFLATER_SERVICE);
    View rowView = inflater.inflate(R.layout.item_shop_item, parent, false);

    final Item item = getItem(position);

    TextView item_tv = (TextView) rowView.findViewById(R.id.item_textview);
    item_tv.setText(Html.fromHtml(item.toString()));
    ImageView item_img = (ImageView) rowView.findViewById(R.id.item_imageview);
    item_img.setImageResource(ImageViews.getItemIconDrawable(item));

    // The flag is the same one the craft check reads through player.getItemsToCraft(), since the
    // rows hold the player's own inventory items.
    // Rows are inflated fresh each time, so unmarked rows keep the layout's own background.
    if (item.isToCraft()) {
      rowView.setBackgroundColor(Color.rgb(0x1E, 0x5B, 0x2E));
    }

    rowView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Sound.playSelectSound(activity);
        item.setToCraft(!item.isToCraft());
        notifyDataSetChanged();
      }
    });
    return rowView;
  }

}
