// Part of the stand-in for the app's backend (stubs/server).
package com.lanvinix.stubserver;

final class VerifyApi {
    private final Store s;
    private final Views v;

    VerifyApi(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(Http.Router r) {
    }
}
