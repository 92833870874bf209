/*
 * Holds a single boolean, isUpload, which is false until a caller sets it.
 */
package com.jalrofen.bikewise.pro.send;

public class UploadBleEvent {

    public boolean isUpload;
}
