/*
 * Shares a deal or contest to Facebook, Twitter or Instagram and then closes. Callers build the
 * intent with newIntent, which parcels a GLLinkContent under the "content" extra; onCreate reads
 * it back, and onResume picks the share path from its provider string. Each path launches the
 * network's app, falls back to a web page or a store listing, or, for Instagram, first asks for
 * storage permission and continues in onRequestPermissionsResult. The checkProvider flag ties the
 * store detour to the lifecycle: once a store listing is opened, the next onResume finishes
 * instead of sharing again.
 */
package com.samsung.concierge.activities;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.models.Contest;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.GLLinkContent;
import com.samsung.concierge.util.GLUtil;
import com.samsung.concierge.util.UtilsImages_Screens_Pixels;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SharingActivity extends Activity {
    private GLLinkContent mGLLinkContent;
    /**
     * This flag is cleared only by downloadShareApp. While it is true, each onResume starts a
     * share; once it is false, the next onResume just finishes.
     */
    private boolean checkProvider = true;

    /**
     * Both factories store only the content. The provider string, for example "twitter", must be
     * one of the three lowercase values onResume handles, or the activity throws when it resumes.
     */
    public static Intent newIntent(Context context, Deal deal, String provider, String hashtag) {
        Intent intent = new Intent(context, SharingActivity.class);
        intent.putExtra("content", GLLinkContent.fromTreats(context, deal, provider, hashtag));
        return intent;
    }

    public static Intent newIntent(Context context, Contest contest, String provider, String hashtag) {
        Intent intent = new Intent(context, SharingActivity.class);
        intent.putExtra("content", GLLinkContent.fromContest(context, contest, provider, hashtag));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is null if the intent lacks the "content" extra, and onResume then fails when it
        // reads provider.
        mGLLinkContent = getIntent().getParcelableExtra("content");

        // The SDK is initialized here, before tryShareFb can use ShareDialog.
        FacebookSdk.sdkInitialize(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (checkProvider) {
            // Switching on a null provider string throws NullPointerException. Any value other
            // than the three handled names throws IllegalStateException.
            switch (mGLLinkContent.provider) {
                case "facebook":
                    tryShareFb();

                    break;
                case "twitter":
                    shareTwitter();

                    break;
                case "instagram":
                    tryShareInsta();

                    break;
                default:
                    throw new IllegalStateException("Chosen social network doesn't exist.");
            }
        } else {
            finish();
        }
    }

    private void tryShareFb() {
        // The dialog is used only when the Facebook app is installed and the SDK reports it can
        // show link content; otherwise the Facebook store listing opens.
        if (GLUtil.isPackageExisted(this, "com.facebook.katana") && ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentTitle(mGLLinkContent.title)
                    .setContentUrl(mGLLinkContent.uri)
                    .setImageUrl(mGLLinkContent.imageURI)
                    .build();

            ShareDialog.show(this, linkContent);
        } else {
            downloadShareApp(0);
        }

        // The activity finishes on both branches. When the store was opened, checkProvider is
        // already false by this point.
        finish();
    }

    private void shareTwitter() {
        Intent intent;

        // With the app installed, the text goes straight to it through ACTION_SEND; otherwise a
        // tweet-intent web address is built and opened with ACTION_VIEW.
        if (GLUtil.isPackageExisted(this, "com.twitter.android")) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage("com.twitter.android");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, mGLLinkContent.getTitleAndDescription());
        } else {
            String title = mGLLinkContent.title;
            String description = mGLLinkContent.description;

            // URLEncoder turns spaces into '+' and escapes reserved characters so the text cannot
            // break the query. If encoding fails, the raw strings are used.
            try {
                title = URLEncoder.encode(title, "utf-8");
                description = URLEncoder.encode(description, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Title and description are joined by a literal, unencoded space. For example, "Big
            // Deal" and "Save 10%" become "Big+Deal Save+10%25".
            Uri uri = Uri.parse("https://twitter.com/intent/tweet?text=" + title + " " + description);
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
        }

        startActivity(intent);

        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 1, which tryShareInsta sends, is handled; other codes are ignored.
        switch (requestCode) {
            case 1: {
                // An empty grantResults, which is delivered when the request is interrupted,
                // counts as a denial and ends with the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!GLUtil.isPackageExisted(this, "com.instagram.android")) {
                        downloadShareApp(1);
                    } else {
                        shareInsta();
                        finish();
                    }
                } else {
                    Toast.makeText(this, R.string.write_permission_msg, Toast.LENGTH_LONG).show();
                    finish();
                }

                return;
            }
        }
    }

    /**
     * Opens the store listing for id 0 or 1; any other id leaves the intent without data. Clearing
     * checkProvider makes the next onResume, after the user returns, finish the activity.
     */
    private void downloadShareApp(int id) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK starts the store in its own task rather than in this activity's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        switch (id) {
            case 0: // Facebook
                intent.setData(Uri.parse("market://details?id=" + getResources().getString(R.string.facebook_package)));
                break;

            case 1: // Instagram
                intent.setData(Uri.parse("market://details?id=" + getResources().getString(R.string.instagram_package)));
                break;
        }

        Navigation.startIntentView(this, intent);

        checkProvider = false;
    }


    private void tryShareInsta() {
        // Write access to external storage must be granted before the image path runs. Without it
        // the system dialog is shown, and the flow continues in onRequestPermissionsResult with
        // request code 1.
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (cameraPermissionCheck == PackageManager.PERMISSION_GRANTED) {
            if (!GLUtil.isPackageExisted(this, "com.instagram.android")) {
                downloadShareApp(1);
            } else {
                shareInsta();
                finish();
            }
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }

    private void shareInsta() {
        // Glide loads the image asynchronously with the application context, so the request
        // follows the application's lifecycle rather than this activity's.
        Glide.with(getApplicationContext())
                .load(mGLLinkContent.imageURI)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public
                    void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        final Uri photoUri = UtilsImages_Screens_Pixels
                                .getImageUri(SharingActivity.this,
                                        resource);

                        // A null Uri from getImageUri ends the share silently, with no toast and
                        // no store fallback.
                        if (photoUri != null) {
                            Intent instagramShareIntent = new Intent();
                            instagramShareIntent.setAction(Intent.ACTION_SEND);
                            instagramShareIntent.setType("image/*");
                            instagramShareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
                            // The read-URI grant lets the receiving app open the content Uri
                            // passed in EXTRA_STREAM.
                            instagramShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            instagramShareIntent.putExtra(Intent.EXTRA_TEXT, mGLLinkContent.getTitleAndDescription());
                            instagramShareIntent.setPackage("com.instagram.android");

                            try {
                                startActivity(instagramShareIntent);
                            } catch (ActivityNotFoundException e) {
                                downloadShareApp(1);
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);

                        Toast.makeText(SharingActivity.this, R.string.failed_load_image, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                    }
                });
    }

    /**
     * Toggles the view between VISIBLE and GONE. An INVISIBLE view counts as not visible and
     * becomes VISIBLE, and a null view is ignored.
     */
    public static void updateProgressDialog(View progressbar) {
        if (progressbar != null) {
            if (progressbar.getVisibility() == View.VISIBLE) {
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.VISIBLE);
            }
        }
    }
}
