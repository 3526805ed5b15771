package com.safframework.log;

/** Stand-in for the saf logging library (com.safframework, not served): log levels. */
public enum LogLevel {
    ERROR, WARN, INFO, DEBUG
}
