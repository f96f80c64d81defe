/*
 * Declares the member-injection entry points for eight background services and the boot-complete
 * receiver; each overload fills the injected fields of the object it is given. Java picks the
 * overload by the argument's static type, so a new service class needs its own inject method here.
 */
package com.samsung.concierge.di;

import com.samsung.concierge.receivers.BootCompleteReceiver;
import com.samsung.concierge.services.AccountAuthenticatorService;
import com.samsung.concierge.services.AppBadgeService;
import com.samsung.concierge.services.BootstrapService;
import com.samsung.concierge.services.ForceUpdateService;
import com.samsung.concierge.services.ImagesPreloadService;
import com.samsung.concierge.services.NearbyNotificationsService;
import com.samsung.concierge.services.NearbyTreatService;
import com.samsung.concierge.services.SystemAlertService;

public interface ServiceComponent {
    void inject(SystemAlertService service);

    void inject(AppBadgeService service);

    void inject(AccountAuthenticatorService service);

    void inject(NearbyNotificationsService service);

    void inject(ImagesPreloadService service);

    void inject(NearbyTreatService service);

    void inject(ForceUpdateService forceUpdateService);

    void inject(BootstrapService bootstrapService);

    void inject(BootCompleteReceiver bootCompleteReceiver);
}
