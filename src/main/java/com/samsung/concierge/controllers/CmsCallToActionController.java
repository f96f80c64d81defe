package com.samsung.concierge.controllers;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.concierge.actions.CmsOpenPackageAction;
import com.samsung.concierge.actions.EmptyAction;
import com.samsung.concierge.actions.IAction;
import com.samsung.concierge.actions.OpenDeepLinkAction;
import com.samsung.concierge.actions.OpenLinkAction;
import com.samsung.concierge.actions.OpenSettingBackupAction;

public class CmsCallToActionController {

    private final Context mContext;
    private String mActionUrl;
    private String mActionPackage;
    private String mActionText;

    public CmsCallToActionController(Context context, String actionUrl, String actionPackage, String actionText) {
        mContext = context;
        mActionUrl = actionUrl;
        mActionPackage =  actionPackage;
        mActionText = actionText;
   }

    public IAction createAction() {
        IAction action = openUrlAction();

        // A non-empty package wins over any URL rule, so the URL is only inspected when the
        // package is null or empty.
        if(!TextUtils.isEmpty(mActionPackage)) {
            action = packageAction();
        } else if(!TextUtils.isEmpty(mActionUrl) && mActionUrl.startsWith("http://webapp.example")) {
            String[] parts = mActionUrl.split("/");
            if(parts.length > 3) {
                action = openDeepLinkAction();
            }
        }

        return action;
    }

    private IAction packageAction() {
        IAction action;
        if(mActionPackage.startsWith("intent://")==true||mActionPackage.equals("com.samsung.concierge.setting.backup")||mActionPackage.equals("com.samsung.concierge.setting.locksecurity")) {
            String actionPackage = mActionPackage;
            if(mActionPackage.startsWith("intent://")==true)
            actionPackage=mActionPackage.substring("intent://".length(), mActionPackage.length());
            action = new OpenSettingBackupAction(mContext, mActionText,actionPackage);
        }else{
            action = new CmsOpenPackageAction(mContext, mActionUrl, mActionPackage, mActionText);
        }
        return action;
    }

    private IAction openUrlAction() {
        return TextUtils.isEmpty(mActionUrl) ? new EmptyAction() : new OpenLinkAction(mContext, Uri.parse(mActionUrl), mActionText);
    }



    private IAction openDeepLinkAction() {
        return TextUtils.isEmpty(mActionUrl) ? new EmptyAction() : new OpenDeepLinkAction(mContext, Uri.parse(mActionUrl), mActionText);
    }
}
