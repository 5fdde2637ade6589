/*
 * Bundles an optional process id, a Level, a tag and a message into a mutable value object with
 * equals and hashCode over all four. Each constructor chains into the four-argument one, so the
 * no-argument form gives level VERBOSE and leaves pid, tag and message null.
 */
package com.cyrarix.sdk.monitors.log.model;

public class LogParameters {

    /**
     * Each level carries a one-letter code that toString returns, so WARNING prints as W.
     */
    public enum Level {
        VERBOSE('V'),
        DEBUG('D'),
        INFO('I'),
        WARNING('W'),
        ERROR('E'),
        FATAL('F'),
        SILENT('S');

        private final char code;

        Level(char code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return Character.toString(code);
        }
    }

    /**
     * Boxed so it can be null, as the one-argument and no-argument constructors leave it.
     */
    private Integer pid;
    private Level level;
    private String tag;
    private String message;

    public LogParameters() {
        this(Level.VERBOSE);
    }

    public LogParameters(Level level) {
        this(null, level);
    }

    public LogParameters(Integer pid, Level level) {
        this(pid, level, null, null);
    }

    public LogParameters(Integer pid, Level level, String tag, String message) {
        this.pid = pid;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LogParameters that = (LogParameters) o;

        // Levels are enum constants, so == compares them directly, null included.
        if (level != that.level) return false;
        // Integer is compared with equals, because == on boxed values compares identity.
        if (pid != null ? !pid.equals(that.pid) : that.pid != null) return false;
        if (tag != null ? !tag.equals(that.tag) : that.tag != null) return false;
        return message != null ? message.equals(that.message) : that.message == null;
    }

    @Override
    public int hashCode() {
        int result = pid != null ? pid.hashCode() : 0;
        // A Level's hashCode is the enum constant's identity hash, so the result can differ
        // between runs even for equal objects.
        result = 31 * result + (level != null ? level.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Level prints as its letter code here, giving level=V for VERBOSE.
        return "LogParameters{" +
                "pid=" + pid +
                ", level=" + level +
                ", tag='" + tag + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
