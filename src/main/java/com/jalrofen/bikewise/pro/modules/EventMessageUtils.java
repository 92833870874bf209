/*
 * Wraps EventBus posting behind one shared instance. Each method builds a new EventMessage, fills
 * only the fields its arguments cover, and hands it to the default EventBus. A plain post reaches
 * only subscribers registered at that moment, while a sticky post is also kept for subscribers
 * that register later. EventBus keeps one sticky event per event class, and every method here
 * posts an EventMessage, so each sticky post replaces whatever sticky message an earlier call
 * left, whatever its code.
 */
package com.jalrofen.bikewise.pro.modules;

import org.greenrobot.eventbus.EventBus;

public class EventMessageUtils {
    /**
     * volatile so that a thread skipping the lock in getInstance never sees the reference before
     * the object is fully built.
     */
    private volatile static EventMessageUtils eventMessageUtils = null;

    public static EventMessageUtils getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (eventMessageUtils == null) {
            synchronized (EventMessageUtils.class) {
                if (eventMessageUtils == null) {
                    eventMessageUtils = new EventMessageUtils();
                }
            }
        }
        return eventMessageUtils;
    }

    /**
     * Leaves message, status and object unset, so subscribers can tell these calls apart only by
     * code and the open flag.
     */
    public void sendEventPost(String code, boolean isOpen) {
        EventMessage<Boolean> eventMessage = new EventMessage<>();
        eventMessage.setCode(code);
        eventMessage.setOpen(isOpen);
        EventBus.getDefault().post(eventMessage);
    }

    public void sendEventPost(String code, boolean isOpen, Object object) {
        EventMessage<Object> eventMessage = new EventMessage<>();
        eventMessage.setCode(code);
        eventMessage.setOpen(isOpen);
        eventMessage.setObject(object);
        EventBus.getDefault().post(eventMessage);
    }

    public void sendEventPostSticky(String code, boolean isOpen, Object object) {
        EventMessage<Object> eventMessage = new EventMessage<>();
        eventMessage.setCode(code);
        eventMessage.setOpen(isOpen);
        eventMessage.setObject(object);
        EventBus.getDefault().postSticky(eventMessage);
    }

    public void sendEventPostSticky(String code, String msg) {
        EventMessage<String> eventMessage = new EventMessage<>();
        eventMessage.setCode(code);
        eventMessage.setMessage(msg);
        EventBus.getDefault().postSticky(eventMessage);
    }

    public void sendEventPost(String code, String msg) {
        EventMessage<String> eventMessage = new EventMessage<>();
        eventMessage.setCode(code);
        eventMessage.setMessage(msg);
        EventBus.getDefault().post(eventMessage);
    }

    public void sendEventPost(String code, String msg, String status) {
        EventMessage<String> eventMessage = new EventMessage<>();
        eventMessage.setCode(code);
        eventMessage.setMessage(msg);
        eventMessage.setStatus(status);
        EventBus.getDefault().post(eventMessage);
    }

    public void sendEventPostSticky(String code, String msg, String status) {
        EventMessage<String> eventMessage = new EventMessage<>();
        eventMessage.setCode(code);
        eventMessage.setMessage(msg);
        eventMessage.setStatus(status);
        EventBus.getDefault().postSticky(eventMessage);
    }

    /**
     * Unlike the sticky overload that also takes an object, this one leaves the open flag unset.
     */
    public void sendEventObjectPostSticky(String code, Object o) {
        EventMessage<Object> eventMessage = new EventMessage<>();
        eventMessage.setCode(code);
        eventMessage.setObject(o);
        EventBus.getDefault().postSticky(eventMessage);
    }
}
