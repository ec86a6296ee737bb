/*
 * Declares, for each of the trial, iteration and invocation levels, a setup and a teardown int
 * lock word and a ready flag. Each lock word has a static AtomicIntegerFieldUpdater so that
 * callers can change it atomically. All are public and volatile, so a write by one thread is seen
 * by every other thread sharing the instance.
 */
package cdc.bench.io.files.jmh_generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class FileAccessBenchmark_jmhType_B2 extends FileAccessBenchmark_jmhType_B1 {
    public volatile int setupTrialMutex;
    public volatile int tearTrialMutex;
    /**
     * newUpdater binds by field name through reflection and fails at class initialization if the
     * field is missing or not a volatile int, so renaming a lock field requires changing this
     * string too.
     */
    public static final AtomicIntegerFieldUpdater<FileAccessBenchmark_jmhType_B2> setupTrialMutexUpdater =
        AtomicIntegerFieldUpdater.newUpdater(FileAccessBenchmark_jmhType_B2.class, "setupTrialMutex");
    public static final AtomicIntegerFieldUpdater<FileAccessBenchmark_jmhType_B2> tearTrialMutexUpdater =
        AtomicIntegerFieldUpdater.newUpdater(FileAccessBenchmark_jmhType_B2.class, "tearTrialMutex");

    public volatile int setupIterationMutex;
    public volatile int tearIterationMutex;
    public static final AtomicIntegerFieldUpdater<FileAccessBenchmark_jmhType_B2> setupIterationMutexUpdater =
        AtomicIntegerFieldUpdater.newUpdater(FileAccessBenchmark_jmhType_B2.class, "setupIterationMutex");
    public static final AtomicIntegerFieldUpdater<FileAccessBenchmark_jmhType_B2> tearIterationMutexUpdater =
        AtomicIntegerFieldUpdater.newUpdater(FileAccessBenchmark_jmhType_B2.class, "tearIterationMutex");

    public volatile int setupInvocationMutex;
    public volatile int tearInvocationMutex;
    public static final AtomicIntegerFieldUpdater<FileAccessBenchmark_jmhType_B2> setupInvocationMutexUpdater =
        AtomicIntegerFieldUpdater.newUpdater(FileAccessBenchmark_jmhType_B2.class, "setupInvocationMutex");
    public static final AtomicIntegerFieldUpdater<FileAccessBenchmark_jmhType_B2> tearInvocationMutexUpdater =
        AtomicIntegerFieldUpdater.newUpdater(FileAccessBenchmark_jmhType_B2.class, "tearInvocationMutex");

    /**
     * Without initializers these start false, and the lock words start at 0.
     */
    public volatile boolean readyTrial;
    public volatile boolean readyIteration;
    public volatile boolean readyInvocation;

}
