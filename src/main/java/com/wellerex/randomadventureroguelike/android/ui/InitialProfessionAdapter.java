package com.wellerex.randomadventureroguelike.android.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.InitialProfessionPrompterActivity;

import java.util.List;

/**
 * List adapter for the starting professions; each row shows the profession, its tool and the
 * tool's icon, and a tap chooses that profession (the prompter has no other way out).
 */
public class InitialProfessionAdapter extends ArrayAdapter<InitialProfession> {

  private final InitialProfessionPrompterActivity activity;

  public InitialProfessionAdapter(InitialProfessionPrompterActivity activity, List<InitialProfession> professions) {
    super(activity, R.layout.item_shop_item, professions);
    this.activity = activity;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A new row is inflated on every call and convertView is ignored, so nothing from an earlier
    // row carries over.
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
            (Context.LAYOUT_INFLATER_SERVICE);
    // attachToRoot is false because the list adds the row itself. The parent only supplies the
    // layout params.
    View rowView = inflater.inflate(R.layout.item_shop_item, parent, false);

    final InitialProfession profession = getItem(position);

    // getColor must give an opening font tag, because the tool text is followed by a closing one.
    TextView item_tv = (TextView) rowView.findViewById(R.id.item_textview);
    // The profession name followed by its tool in the tool's color, e.g. "Miner (Pick)".
    item_tv.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + activity.getString(profession.getTextId())
            + " (</font>" + profession.getToolType().getColor() + profession.getToolType().getText(activity)
            + "</font><font color=\"#FFFFFF\">)</font>"));
    ImageView item_img = (ImageView) rowView.findViewById(R.id.item_imageview);
    // The icon shown is the tool's, since a profession has none of its own.
    item_img.setImageResource(profession.getToolType().getIconId());

    rowView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // professionChosen plays the select sound, sets the result and finishes the prompter.
        activity.professionChosen(profession);
      }
    });
    return rowView;
  }

}
