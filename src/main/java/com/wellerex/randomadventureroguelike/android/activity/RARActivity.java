/*
 * Base activity for the game's screens. It sets up a full-screen, keep-awake window with the menu
 * layout, except for PrompterBaseActivity subclasses. It keeps an HTML text buffer that addText
 * fills line by line and print renders, and shows pop-up messages through AppMsg. It reaches the
 * app-wide RARSystem and IOManager through the RARApplication context, and holds the table from
 * request codes to ResultManager class names.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARApplication;
import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.Navigator;
import com.wellerex.randomadventureroguelike.android.activity.resultmanager.ResultManager;
import com.wellerex.randomadventureroguelike.game.io.IOManager;
import com.devspark.appmsg.AppMsg;

import java.util.HashMap;
import java.util.Map;

public abstract class RARActivity extends Activity {

    // Maps request codes to the class names of the ResultManager implementations handling them
    public static final Map<Integer, String> resultCodeManagerMap = new HashMap<Integer, String>() {{
        // Each value is ResultManager's fully qualified name plus a suffix, so code 14 gives
        // com.wellerex.randomadventureroguelike.android.activity.resultmanager.ResultManagerBar,
        // matching an implementation class exactly.
        put(30, ResultManager.class.getName() + "CraftIngredients");
        put(29, ResultManager.class.getName() + "GemologistGems");
        put(28, ResultManager.class.getName() + "Gemologist");
        put(10, ResultManager.class.getName() + "Merchant");
        put(12, ResultManager.class.getName() + "Jeweler");
        put(25, ResultManager.class.getName() + "Druid");
        put(11, ResultManager.class.getName() + "Gambler");
        put(13, ResultManager.class.getName() + "Chest");
        put(14, ResultManager.class.getName() + "Bar");
        put(24, ResultManager.class.getName() + "Grave");
        put(15, ResultManager.class.getName() + "Inn");
        put(16, ResultManager.class.getName() + "SkillMaster");
        put(17, ResultManager.class.getName() + "Quest");
        put(18, ResultManager.class.getName() + "QuestComplete");
        put(20, ResultManager.class.getName() + "MonsterKilled");
        put(21, ResultManager.class.getName() + "CraftBuy");
        put(22, ResultManager.class.getName() + "LevelUp");
        put(26, ResultManager.class.getName() + "ChooseRing");
        put(19, ResultManager.class.getName() + "Basic");
        put(27, ResultManager.class.getName() + "NewPet");
        put(31, ResultManager.class.getName() + "InitialProfession");
        put(32, ResultManager.class.getName() + "Wise");
    }};

    /**
     * Holds HTML markup; clearText replaces it rather than emptying it, so it is never null after
     * onCreate.
     */
    private StringBuffer mTextSB;

    private Navigator mNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PrompterBaseActivity subclasses skip the window flags and the activity_menu content
        // view.
        if (!(this instanceof PrompterBaseActivity)) {
            setUpAndroidStuff();
        }

        // Created for every subclass, so the text methods and getNavigator work only after
        // onCreate has run.
        mTextSB = new StringBuffer();
        mNavigator = new Navigator();
    }

    private void setUpAndroidStuff() {
        // Get rid of the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Set last because Android requires requestWindowFeature before any content is set.
        setContentView(R.layout.activity_menu);
    }

    public void addText(String s) {
        // The <br/> suffix makes each call its own line once print parses the buffer as HTML.
        mTextSB.append(s + "<br/>");
    }

    public void addText(String s, boolean override) {
        // With override true, s becomes the only line.
        if (override) {
            clearText();
        }
        addText(s);
    }

    public void clearText() {
        mTextSB = new StringBuffer();
    }

    public void print(TextView tv) {
        // Renders the whole buffer without clearing it, so every line added since the last
        // clearText is shown.
        tv.setText(Html.fromHtml(mTextSB.toString()));
    }

    public void makeToast(String msg) {
        makeToast(msg, Gravity.TOP);
    }

    public void makeToast(String msg, int gravity) {
        // The text is set afterwards as parsed HTML, so msg may carry font tags; the message shows
        // for 2000 ms.
        AppMsg appMsg = AppMsg.makeText(this, "", new AppMsg.Style(2000, R.color.toast_background));
        appMsg.setLayoutGravity(gravity);
        appMsg.setText(Html.fromHtml(msg));
        appMsg.show();
    }

    public void setRARSystem(RARSystem rarSystem) {
        ((RARApplication) getApplicationContext()).setRARSystem(rarSystem);
    }

    public RARSystem getRARSystem() {
        // The system lives on the Application object, so every activity shares the instance set by
        // setRARSystem.
        return ((RARApplication) getApplicationContext()).getRARSystem();
    }

    @Deprecated
    public RARSystem getRar() {
        return ((RARApplication) getApplicationContext()).getRARSystem();
    }

    public IOManager getIoManager() {
        return ((RARApplication) getApplicationContext()).getIoManager();
    }

    public Navigator getNavigator() {
        return mNavigator;
    }

    public interface OnGameSettingsLoadedListener {
        void onGameSettingsLoaded();
    }
}
