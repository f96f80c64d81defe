/*
 * Launches an installed and enabled app by package name, or otherwise opens a web page for it: the
 * given URL when one is set, or else a store details page built from the package name. execute
 * chooses the path through PackageUtil checks and the PackageManager launch intent. text chooses a
 * button label from a separate getPackageInfo lookup. Equality and hashing use only the context
 * and package name, so neither the text nor the URL tells two actions apart.
 */
package com.samsung.concierge.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.PackageUtil;

public class CmsOpenPackageAction implements IAction {

    private final Context context;
    private final String packageName;
    private final String text;
    private final String url;

    /**
     * Leaves url empty, so execute falls back to the store page when the package is missing or
     * disabled.
     */
    public CmsOpenPackageAction(Context context, String packageName, String text) {
        this.context = context;
        this.packageName = packageName;
        this.text = text;
        this.url = "";
    }

    public CmsOpenPackageAction(Context context, String url, String packageName, String text) {
        this.context = context;
        this.packageName = packageName;
        this.text = text;
        this.url = url;
    }

    @Override
    public void execute() {
        try {
            boolean isPackageInstalled = PackageUtil.isPackageInstalled(context, packageName);
            if (isPackageInstalled && PackageUtil.isAppEnabled(context, packageName)) {
                Intent intent = null;
                PackageManager packageManager = context.getPackageManager();
                if(intent == null) {
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // entry. Two specific packages then get a hand-built intent, and any other
                    // package makes execute return without starting anything.
                    intent = packageManager.getLaunchIntentForPackage(packageName);
                }
                if(intent == null) {
                    if("com.sec.android.easyMover".equals(packageName)) {
                        intent = new Intent("com.sec.android.easyMover.LAUNCH_SMART_SWITCH");
                    } else if("com.samsung.android.sm".equals(packageName)) {
                        intent = CommonUtils.getSmartManagerIntent(context);
                    } else
                        return;
                }
                context.startActivity(intent);
            } else {
                // Reached when the package is missing or disabled. For example, packageName
                // com.example.app with an empty url opens the details page whose query ends in
                // id=com.example.app.
                if(!TextUtils.isEmpty(url)) {
                    Navigation.startIntentView(context, url);
                } else {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                    Navigation.startIntentView(context, uri);
                }
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String text() {
        // The label depends only on whether the package is installed, not on whether it is
        // enabled, so a disabled app still gets the installed label.
        if (isPackageInstalled()) {
            return TextUtils.isEmpty(text) ? context.getString(2131296706) : text;
        }
        return context.getString(2131296587);
    }

    public boolean isPackageInstalled() {
        PackageManager pm = context.getPackageManager();
        boolean isInstalled;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CmsOpenPackageAction that = (CmsOpenPackageAction) o;

        return context.equals(that.context) && packageName.equals(that.packageName);
    }

    @Override
    public int hashCode() {
        int result = context.hashCode();
        result = 31 * result + packageName.hashCode();
        return result;
    }
}
