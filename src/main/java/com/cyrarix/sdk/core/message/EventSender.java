/*
 * Sends an event body under an id to numbered routes and is built over a MessageChannel.
 * checkEventClass is a static method taking an event type.
 */
package com.cyrarix.sdk.core.message;

import com.cyrarix.sdk.core.connection.MessageChannel;

public class EventSender {


    public EventSender(MessageChannel ansAdapter) {

    }

    public static void checkEventClass(Class clazz) {
    }

    public void send(String id, Object body, int... routeIds) {
    }
}
