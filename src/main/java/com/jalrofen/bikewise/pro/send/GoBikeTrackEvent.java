/*
 * Field-less class, so an instance is distinguishable only by type.
 */
package com.jalrofen.bikewise.pro.send;

public class GoBikeTrackEvent {
}
