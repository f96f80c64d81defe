/*
 * Lets the user take a photo or pick one from the gallery, then decodes it, rotates it, scales it
 * to 1024 pixels wide and emits it through observeBitmap. onCreate picks a timestamped output file
 * and builds a chooser with the gallery pick plus the first camera app, then launches it once.
 * mProcessing and outputFileUri are saved across recreation, so a restored fragment neither
 * relaunches the chooser nor loses the camera target. onActivityResult resolves the image URI and
 * hands it to requestPhoto, which in every branch ends by dismissing the progress dialog shown
 * meanwhile. Dismiss and cancel are passed on to the DialogInterface given to createInstance.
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
import android.text.TextUtils;

import com.samsung.concierge.R;
import com.samsung.concierge.UnsupportedFileTypeException;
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

public class DeviceDialog extends DialogFragment {

    /**
     * Outer dialog that receives this fragment's dismiss and cancel. It is set only through
     * createInstance and is not saved in the Bundle, so it is null after the system recreates the
     * fragment, which is why onDismiss and onCancel check it.
     */
    private DialogInterface mDialogInterface;
    private Context mContext;
    /**
     * A BehaviorSubject replays the latest bitmap to subscribers that arrive late. Once
     * requestPhoto sends onError, the subject is terminated and delivers nothing further.
     */
    private Subject<Bitmap, Bitmap> BITMAP_SUBJECT = BehaviorSubject.create();
    /**
     * Becomes true when the chooser is launched and is saved in onSaveInstanceState, so a
     * recreated fragment does not start a second chooser.
     */
    private boolean mProcessing = false;

    public static DeviceDialog createInstance(DialogInterface dialogInterface) {
        DeviceDialog dialog = new DeviceDialog();
        dialog.setDialogInterface(dialogInterface);
        return dialog;
    }

    private void setDialogInterface(DialogInterface dialogInterface) {
        mDialogInterface = dialogInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for onCreateDialog and requestPhoto, which run after onCreate.
        mContext = getActivity();
        if (savedInstanceState != null) {
            mProcessing = savedInstanceState.getBoolean("mProcessing");
        }

        String fname;
        File sdImageMainDirectory;

        // onCreate picks a new timestamped target, such as img_<millis>.jpg, in an app folder
        // on external storage, unless a saved target is restored. mkdir's result is ignored, so a
        // folder that already exists is fine.
        File root = new File(Environment.getExternalStorageDirectory() + File.separator + "mySamsung" + File.separator);
        root.mkdir();
        fname = "img_" + System.currentTimeMillis() + ".jpg";
        sdImageMainDirectory = new File(root, fname);
        outputFileUri = Uri.fromFile(sdImageMainDirectory);
        // A restored URI replaces the freshly made one, so a photo the camera wrote before
        // recreation is still found.
        if (savedInstanceState != null && savedInstanceState.getParcelable("outputFileUri") != null) {
            outputFileUri = savedInstanceState.getParcelable("outputFileUri");
        }

        // Camera.
        final List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getActivity().getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // The break at i > 0 means only the first matching camera activity is added. It carries
        // EXTRA_OUTPUT, so the photo is written to outputFileUri instead of being returned in the
        // result intent.
        for (int i = 0; i < listCam.size(); i++) {
            if (i > 0) {
                break;
            }
            final ResolveInfo res = listCam.get(i);
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            cameraIntents.add(intent);
        }

        // Filesystem.
        final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");

        // Chooser of filesystem options.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Select Source");

        // Add the camera options.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        // Launches only when no chooser is already pending; request code 1 is checked again in
        // onActivityResult.
        if (!mProcessing) {
            mProcessing = true;
            startActivityForResult(chooserIntent, 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("mProcessing", mProcessing);
        // Needed so a camera result that arrives after recreation still points at the file the
        // camera was told to write.
        outState.putParcelable("outputFileUri", outputFileUri);
        super.onSaveInstanceState(outState);
    }

    public Observable<Bitmap> observeBitmap() {
        return BITMAP_SUBJECT;
    }

    /**
     * File the camera writes to; it is also the chosen URI whenever onActivityResult judges the
     * result to be a camera result.
     */
    private Uri outputFileUri;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain progress dialog with no message, shown while the chooser is open and while
        // decoding runs.
        return new ProgressDialog(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent, an intent with neither action nor data, or an action equal to
        // ACTION_IMAGE_CAPTURE, means a camera result that uses the pre-set output URI.
        // Otherwise the picked URI comes from data.getData(). Any
        // other result code, or a missing URI, just dismisses, and onDismiss forwards that to
        // mDialogInterface.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                final boolean isCamera;
                if (data == null) {
                    isCamera = true;
                } else {
                    final String action = data.getAction();
                    if (action == null) {
                        isCamera = data.getData() == null;
                    } else {
                        isCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                    }
                }

                final Uri selectedImageUri;
                if (isCamera) {
                    selectedImageUri = outputFileUri;
                } else {
                    if (data == null) {
                        selectedImageUri = null;
                    } else {
                        selectedImageUri = data.getData();
                    }
                }
                if (requestCode == 1 && selectedImageUri != null) {
                    requestPhoto(selectedImageUri);
                } else {
                    dismiss();
                }
                break;
            }
            default:
                dismiss();
                break;
        }
    }

    private void requestPhoto(final Uri uri) {
        // A type reported as exactly "gif", in any letter case, errors the subject with
        // UnsupportedFileTypeException and dismisses without decoding. A null or empty type goes
        // on to decoding.
        final String mineType = FileUtils.getMimeType(mContext, uri);
        if (!TextUtils.isEmpty(mineType) && mineType.equalsIgnoreCase("gif")) {
            BITMAP_SUBJECT.onError(new UnsupportedFileTypeException());
            dismiss();
        } else {
            InputStream inputStream = null;
            try {
                Uri externalUri;

                // Uses a file URI when ImageUtil.getFile resolves one, otherwise the URI as given;
                // the same URI supplies the path passed to rotateBitmap.
                final File file = ImageUtil.getFile(mContext, uri);
                if (file != null) {
                    externalUri = Uri.fromFile(file);
                } else {
                    externalUri = uri;
                }
                inputStream = mContext.getContentResolver().openInputStream(externalUri);

                Bitmap source = BitmapFactory.decodeStream(inputStream);
                // decodeStream returns null for undecodable data; throwing here sends that case to
                // the catch block and its error dialog.
                if (source == null)
                    throw new NullPointerException("Unable to decode bitmap=" + uri.getPath());
                source = ImageUtil.rotateBitmap(source, externalUri.getPath());

                // Keeps the aspect ratio at width 1024: a 4000x3000 source gives ro 0.75 and
                // 1024x768, and 3000x4000 gives 1365 after int truncation of 1365.33.
                final float ro = (float) source.getHeight() / (float) source.getWidth();
                final Bitmap bitmap = Bitmap.createScaledBitmap(source, 1024, (int) (1024.0F * ro), false);
                BITMAP_SUBJECT.onNext(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure a post_failed message is shown, and the subject receives neither
                // an item nor an error.
                new ActionConfirmationDialog.Builder(getContext())
                        .setMessage(R.string.post_failed)
                        .setPositiveButton(R.string.failed_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).build().show();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        // Who cares;
                    }
                }
                // Runs after success or failure, closing the progress dialog and, through
                // onDismiss, the outer dialog.
                dismiss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dismissing this fragment's dialog also dismisses the outer dialog when one was given.
        if (mDialogInterface != null)
            mDialogInterface.dismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancel is forwarded to the outer dialog as cancel, separately from dismiss.
        if (mDialogInterface != null)
            mDialogInterface.cancel();
        super.onCancel(dialog);
    }
}
