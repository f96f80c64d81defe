/*
 * Opens the terms or privacy page whose address comes from the remote config. onCreate injects the
 * CMS service and the cache, then fetches the config for the market country. The subscriber's
 * onNext chooses a URL by the scheme of the launch intent's data, closes this activity and opens
 * the page. The static builders encode "terms" or "privacy" as that scheme, and onDestroy
 * unsubscribes so a late response does nothing.
 */
package com.samsung.concierge.activities;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.models.Config;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TermsActivity extends Activity {

  @Inject CmsService mCmsService;
  @Inject IConciergeCache mConciergeCache;

  /**
   * There is one subscriber per activity instance. onError only logs and closes, without opening
   * any page.
   */
  private Subscriber<Config> mConfigSubscriber = new Subscriber<Config>() {
    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {
      Log.d("TEST", "error", e);
      finish();
    }

    @Override
    public void onNext(Config config) {
      final Intent intent;
      final Uri uri = getIntent().getData();
      // A launch without data, or with data that lacks a scheme, throws here. Only "terms" selects
      // config.terms; "privacy" and any other scheme fall through to the privacy policy.
      switch (uri.getScheme()) {

        default:
        case "privacy":
          intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.privacy_policy));
          break;
        case "terms":
          intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.terms));
          break;

      }

      finish();
      Navigation.startIntentView(TermsActivity.this, intent);
    }
  };

  /**
   * Both pending builders use request code 0 and no flags. Their intents differ in data, so terms
   * and privacy yield separate PendingIntents, while a repeat call with the same scheme and
   * version returns the existing one.
   */
  public static PendingIntent newPendingTerms(Context ctx, String version) {
    final Intent intent = newIntent(ctx, "terms", version);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return PendingIntent.getActivity(ctx, 0, intent, 0);
  }

  public static PendingIntent newPendingPrivacy(Context ctx, String version) {
    final Intent intent = newIntent(ctx, "privacy", version);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return PendingIntent.getActivity(ctx, 0, intent, 0);
  }

  public static Intent newIntent(Context ctx, String scheme, String version) {
    final Intent intent = new Intent(ctx, TermsActivity.class);
    // The version becomes a path segment of the data Uri, for example scheme "terms" with segment
    // "3". onNext reads only the scheme.
    intent.setData(new Uri.Builder().scheme(scheme).appendPath(version).build());
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ConciergeApplication application = (ConciergeApplication) getApplication();
    application.getComponent().inject(this);
    String countryCode = mConciergeCache.getMarketCountry();
    // TextUtils.isEmpty covers both null and an empty string, so a missing or empty market country
    // falls back to "SGP".
    if (TextUtils.isEmpty(countryCode)) {
      countryCode = "SGP";
    }
    // The request runs on an io thread and its result arrives on the main thread, where finish and
    // starting an activity take place.
    mCmsService.configsApi.get(countryCode)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .subscribe(mConfigSubscriber);
  }

  @Override
  protected void onDestroy() {
    mConfigSubscriber.unsubscribe();
    super.onDestroy();
  }

}
