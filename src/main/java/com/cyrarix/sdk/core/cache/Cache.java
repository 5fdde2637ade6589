/*
 * Key-to-bytes store. save, remove, get and clear report through callbacks, while the blocking get
 * and list signal failure by throwing.
 */
package com.cyrarix.sdk.core.cache;

import java.util.List;

public interface Cache {

    void save(String key, byte data[], Callback<String> callback);

    void remove(String key, Callback<String> callback);

    void get(String key, Callback<byte[]> callback);

    byte[] get(String key) throws CacheException;

    void clear(Callback<Void> callback);

    List<String> list() throws Exception;

    /**
     * Each callback-based call reports its outcome through onSuccess or onError.
     */
    interface Callback<T> {
        void onSuccess(T result);

        void onError(CacheException e);
    }

}
