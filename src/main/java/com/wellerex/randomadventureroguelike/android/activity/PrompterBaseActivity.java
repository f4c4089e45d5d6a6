/*
 * Shows a modal prompt whose title, message and button labels come from intent extras as HTML. It
 * returns result 0 when accepted and 1 when cancelled, each time passing back the launching
 * intent. onCreate runs four protected steps in a fixed order (read the extras, set up the window
 * and layout, find the views, fill them), and subclasses override these steps one by one. Back
 * presses are ignored and a touch outside the window counts as cancel, so the prompt closes only
 * through its buttons or an outside touch.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class PrompterBaseActivity extends RARActivity {

    protected Button cancelButton;
    private Button acceptButton;
    private TextView titleTextView;
    private TextView contentTextView;
    /**
     * Defaults to true when no extra is given. False only makes the accept button unclickable.
     */
    private boolean acceptable = true;
    private String title;
    private String acceptText;
    private String cancelText;
    private String text;
    /**
     * Read from the privacyPolicy extra. When true, cancelling also opens a store listing.
     */
    private boolean goToRar2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        obtainIntentData();

        configLayout();

        getViews();

        initViews();

    }

    protected void configLayout() {
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_prompter_base);
        setFinishOnTouchOutside(false);
    }

    protected void obtainIntentData() {
        Intent intent = getIntent();
        // finish only schedules the activity to close, so onCreate still runs the remaining steps.
        if (intent.getExtras() != null) {
            acceptable = intent.getExtras().getBoolean("acceptable", true);
            title = intent.getExtras().getString("title");
            acceptText = intent.getExtras().getString("accept");
            cancelText = intent.getExtras().getString("cancel");
            text = intent.getExtras().getString("text");
            // getBoolean returns false when privacyPolicy is absent.
            goToRar2 = intent.getExtras().getBoolean("privacyPolicy");
        } else {
            this.finish();
        }
    }

    protected void getViews() {
        titleTextView = findViewById(R.id.prompterTitleTextView);
        contentTextView = findViewById(R.id.prompter_text_textview);
        acceptButton = findViewById(R.id.acceptButton);
        cancelButton = findViewById(R.id.cancelButton);
    }

    protected void initViews() {
        acceptButton.setText(Html.fromHtml(acceptText));
        // With no cancel label the cancel button is hidden entirely, leaving accept as the only
        // choice.
        if (cancelText != null) {
            cancelButton.setText(Html.fromHtml(cancelText));
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        contentTextView.setText(Html.fromHtml(text));
        acceptButton.setClickable(acceptable);
        titleTextView.setText(Html.fromHtml(title));
    }

    /**
     * Empty so the back key cannot dismiss the prompt without a result.
     */
    @Override
    public void onBackPressed(){}

    /**
     * Receives null when called from onTouchEvent; the parameter is never read.
     */
    public void cancelClicked(View cancelButton) {
        Sound.playSelectSound(this);
        // The result is set before finish, so the caller receives 1 together with the extras it
        // sent, such as privacyPolicy.
        this.setResult(1, getIntent());
        if(goToRar2) {
            goToPlayGoogleRAR2();
        }
        this.finish();
    }

    private void goToPlayGoogleRAR2() {
        Intent goToRAR2 = new Intent(Intent.ACTION_VIEW);
        goToRAR2.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.wellerex.randomadventureroguelike2"));
        startActivity(goToRAR2);
    }

    public void acceptClicked(View acceptButton) {
        Sound.playSelectSound(this);
        this.setResult(0, getIntent());
        this.finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch outside the window is handled as a cancel.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            this.cancelClicked(null);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns a bare intent. Callers add the title, accept, cancel, text, acceptable and
     * privacyPolicy extras that obtainIntentData reads.
     */
    public static Intent getCallingIntent(Context ctx) {
        return new Intent(ctx, PrompterBaseActivity.class);
    }
}
