package com.wellerex.randomadventureroguelike.android.ui;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GemologistGemsPrompterActivity;
import com.wellerex.randomadventureroguelike.android.ui.adapters.ShopItemAdapter;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.List;

/**
 * List adapter for the gemologist; each row shows a gem with its value and icon, and a tap marks
 * or unmarks it for combining. Marked rows get a highlighted background. Every item must be a
 * Gem.
 */
public class GemologistGemAdapter extends ShopItemAdapter {

  private final GemologistGemsPrompterActivity activity;

  public GemologistGemAdapter(GemologistGemsPrompterActivity activity, List<Item> gems) {
    super(activity, R.layout.item_shop_item, gems);
    this.activity = activity;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View rowView = super.getView(position, convertView, parent);
    // Throws ClassCastException if a non-Gem item is in the list.
    final Gem gem = (Gem) getItem(position);

    // toString gives the colored name and the value, e.g. "Gem (12)".
    ((TextView) rowView.findViewById(R.id.item_textview)).setText(Html.fromHtml(gem.toString()));
    // The selected flag lives in the Gem, so the highlight survives the row being rebuilt.
    if (gem.isSelected()) {
      // Same highlight color as the crafting ingredients list.
      rowView.setBackgroundColor(Color.rgb(0x1E, 0x5B, 0x2E));
    }

    // Bound to this position's gem on every call, so a reused row view toggles the gem it now
    // shows.
    rowView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Sound.playSelectSound(activity);
        gem.setSelected(!gem.isSelected());
        // Redraws the list so the highlight follows the flag just flipped.
        notifyDataSetChanged();
      }
    });
    return rowView;
  }

}
