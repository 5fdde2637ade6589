/*
 * Runs Samplers periodically per value class under a namespace, with stopSampling per class and
 * start and stop for the whole scheduler.
 */
package com.cyrarix.sdk.core.sampler;

public interface SamplingScheduler {

    <T> void schedule(String namespace, Class<T> clazz, Sampler<T> sampler, long periodMillis, int... routes);

    <T> void stopSampling(Class<T> clazz);

    void start();

    void stop();


}
