/*
 * Dagger component for the bug report screen. It joins the presenter and activity modules with the
 * bindings from DataRepositoryComponent, works in the activity scope, and injects a
 * BugReportActivity.
 */
package com.samsung.concierge.bugreport;

import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.ConciergeActivityScope;
import com.samsung.concierge.di.DataRepositoryComponent;

import dagger.Component;

@Component(modules = { BugReportPresenterModule.class, ActivityModule.class }, dependencies = { DataRepositoryComponent.class })
@ConciergeActivityScope
public interface BugReportComponent {
    void inject(BugReportActivity bugReportActivity);
}
