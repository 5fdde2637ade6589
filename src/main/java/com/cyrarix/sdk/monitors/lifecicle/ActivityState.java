/*
 * Lists the lifecycle stages an activity can be reported in, declared from ON_CREATE to
 * ON_DESTROY.
 */
package com.cyrarix.sdk.monitors.lifecicle;

public enum ActivityState {
    ON_CREATE, POST_ON_CREATE, ON_START, POST_ON_START, ON_RESUME, POST_ON_RESUME, ON_VISIBLE, ON_PAUSE, ON_STOP, ON_DESTROY
}
