// Part of the stand-in for the app's backend (stubs/server).
package com.lanvinix.stubserver;

final class ApartmentApi {
    private final Store s;
    private final Views v;

    ApartmentApi(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(Http.Router r) {
    }
}
