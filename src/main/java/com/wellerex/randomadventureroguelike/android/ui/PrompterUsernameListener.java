/*
 * Callback receiving a positive click's choice text, number and delete-user flag.
 */
package com.wellerex.randomadventureroguelike.android.ui;

public interface PrompterUsernameListener {

    void onPrompterPositiveClick(String choice, int numberChoice, boolean deleteUser);
}
