/*
 * Plain mutable holder with no constructor arguments, filled field by field through setters; code
 * is the only field with a getter here.
 */
package com.jalrofen.bikewise.pro.modules;

/**
 * One EventBus message: a code that says what happened, plus optional payloads.
 */
public class EventMessage<T> {
    private String code;
    private boolean open;
    /**
     * Payload typed by the EventMessage<T> parameter of each instance.
     */
    private T object;
    private String message;
    private String status;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
