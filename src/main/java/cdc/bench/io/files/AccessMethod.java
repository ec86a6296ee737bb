/*
 * Lists the four ways of accessing a file that the benchmarks compare.
 */
package cdc.bench.io.files;

public enum AccessMethod {
    BUFFERED_CHANNEL,
    BUFFERED_STREAM,
    MEMORY_MAPPED,
    RANDOM_ACCESS
}
