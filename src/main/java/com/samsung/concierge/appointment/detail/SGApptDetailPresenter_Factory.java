/*
 * Builds SGApptDetailPresenter objects on request for dependency injection. The constructor stores
 * a MembersInjector and one Provider for each of the presenter's ten constructor dependencies. On
 * each call, get() takes a value from every provider, passes them to the presenter constructor in
 * a fixed order, and runs member injection on the result before returning it. The static create
 * method only wraps the constructor. Whether a dependency is shared or newly made is up to its
 * provider, not this class.
 */
package com.samsung.concierge.appointment.detail;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;
import com.samsung.concierge.appointment.domain.usecase.CancelApptSchedule;
import com.samsung.concierge.appointment.domain.usecase.CreateApptSchedule;
import com.samsung.concierge.appointment.domain.usecase.GetApptBranches;
import com.samsung.concierge.appointment.domain.usecase.GetApptServices;
import com.samsung.concierge.appointment.domain.usecase.GetAvailableSchedules;
import com.samsung.concierge.data.cache.IConciergeCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SGApptDetailPresenter_Factory implements Factory<SGApptDetailPresenter> {
    /**
     * Member injection runs after construction, so fields or methods it injects are not yet set
     * while the presenter constructor runs.
     */
    private final MembersInjector<SGApptDetailPresenter> sGApptDetailPresenterMembersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<IConciergeCache> conciergeCacheProvider;
    private final Provider<Navigation> navigationProvider;
    private final Provider<AppointmentSchedule> apptScheduleProvider;
    private final Provider<GetApptBranches> getApptBranchesProvider;
    private final Provider<GetApptServices> getApptServicesProvider;
    private final Provider<CreateApptSchedule> createApptScheduleProvider;
    private final Provider<CancelApptSchedule> cancelApptScheduleProvider;
    private final Provider<GetAvailableSchedules> getAvailableSchedulesProvider;
    /**
     * Like the other providers, this is asked for a value on every get() call, not once at
     * construction.
     */
    private final Provider<SGApptDetailContract.View> apptDetailViewProvider;
  
    public SGApptDetailPresenter_Factory(MembersInjector<SGApptDetailPresenter> sGApptDetailPresenterMembersInjector, Provider<Context> contextProvider, Provider<IConciergeCache> conciergeCacheProvider, Provider<Navigation> navigationProvider, Provider<AppointmentSchedule> apptScheduleProvider, Provider<GetApptBranches> getApptBranchesProvider, Provider<GetApptServices> getApptServicesProvider, Provider<CreateApptSchedule> createApptScheduleProvider, Provider<CancelApptSchedule> cancelApptScheduleProvider, Provider<GetAvailableSchedules> getAvailableSchedulesProvider, Provider<SGApptDetailContract.View> apptDetailViewProvider) {
      // These asserts only run when the JVM has assertions enabled. Without them a null argument
      // is stored here and only fails with a NullPointerException at the first get().
      assert sGApptDetailPresenterMembersInjector != null;
      this.sGApptDetailPresenterMembersInjector = sGApptDetailPresenterMembersInjector;
      assert contextProvider != null;
      this.contextProvider = contextProvider;
      assert conciergeCacheProvider != null;
      this.conciergeCacheProvider = conciergeCacheProvider;
      assert navigationProvider != null;
      this.navigationProvider = navigationProvider;
      assert apptScheduleProvider != null;
      this.apptScheduleProvider = apptScheduleProvider;
      assert getApptBranchesProvider != null;
      this.getApptBranchesProvider = getApptBranchesProvider;
      assert getApptServicesProvider != null;
      this.getApptServicesProvider = getApptServicesProvider;
      assert createApptScheduleProvider != null;
      this.createApptScheduleProvider = createApptScheduleProvider;
      assert cancelApptScheduleProvider != null;
      this.cancelApptScheduleProvider = cancelApptScheduleProvider;
      assert getAvailableSchedulesProvider != null;
      this.getAvailableSchedulesProvider = getAvailableSchedulesProvider;
      assert apptDetailViewProvider != null;
      this.apptDetailViewProvider = apptDetailViewProvider;
    }
  
    @Override
    public SGApptDetailPresenter get() {
      // Each call builds a new presenter. The providers are read in the constructor's parameter
      // order, so adding or reordering a constructor parameter needs the same change here.
      // injectMembers then fills the injected members of this new object and returns that same
      // instance.
      return MembersInjectors.injectMembers(
        sGApptDetailPresenterMembersInjector, 
        new SGApptDetailPresenter(contextProvider.get(), conciergeCacheProvider.get(), navigationProvider.get(), apptScheduleProvider.get(), getApptBranchesProvider.get(), getApptServicesProvider.get(), createApptScheduleProvider.get(), cancelApptScheduleProvider.get(), getAvailableSchedulesProvider.get(), apptDetailViewProvider.get()));
    }
  
    /**
     * Static way to obtain the factory. It takes the same arguments in the same order as the
     * constructor and adds no checks of its own.
     */
    public static Factory<SGApptDetailPresenter> create(MembersInjector<SGApptDetailPresenter> sGApptDetailPresenterMembersInjector, Provider<Context> contextProvider, Provider<IConciergeCache> conciergeCacheProvider, Provider<Navigation> navigationProvider, Provider<AppointmentSchedule> apptScheduleProvider, Provider<GetApptBranches> getApptBranchesProvider, Provider<GetApptServices> getApptServicesProvider, Provider<CreateApptSchedule> createApptScheduleProvider, Provider<CancelApptSchedule> cancelApptScheduleProvider, Provider<GetAvailableSchedules> getAvailableSchedulesProvider, Provider<SGApptDetailContract.View> apptDetailViewProvider) {  
      return new SGApptDetailPresenter_Factory(sGApptDetailPresenterMembersInjector, contextProvider, conciergeCacheProvider, navigationProvider, apptScheduleProvider, getApptBranchesProvider, getApptServicesProvider, createApptScheduleProvider, cancelApptScheduleProvider, getAvailableSchedulesProvider, apptDetailViewProvider);
    }
}
