/*
 * Stores a country's name with its iso_code_2 and iso_code_3 values as public final fields set
 * once by the constructor; toString prints all three.
 */
package com.samsung.concierge.models;

public class Country {
    public final String name;
    public final String iso_code_2;
    public final String iso_code_3;

    public Country(String name, String iso_code_2, String iso_code_3){
        this.name = name;
        this.iso_code_2 = iso_code_2;
        this.iso_code_3 = iso_code_3;
    }

    @Override
    public String toString() {
        return "Country{" +
                "name='" + name + '\'' +
                ", iso_code_2='" + iso_code_2 + '\'' +
                ", iso_code_3='" + iso_code_3 + '\'' +
                '}';
    }
}
