/*
 * Holds an id and a date; the constructor takes date first, then id.
 */
package com.jalrofen.bikewise.pro.network.parameter.req;

public class BikeRecordBody {

    public String id;
    public String date;

    public BikeRecordBody(String date, String id) {
        this.id = id;
        this.date = date;
    }
}
