/*
 * Holds a user's service metadata: an id, a product, a first-seen time, and lists of string maps
 * for terms versions and email opt entries. It can be created empty, from separate values, or from
 * a ServiceMetaRes response. getJoinedDate returns first_seen_time.
 */
package com.samsung.concierge.models;

import java.util.ArrayList;
import java.util.Map;

public class ServiceMeta {

    /**
     * Metadata keys that match the tc_version and email_opt field names, followed by the two
     * subscription state values.
     */
    public static final String METADATA_TERMS_VERSION = "tc_version";
    public static final String METADATA_EMAIL_OPT = "email_opt";

    public static final String STATE_SUBSCRIBED = "subscribed";
    public static final String STATE_UNSUBSCRIBED = "unsubscribed";

    public long id;

    public String product;

    public String first_seen_time;

    public ArrayList<Map<String, String>> tc_version;

    public ArrayList<Map<String, String>> email_opt;

    public ServiceMeta() {
    }

    public ServiceMeta(long id, String first_seen_time, ArrayList<Map<String, String>> tc_version, ArrayList<Map<String, String>> email_opt) {
        this.id = id;
        this.first_seen_time = first_seen_time;
        this.tc_version = tc_version;
        this.email_opt = email_opt;
    }

    public String getJoinedDate() {
        return first_seen_time;
    }

    /**
     * Copies references from the response, so the lists are shared with res. Neither this
     * constructor nor the one taking values sets product, so it stays null.
     */
    public ServiceMeta(ServiceMetaRes res) {
        this.id = res.id;
        this.first_seen_time = res.first_seen_time;
        this.tc_version = res.tc_version;
        this.email_opt = res.email_opt;
    }

}
