/*
 * Runs Test01.main and checks that target/textfile.txt holds exactly 400,000 copies of the fortune
 * cookie line, deleting any old file first.
 */
package cdc.bench.io.files;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class Test01Test {
	@Test
	void mainWritesTheLines() throws IOException {
		Path file = Path.of("target/textfile.txt");
		Files.deleteIfExists(file);
		Test01.main(new String[0]);
		assertArrayEquals("Help I am trapped in a fortune cookie factory\n".repeat(400_000).getBytes(), Files.readAllBytes(file));
	}
}
