/*
 * Declares the accessors through which other components obtain shared data-layer objects: the
 * Android context, caches, network services, repositories, navigation, metrics tracking and the
 * Appboy client and user. DaggerServiceComponent reads nine of these through adapter providers
 * that throw NullPointerException on a null return. An implementation must therefore return
 * non-null from context, conciergeCache, cmsService, s3Service, chinchillaService,
 * treatsRepository, homeRepository, messagesRepository and devicesRepository.
 */
package com.samsung.concierge.di;

import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.appointment.data.datasource.SGAppointmentRepository;
import com.samsung.concierge.bugreport.data.datasource.BugReportRepository;
import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.EmailService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.devices.data.datasouce.DevicesRepository;
import com.samsung.concierge.home.data.datasource.HomeRepository;
import com.samsung.concierge.inbox.data.datasource.MessagesRepository;
import com.samsung.concierge.locateus.data.source.LocateUsRepository;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.more.data.datasource.UserRepository;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.rewards.data.source.RewardsRepository;
import com.samsung.concierge.supports.appointment.data.source.AppointmentRepository;
import com.samsung.concierge.treats.data.datasource.TreatsRepository;

/**
 * Exposes the shared data-layer dependencies to dependent components.
 */
public interface DataRepositoryComponent {
    /**
     * Passed on as AppFlow's Context dependency in DaggerServiceComponent.
     */
    Context context();

    /**
     * The most widely used accessor in DaggerServiceComponent, reaching AppFlow and four injectors
     * there.
     */
    IConciergeCache conciergeCache();

    ICmsCache cmsCache();

    CmsService cmsService();

    EmailService emailService();

    S3Service s3Service();

    Navigator navigator();

    LocateUsRepository locateUsRepository();

    UserRepository userRepository();

    TreatsRepository treatsRepository();

    HomeRepository homeRepository();

    ChinchillaService chinchillaService();

    AppointmentRepository appointmentRepository();

    BugReportRepository bugReportRepository();

    MessagesRepository messagesRepository();

    SGAppointmentRepository SGAppointmentRepository();

    RewardsRepository rewardsRepository();

    IAppboy appboy();

    AppboyUser appboyUser();

    ITracker tracker();

    DevicesRepository devicesRepository();

}
