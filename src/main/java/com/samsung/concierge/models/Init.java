/*
 * Groups the user, device and service metadata. One constructor takes them from an InitRes
 * response and wraps its raw service record in a ServiceMeta; the other takes all three directly.
 */
package com.samsung.concierge.models;

public class Init {

    public User user;
    public Device device;
    public ServiceMeta serviceMeta;

    public Init(InitRes rez) {
        user = rez.user;
        device = rez.device;
        serviceMeta = new ServiceMeta(rez.user_mscsea_service);
    }

    public Init(User user, Device device, ServiceMeta serviceMeta) {
        this.user = user;
        this.device = device;
        this.serviceMeta = serviceMeta;

    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing Init instance.
     */
    public class InitRes {
        public Device device;
        public User user;
        public ServiceMetaRes user_mscsea_service;
    }

}
