package com.logging.core;

/**
 * Stand-in for the ArgumentChecker of the logging library com.logging.core (unpublished): holds the
 * printer the application installs.
 */
public class ArgumentChecker {
    static LogPrinter logPrinter;

    public static void setLogPrinter(LogPrinter printer) {
        logPrinter = printer;
    }
}
