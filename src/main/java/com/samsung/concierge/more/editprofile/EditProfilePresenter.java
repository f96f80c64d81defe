/*
 * Presenter for the profile editing screen: on subscribe it fills the view from the injected user
 * and the cached list of supported countries, then fetches the config. Saving runs the user
 * update, optionally followed by an image upload, behind a progress dialog. On success updateUser
 * stores the returned user in the cache, marks many cached sections dirty, posts an event, closes
 * the screen and fetches the config again. Every Rx subscription goes into one shared
 * CompositeSubscription, so unsubscribe cancels all pending requests together.
 */
package com.samsung.concierge.more.editprofile;

import android.content.Context;
import android.graphics.Bitmap;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.home.domain.usecase.GetConfig;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.Config;
import com.samsung.concierge.models.User;
import com.samsung.concierge.more.domain.usecase.UpdateProfileImage;
import com.samsung.concierge.more.domain.usecase.UpdateUser;
import com.samsung.concierge.more.events.UpdateUserEvent;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.ProgressObservable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class EditProfilePresenter implements EditProfileContract.Presenter {
    private final IConciergeCache mConciergeCache;

    private final Context mContext;
    private final ITracker mTracker;
    private final CmsService mCmsService;
    private final EditProfileContract.View mEditProfileView;
    private final Navigation mNavigation;
    private final UpdateProfileImage mUpdateImageUseCase;
    private final UpdateUser mUpdateUserUserCase;
    private final GetConfig mGetConfig;
    /**
     * Shown by subscribe and never replaced; saved changes reach the cache and the view through
     * updateUser instead.
     */
    private final User mUser;
    private final CompositeSubscription mSubscriptions;


    EditProfilePresenter(Context context, ITracker tracker, CmsService cmsService, UpdateProfileImage updateImageUseCase,
                         IConciergeCache conciergeCache, UpdateUser updateUserUserCase, GetConfig getConfig,
                         User user, EditProfileContract.View editProfileView, Navigation navigation, CompositeSubscription subscriptions) {
        mContext = context;
        mTracker = tracker;
        mCmsService = cmsService;
        mConciergeCache = conciergeCache;
        mSubscriptions = subscriptions;
        mUpdateUserUserCase = updateUserUserCase;
        mUpdateImageUseCase = updateImageUseCase;
        mUser = user;
        mEditProfileView = editProfileView;
        mGetConfig = getConfig;
        mNavigation = navigation;
    }


    /**
     * The view gets its presenter reference only here, so this must run before the view calls back
     * into the presenter.
     */
    void setupListeners() {
        mEditProfileView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        mEditProfileView.showUserProfile(mUser);
        mEditProfileView.showCountrySpinner(mConciergeCache.getMySSSupportedCountries());
        callConfigAPI();
    }

    @Override
    public void unsubscribe() {
        // Once a CompositeSubscription is unsubscribed, RxJava cancels anything added later at
        // once, so this presenter cannot be subscribed again.
        mSubscriptions.unsubscribe();
        mNavigation.unsubscribe();
    }

    @Override
    public void updatePhoneNumber(User updatedUser) {
        // Only failures reach the view, through savedUser(throwable); a successful update changes
        // neither the cache nor the view.
        mSubscriptions.add(mUpdateUserUserCase
                .run(new UpdateUser.RequestValues(updatedUser))
                .toCompletable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                        },
                        throwable -> mEditProfileView.savedUser(throwable)));
    }

    @Override
    public void updateUserProfile(User updatedUser, Bitmap updatedProfileImage, boolean isCountryChanged) {

        // Both chains are cold, so no request starts until one of the branches below subscribes,
        // and only that branch's chain runs.
        Observable<User> userObservableWithNoPhoto = mUpdateUserUserCase.run(new UpdateUser.RequestValues(updatedUser))
                .map(response -> response.getCurrentUser())
                .doOnError(throwable -> mEditProfileView.savedUser(throwable));
        // The upload starts only after the user update emits. The upstream doOnError stays in this
        // chain, so a failed user update reaches savedUser(throwable) and then
        // setPhoto(throwable).
        Observable<User> userObservableWithPhoto = userObservableWithNoPhoto
                .switchMap(user -> mUpdateImageUseCase.run(new UpdateProfileImage.RequestValues(updatedProfileImage))
                        .map(response -> response.getCurrentUser()))
                .doOnError(throwable -> mEditProfileView.setPhoto(throwable));


        // A null image skips the upload; otherwise both branches act the same. Errors end in
        // printStackTrace because the doOnError handlers have already told the view.
        if (updatedProfileImage != null) {
            mSubscriptions.add(ProgressObservable
                    .fromObservable(userObservableWithPhoto, mContext, null, mContext.getResources().getString(2131296618), true, false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(updatedCurrentUser -> {
                                // Runs before updateUser, so the clearing happens before the new
                                // user is written to the cache.
                                mConciergeCache.clearCachedDataNotBelongsToCurrentCountry();
                                updateUser(updatedCurrentUser, isCountryChanged);
                                updateProfileCountryChanged(isCountryChanged);
                            },
                            throwable -> throwable.printStackTrace()));
        } else {
            mSubscriptions.add(ProgressObservable
                    .fromObservable(userObservableWithNoPhoto, mContext, null, mContext.getResources().getString(2131296618), true, false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(updatedCurrentUser -> {
                                mConciergeCache.clearCachedDataNotBelongsToCurrentCountry();
                                updateUser(updatedCurrentUser, isCountryChanged);
                                updateProfileCountryChanged(isCountryChanged);
                            },
                            throwable -> throwable.printStackTrace()));
        }

    }

    /**
     * Written on every successful save, so a save without a country change resets the flag to
     * false.
     */
    private void updateProfileCountryChanged(boolean isCountryChanged) {
        PrefUtils.getInstance().setMarketCountryChanged(isCountryChanged);
    }

    public void updateProfileImage(Bitmap updatedProfileImage) {
        mEditProfileView.showProfileImage(updatedProfileImage);
    }

    private void callConfigAPI() {
        // The dirty flag is read here and cleared only once the fetch has delivered a config.
        boolean forceCacheRefresh = PrefUtils.getInstance().isCachedConfigDirty();

        // With the flag true, GetConfig is asked for a forced refresh; updateUser sets the flag
        // just before its own refetch, so that call takes this path.
        GetConfig.RequestValues requestValues = new GetConfig.RequestValues(forceCacheRefresh);

        mSubscriptions.add(ProgressObservable
                .fromObservable(mGetConfig.run(requestValues)
                        .map(GetConfig.ResponseValue::getConfig)
                        , mContext, null, mContext.getResources().getString(2131296618), true, false)
                .onErrorReturn(throwable -> null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((config) -> {
                            if (config == null) {
                                return;
                            }
                            mConciergeCache.setConfig(config);
                            // Mark as done
                            PrefUtils.getInstance().markCachedConfigDone();
                            // Maintenance mode only adds a message; the config has already been
                            // cached and the flag cleared.
                            if (config.getMaintenanceMode() == Config.MaintenanceMode.ENABLED) {
                                mEditProfileView.showMaintenanceMessage(config.getMaintenance_message());
                            }
                        },
                        throwable -> throwable.printStackTrace()));
    }

    @Override
    public IConciergeCache getConciergeCache() {
        return mConciergeCache;
    }

    @Override
    public CmsService getCmsService() {
        return mCmsService;
    }

    @Override
    public ITracker getTracker() {
        return mTracker;
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }

    /**
     * Runs on the main thread after a successful save; the cache write and view callback come
     * before the dirty flags, the event post and closing the screen.
     */
    private void updateUser(User updatedUser, boolean isCountryChanged) {

        // Save update user from API
        mConciergeCache.setUser(updatedUser);

        //Call view instance
        mEditProfileView.savedUser(updatedUser, isCountryChanged);

        // Mark cached data dirty
        PrefUtils.getInstance().setCachedRoadBlocksHomeDirty();
        PrefUtils.getInstance().setCachedRoadBlocksRewardsDirty();
        PrefUtils.getInstance().setCachedRoadBlocksTreatsDirty();
        PrefUtils.getInstance().setCachedConfigDirty();
        PrefUtils.getInstance().setCachedPrivilegeCardDirty();
        PrefUtils.getInstance().setCachedVoucherCardDirty();

        // Inbox
        PrefUtils.getInstance().setInboxForceUpdate(true);

        // Event bus
        RxEventBus.sAppBusSimple.post(new UpdateUserEvent(updatedUser));

        //Updated profile ,should return to My Account
        mEditProfileView.backToMyAccount();

        // Added to mSubscriptions like any other request, so unsubscribe cancels this refetch too.
        callConfigAPI();

    }
}
