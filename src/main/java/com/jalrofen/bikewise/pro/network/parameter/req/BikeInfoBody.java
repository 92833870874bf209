/*
 * Holds an id and a car name; the constructor takes carName first, then id.
 */
package com.jalrofen.bikewise.pro.network.parameter.req;

public class BikeInfoBody {

    public String id;
    public String carName;

    public BikeInfoBody(String carName,String id) {
        this.id = id;
        this.carName = carName;
    }
}
