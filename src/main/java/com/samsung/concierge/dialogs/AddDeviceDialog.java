/*
 * Lets the user pick an image from the gallery or take a photo, and publishes the chosen image's
 * Uri to subscribers of observeBitmap. onCreate prepares a file Uri for a camera shot and launches
 * a chooser once; onActivityResult works out whether the result came from the camera or the
 * gallery, and requestPhoto checks that the image decodes before emitting its Uri. While the
 * chooser is open the fragment shows a ProgressDialog, and every path through onActivityResult
 * ends in dismiss, which also dismisses or cancels the DialogInterface passed to createInstance.
 * The processing flag and output Uri are saved in the instance state, so a recreated fragment
 * neither relaunches the chooser nor loses the camera target.
 */
package com.samsung.concierge.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.samsung.concierge.R;
import com.samsung.concierge.util.FileUtils;
import com.samsung.concierge.util.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public class AddDeviceDialog extends DialogFragment {

    /**
     * Set to the hosting activity in onCreate; used for the progress dialog, the content resolver
     * and lookups of the mime type.
     */
    private Context mContext;
    /**
     * The camera app is asked to write its photo here, and the camera branch of onActivityResult
     * emits this value because that result carries no Uri of its own.
     */
    private Uri outputFileUri;
    private DialogInterface mDialogInterface;

    /**
     * A BehaviorSubject replays its latest Uri to new subscribers, so a subscriber that attaches
     * after the pick still receives it.
     */
    private Subject<Uri, Uri> URI_SUBJECT = BehaviorSubject.create();
    /**
     * True once the chooser has been launched; it is restored after recreation so onCreate does
     * not open a second chooser.
     */
    private boolean mProcessing = false;

    /**
     * The DialogInterface is kept only in a field and is not saved in the instance state, so after
     * recreation it is null and the checks in onDismiss and onCancel skip it.
     */
    public static AddDeviceDialog createInstance(DialogInterface dialogInterface){
        AddDeviceDialog addDeviceDialog = new AddDeviceDialog();
        addDeviceDialog.setDialogInterface(dialogInterface);
        return addDeviceDialog;
    }

    private void setDialogInterface(DialogInterface dialogInterface) {
        mDialogInterface = dialogInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        if(savedInstanceState != null){
            mProcessing = savedInstanceState.getBoolean("mProcessing");
        }

        // mkdir creates only the last directory and its result is not checked; a name of the form
        // img_<milliseconds>.jpg keeps separate shots from overwriting each other.
        File root = new File(Environment.getExternalStorageDirectory() + File.separator + "mySamsung" + File.separator);
        root.mkdir();
        String fname = "img_" + System.currentTimeMillis() + ".jpg";
        File sdImageMainDirectory = new File(root, fname);
        outputFileUri = Uri.fromFile(sdImageMainDirectory);
        // After recreation the freshly built name is replaced by the saved one, so a photo taken
        // before the rebuild is still found at the path the camera was given.
        if(savedInstanceState != null && savedInstanceState.getParcelable("outputFileUri") != null){
            outputFileUri = savedInstanceState.getParcelable("outputFileUri");
        }

        // Camera.
        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getActivity().getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);

        // The check passes for index 0 alone, so only the first matching camera activity is
        // offered; with no camera app the list stays empty and only the gallery remains.
        for (int i = 0; i < listCam.size(); i++) {
            if (i <= 0) {
                final ResolveInfo res = listCam.get(i);
                final String packageName = res.activityInfo.packageName;
                final Intent intent = new Intent(captureIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName,
                        res.activityInfo.name));
                intent.setPackage(packageName);
                // EXTRA_OUTPUT makes the camera write its full-size image to outputFileUri instead
                // of returning a thumbnail in the result.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

                cameraIntents.add(intent);
            }
        }

        // Filesystem.
        final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");

        // Chooser of filesystem options.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Select Source");

        // Add the camera options.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                cameraIntents.toArray(new Parcelable[cameraIntents.size()]));

        // The chooser is launched once per fragment, including across recreation; request code 1
        // is the only one onActivityResult passes to requestPhoto.
        if(!mProcessing){
            mProcessing = true;
            startActivityForResult(chooserIntent, 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("mProcessing", mProcessing);
        outState.putParcelable("outputFileUri", outputFileUri);
        super.onSaveInstanceState(outState);
    }

    public Observable<Uri> observeBitmap() {
        return URI_SUBJECT;
    }

    @Override
    public Dialog onCreateDialog(Bundle b) {
        // A plain ProgressDialog serves as the fragment's visible dialog while the chooser and
        // decoding run.
        return new ProgressDialog(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than RESULT_OK, including RESULT_CANCELED, only dismisses.
        switch(resultCode){
            case Activity.RESULT_OK:
                final boolean isCamera;
                // A camera result may arrive with no Intent at all or with the capture action,
                // while a gallery pick returns an Intent carrying a data Uri; for example data ==
                // null sets isCamera and the saved outputFileUri is used.
                if (data == null) {
                    isCamera = true;
                } else {
                    final String action = data.getAction();
                    if (action == null) {
                        isCamera = false;
                    } else {
                        isCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                    }
                }

                final Uri selectedImageUri;
                if (isCamera) {
                    selectedImageUri = outputFileUri;
                } else {
                    selectedImageUri = data == null ? null : data.getData();
                }

                // A null Uri or another request code ends the flow without emitting anything.
                if(requestCode == 1 && selectedImageUri != null){
                    requestPhoto(selectedImageUri);
                } else {
                    dismiss();
                }
                break;
            case Activity.RESULT_CANCELED:
            default:
                dismiss();
                break;
        }
    }

    private void requestPhoto(Uri uri) {
        // Images whose mime type string equals "gif", ignoring case, are rejected with an error
        // dialog instead of being emitted.
        String mineType = FileUtils.getMimeType(mContext,uri);
        if(!TextUtils.isEmpty(mineType) && mineType.equalsIgnoreCase("gif")) {
            dismiss();
            new ActionConfirmationDialog.Builder(getContext())
                    .setMessage(R.string.error_occured_when_handling_image)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                    }).build().show();
        } else
        {
            InputStream imageStream = null;
            try {
                // When ImageUtil yields a local file the stream is opened from it, otherwise from
                // the original Uri; either way the value emitted is the original uri, not uriTmp.
                File fileTmp = ImageUtil.getFile(mContext, uri);
                Uri uriTmp = uri;
                if (fileTmp != null) {
                    uriTmp = Uri.fromFile(fileTmp);
                }
                imageStream = mContext.getContentResolver().openInputStream(uriTmp);
                // The bitmap is decoded only to prove the image is readable and is recycled right
                // away; subscribers get the Uri, not the bitmap.
                final Bitmap bmp = BitmapFactory.decodeStream(imageStream);
                // ERROR: Bitmap decode failed.
                if (bmp == null) {
                    // Throwing routes a decode failure into the same catch as I/O errors, so both
                    // show the unable-to-handle message.
                    throw new NullPointerException("Unable to decode bitmap=" + uri.getPath());
                } else {
                    URI_SUBJECT.onNext(uri);
                    bmp.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
                dismiss();
                new ActionConfirmationDialog.Builder(getContext())
                        .setMessage(R.string.unable_to_handle_image)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                        }).build().show();
            } finally {
                // Closing in finally releases the stream on success and failure alike; a failure
                // to close is ignored.
                if (imageStream != null) {
                    try {
                        imageStream.close();
                    } catch (IOException e) {
                        // Ignore this.
                    }
                }
            }
            // Reached after success and after a handled failure, so the progress dialog closes
            // either way.
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Forwards the dismissal to the caller's dialog so both close together.
        if(mDialogInterface != null){
            mDialogInterface.dismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(mDialogInterface != null){
            mDialogInterface.cancel();
        }
        super.onCancel(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commit throws IllegalStateException once the host has saved its state; catching it means
        // the fragment is simply not shown in that case.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
