/*
 * Pairs two lists of country strings, gl and mySS, keeping the passed lists themselves rather than
 * copies.
 */
package com.samsung.concierge.models;

import java.util.ArrayList;

public class SupportedCountries {
    public ArrayList<String> gl;
    public ArrayList<String> mySS;

    public SupportedCountries(ArrayList<String> gl, ArrayList<String> mySS) {
        this.gl = gl;
        this.mySS = mySS;
    }
}
