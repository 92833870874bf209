/*
 * Empty class whose instances carry no data beyond their type.
 */
package com.jalrofen.bikewise.pro.send;

public class FeedBackEvent {
}
