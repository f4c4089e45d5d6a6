/*
 * Callback run when the OK button of an input dialog is pressed.
 */
package com.wellerex.randomadventureroguelike.android;

import android.app.Dialog;

public interface PromptDistInitListener {
	void onOkButtonClick(Dialog inputDialog);
}
