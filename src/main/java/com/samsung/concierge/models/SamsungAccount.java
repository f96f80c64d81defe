/*
 * Holds account sign-in values: an access token, a guid, a device id and a force_login flag, all
 * set through the constructor.
 */
package com.samsung.concierge.models;

public class SamsungAccount {

    public String access_token;

    public String guid;

    public String device_id;

    public boolean force_login;

    public SamsungAccount(String access_token, String guid, String device_id, boolean force_login){
        this.access_token = access_token;
        this.guid = guid;
        this.device_id = device_id;
        this.force_login = force_login;
    }
}
