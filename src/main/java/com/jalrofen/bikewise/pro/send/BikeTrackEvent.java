/*
 * Holds a single boolean flag, isFreshen, which stays false until assigned.
 */
package com.jalrofen.bikewise.pro.send;

public class BikeTrackEvent {
    public boolean isFreshen;
}
