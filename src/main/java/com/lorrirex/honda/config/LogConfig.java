/*
 * Holds the one log tag string, so that log output can be filtered by a single tag.
 */
package com.lorrirex.honda.config;

public class LogConfig {

    public static final String  logTag = "log_honda";
}
