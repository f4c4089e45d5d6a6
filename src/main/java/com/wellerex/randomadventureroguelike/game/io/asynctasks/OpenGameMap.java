/*
 * Shows a blocking dialog, builds the quest summary and the printed map for the current player off
 * the UI thread, then renders both as HTML in the activity's map view.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.app.Dialog;
import android.os.AsyncTask;
import android.text.Html;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.game.io.Printer;

public class OpenGameMap extends AsyncTask<String, Void, Integer> {


    GameActivity main;
    Dialog dialog;

    String fullMap;
    String questsAndAll;

    public OpenGameMap(GameActivity main){
        this.main = main;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog = Prompter.createBasicDialog(main, "Opening Map...", false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected Integer doInBackground(String... params){

        try {
            // Both strings come from the game the activity holds at the moment the background step
            // runs.
            questsAndAll = Printer.getQuestsAndAllAsString(main, main.getGame().getPlayer().getIsland());
            fullMap = Printer.getPrintMapAsString(main.getGame().getPlayer());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        return 1;
    }

    @Override
    protected void onPostExecute(Integer result){
        super.onPostExecute(result);
        // This runs even after a failed background step, in which case the unset fields appear as
        // the text "null" in the view.
        main.getMapView().setText(Html.fromHtml(questsAndAll + "<br/><br/>" + fullMap ));

        if (dialog.isShowing()) dialog.dismiss();
    }

}
