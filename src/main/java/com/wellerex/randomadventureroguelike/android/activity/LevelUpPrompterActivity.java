/*
 * Level-up dialog that shows the player's base attack, defense and speed on three buttons and
 * reports which stat was picked. getCallingIntent puts those stats and a formatted level message
 * into the intent, and obtainIntentData reads them back into fields. initViews writes the values
 * into the button labels. Each click handler returns the launching intent with a boolean flag for
 * the chosen stat, under result code 0. Back presses and outside touches do not close the screen.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.entities.Player;

public class LevelUpPrompterActivity extends PrompterBaseActivity{

    private String text;
    private int attack;
    private int defense;
    private int speed;
    private Button attackButton;
    private Button defenseButton;
    private Button speedButton;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getViews() {
        attackButton = (Button)findViewById(R.id.attackButton);
        defenseButton = (Button)findViewById(R.id.defenseButton);
        speedButton = (Button)findViewById(R.id.speedButton);
    }

    @Override
    protected void obtainIntentData() {
        Intent intent = getIntent();
        this.text = intent.getExtras().getString("levelUpText");
        // Bundle.getInt yields 0 for a missing key, so a launch without these extras shows zeros
        // rather than failing.
        this.attack = intent.getExtras().getInt("levelUpAttack");
        this.defense = intent.getExtras().getInt("levelUpDefense");
        this.speed = intent.getExtras().getInt("levelUpSpeed");
    }

    @Override
    protected void initViews() {
        // Each label is the stat name followed by the value in parentheses, with the number in its
        // own colour. For example, attack 12 renders as the text_attack string then "(12)", with
        // 12 in red.
        attackButton.setText(Html.fromHtml("<font color=\"#000000\">" +
                getString(R.string.text_attack) +
                " (" +
                "</font>" +
                "<font color=\"#ff1a1a\">" + this.attack +
                "</font><font color=\"#000000\">)" +
                "</font>")
        );

        defenseButton.setText(Html.fromHtml("<font color=\"#000000\">" +
                getString(R.string.text_defense) +
                " (" +
                "</font>" +
                "<font color=\"#f523f5\">" + this.defense +
                "</font><font color=\"#000000\">)" +
                "</font>")
        );

        speedButton.setText(Html.fromHtml("<font color=\"#000000\">" +
                getString(R.string.text_speed) +
                " (" +
                "</font>" +
                "<font color=\"#00e6e6\">" + this.speed +
                "</font><font color=\"#000000\">)" +
                "</font>")
        );
    }

    @Override
    public void onBackPressed() {
        // Skipping super keeps the back key from dismissing the dialog, so a stat must be chosen.
        return;
    }

    @Override
    protected void configLayout() {
        setContentView(R.layout.activity_prompter_levelup);
        setFinishOnTouchOutside(false);

        setTitle(Html.fromHtml(
                        getString(R.string.text_level_up)
                )
        );
    }

    public void attackClicked(View view) {
        // The boolean is stored under the same key that carried the attack value, replacing it. In
        // the result "levelUpAttack" is then true while the other two keys still hold ints, so the
        // caller must read the chosen key as a boolean.
        setResult(0,getIntent().putExtra("levelUpAttack", true));
        finish();
    }

    public void defenseClicked(View view) {
        // Same key replacement as attackClicked, applied to the defense key.
        setResult(0,getIntent().putExtra("levelUpDefense", true));
        finish();
    }

    public void speedClicked(View view) {
        setResult(0,getIntent().putExtra("levelUpSpeed", true));
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // cancelClicked returns without acting, so touching outside the dialog has no effect.
        if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
            cancelClicked(null);
        }
        return false;
    }

    /**
     * Reads the player's level and base stats when the intent is built, so the dialog shows those
     * values even if the player changes later.
     */
    public static Intent getCallingIntent(Activity activity, Player player){
        Intent intent = new Intent(activity, LevelUpPrompterActivity.class);

        // HTML-formatted level message with the level number in its own colour; obtainIntentData
        // stores it in the text field.
        intent.putExtra("levelUpText",
                "<font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_you_level_up_to_level) +
                        "</font>" +
                        "<font color=\"#00f0f0\">" + player.getLevel() + "</font>" +
                        "<font color=\"#FFFFFF\">" +
                        "!" +
                        "</font>"
        );
        intent.putExtra("levelUpAttack", player.getBaseAttack());
        intent.putExtra("levelUpDefense", player.getBaseDefense());
        intent.putExtra("levelUpSpeed", player.getBaseSpeed());
        intent.putExtra("title", activity.getString(R.string.text_level_up));
        return intent;
    }

    @Override
    public void cancelClicked(View v) {
        return;
    }
}
