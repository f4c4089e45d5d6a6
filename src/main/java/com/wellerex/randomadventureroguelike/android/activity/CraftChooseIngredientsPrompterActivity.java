/*
 * Dialog-style screen where the player picks which inventory items to spend on a craft. It gets
 * the craft and the player from intent extras and lists only the inventory items whose type the
 * craft needs. The chosen items are read back from the player with getItemsToCraft, and each
 * item's to-craft flag is reset through setToCraft. The back key and taps outside the window do
 * nothing, so the dialog closes only through its two buttons. Cancel clears the flags and returns
 * RESULT_FIRST_USER. Craft returns RESULT_CANCELED and adds a true "craftOk" extra only when the
 * player has the resources.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ListView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.ui.CraftChooseIngredientsAdapter;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;

import java.util.ArrayList;
import java.util.List;

public class CraftChooseIngredientsPrompterActivity extends PrompterBaseActivity {

    private ListView ingredientsListView;
    private Button   cancelButton, craftButton;

    private Craft     craft;
    private Player    player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only defers to the base class; the setup work is in the overridden hooks below.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getViews() {
        ingredientsListView = (ListView) findViewById(R.id.craftIngredientsListView);
        cancelButton = (Button) findViewById(R.id.cancelCraftButton);
        craftButton = (Button) findViewById(R.id.craftButton);
    }

    @Override
    protected void obtainIntentData() {
        Intent i = getIntent();
        // Both extras must be present; if the intent has no extras bundle, this throws
        // NullPointerException.
        player = (Player) i.getExtras().get("player");
        craft = (Craft) i.getExtras().get("craft");
    }

    @Override
    protected void initViews() {
        final List<Item> ingredients = new ArrayList<Item>();
        final List<Item> items = player.getInventory().getItemList();
        // Each matching item gets its own row, so two items of a needed type give two rows, and
        // items of other types never appear.
        for (Item it : items) {
            if (craft.getItemsNeeded().contains(it.getType())) {
                ingredients.add(it);
            }
        }
        CraftChooseIngredientsAdapter adapter = new CraftChooseIngredientsAdapter(this, ingredients);
        ingredientsListView.setAdapter(adapter);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flags are reset only on the listed items, so a cancelled choice does not carry
                // over into a later craft.
                clearItemsSelected(ingredients);
                CraftChooseIngredientsPrompterActivity.this.setResult(Activity.RESULT_FIRST_USER, getIntent());
                CraftChooseIngredientsPrompterActivity.this.finish();
            }
        });
        craftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The resource check decides only whether the craft and the craftOk flag are
                // attached; both branches return RESULT_CANCELED.
                if (craft.checkResourcesNeeded(player)) {
                    List<Item> items = player.getItemsToCraft();
                    craft.setItemsToUse(items);
                    getIntent().putExtra("craftOk", true);
                    // The craft is put back into the intent so the returned extra carries the
                    // chosen items.
                    getIntent().putExtra("craft", craft);
                    CraftChooseIngredientsPrompterActivity.this.setResult(Activity.RESULT_CANCELED, getIntent());
                    CraftChooseIngredientsPrompterActivity.this.finish();
                } else {
                    CraftChooseIngredientsPrompterActivity.this.setResult(Activity.RESULT_CANCELED, getIntent());
                    CraftChooseIngredientsPrompterActivity.this.finish();
                }
            }
        });
    }

    private void clearItemsSelected(List<Item> list) {
        for (Item it : list) {
            it.setToCraft(false);
        }
    }

    @Override
    protected void configLayout() {
        setContentView(R.layout.activity_prompter_craftchooseingredients);
        setFinishOnTouchOutside(false);
        setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.text_choose_ingredients) + ":</font>"));
        // The full-size layout is replaced right away by 90 % of the screen; on a 1080 x 1920
        // display that is 972 x 1728 pixels.
        getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        int width = (int) (displaymetrics.widthPixels * 0.9);
        int height = (int) (displaymetrics.heightPixels * 0.9);
        getWindow().setLayout(width, height);
    }

    /**
     * Left empty, so an outside touch routed here does nothing.
     */
    @Override
    public void cancelClicked(View v) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            cancelClicked(null);
        }
        return false;
    }

    public static Intent getCallingIntent(Activity context, Craft craft, Player player) {
        Intent intent = new Intent(context, CraftChooseIngredientsPrompterActivity.class);
        intent.putExtra("craft", craft);
        intent.putExtra("player", player);
        return intent;
    }
}
