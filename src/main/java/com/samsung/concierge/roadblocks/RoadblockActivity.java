/*
 * Routes a tapped roadblock to the screen it points at and then closes itself. `start` and
 * `newIntent` pack the roadblock and a from-detail flag into the intent. `onCreate` injects
 * dependencies, reads both extras and picks the path: the detail screen, a call-to-action, an
 * external URL, or `handleBasicRoadblockType`. That method looks up vouchers and rewards in
 * `RoadblockCache` by slug, or else fetches the full list, takes the item whose id matches, caches
 * it and opens it. Pending fetches live in `mSubscriptions`, which `onDestroy` clears.
 */
package com.samsung.concierge.roadblocks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.actions.IAction;
import com.samsung.concierge.contest.ContestActivity;
import com.samsung.concierge.controllers.CmsCallToActionController;
import com.samsung.concierge.deeplink.ParseDeepLinkActivity;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.rewards.domain.usecase.GetPrivilegesUseCase;
import com.samsung.concierge.rewards.domain.usecase.GetVouchersUseCase;
import com.samsung.concierge.rewards.privilegedetail.PrivilegeDetailActivity;
import com.samsung.concierge.rewards.voucherdetail.VoucherDetailActivity;
import com.samsung.concierge.roadblocks.roadblockdetail.RoadblockDetailActivity;
import com.samsung.concierge.treats.treatsdetail.TreatDetailActivity;
import com.samsung.concierge.util.ProgressObservable;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class RoadblockActivity extends AppCompatActivity {

  /**
   * Filled by the component in `onCreate`, so these fields are null until that injection call has
   * run.
   */
  @Inject GetPrivilegesUseCase mGetPrivileges;
  @Inject GetVouchersUseCase mGetVouchers;
  @Inject ITracker mTracker;

  /**
   * Holds the voucher and reward fetches so they can be dropped together when the activity is
   * destroyed.
   */
  private CompositeSubscription mSubscriptions;

  public static void start(final Context context, final Roadblock roadblock,
      boolean fromDetail) {
    context.startActivity(newIntent(context, roadblock, fromDetail));
  }

  /**
   * The two extra keys here must match the strings read in `onCreate`; a mismatch would make the
   * roadblock read back as null.
   */
  public static Intent newIntent(final Context context, Roadblock roadblock,
      boolean fromDetail) {
    Intent intent = new Intent(context, RoadblockActivity.class);
    intent.putExtra("EXTRA_ROAD_BLOCK", roadblock);
    intent.putExtra("EXTRA_ROAD_BLOCK_FROM_DETAIL", fromDetail);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection has to come before any use of `mTracker` or the use cases below.
    DaggerRoadblockComponent.builder().
        dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent()).
        build().inject(this);

    final Intent intent = getIntent();
    if (intent == null) {
      finish();
    }

    mSubscriptions = new CompositeSubscription();

    Roadblock roadblock = getIntent().getParcelableExtra("EXTRA_ROAD_BLOCK");
    // Defaults to false, so an intent without the flag goes through tracking and the full routing.
    boolean isRoadblockDetail = getIntent().getBooleanExtra("EXTRA_ROAD_BLOCK_FROM_DETAIL", false);
    if (roadblock != null) {
      // Opened from the detail page. Load the non detail page of the roadblock
      if (isRoadblockDetail) {
        handleBasicRoadblockType(roadblock);
        return;
      }

      mTracker.trackRoadBlock(roadblock);
      // The detail screen is used only when the roadblock is detailed and its rtype is not
      // IMAGEONLY; an image-only roadblock falls through to the later branches even when detailed.
      if (roadblock.isDetailed() && roadblock.getRtype() != Roadblock.Rtype.IMAGEONLY) {
        RoadblockDetailActivity.start(this, roadblock.getSlug(), roadblock);
        finish();
      } else if (roadblock.getRtype() == Roadblock.Rtype.ACTIONPACKAGE) {
        // Open action package
        processCTAButtonAction(RoadblockActivity.this, "", roadblock.getExternalUrl(), "");
        finish();
      } else if (roadblock.getRtype() == Roadblock.Rtype.EXTERNAL) {
        // Open external URL
        Navigation.startIntentView(this, roadblock.getExternalUrl());
        finish();
      } else {
        // Open the non detail page
        handleBasicRoadblockType(roadblock);
      }
    }
  }

  /**
   * Switches on the content type, which is separate from the rtype checked in `onCreate`; the
   * roadblock's slug keys the cache and its item id selects the fetched entry.
   */
  private void handleBasicRoadblockType(Roadblock roadblock) {
    switch (roadblock.getType()) {
      case VOUCHER:
        final Voucher cachedVoucher = RoadblockCache.getInstance().getVoucher(roadblock.getSlug());
        if (cachedVoucher != null) {
          VoucherDetailActivity.start(RoadblockActivity.this, cachedVoucher);
          finish();
        } else {
          // The flat map splits the campaign list into single vouchers. `firstOrDefault` then
          // emits the first one whose id equals the roadblock's item id, or null when none
          // matches.
          Observable<Voucher> observable = mGetVouchers
              .run(new GetVouchersUseCase.RequestValues(true))
              .map(responseValue -> responseValue.getAllVoucherCampaigns())
              .flatMap(Observable::from)
              .firstOrDefault(null, voucher -> voucher.getId() == roadblock.getPIemId());

          // Adding the stream to `mSubscriptions` lets `onDestroy` cancel it before the result
          // starts another screen.
          mSubscriptions.add(ProgressObservable.fromObservable(observable,
              RoadblockActivity.this, null,
              getString(R.string.progress_loading), true, false)
              .subscribeOn(AndroidSchedulers.mainThread())
              .subscribe(voucher -> {
                // A null here means no voucher matched; the activity still finishes, so the user
                // just returns to the previous screen.
                if (voucher != null) {
                  RoadblockCache.getInstance().addVoucher(roadblock.getSlug(), voucher);
                  VoucherDetailActivity.start(RoadblockActivity.this, voucher);
                }
                finish();
              }, throwable -> {
                throwable.printStackTrace();
                finish();
              })
          );
        }
        break;
      case REWARD:
        final PrivilegeCard cachedReward = RoadblockCache.getInstance().getReward(roadblock.getSlug());
        if (cachedReward != null) {
          PrivilegeDetailActivity.start(RoadblockActivity.this, cachedReward);
          finish();
        } else {
          // Follows the same lookup as the voucher branch, but over the full privilege list.
          Observable<PrivilegeCard> observable = mGetPrivileges
              .run(new GetPrivilegesUseCase.RequestValues(true))
              .map(responseValue -> responseValue.getAllPrivileges())
              .flatMap(Observable::from)
              .firstOrDefault(null, privilegeCard -> privilegeCard.getId() == roadblock.getPIemId());
          mSubscriptions.add(ProgressObservable.fromObservable(observable,
              RoadblockActivity.this, null,
              getString(R.string.progress_loading), true, false)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(reward -> {
                    if (reward != null) {
                      RoadblockCache.getInstance().addReward(roadblock.getSlug(), reward);
                      PrivilegeDetailActivity.start(RoadblockActivity.this, reward);
                    }
                    finish();
                  }, throwable -> {
                    throwable.printStackTrace();
                    finish();
                  }
              )
          );
        }
        break;
      // Treats and contests are opened by item id alone, with no cache lookup or fetch.
      case TREAT:
        TreatDetailActivity.startDealWithId(RoadblockActivity.this,
            roadblock.getPIemId());
        finish();
        break;
      case CONTEST:
        ContestActivity.start(RoadblockActivity.this, roadblock.getPIemId(), "");
        finish();
        break;
      // Any other type shows nothing and closes at once.
      default:
        finish();
        break;
    }
  }

  /**
   * Parses the string into a URI and hands it to the deep-link entry that is used for links
   * started inside the app.
   */
  public static void openDeepLink(final Context context, final String deepLinkUri) {
    final Uri uri = Uri.parse(deepLinkUri);
    ParseDeepLinkActivity.startFromApp(context, uri);
  }

  /**
   * Utility method to process the CTA button when user clicks the CTA button
   *
   * @param context             Context used to run the action.
   * @param actionUrl           URL of the action.
   * @param actionPackage       Package of the action.
   * @param actionText          Text of the action.
   */
  public static void processCTAButtonAction(final Context context,
      final String actionUrl, final String actionPackage, final String actionText) {
    // Builds the action from all three values and runs it at once; no result is returned to the
    // caller.
    final IAction action = new CmsCallToActionController(context, actionUrl, actionPackage, actionText).createAction();
    action.execute();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // `clear` unsubscribes every pending fetch, so no success or error callback can start an
    // activity after the screen is gone.
    mSubscriptions.clear();
  }
}
