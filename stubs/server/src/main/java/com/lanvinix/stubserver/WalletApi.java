// Part of the stand-in for the app's backend (stubs/server).
package com.lanvinix.stubserver;

final class WalletApi {
    private final Store s;
    private final Views v;

    WalletApi(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(Http.Router r) {
    }

    static Store.WalletTx serverTransaction(Store s, Store.User u, String to, String input, String amount,
                                            String currency, String description) {
        return null;
    }
}
