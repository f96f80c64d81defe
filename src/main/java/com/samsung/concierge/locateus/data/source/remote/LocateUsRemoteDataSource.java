/*
 * Network-backed implementation of the locate-us data source. Service-centre lists and categories
 * are passed straight through from the CMS service's service-centre API. Experience stores come
 * from the GL service's experience-store API, whose Merchant result is mapped to its list of
 * stores. Both services arrive once through the constructor and stay in final fields.
 */
package com.samsung.concierge.locateus.data.source.remote;

import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.GLService;
import com.samsung.concierge.locateus.data.source.LocateUsDataSource;
import com.samsung.concierge.models.Merchant;
import com.samsung.concierge.models.ServiceLocation;
import com.samsung.concierge.models.ServiceLocationCategory;
import com.samsung.concierge.models.Store;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LocateUsRemoteDataSource implements LocateUsDataSource {
    private final GLService mGLService;
    private final CmsService mCmsService;

    /**
     * The parameter order is the CMS service first and the GL service second; the generated
     * factory passes them in that order.
     */
    LocateUsRemoteDataSource(CmsService cmsService, GLService GLService) {
        mCmsService = cmsService;
        mGLService = GLService;
    }

    @Override
    public Observable<List<ServiceLocation>> getServiceCentres(String filter, String lang) {
        return mCmsService.serviceCentreApi.getLocationByCountry(filter, lang);
    }

    @Override
    public Observable<List<ServiceLocationCategory>> getServiceCentreCategories(String filter) {
        return mCmsService.serviceCentreApi.getLocationCategories(filter);
    }

    @Override
    public Observable<List<Store>> getExperienceStores() {
        // Each Merchant emitted becomes its store list, so a subscriber receives one List<Store>
        // per Merchant emission.
        return mGLService.glExperienceStoreApi.get().map(new Func1<Merchant, List<Store>>() {
            @Override
            public List<Store> call(Merchant merchant) {
                return merchant.getStores();
            }
        });
    }

}
