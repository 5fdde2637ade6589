/*
 * Outbound path for Message objects; EventSender is constructed around one.
 */
package com.cyrarix.sdk.core.connection;

import com.cyrarix.sdk.core.message.Message;

public interface MessageChannel {

    void sendMessage(Message message);
}
