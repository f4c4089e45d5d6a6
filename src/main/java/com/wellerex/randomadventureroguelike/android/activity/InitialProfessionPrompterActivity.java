/*
 * Lists the starting professions and returns the tool type of the one the player chooses.
 * initViews pairs each entry of Constants.INITIAL_PROFESSIONS_LIST with the entry at the same
 * index of INITIAL_PROFESSIONS_ITEMS. The resulting InitialProfession objects are shown through
 * InitialProfessionAdapter. professionChosen puts the chosen profession's tool type on the
 * launching intent as "toolType" and finishes with result code 0. Back presses and outside touches
 * leave the chooser open.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.ui.InitialProfession;
import com.wellerex.randomadventureroguelike.android.ui.InitialProfessionAdapter;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.general.constants.Constants;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.ArrayList;
import java.util.List;

public class InitialProfessionPrompterActivity extends PrompterBaseActivity{

    private ListView chooseProfessionListView;
    private Player player;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getViews() {
        chooseProfessionListView = (ListView)findViewById(R.id.chooseProfessionListView);
    }

    @Override
    protected void obtainIntentData() {
        Intent intent = getIntent();
        // Reads the "player" extra from the launching intent, if present. getPlayer returns this
        // value.
        this.player = (Player) intent.getExtras().get("player");
    }

    @Override
    protected void initViews() {
        List<InitialProfession> values = new ArrayList<InitialProfession>();

        // The loop runs over the names array, so the items array must be at least as long. Entry i
        // of each array describes the same profession.
        for (int i = 0; i< Constants.INITIAL_PROFESSIONS_LIST.length; i++){
            InitialProfession p = new InitialProfession();
            p.setTextId(Constants.INITIAL_PROFESSIONS_LIST[i]);
            p.setToolType(Constants.INITIAL_PROFESSIONS_ITEMS[i]);
            values.add(p);
        }
        InitialProfessionAdapter adapter = new InitialProfessionAdapter(this, values);
        chooseProfessionListView.setAdapter(adapter);
    }

    /**
     * Public so code outside this class can report the pick. The tool type is added to the intent
     * that started this activity, and that intent is returned as the result.
     */
    public void professionChosen(InitialProfession profession) {
        Sound.playSelectSound(this);
        getIntent().putExtra("toolType", profession.getToolType());
        setResult(0,getIntent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Skipping super keeps the back key from dismissing the chooser.
        return;
    }

    @Override
    protected void configLayout() {
        setContentView(R.layout.activity_prompter_initialprofession);
        setFinishOnTouchOutside(false);

        setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" +
                        getString(R.string.text_chooseprofession_title) +
                        "</font>")
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // cancelClicked here returns without acting, so an outside touch changes nothing.
        // setFinishOnTouchOutside(false) in configLayout also stops the system from closing the
        // window.
        if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
            cancelClicked(null);
        }
        return false;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Builds the launch intent with empty "text" and "accept" extras, the chooser title, and
     * "cancelable" set to false.
     */
    public static Intent getCallingIntent(Activity activity){
        Intent intent = new Intent(activity, InitialProfessionPrompterActivity.class);
        intent.putExtra("text", "");
        intent.putExtra("accept", "");
        intent.putExtra("title", activity.getString(R.string.text_chooseprofession_title));
        intent.putExtra("cancelable", false);
        return intent;
    }

    @Override
    public void cancelClicked(View v) {
        return;
    }
}
