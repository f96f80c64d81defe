/*
 * Lists the objects that the application-level graph hands to callers: the context, network
 * services, caches, navigation, authentication, Gson, the app flow, Appboy and tracking. Because
 * it extends ConciergeComponent, the same component also inherits those inject methods, which fill
 * fields of the listed activities, fragments and receivers.
 */
package com.samsung.concierge.di;

import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.google.gson.Gson;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.cache.IGLCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.EmailService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.data.net.VocService;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.s3o.IS3OAuthenticator;

public interface ApplicationComponent extends ConciergeComponent {
    Context context();
    S3Service s3Service();
    CmsService cmsService();
    ChinchillaService chinchillaService();
    EmailService emailService();
    VocService vocService();
    IConciergeCache conciergeCache();
    ICmsCache cmsCache();
    IGLCache glCache();
    Navigator navigator();
    IS3OAuthenticator s3OAuthenticator();
    Gson gson();
    AppFlow appFlow();
    IAppboy appboy();
    AppboyUser appboyUser();
    ITracker tracker();
}
