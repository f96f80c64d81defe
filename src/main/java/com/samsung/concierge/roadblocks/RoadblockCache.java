/*
 * Keeps one process-wide instance with two slug-keyed maps, one for vouchers and one for rewards.
 * The `get` methods return null on a miss. The `add` methods keep only the first value stored for
 * a slug, so a cached item is never replaced.
 */
package com.samsung.concierge.roadblocks;

import android.support.v4.util.ArrayMap;

import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.models.Voucher;

/**
 * Local cache of the vouchers and rewards opened from roadblocks, keyed by roadblock slug.
 */
public class RoadblockCache {

  /**
   * Created lazily on the first `getInstance` call; that method is synchronized, so only one
   * instance is made.
   */
  private static RoadblockCache sInstance = null;

  private final ArrayMap<String, PrivilegeCard> mCachedRewards = new ArrayMap<>();
  private final ArrayMap<String, Voucher> mCachedVouchers = new ArrayMap<>();

  synchronized public static RoadblockCache getInstance() {
    if (sInstance == null) {
      sInstance = new RoadblockCache();
    }

    return sInstance;
  }

  public void addVoucher(final String roadblockSlug, final Voucher voucher) {
    // An existing entry wins, so a later voucher for the same slug is ignored.
    if (!mCachedVouchers.containsKey(roadblockSlug)) {
      mCachedVouchers.put(roadblockSlug, voucher);
    }
  }

  public Voucher getVoucher(final String roadblockSlug) {
    return mCachedVouchers.get(roadblockSlug);
  }

  public void addReward(final String roadblockSlug, final PrivilegeCard privilegeCard) {
    if (!mCachedRewards.containsKey(roadblockSlug)) {
      mCachedRewards.put(roadblockSlug, privilegeCard);
    }
  }

  public PrivilegeCard getReward(final String roadblockSlug) {
    return mCachedRewards.get(roadblockSlug);
  }
}
