/*
 * Routes every WebView file-upload request to one picker launch guarded by a storage permission
 * check. Each chooser entry point first passes the page's result callback to the host through
 * FileChooserCallback: single-Uri callbacks go to onShowFileChooser4 and Uri-array callbacks to
 * onShowFileChooser5. It then calls the private openFileChooser, which either requests
 * READ_EXTERNAL_STORAGE or starts a system chooser for any openable file. The host later receives
 * REQUEST_FILE_PICKER or the permission request code and delivers the result through the callback
 * it stored.
 */
package com.samsung.concierge.net;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class FileChooserWebChromeClient extends WebChromeClient{
    /**
     * Request code the host activity receives in onActivityResult when the picker closes.
     */
    public static final int REQUEST_FILE_PICKER = 101;
    /**
     * Request code passed to requestPermissions when storage access has not been granted.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 202;
    private Activity mActivity;
    private FileChooserCallback mFileChooserCallback;

    public interface FileChooserCallback {
        void onShowFileChooser4(ValueCallback<Uri> filePathCallback);
        void onShowFileChooser5(ValueCallback<Uri[]> filePathCallback);
    }

    public FileChooserWebChromeClient(Activity activity, FileChooserCallback fileChooserCallback){
        mActivity = activity;
        mFileChooserCallback = fileChooserCallback;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        mFileChooserCallback.onShowFileChooser4(uploadMsg);
        openFileChooser();
    }

    /**
     * The raw ValueCallback is forwarded unchecked. acceptType is ignored because the picker
     * always accepts every type.
     */
    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        mFileChooserCallback.onShowFileChooser4(uploadMsg);
        openFileChooser();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mFileChooserCallback.onShowFileChooser4(uploadMsg);
        openFileChooser();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        mFileChooserCallback.onShowFileChooser5(filePathCallback);
        openFileChooser();
        return true;
    }

    private void openFileChooser(){
        // Without the permission only the permission dialog opens and the picker is not launched
        // in this call. The stored callback waits for whatever the host does next.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        } else {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            mActivity.startActivityForResult(Intent.createChooser(i,"File Chooser"), REQUEST_FILE_PICKER);
        }
    }
}
