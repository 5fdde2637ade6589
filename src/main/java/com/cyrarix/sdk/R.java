package com.cyrarix.sdk;

public final class R {
    private R() {
        // utility
    }
}
