/*
 * Holds two strings, set together by the two-argument constructor or left null by the no-argument
 * one.
 */
package com.jalrofen.bikewise.pro.send;

public class UpdateFountEvent {
    public String likeNum;
    public String meLike;

    public UpdateFountEvent(String likeNum, String meLike) {
        this.likeNum = likeNum;
        this.meLike = meLike;
    }

    public UpdateFountEvent() {
    }
}
