/*
 * Starts an activity from a bare intent action string and labels itself with the given text,
 * falling back to a resource string when that text is empty.
 */
package com.samsung.concierge.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

public class OpenSettingBackupAction implements IAction {

    private final Context context;
    private final String text;
    private final String action;

    public OpenSettingBackupAction(Context context, String text, String action) {
        this.context = context;
        this.text = text;
        this.action = action;
    }
    
    @Override
    public void execute() {
        // Only the action is set, so the system resolves whichever activity handles it.
        Intent settingBackupIntent = new Intent(action);
        try {
            context.startActivity(settingBackupIntent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(context, 2131296897, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public String text() {
        // Fall back on a default label when no text has been set
        if(TextUtils.isEmpty(text)) {
            return context.getString(2131296706);
        }
        return text;
    }
}
