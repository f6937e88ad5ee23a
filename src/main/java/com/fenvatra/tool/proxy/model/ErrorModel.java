/*
 * An immutable StateModel that carries one message string, set once in the constructor.
 */
package com.fenvatra.tool.proxy.model;

/**
 * A failure whose message the screen shows.
 */
public final class ErrorModel extends StateModel {
    private final String msg;

    public ErrorModel(String msg) {
        this.msg = msg;
    }

    public final String getMsg() {
        return msg;
    }
}
