/*
 * Checks the benchmark at two levels: a short JMH run over every parameter pair, and direct calls
 * that write and then read the file through each access method, comparing the content and byte
 * counts.
 */
package cdc.bench.io.files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.openjdk.jmh.results.RunResult;
import org.openjdk.jmh.runner.Runner;
import org.openjdk.jmh.runner.RunnerException;
import org.openjdk.jmh.runner.options.OptionsBuilder;
import org.openjdk.jmh.runner.options.TimeValue;

class FileAccessBenchmarkTest {
	@Test
	void jmhRunsEveryMethodForEachMode() throws RunnerException {
		Set<String> pairs = new HashSet<>();
		for (RunResult result : new Runner(new OptionsBuilder().include("FileAccessBenchmark")
				.forks(1)
				.warmupIterations(0)
				.measurementIterations(1)
				.measurementTime(TimeValue.milliseconds(100))
				.build()).run()) {
			assertTrue(result.getPrimaryResult().getScore() > 0);
			pairs.add(result.getParams().getParam("method") + " " + result.getParams().getParam("mode"));
		}
		// Eight distinct method and mode pairs are expected; the set collapses repeats, so each
		// pair counts once.
		assertEquals(8, pairs.size());
	}

	@Test
	void eachMethodWritesThenReadsTheLines() throws IOException {
		for (AccessMethod method : AccessMethod.values()) {
			FileAccessBenchmark benchmark = new FileAccessBenchmark();
			benchmark.method = method;
			benchmark.mode = AccessMode.WRITE;
			// setup in write mode only creates the empty temporary file; the read half below
			// reuses the file just written, so the write must come first.
			benchmark.setup();
			assertEquals(FileAccessBenchmark.SIZE, benchmark.access(), method.name());
			// readAllLines drops each newline, so the expected list holds the line without its
			// trailing newline.
			assertEquals(Collections.nCopies(FileAccessBenchmark.NUMBER_OF_LINES, "Help I am trapped in a fortune cookie factory"),
					Files.readAllLines(benchmark.file), method.name());
			benchmark.mode = AccessMode.READ;
			assertEquals(FileAccessBenchmark.SIZE, benchmark.access(), method.name());
			benchmark.tearDown();
			assertFalse(Files.exists(benchmark.file));
		}
	}
}
