/*
 * A DialogFragment with no dialog of its own that runs a pick, crop and rotate flow for a square
 * picture. After its activity is first created, it opens a chooser that offers the gallery plus
 * one camera app, which writes its photo to a file under external storage. onActivityResult sends
 * a picked image to onPhotoUri, which rejects some types, checks that the image decodes, and
 * starts a square crop. The crop result returns through onActivityResult to handleCrop, which
 * applies the EXIF orientation and passes the bitmap to the host activity through Listener. The
 * camera file URI is saved and restored, and failures dismiss the fragment and show a message
 * dialog.
 */
package com.samsung.concierge.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.samsung.concierge.R;
import com.samsung.concierge.dialogs.ActionConfirmationDialog;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.FileUtils;
import com.samsung.concierge.util.ImageUtil;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PictureDialog extends DialogFragment {

    /**
     * Lets onActivityResult tell the picker's result apart from Crop.REQUEST_CROP.
     */
    private static final int REQUEST_PICK_IMAGE = 8675;

    /**
     * Used as both the width and the height of the crop aspect, so the crop is always square.
     */
    private int mCropDimensions;
    /**
     * The file the camera writes to. It is saved in onSaveInstanceState and restored in onCreate,
     * so a camera result that arrives after the fragment is recreated still finds it.
     */
    private Uri outputFileUri;
    /**
     * Set to the host activity in onCreate. It is used for the package manager, the content
     * resolver, the files directory and toasts.
     */
    private Context mContext;
    /**
     * Set only when the host activity implements Listener, and cleared on detach.
     */
    Listener mListener;

    private void openImageIntent() {
        // mkdir creates only the last directory level, and its result is ignored, so an existing
        // folder is fine.
        File root = new File(Environment.getExternalStorageDirectory() + File.separator + "mySamsung" + File.separator);
        root.mkdir();
        // The timestamp in the name gives each launch its own target file.
        String fname = "img_" + System.currentTimeMillis() + ".jpg";
        final File sdImageMainDirectory = new File(root, fname);
        outputFileUri = Uri.fromFile(sdImageMainDirectory);

        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        final List<ResolveInfo> listCam = mContext.getPackageManager().queryIntentActivities(captureIntent, 0);
        // Only the first matching camera app is offered. With three camera apps, only
        // listCam.get(0) gets an intent.
        for (int i = 0; i < listCam.size(); i++) {
            if(i > 0){
                continue;
            }
            final ResolveInfo res = listCam.get(i);
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            // With EXTRA_OUTPUT, the camera writes the full image to outputFileUri. Its result
            // intent may carry no data, which is why onActivityResult treats null data as a camera
            // result.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            cameraIntents.add(intent);
        }

        final Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");

        // The gallery pick is the chooser's main intent, and the camera intents are added as extra
        // initial choices.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.select_image_source));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));

        startActivityForResult(chooserIntent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("output_file_uri", outputFileUri);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // onCreateDialog returns null, so showsDialog is turned off before super to make the base
        // class skip its dialog setup.
        if (getDialog() == null) {
            setShowsDialog(false);
        }

        super.onActivityCreated(savedInstanceState);

        Intent intentGetContent = new Intent();
        intentGetContent.setType("image/*");
        intentGetContent.setAction(Intent.ACTION_GET_CONTENT);

        Intent chooserIntent = Intent.createChooser(intentGetContent, getString(R.string.open_image));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)});

        // The picker is launched from here, as soon as the host activity is first created.
        if (savedInstanceState == null) {
            // Skipped when state is restored, so a recreated fragment waits for the result that is
            // already pending instead of opening a second picker.
            openImageIntent();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No dialog is built. The fragment works only through the activities it starts.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every non-OK result dismisses the fragment. A failed crop first goes through handleCrop
        // so that its error can be toasted.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == Crop.REQUEST_CROP) {
                handleCrop(resultCode, data);
            }
            dismiss();
        } else {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE: {
                    final boolean isCamera;
                    // Camera detection: null data means camera. With no action, it counts as
                    // camera only if there is no data URI. Otherwise the action is compared with
                    // ACTION_IMAGE_CAPTURE. For example, a gallery result with a content URI and
                    // no action counts as gallery.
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
                    Uri selectedImageUri;
                    if(isCamera) {
                        selectedImageUri = outputFileUri;
                    }else{
                        selectedImageUri = data == null ? null : data.getData();
                    }

                    onPhotoUri(selectedImageUri);
                }
                break;
                case Crop.REQUEST_CROP:
                    handleCrop(resultCode, data);
                    break;
                default:
                    // Request codes this fragment did not start are left to the base class.
                    super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDetach() {
        // Prevents a late crop result from calling back into an activity that has already
        // detached.
        mListener = null;
        super.onDetach();
    }

    private void onPhotoUri(Uri sourceUri) {
        Activity activity = getActivity();

        String mineType = FileUtils.getMimeType(mContext, sourceUri);

        // Rejects an image when getMimeType returns gif or bmp, ignoring case. A null or empty
        // type passes on to the decode check.
        if(!TextUtils.isEmpty(mineType) && (mineType.equalsIgnoreCase("gif") || mineType.equalsIgnoreCase("bmp")) ) {

            dismiss();
            new ActionConfirmationDialog.Builder(getContext())
                    .setMessage(R.string.error_unsupported_image_type)
                    .setPositiveButton(R.string.OK, (di, i) -> di.dismiss())
                    .build().show();

        }else {

            // A random name in the app's internal files directory becomes the crop output, so
            // crops never overwrite each other.
            File tmp = new File(mContext.getFilesDir(), UUID.randomUUID().toString() + ".png");
            Uri tempUri = Uri.fromFile(tmp);
            InputStream inputStream = null;
            try {
                // Reads through a local file when ImageUtil can resolve one, and otherwise reads
                // the source URI directly.
                File localFile = ImageUtil.getFile(mContext, sourceUri);
                Uri finalUri;
                if(localFile != null){
                    finalUri = Uri.fromFile(localFile);
                }else {
                    finalUri = sourceUri;
                }

                inputStream = mContext.getContentResolver().openInputStream(finalUri);
                // The decode only checks that the image is readable. A null result is turned into
                // an exception so that it reaches the same error dialog as an I/O failure.
                Bitmap origBitmap = BitmapFactory.decodeStream(inputStream);
                if (origBitmap == null) {
                    throw new NullPointerException("Unable to decode bitmap=" + sourceUri.getPath());
                }
                // The crop is started on the original sourceUri with a square aspect. Because it
                // is started with this fragment, its result comes back here as Crop.REQUEST_CROP.
                Crop.of(sourceUri, tempUri).withAspect(mCropDimensions, mCropDimensions).start(activity, this);
                origBitmap.recycle();

            } catch (Exception e) {
                // Any failure while resolving, opening, decoding or starting the crop dismisses
                // the fragment and shows the retrieval error.
                e.printStackTrace();
                dismiss();
                new ActionConfirmationDialog.Builder(getContext())
                        .setMessage(R.string.unable_to_retrieve_image)
                        .setPositiveButton(R.string.OK, (di, i) -> di.dismiss())
                        .build().show();
            } finally {
                // The stream is closed in every path, and errors while closing are ignored.
                if (null != inputStream) try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * On RESULT_OK, it decodes the cropped file with its orientation applied and hands it to the
     * listener. On RESULT_ERROR, it toasts the error message. Any other code, such as a cancel,
     * does nothing.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == Activity.RESULT_OK) {
            Bitmap userChosenBitmap = rotateBitmap(Crop.getOutput(result).getPath());
            dispatchPictureChosen(userChosenBitmap);
        } else if (resultCode == Crop.RESULT_ERROR) {
            CommonUtils.toastShort(mContext, Crop.getError(result).getMessage());
        }
    }

    /**
     * Does nothing when the host does not implement Listener or has detached.
     */
    protected void dispatchPictureChosen(Bitmap pictureBitmap) {
        if (null != mListener) {
            mListener.onPictureChanged(this, pictureBitmap);
        }
    }

    public interface Listener {
        public void onPictureChanged(PictureDialog dialog, Bitmap pictureBitmap);
    }

    // for creating the instances and bringing in the variables associated
    // to a specific instance
    public static PictureDialog createInstance(int mCropDimensions) {
        // The crop size travels in the arguments, which survive recreation and are read again in
        // onCreate.
        Bundle args = new Bundle(1);
        args.putInt("crop_dimensions", mCropDimensions);
        PictureDialog fragInstance = new PictureDialog();
        fragInstance.setArguments(args);
        return fragInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments from createInstance. Bundle.getInt returns 0 if the key is missing.
        mCropDimensions = getArguments().getInt("crop_dimensions");
        if (savedInstanceState != null) {
            outputFileUri = savedInstanceState.getParcelable("output_file_uri");
        }
        mContext = getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof Listener) {
            mListener = (Listener) activity;
        }
    }

    /**
     * Decodes the file and builds a matrix from its EXIF orientation tag. It returns the decoded
     * bitmap unchanged when the orientation is not handled, when reading EXIF throws IOException,
     * or when there is not enough memory to build the rotated copy.
     */
    private static Bitmap rotateBitmap(String src) {

        Bitmap bmp = BitmapFactory.decodeFile(src);

        try {
            ExifInterface exif = new ExifInterface(src);

            // We only recognize a subset of orientation tag values.
            int orientation =
                    exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            int angle = 0;

            Matrix matrix = new Matrix();

            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    matrix.setRotate(angle);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    matrix.setRotate(angle);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    // -90 degrees is the same as 270 degrees clockwise.
                    angle = -90;
                    matrix.setRotate(angle);
                    break;

                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    // Mirrors around the vertical axis and applies no rotation.
                    matrix.setScale(-1, 1);
                    break;

                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    angle = 180;
                    matrix.setRotate(angle);
                    // Rotating by 180 and then mirroring horizontally gives a vertical flip.
                    matrix.postScale(-1, 1);
                    break;

                case ExifInterface.ORIENTATION_TRANSPOSE:
                    // Transpose is done as a 90 degree rotation followed by a horizontal mirror;
                    // transverse uses -90 degrees the same way.
                    angle = 90;
                    matrix.setRotate(angle);
                    matrix.postScale(-1, 1);
                    break;

                case ExifInterface.ORIENTATION_TRANSVERSE:
                    angle = -90;
                    matrix.setRotate(angle);
                    matrix.postScale(-1, 1);
                    break;
                default:
                    // ORIENTATION_NORMAL, the default when the tag is missing, and any undefined
                    // value end here with no transform applied.
                    return bmp;
            }

            try {
                // filter=true smooths the transformed pixels. The source is recycled only after
                // the copy has been created successfully.
                Bitmap rotate_img = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                bmp.recycle();
                bmp = rotate_img;
            } catch (OutOfMemoryError exp) {
                // Out of memory keeps the unrotated original bitmap, which is still valid because
                // it was not recycled.
                exp.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bmp;
    }
}
