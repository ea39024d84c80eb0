/*
 * After boot the splash has been seen, and the main menu shows player 1 with $100.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends PhoneTest {
	@Test
	public void splashThenMainMenuOfPlayerOne() {
		assertTrue(sawSplash);
		assertSame(menu, current());
		assertEquals(Menu.MAIN, menu.state);
		assertEquals(1, menu.data.player);
		assertEquals(100, menu.data.money);
	}
}
