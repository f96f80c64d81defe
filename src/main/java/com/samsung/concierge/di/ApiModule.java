/*
 * Builds the shared Gson instance and exposes implementations behind their interfaces. Gson maps
 * camelCase Java fields to lower_case_with_underscores JSON keys, and custom deserializers handle
 * Store and User. The Chinchilla API is taken from the ChinchillaService passed in, and the two
 * cache methods return their arguments unchanged.
 */
package com.samsung.concierge.di;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.samsung.concierge.data.cache.CmsCache;
import com.samsung.concierge.data.cache.GLCache;
import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IGLCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CountryHistoryDeserializer;
import com.samsung.concierge.data.net.StoreDeserializer;
import com.samsung.concierge.models.Store;
import com.samsung.concierge.models.User;

public class ApiModule {

    Gson provideGson(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Example: a field named userName is read from and written to the JSON key "user_name".
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gsonBuilder.registerTypeAdapter(Store.class, new StoreDeserializer());
        // A registered type adapter replaces the default parsing of User everywhere it appears,
        // including inside other objects.
        gsonBuilder.registerTypeAdapter(User.class, new CountryHistoryDeserializer());
        return gsonBuilder.create();
    }

    public ChinchillaService.Chinchilla provideChinchillaApi(ChinchillaService service) {
        return service.getChinchilla();
    }

    public ICmsCache provideCmsCache(CmsCache cmsCache){
        return cmsCache;
    }

    public IGLCache provideGLCache(GLCache glCache){
        return glCache;
    }
}
