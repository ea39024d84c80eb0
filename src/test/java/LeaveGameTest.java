/*
 * Leaving with the right soft key mid-hand stops the game and goes to the casino grid; the saved
 * money is 90, so the stake is not returned.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class LeaveGameTest extends PhoneTest {
	@Test
	public void rightSoftKeyReturnsToTheGameGridAndSavesTheMoney() throws Exception {
		Poker poker = (Poker) enter(0, 0);
		type(10);
		press(-6, () -> poker.state == Poker.DISCARD);
		poker.keyPressed(-7);
		settle();
		assertSame(menu, current());
		assertEquals(Menu.CASINO, menu.state);
		assertFalse(poker.running);
		Data saved = new Data();
		saved.load();
		assertEquals(90, saved.money);
	}
}
