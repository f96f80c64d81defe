package com.samsung.concierge.models;

import java.io.Serializable;

/**
 * The contact details and device that online support (e-mail, live chat) is asked about. Kept in
 * the preferences as JSON and passed between fragments as a Serializable.
 */
public class OnlineSupportUser implements Serializable {

    public String firstName;

    public String lastName;

    public String email;

    public String phoneNumber;

    public Device device;

    public OnlineSupportUser(String firstName, String lastName, String email, String phoneNumber, Device device) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.device = device;
    }
}
