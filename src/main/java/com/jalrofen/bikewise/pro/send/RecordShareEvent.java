/*
 * Empty marker-style class; instances hold no state of their own.
 */
package com.jalrofen.bikewise.pro.send;

public class RecordShareEvent {
}
