package com.fenvatra.tool.proxy.model;

/**
 * A state a view model posts to its screen.
 */
public abstract class StateModel {
}
