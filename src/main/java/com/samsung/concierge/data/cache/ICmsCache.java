/*
 * Contract for a per-country cache of CMS content. The two getters are handed the CmsService to
 * read from and answer as Observables, while setTipInCache stores tip categories obtained
 * elsewhere under a content country.
 */
package com.samsung.concierge.data.cache;

import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.models.SetUpCard;

import java.util.List;

import rx.Observable;

/**
 * Per-country cache of CMS content (personalise cards, privileges, tips), implemented by CmsCache.
 */
public interface ICmsCache {

    Observable<List<SetUpCard>> getPersonalises(CmsService cmsService, String contentCountry, boolean currentDevice);

    Observable<List<PrivilegeCard>> getPrivileges(CmsService cmsService, String contentCountry);

    void setTipInCache(List<CmsCategory> cmsCategories, String contentCountry);
}
