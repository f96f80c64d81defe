/*
 * Response shape for service metadata, turned into ServiceMeta through the ServiceMeta constructor
 * that takes it.
 */
package com.samsung.concierge.models;

import java.util.ArrayList;
import java.util.Map;

public class ServiceMetaRes {

    public long id;

    public String first_seen_time;

    public ArrayList<Map<String, String>> tc_version;

    public ArrayList<Map<String, String>> email_opt;

}
