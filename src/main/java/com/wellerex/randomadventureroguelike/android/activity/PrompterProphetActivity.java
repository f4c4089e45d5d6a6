/*
 * Shows a prophet's message in the shared prompt layout, with a fixed title and only an accept
 * button. The message depends on the player's current main quest, passed in the extras. At quest
 * 0, accept steps through a list of description pages and returns result 0 after the last one; at
 * any other quest, one stock line is shown and accept returns 1. Every setup step of
 * PrompterBaseActivity is overridden, and cancel, back and outside touches all do nothing.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class PrompterProphetActivity extends PrompterBaseActivity {
    private String[] descriptionList;
    private TextView textView;
    /**
     * Kept here because the base class's accept button field is private.
     */
    private Button acceptButton;
    /**
     * Index of the page shown when currentMainQuest is 0. It only moves forward.
     */
    private int currentPosition = 0;
    private int currentMainQuest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getViews() {
        // Only the views this class changes are looked up; the title is set directly in
        // configLayout.
        cancelButton = findViewById(R.id.cancelButton);
        acceptButton = findViewById(R.id.acceptButton);
        textView = findViewById(R.id.prompter_text_textview);
    }

    @Override
    protected void obtainIntentData() {
        Intent intent = getIntent();
        // Reads the extras without a null check, so the activity must be started with an intent
        // from getCallingIntent.
        descriptionList = intent.getExtras().getStringArray("descriptionList");
        currentMainQuest = intent.getExtras().getInt("currentMainQuest");
    }

    @Override
    protected void initViews() {
        cancelButton.setVisibility(View.GONE);
        // At quest 0, descriptionList needs at least one entry, since page 0 is shown at once.
        // With three pages, the first two accepts show pages 1 and 2 with a select sound. The
        // third accept, at index 2 = length - 1, plays the level-up sound and returns 0.
        if (currentMainQuest == 0) {
            textView.setText(Html.fromHtml(descriptionList[currentPosition]));
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentPosition < descriptionList.length - 1) {
                        Sound.playSelectSound(PrompterProphetActivity.this);
                        currentPosition++;
                        textView.setText(Html.fromHtml(descriptionList[currentPosition]));
                    } else {
                        Sound.playLevelUpSound(PrompterProphetActivity.this);
                        PrompterProphetActivity.this.setResult(0, getIntent());
                        PrompterProphetActivity.this.finish();
                    }
                }
            });
        } else if (currentMainQuest == 1) {
            textView.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.text_prophet_you_must_hurry) + "</font>"));
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrompterProphetActivity.this.setResult(1, getIntent());
                    PrompterProphetActivity.this.finish();
                }
            });
        } else {
            textView.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.text_prophet_you_are_on_the_right_path) + "</font>"));
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrompterProphetActivity.this.setResult(1, getIntent());
                    PrompterProphetActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected void configLayout() {
        // Same window setup as the base class, plus the fixed prophet title, which the overridden
        // initViews never sets.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_prompter_base);
        setFinishOnTouchOutside(false);

        TextView titleTextview = findViewById(R.id.prompterTitleTextView);
        titleTextview.setText(Html.fromHtml("<font color=\"#FE2EF7\">" + getString(R.string.text_prophet_name) + "</font>"));
    }

    @Override
    public void onBackPressed(){}

    /**
     * Returns false without calling super, and cancelClicked is empty here, so outside touches do
     * nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            this.cancelClicked(null);
        }
        return false;
    }

    /**
     * player must be non-null. Only its current main quest is sent, together with the pages and an
     * accept label.
     */
    public static Intent getCallingIntent(Activity ctx, String[] descriptionList, Player player) {
        Intent intent = new Intent(ctx, PrompterProphetActivity.class);
        intent.putExtra("accept", ctx.getString(R.string.text_ok));
        intent.putExtra("descriptionList", descriptionList);
        intent.putExtra("currentMainQuest", player.getCurrentMainQuest());
        return intent;
    }

    /**
     * Empty so that cancelling, including from an outside touch, never closes this prompt.
     */
    @Override
    public void cancelClicked(View view) {}
}
