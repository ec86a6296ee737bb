/*
 * Times filling a memory-mapped file with one text line repeated 400,000 times, logging a start
 * message and then the elapsed time. The RandomAccessFile and its channel are opened in
 * try-with-resources, so both are closed even when mapping or writing throws.
 */
package cdc.bench.io.files;

import cdc.util.time.Chronometer;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Test01 {
	private static final Logger LOGGER = LogManager.getLogger(Test01.class);
	
	public static void main(String[] args) {
		Chronometer chrono = new Chronometer();
		// a fortune cookie
		byte[] buffer = "Help I am trapped in a fortune cookie factory\n".getBytes();
		long numberOfLines = 400_000;
		LOGGER.info("start");
		chrono.start();
		try (final RandomAccessFile raf = new RandomAccessFile("target/textfile.txt", "rw");
				final FileChannel rwChannel = raf.getChannel()) {
			// The size is a long product. For example, the 46-byte ASCII line times 400,000 gives
			// 18,400,000 bytes. Mapping READ_WRITE grows the file to that size if it is shorter.
			ByteBuffer rwBuf = rwChannel.map(FileChannel.MapMode.READ_WRITE, 0, buffer.length * numberOfLines);
			// write the line into the mapped region, once per line
			for (int i = 0; i < numberOfLines; i++) {
				// Each put advances the buffer position by buffer.length, so the loop exactly
				// fills the mapped region.
				rwBuf.put(buffer);
			}
			// Suspended inside the try so the close of the channel and file is not timed.
			chrono.suspend();
		} catch (IOException e) {
			e.printStackTrace();
		}
		LOGGER.info("done ({})", chrono);
	}
}
