/*
 * Checks that a suspended chronometer's text stays the same after 20 more milliseconds, since
 * suspend freezes the elapsed time.
 */
package cdc.util.time;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ChronometerTest {
	@Test
	void suspendedChronometerNoLongerCounts() throws InterruptedException {
		Chronometer chrono = new Chronometer();
		chrono.start();
		Thread.sleep(5);
		chrono.suspend();
		String elapsed = chrono.toString();
		Thread.sleep(20);
		assertEquals(elapsed, chrono.toString());
	}
}
