/*
 * One grid entry: id 0 marks the add tile, and any other id marks a photo file.
 */
package com.jalrofen.bikewise.pro.modules.record.share;

import java.io.File;

public class RecordShareBean {
    public int id;
    public File file;

    public RecordShareBean(int id, File file) {
        this.id = id;
        this.file = file;
    }

    public RecordShareBean() {

    }
}
