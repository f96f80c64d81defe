/*
 * Declares the full set of objects that the diagnostic feature can pull from its core dependency
 * graph, grouped into app services, network services, diagnostic data repositories and executor
 * threads. DaggerDiagnosticCoreComponent implements each accessor, and SensorComponent extends
 * this interface to add injection targets.
 */
package com.samsung.concierge.diagnostic.di.components;

import android.content.Context;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.google.gson.Gson;
import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.data.net.VocService;
import com.samsung.concierge.diagnostic.domain.repository.IBatteryRepository;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothDetailRepository;
import com.samsung.concierge.diagnostic.domain.repository.IBluetoothRepository;
import com.samsung.concierge.diagnostic.domain.repository.IPortsRepository;
import com.samsung.concierge.diagnostic.domain.repository.ISensorRepository;
import com.samsung.concierge.diagnostic.domain.repository.IWifiDetailRepository;
import com.samsung.concierge.diagnostic.domain.repository.IWifiRepository;
import com.samsung.concierge.diagnostic.executor.PostExecutionThread;
import com.samsung.concierge.diagnostic.executor.SubscriptionThread;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.presentation.navigation.Navigator;

/**
 * Each accessor takes no arguments and returns one dependency. Whether a call returns a shared or
 * a new instance depends on the implementing component, not on this declaration.
 */
public interface DiagnosticCoreComponent {
    Context context();
    Gson gson();

    ITracker tracker();
    Navigator navigator();
    IAppboy appboy();
    AppboyUser appboyUser();
    IConciergeCache conciergeCache();

    ICmsCache cmsCache();
    /**
     * The four network services are listed together with the caches the CMS and VOC services
     * depend on.
     */
    S3Service s3Service();
    ChinchillaService chinchillaService();
    VocService vocService();
    CmsService cmsService();

    // Data layer
    ISensorRepository sensorRepository();
    IBatteryRepository batteryRepository();
    IPortsRepository portsRepository();
    IBluetoothRepository bluetoothRepository();
    IBluetoothDetailRepository bluetoothDetailRepository();
    IWifiRepository wifiRepository();
    IWifiDetailRepository wifiDetailRepository();

    // Common
    SubscriptionThread subscriptionThread();
    PostExecutionThread postExecutionThread();
}
