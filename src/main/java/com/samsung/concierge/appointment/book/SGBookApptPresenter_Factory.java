/*
 * Builds SGBookApptPresenter instances: the constructor stores a members injector and nine
 * providers, and each get() call pulls one value from every provider, passes them to the presenter
 * constructor, then runs member injection on the new object before returning it. create is a
 * static shortcut to the constructor. Nothing is cached here, so two get() calls yield two
 * distinct presenters, each built from whatever the providers return at that moment.
 */
package com.samsung.concierge.appointment.book;

import android.content.Context;

import com.samsung.concierge.appointment.domain.usecase.CreateApptSchedule;
import com.samsung.concierge.appointment.domain.usecase.GetApptBranches;
import com.samsung.concierge.appointment.domain.usecase.GetApptSchedules;
import com.samsung.concierge.appointment.domain.usecase.GetApptServices;
import com.samsung.concierge.appointment.domain.usecase.GetAvailableSchedules;
import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SGBookApptPresenter_Factory implements Factory<SGBookApptPresenter> {
  /**
   * Applied only after the constructor has run, so any fields it fills are set later than the
   * values passed in from the providers.
   */
  private final MembersInjector<SGBookApptPresenter> sGBookApptPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the String passed second to the presenter constructor; like every provider here, it
   * is read again on each get().
   */
  private final Provider<String> nricProvider;

  private final Provider<IConciergeCache> conciergeCacheProvider;

  private final Provider<GetApptBranches> getApptBranchesProvider;

  private final Provider<GetApptServices> getApptServicesProvider;

  private final Provider<GetAvailableSchedules> getAvailableSchedulesProvider;

  private final Provider<CreateApptSchedule> createApptScheduleProvider;

  private final Provider<GetApptSchedules> getApptSchedulesProvider;

  /**
   * The view is requested like any other dependency, so a binding for it must exist before a
   * presenter can be built.
   */
  private final Provider<SGBookApptContract.View> bookApptViewProvider;

  public SGBookApptPresenter_Factory(
      MembersInjector<SGBookApptPresenter> sGBookApptPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> nricProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetApptBranches> getApptBranchesProvider,
      Provider<GetApptServices> getApptServicesProvider,
      Provider<GetAvailableSchedules> getAvailableSchedulesProvider,
      Provider<CreateApptSchedule> createApptScheduleProvider,
      Provider<GetApptSchedules> getApptSchedulesProvider,
      Provider<SGBookApptContract.View> bookApptViewProvider) {
    // These asserts only take effect when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later in get() with a NullPointerException.
    assert sGBookApptPresenterMembersInjector != null;
    this.sGBookApptPresenterMembersInjector = sGBookApptPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert nricProvider != null;
    this.nricProvider = nricProvider;
    assert conciergeCacheProvider != null;
    this.conciergeCacheProvider = conciergeCacheProvider;
    assert getApptBranchesProvider != null;
    this.getApptBranchesProvider = getApptBranchesProvider;
    assert getApptServicesProvider != null;
    this.getApptServicesProvider = getApptServicesProvider;
    assert getAvailableSchedulesProvider != null;
    this.getAvailableSchedulesProvider = getAvailableSchedulesProvider;
    assert createApptScheduleProvider != null;
    this.createApptScheduleProvider = createApptScheduleProvider;
    assert getApptSchedulesProvider != null;
    this.getApptSchedulesProvider = getApptSchedulesProvider;
    assert bookApptViewProvider != null;
    this.bookApptViewProvider = bookApptViewProvider;
  }

  @Override
  public SGBookApptPresenter get() {
    // Provider calls run in argument order, left to right, before the constructor runs; member
    // injection follows on the finished object, and injectMembers hands back that same instance.
    return MembersInjectors.injectMembers(
        sGBookApptPresenterMembersInjector,
        new SGBookApptPresenter(
            contextProvider.get(),
            nricProvider.get(),
            conciergeCacheProvider.get(),
            getApptBranchesProvider.get(),
            getApptServicesProvider.get(),
            getAvailableSchedulesProvider.get(),
            createApptScheduleProvider.get(),
            getApptSchedulesProvider.get(),
            bookApptViewProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, but typed as the Factory interface rather than the
   * concrete class.
   */
  public static Factory<SGBookApptPresenter> create(
      MembersInjector<SGBookApptPresenter> sGBookApptPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> nricProvider,
      Provider<IConciergeCache> conciergeCacheProvider,
      Provider<GetApptBranches> getApptBranchesProvider,
      Provider<GetApptServices> getApptServicesProvider,
      Provider<GetAvailableSchedules> getAvailableSchedulesProvider,
      Provider<CreateApptSchedule> createApptScheduleProvider,
      Provider<GetApptSchedules> getApptSchedulesProvider,
      Provider<SGBookApptContract.View> bookApptViewProvider) {
    return new SGBookApptPresenter_Factory(
        sGBookApptPresenterMembersInjector,
        contextProvider,
        nricProvider,
        conciergeCacheProvider,
        getApptBranchesProvider,
        getApptServicesProvider,
        getAvailableSchedulesProvider,
        createApptScheduleProvider,
        getApptSchedulesProvider,
        bookApptViewProvider);
  }
}
