package com.logging.core;

/**
 * Stand-in for the LogConfig of the logging library com.logging.core (unpublished): the settings
 * the code makes, through the builder it calls. The formatter is taken as a plain Object, as
 * nothing in the code logs through this library.
 */
public class LogConfig {
    boolean debug;
    int level;
    int maxDepth;
    Object formatter;
    String tag;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final LogConfig config = new LogConfig();

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setLevel(int level) {
            config.level = level;
            return this;
        }

        public Builder setMaxDepth(int maxDepth) {
            config.maxDepth = maxDepth;
            return this;
        }

        public Builder setFormatter(Object formatter) {
            config.formatter = formatter;
            return this;
        }

        public Builder setTag(String tag) {
            config.tag = tag;
            return this;
        }

        public LogConfig build() {
            return config;
        }
    }
}
