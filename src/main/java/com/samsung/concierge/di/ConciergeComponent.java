/*
 * Declares the members-injection entry points for the graph. Each inject method takes one
 * activity, fragment or broadcast receiver that the system created, and fills that object's
 * injectable fields from the graph; the caller must invoke it, usually early in the object's
 * lifecycle, before those fields are used.
 */
package com.samsung.concierge.di;

import com.samsung.concierge.activities.BaseActivity;
import com.samsung.concierge.activities.LoginActivity;
import com.samsung.concierge.activities.SetUpSecondPageActivity;
import com.samsung.concierge.activities.TermsActivity;
import com.samsung.concierge.fragments.ChinchillaAuthFragment;
import com.samsung.concierge.fragments.EditYourInformationFragment;
import com.samsung.concierge.fragments.LoginFragment;
import com.samsung.concierge.fragments.YourInformationFragment;
import com.samsung.concierge.onboarding.OnboardingActivity;
import com.samsung.concierge.onboarding.TnCActivity;
import com.samsung.concierge.receivers.BatteryLevelReceiver;
import com.samsung.concierge.receivers.ClickNotificationReceiver;
import com.samsung.concierge.receivers.DeleteNotificationReceiver;
import com.samsung.concierge.receivers.onboarding.BootReceiver;

public interface ConciergeComponent {
    void inject(LoginActivity loginActivity);
    void inject(ClickNotificationReceiver notificationReceiver);
    void inject(DeleteNotificationReceiver notificationReceiver);
    void inject(BootReceiver bootReceiver);
    void inject(BatteryLevelReceiver batteryLevelReceiver);
    /**
     * Overloads are chosen by the argument's compile-time type, so an activity passed as
     * BaseActivity gets only the members that BaseActivity declares or inherits, not those of its
     * subclass.
     */
    void inject(BaseActivity baseActivity);
    void inject(LoginFragment loginFragment);
    void inject(OnboardingActivity onboardingActivity);
    void inject(TnCActivity tnCActivity);
    void inject(SetUpSecondPageActivity setUpSecondPageActivity);
    void inject(EditYourInformationFragment editYourInformationFragment);
    void inject(YourInformationFragment yourInformationFragment);
    void inject(ChinchillaAuthFragment chinchillaAuthFragment);
    void inject(TermsActivity termsActivity);
}
