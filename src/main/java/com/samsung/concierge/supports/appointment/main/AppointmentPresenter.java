/*
 * Connects the appointment screen to three use cases: bookings, service locations, and Australian
 * service centres by state. Each request has a loading message attached, delivers on the main
 * thread, and pushes its result into the view. Every request and the event-bus listener go into
 * one CompositeSubscription. Clearing it in unsubscribe drops results still in flight, and the
 * composite can take new requests after the next subscribe. getServiceLocations fills
 * AusBookingUtil's map, which the view later reads when it turns stores into cards.
 */
package com.samsung.concierge.supports.appointment.main;

import android.content.Context;
import android.content.res.Resources;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.locateus.domain.usecase.GetServiceCentres;
import com.samsung.concierge.models.AusStore;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.models.CmsBooking;
import com.samsung.concierge.models.ServiceLocation;
import com.samsung.concierge.supports.appointment.events.RefreshAppointmentEvent;
import com.samsung.concierge.supports.usecase.GetAusServiceCenterUseCase;
import com.samsung.concierge.supports.usecase.GetBookingUseCase;
import com.samsung.concierge.util.AusBookingUtil;
import com.samsung.concierge.util.ProgressObservable;
import com.samsung.concierge.util.UserUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class AppointmentPresenter implements AppointmentContract.Presenter {

  private static final String TAG = AppointmentPresenter.class.getSimpleName();

  private Context mContext;
  private CompositeSubscription mSubscriptions;
  private final GetBookingUseCase mGetBookingUseCase;
  private final GetServiceCentres mGetServiceCentresUseCase;

  private final AppointmentContract.View mView;

  private final IConciergeCache mConciergeCache;
  private Navigation mNavigation;
  private final GetAusServiceCenterUseCase mGetAusServiceCenterUseCase;

  /**
   * After construction, setupListeners must be called so the view gets this presenter before its
   * lifecycle methods use it.
   */
  AppointmentPresenter(Context context,
                              AppointmentContract.View view,
                              IConciergeCache conciergeCache,
                              Navigation navigation,
                              GetBookingUseCase getBookingUseCase,
                              GetServiceCentres getServiceCentresUseCase,
                              GetAusServiceCenterUseCase getAusServiceCenterUseCase) {

    mContext = context;
    mView = view;
    mConciergeCache = conciergeCache;
    mNavigation = navigation;
    mGetBookingUseCase = getBookingUseCase;
    mGetServiceCentresUseCase = getServiceCentresUseCase;
    mGetAusServiceCenterUseCase = getAusServiceCenterUseCase;
    // The composite starts with one MultipleAssignmentSubscription, and clear unsubscribes that
    // too, along with every request.
    mSubscriptions = new CompositeSubscription(new MultipleAssignmentSubscription());
  }

  void setupListeners() {
    mView.setPresenter(this);
  }

  @Override
  public void subscribe() {
    // Any RefreshAppointmentEvent on the app bus makes the view reload bookings. An error ends
    // this listener until the next subscribe, because an Rx stream delivers nothing after onError.
    mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(RefreshAppointmentEvent.class)
        .map(baseEvent -> baseEvent.getBooking())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mView::refreshAppointmentsListFromDeleteBooking, Throwable::printStackTrace));
    // Bookings are loaded on every subscribe, so each resume of the fragment refreshes the list.
    getBookingAppointments();
  }

  @Override
  public void unsubscribe() {
    mSubscriptions.clear();
  }

  @Override
  public IConciergeCache getConciergeCache() {
    return mConciergeCache;
  }

  @Override
  public Navigation navigation() {
    return mNavigation;
  }

  @Override
  public void getBookingAppointments() {
    mSubscriptions.add(ProgressObservable
        .fromObservable(mGetBookingUseCase.run(new GetBookingUseCase.RequestValues()),
            mContext, null, mContext.getResources().getString(R.string.loading), true, false)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<GetBookingUseCase.ResponseValue>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            // Errors are only printed, so the view keeps whatever it showed before.
            e.printStackTrace();
          }

          @Override
          public void onNext(GetBookingUseCase.ResponseValue responseValue) {
            List<CmsBooking> cmsBookings = responseValue.getAppointments();
            // A null result never reaches the view, so the bookings shown before remain.
            if (cmsBookings != null) {
              List<Booking> bookings = new ArrayList<Booking>();
              for (CmsBooking cmsBooking : cmsBookings) {
                // Each CMS record becomes a view-side Booking, and the order is kept.
                bookings.add(new Booking(cmsBooking));
              }
              mView.updateListWithBookingAppointments(bookings);
            }
          }
        }));
  }

  @Override
  public void getServiceLocations() {
    Resources resources = mContext.getResources();
    // Locale.toString gives language and country joined by an underscore, such as "en_AU", and
    // that string is sent with the country from the cache.
    Locale locale = resources.getConfiguration().locale;
    String country = UserUtil.getCountryFromCache(mConciergeCache);
    mSubscriptions.add(ProgressObservable
        .fromObservable(mGetServiceCentresUseCase
                .run(new GetServiceCentres.RequestValues(country, locale.toString())),
            mContext, null, mContext.getResources().getString(R.string.loading), true, false)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<GetServiceCentres.ResponseValue>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
          }

          @Override
          public void onNext(GetServiceCentres.ResponseValue responseValue) {
            List<ServiceLocation> serviceLocations = responseValue.getServiceCentres();
            if(serviceLocations != null) {
              // The map is filled before the search panel is shown, so store lookups have data
              // when the user picks a state.
              AusBookingUtil.getInstance().initMap(serviceLocations);
              mView.updateSearchContainerPanel();
            }
          }
        }));
  }

  @Override
  public void getAusServiceCenters(String state) {
    mSubscriptions.add(ProgressObservable
        .fromObservable(mGetAusServiceCenterUseCase.run(new GetAusServiceCenterUseCase.RequestValues(state)
            ), mContext, null, mContext.getResources().getString(R.string.loading), true,false)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<GetAusServiceCenterUseCase.ResponseValue>() {

      @Override
      public void onCompleted() {}

      @Override
      public void onError(Throwable e) {
        e.printStackTrace();
      }

      @Override
      public void onNext(GetAusServiceCenterUseCase.ResponseValue responseValue) {
        List<AusStore> serviceItems = responseValue.getAusServiceCenters();
        // The list is passed on unchanged, and the view does the sorting and card building.
        mView.updateSearchResultsServiceCenterContainer(serviceItems);
      }
    }));
  }
}
