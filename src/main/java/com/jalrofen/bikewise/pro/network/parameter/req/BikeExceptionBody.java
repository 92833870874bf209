/*
 * Pairs a bike ID with a code string; the no-argument constructor leaves both null.
 */
package com.jalrofen.bikewise.pro.network.parameter.req;

public class BikeExceptionBody {
    public String bikeId;
    public String code;

    public BikeExceptionBody(String bikeId, String code) {
        this.bikeId = bikeId;
        this.code = code;
    }

    public BikeExceptionBody() {
    }
}
