/*
 * Dialog that lets the player pick gems from the inventory and returns their combined value to the
 * caller. getCallingIntent packs the Player into the intent, obtainIntentData reads it back, and
 * initViews lists that player's GEM items through GemologistGemAdapter. The combine button sums
 * the gems whose selected flag is set. With at least two, it writes their values and the capped
 * total into the launching intent and finishes with result code 0. The cancel button clears the
 * flags and finishes without setting a result, while back presses and outside touches do nothing.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ListView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.ui.GemologistGemAdapter;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.ArrayList;
import java.util.List;

public class GemologistGemsPrompterActivity extends PrompterBaseActivity{

    private ListView gemologistGemsListView;
    private Button cancelButton;
    private Button combineButton;
    /**
     * Player read from the intent. Its GEM items back the list, and its game is passed to each
     * sound call.
     */
    private Player player;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getViews() {
        gemologistGemsListView = (ListView)findViewById(R.id.gemologistGemsListView);
        cancelButton = (Button) findViewById(R.id.cancelButton);
        combineButton = (Button) findViewById(R.id.combineButton);
    }

    @Override
    protected void obtainIntentData() {
        Intent intent = getIntent();
        // Must run before initViews, which dereferences player.
        this.player = (Player) intent.getExtras().get("player");
    }

    @Override
    protected void initViews() {
        String title = getString(R.string.text_gemologist_choose_two_gems_to_combine);
        // Final so that both click listeners read the same Gem objects whose selected flags decide
        // the outcome.
        final List<Item> gemsList = player.getItemTypeList(ItemType.GEM);
        GemologistGemAdapter adapter = new GemologistGemAdapter(this, gemsList);
        gemologistGemsListView.setAdapter(adapter);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSelectSound(player.getGame());
                // Clears every gem's selected flag so the next visit to this screen starts with
                // nothing chosen.
                clearGemsListSelected(gemsList);
                finish();
            }
        });

        combineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects each selected gem's value, not its position, so the caller receives
                // values such as [30, 45] to remove.
                ArrayList<Integer> listOfSelectedGems = new ArrayList<Integer>();
                int gemsValue = 0;
                int gemsCount = 0;
                for (Item item: gemsList){
                    Gem gem = (Gem)item;
                    if (gem.isSelected()){
                        gemsValue += gem.getValue();
                        gemsCount++;
                        listOfSelectedGems.add(gem.getValue());
                    }
                }

                // Rejects a selection of fewer than two gems, and also one whose values sum to 0.
                if (gemsValue==0 || gemsCount<2){
                    Sound.playHitSound(player.getGame());
                    makeToast("<font color=\"#FFFFFF\">" +
                            getString(R.string.text_gemologist_not_enough_gems_selected) +
                            "</font>" + "<font color=\"#FFFFFF\">!</font>");
                    return;
                } else {
                    Sound.playLevelUpSound(player.getGame());
                    // The total is capped at 100. Gems worth 60 and 70 return gemValue 100, while
                    // 30 and 45 return 75.
                    if (gemsValue >= 100){
                        gemsValue = 100;
                    }

                    // Results are added to the intent that started this activity, and that same
                    // intent is returned. The caller therefore also gets back the original extras
                    // such as "player" and "accept".
                    getIntent().putIntegerArrayListExtra("gemsToRemove", listOfSelectedGems);
                    getIntent().putExtra("gemValue", gemsValue);
                    setResult(0,getIntent());
                    finish();
                }
            }
        });
    }

    private void clearGemsListSelected(List<Item> gemsList) {
        for (Item item: gemsList){
            Gem gem = (Gem)item;
            gem.setSelected(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Skipping super means the back key never closes this screen.
        return;
    }

    @Override
    protected void configLayout() {
        setContentView(R.layout.activity_prompter_gemologistgems);
        setFinishOnTouchOutside(false);

        setTitle(Html.fromHtml("<font color=\"#0EBFE9\">" +
                        getString(R.string.text_gemologist) +
                        "</font>")
        );

        // The window is set to fill the parent, then resized to 90% of the display each way, e.g.
        // 972 by 1800 pixels on a 1080 by 2000 display.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int width = (int)(getResources().getDisplayMetrics().widthPixels*0.90);
        int height = (int)(getResources().getDisplayMetrics().heightPixels*0.90);
        getWindow().setLayout(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_OUTSIDE goes to cancelClicked, which returns without acting, so touching outside
        // leaves the dialog open.
        if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
            cancelClicked(null);
        }
        return false;
    }

    public static Intent getCallingIntent(Activity activity, Player player){
        Intent intent = new Intent(activity, GemologistGemsPrompterActivity.class);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("player", player);
        return intent;
    }

    @Override
    public void cancelClicked(View v) {
        return;
    }
}
