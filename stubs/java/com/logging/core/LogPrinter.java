package com.logging.core;

/**
 * Stand-in for the LogPrinter of the logging library com.logging.core (unpublished): a printer
 * made from a LogConfig.
 */
public class LogPrinter {
    final LogConfig config;

    public LogPrinter(LogConfig config) {
        this.config = config;
    }
}
