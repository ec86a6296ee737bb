package cdc.util.time;

/**
 * Measures the time elapsed from {@link #start()} to {@link #suspend()}.
 */
public class Chronometer {
	private long startNanos;
	private long elapsedNanos;
	private boolean running;

	/**
	 * Starts timing from zero.
	 */
	public void start() {
		running = true;
		startNanos = System.nanoTime();
	}

	/**
	 * Stops timing and keeps the elapsed time.
	 */
	public void suspend() {
		// Only the first suspend after a start records the time; later calls keep it.
		if (running) {
			elapsedNanos = System.nanoTime() - startNanos;
			running = false;
		}
	}

	/**
	 * @return The elapsed time in milliseconds, such as {@code 41.637 ms}.
	 */
	@Override
	public String toString() {
		// While running this reports the live elapsed time, e.g. 41,637,000 ns gives "41.637 ms".
		final long nanos = running ? System.nanoTime() - startNanos : elapsedNanos;
		return String.format("%.3f ms", nanos / 1e6);
	}
}
