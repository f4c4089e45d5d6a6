/*
 * Backs a shop list with Item objects and turns each one into a row. The row shows the item's
 * name, parsed as HTML, next to an icon chosen by ImageViews.getItemIconDrawable from the item's
 * type.
 */
package com.wellerex.randomadventureroguelike.android.ui.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.ui.creators.ImageViews;
import com.wellerex.randomadventureroguelike.game.items.Item;

import java.util.List;

public class ShopItemAdapter extends ArrayAdapter<Item> {

  public ShopItemAdapter(Context context, int resource, List<Item> objects) {
    super(context, resource, objects);
  }

  /**
   * Inflates a new row from item_shop_item on each call, passing false so the parent only supplies
   * layout params. The item at this position feeds both the label and the icon.
   */
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
            (Context.LAYOUT_INFLATER_SERVICE);
    View rowView = inflater.inflate(R.layout.item_shop_item, parent, false);

    TextView item_tv = (TextView) rowView.findViewById(R.id.item_textview);
    item_tv.setText(Html.fromHtml(getItem(position).getName()));
    ImageView item_img = (ImageView) rowView.findViewById(R.id.item_imageview);
    item_img.setImageResource(ImageViews.getItemIconDrawable(getItem(position)));
    return rowView;
  }

}
