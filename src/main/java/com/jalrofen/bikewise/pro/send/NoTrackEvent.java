/*
 * Has no fields or methods, so only its type conveys anything.
 */
package com.jalrofen.bikewise.pro.send;

public class NoTrackEvent {
}
