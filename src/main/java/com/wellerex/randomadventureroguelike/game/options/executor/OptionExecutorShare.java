/*
 * Shows the player's status and shares it, asking first for storage write permission where the
 * platform needs it. execute displays the status, then either requests the permission or calls
 * shareStatus at once. When a request is made, nothing is shared here, and the user's answer
 * reaches the activity later under GameActivity.RC_SHARE_STATUS.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorShare implements OptionExecutor {

    // Storage Permissions variables
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Permission list that verifyStoragePermissions requests, sent with the request code
     * REQUEST_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    @Override
    public void execute(GameActivity activity) {
        activity.showStatus();
        if(shouldAskPermissions(activity)){
            checkPermissions(activity);
        } else {
            activity.shareStatus();
        }
    }

    private boolean shouldAskPermissions(GameActivity activity){
        // Runtime permission prompts exist only from API 23 on, so older devices never ask. Any
        // result other than 0 (PERMISSION_GRANTED) means write access is missing.
        return(Build.VERSION.SDK_INT > 22 && (ContextCompat.checkSelfPermission( activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) );
    }

    public static boolean verifyStoragePermissions(Activity activity) {

        int permission1 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission2 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Either write or read access being granted is enough to return true. Otherwise a request
        // is sent and false comes back at once, before the user answers.
        if (permission1 == PackageManager.PERMISSION_GRANTED || permission2 == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
            return false;
        }
    }


    public static boolean checkPermissions(Activity activity){

        boolean granted = false;

        // Returns true only when write access is already granted. Otherwise it sends a request
        // with RC_SHARE_STATUS and returns false, including on a repeat request after a denial.
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            //If permission is denied asking for permission, also after an earlier denial
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, GameActivity.RC_SHARE_STATUS);

        } else  {
            //Permission already granted
            granted = true;
        }
        return granted;
    }
}
