/*
 * Plain holder of one public, mutable string, carName, with no logic.
 */
package com.jalrofen.bikewise.pro.send;

public class BikeInfoEvent {
    public String carName;
}
