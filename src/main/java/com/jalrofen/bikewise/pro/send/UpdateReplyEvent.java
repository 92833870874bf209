/*
 * Holds two strings set by the two-argument constructor, plus an int type that no constructor
 * sets, so it starts at 0.
 */
package com.jalrofen.bikewise.pro.send;

public class UpdateReplyEvent {
    public String likeNum;
    public String meLike;
    public int type;

    public UpdateReplyEvent(String likeNum, String meLike) {
        this.likeNum = likeNum;
        this.meLike = meLike;
    }

    public UpdateReplyEvent() {
    }
}
