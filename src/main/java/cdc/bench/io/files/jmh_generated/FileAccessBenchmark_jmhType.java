/*
 * Leaf of the layered state classes; adds nothing to FileAccessBenchmark_jmhType_B3.
 */
package cdc.bench.io.files.jmh_generated;

public class FileAccessBenchmark_jmhType extends FileAccessBenchmark_jmhType_B3 {

}
