/*
 * Holds one log record in public mutable fields and gives it value semantics: equals and hashCode
 * both cover date, time zone, process id, process, level, tag and message, and two null fields
 * count as equal.
 */
package com.cyrarix.sdk.monitors.log.model;

public class LogEvent {

    public long date;
    public String timeZone;
    public String processId;
    public String process;
    public LogLevel level;
    public String tag;
    public String message;

    /**
     * Parameter order differs from field order: level comes second, right after date.
     */
    public LogEvent(long date, LogLevel level, String timeZone, String processId, String process, String tag, String message) {
        this.date = date;
        this.processId = processId;
        this.timeZone = timeZone;
        this.process = process;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain LogEvent.
        if (o == null || getClass() != o.getClass()) return false;

        LogEvent event = (LogEvent) o;

        if (date != event.date) return false;
        if (timeZone != null ? !timeZone.equals(event.timeZone) : event.timeZone != null)
            return false;
        if (processId != null ? !processId.equals(event.processId) : event.processId != null)
            return false;
        if (process != null ? !process.equals(event.process) : event.process != null) return false;
        if (level != null ? !level.equals(event.level) : event.level != null) return false;
        if (tag != null ? !tag.equals(event.tag) : event.tag != null) return false;
        return message != null ? message.equals(event.message) : event.message == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit date into an int by XOR-ing its two halves; for date 4294967301 (2^32 +
        // 5) the halves are 1 and 5, giving 4.
        int result = (int) (date ^ (date >>> 32));
        // Mixes each field in with a factor of 31, counting null as 0; changing a public field
        // after storing the event in a hash-based collection makes it unfindable there.
        result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
        result = 31 * result + (processId != null ? processId.hashCode() : 0);
        result = 31 * result + (process != null ? process.hashCode() : 0);
        result = 31 * result + (level != null ? level.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints level under the label type, using LogLevel.toString, so a WARN event shows
        // type='warn'.
        return "LogEvent{" +
                "date=" + date +
                ", timeZone=" + timeZone +
                ", processId='" + processId + '\'' +
                ", process='" + process + '\'' +
                ", type='" + level + '\'' +
                ", tag='" + tag + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
