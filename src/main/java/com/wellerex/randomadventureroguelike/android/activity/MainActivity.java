/*
 * Splash screen that shows activity_main, waits about a second on a background thread, and then
 * moves on. If game settings are already available it opens the menu. Otherwise it starts the
 * LoadGameSettings task and closes itself.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.io.asynctasks.LoadGameSettings;

public class MainActivity extends RARActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        goToMenu();
    }

    public void goToMenu() {
        Thread timerThread = new Thread(){
            public void run(){
                try{
                    // wait requires holding the monitor of the object it is called on, here the
                    // thread itself, or it throws IllegalMonitorStateException. An interrupt
                    // simply ends the wait early.
                    synchronized(this){
                        wait(1000);
                    }
                }catch(InterruptedException e){
                }
                // Null settings mean they have not been loaded yet. The LoadGameSettings task is
                // started instead, and this activity finishes right away.
                if (getRARSystem().getGameSettings(null) != null){
                    getNavigator().navigateToMenuActivity(MainActivity.this);
                } else {
                    new LoadGameSettings(MainActivity.this, getRARSystem(), null).execute();
                    finish();
                }
            }
        };
        timerThread.start();
    }

    public static Intent getCallingIntent(Context context){
        Intent intent = new Intent(context, MainActivity.class);
        return intent;
    }
}
