package com.samsung.concierge.supports;

import static com.samsung.concierge.treats.TreatsScreens.cache;
import static com.samsung.concierge.treats.TreatsScreens.get;

import com.google.gson.Gson;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.OnlineSupportUser;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.PreferencesUtil;

import backend.BackendServer;

/**
 * What the support tests add to the shared screen helpers (TreatsScreens): the phone the app
 * registered at start-up, and the details the "your information" panel saves.
 */
public final class SupportsScreens {

    private SupportsScreens() {
    }

    /** The seed's phone as the start-up flow caches it, and the support details saved for it. */
    public static OnlineSupportUser saveYourInformation(BackendServer server) throws Exception {
        Gson gson = new Gson();
        Device device = gson.fromJson(get(server, "/api/devices/11/"), Device.class);
        cache().setCurrentDevice(device);
        User user = cache().getChinchillaUser();
        OnlineSupportUser supportUser = new OnlineSupportUser(user.first_name, user.last_name, user.email,
                user.phone_number, device);
        PreferencesUtil.getInstance().putOnlineSupportUser(supportUser);
        return supportUser;
    }
}
