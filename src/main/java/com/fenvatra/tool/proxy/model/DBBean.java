/*
 * An ObjectBox entity; the store rebuilds records through the no-argument constructor, and the
 * two-argument one leaves count at 0.
 */
package com.fenvatra.tool.proxy.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One stored event record: the JSON text to post, when it was made and how many posts of it failed.
 */
@Entity
public class DBBean {
    /**
     * An id of 0 marks a new record; put() then assigns it an id.
     */
    @Id
    public long id;
    public long time;
    public String content;
    public int count;

    public DBBean() {
    }

    public DBBean(long time, String content) {
        this.time = time;
        this.content = content;
    }
}
