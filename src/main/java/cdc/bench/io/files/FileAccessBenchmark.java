/*
 * Times writing and reading a temporary file through four kinds of Java I/O, chosen by the method
 * and mode parameters that JMH fills in for each trial. setup creates the file and, in read mode,
 * fills it first with write so that read has data. access then runs write or read once per
 * invocation, and tearDown deletes the file. Both paths return a byte count.
 */
package cdc.bench.io.files;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import org.openjdk.jmh.annotations.Benchmark;
import org.openjdk.jmh.annotations.Level;
import org.openjdk.jmh.annotations.Param;
import org.openjdk.jmh.annotations.Scope;
import org.openjdk.jmh.annotations.Setup;
import org.openjdk.jmh.annotations.State;
import org.openjdk.jmh.annotations.TearDown;

/**
 * Writes or reads a file of fortune cookie lines by each {@link AccessMethod}, for each {@link AccessMode}.
 */
@State(Scope.Benchmark)
public class FileAccessBenchmark {
	static final byte[] LINE = "Help I am trapped in a fortune cookie factory\n".getBytes();
	static final int NUMBER_OF_LINES = 10_000;
	/**
	 * Each line is 46 ASCII bytes, so 10,000 lines give 460,000 bytes; the cast keeps the product
	 * in long arithmetic.
	 */
	static final long SIZE = (long) LINE.length * NUMBER_OF_LINES;
	private static final int BUFFER_SIZE = 8192;

	@Param
	public AccessMethod method;
	@Param
	public AccessMode mode;
	Path file;

	@Setup(Level.Trial)
	public void setup() throws IOException {
		file = Files.createTempFile("file-access", ".txt");
		if (mode == AccessMode.READ) {
			write();
		}
	}

	@TearDown(Level.Trial)
	public void tearDown() throws IOException {
		Files.delete(file);
	}

	@Benchmark
	public long access() throws IOException {
		// JMH consumes a benchmark's return value, so returning the byte count keeps the I/O from
		// being discarded as unused work.
		return mode == AccessMode.WRITE ? write() : read();
	}

	private long write() throws IOException {
		switch (method) {
		case BUFFERED_STREAM:
			try (OutputStream out = new BufferedOutputStream(Files.newOutputStream(file))) {
				for (int i = 0; i < NUMBER_OF_LINES; i++) {
					out.write(LINE);
				}
			}
			break;
		case BUFFERED_CHANNEL:
			try (FileChannel channel = FileChannel.open(file, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING)) {
				ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
				for (int i = 0; i < NUMBER_OF_LINES; i++) {
					// With 8192 bytes, 178 lines fit (8188 bytes); before the 179th only 4 bytes
					// remain, so the buffer is written out first and each line goes in whole with
					// one put.
					if (buffer.remaining() < LINE.length) {
						drain(buffer, channel);
					}
					buffer.put(LINE);
				}
				// Writes the last, partly filled buffer; without it the trailing lines would be
				// missing from the file.
				drain(buffer, channel);
			}
			break;
		case MEMORY_MAPPED:
			try (FileChannel channel = FileChannel.open(file, StandardOpenOption.READ, StandardOpenOption.WRITE)) {
				// Mapping SIZE bytes in read-write mode grows the empty temporary file to that
				// length, so the puts fill it exactly.
				ByteBuffer buffer = channel.map(FileChannel.MapMode.READ_WRITE, 0, SIZE);
				for (int i = 0; i < NUMBER_OF_LINES; i++) {
					buffer.put(LINE);
				}
			}
			break;
		case RANDOM_ACCESS:
			try (RandomAccessFile raf = new RandomAccessFile(file.toFile(), "rw")) {
				for (int i = 0; i < NUMBER_OF_LINES; i++) {
					raf.write(LINE);
				}
			}
			break;
		}
		return SIZE;
	}

	private static void drain(ByteBuffer buffer, FileChannel channel) throws IOException {
		// flip exposes the filled part for writing; write may take fewer bytes than remain, hence
		// the loop, and clear readies the buffer for the next lines.
		buffer.flip();
		while (buffer.hasRemaining()) {
			channel.write(buffer);
		}
		buffer.clear();
	}

	private long read() throws IOException {
		long count = 0;
		byte[] line = new byte[LINE.length];
		switch (method) {
		case BUFFERED_STREAM:
			try (InputStream in = new BufferedInputStream(Files.newInputStream(file))) {
				for (int n; (n = in.read(line)) > 0;) {
					count += n;
				}
			}
			break;
		case BUFFERED_CHANNEL:
			try (FileChannel channel = FileChannel.open(file)) {
				ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
				for (int n; (n = channel.read(buffer)) > 0; buffer.clear()) {
					count += n;
				}
			}
			break;
		case MEMORY_MAPPED:
			try (FileChannel channel = FileChannel.open(file)) {
				ByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
				while (buffer.hasRemaining()) {
					// The min guards the final chunk when the mapped size is not a multiple of the
					// line length.
					int n = Math.min(line.length, buffer.remaining());
					buffer.get(line, 0, n);
					count += n;
				}
			}
			break;
		case RANDOM_ACCESS:
			try (RandomAccessFile raf = new RandomAccessFile(file.toFile(), "r")) {
				for (int n; (n = raf.read(line)) > 0;) {
					count += n;
				}
			}
			break;
		}
		return count;
	}
}
