/*
 * Abstract message type whose nested Request class is what RequestRouter routes.
 */
package com.cyrarix.sdk.core.message;

public abstract class Message {

    public static class Request{
    }

}
