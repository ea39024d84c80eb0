import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class SlotsRulesTest extends PhoneTest {
	@Test
	public void evalPaysThreeOfASymbolOnTheCentreRowOnly() {
		Slots slots = new Slots();
		slots.running = false;
		int[] pays = { 1, 2, 5, 5, 10, 20, 50, 100, 200 };
		for (int symbol = 0; symbol < 9; symbol++) {
			Arrays.fill(slots.reel1, symbol);
			Arrays.fill(slots.reel2, symbol);
			Arrays.fill(slots.reel3, symbol);
			assertEquals("symbol " + symbol, pays[symbol], slots.eval());
		}
		slots.reel3[slots.reel3pos] = 7;
		assertEquals(-1, slots.eval());
	}

	@Test
	public void highLowDoublesOnARightGuessLosesOnAWrongOneAndCollectsAtTheStake() throws Exception {
		menu.data.money = 1000; // rich enough for the Lucky Nugget, where a spin is $10
		Slots slots = (Slots) enter(1, 4);
		await(() -> slots.bet == 10);
		slots.rnd = rigged(7, 2, 0); // the next numbers: 8, then 3
		slots.win = 5;
		slots.num = 5;
		slots.state = Slots.HILOW;
		press('1', () -> slots.win == 10);
		press('2', () -> slots.win == 20);
		press('3', () -> slots.state == Slots.FINISH && slots.paid);
		assertEquals(1200, slots.data.money);
		press(-6, () -> slots.state == Slots.BET);

		slots.rnd = rigged(0); // the next number: 1
		slots.win = 5;
		slots.num = 5;
		slots.state = Slots.HILOW;
		press('1', () -> slots.state == Slots.BET);
		assertEquals(1200, slots.data.money);

		// a spin that stops with no nudges on three bars (10 times the stake) goes on to high/low
		Arrays.fill(slots.reel1, 4);
		Arrays.fill(slots.reel2, 4);
		Arrays.fill(slots.reel3, 4);
		slots.rnd = rigged(0, 5); // no nudges, then high/low numbers 1 and 6
		press(-6, () -> slots.state != Slots.BET);
		await(() -> slots.state == Slots.HILOW);
		assertEquals(10, slots.win);
		press('3', () -> slots.state == Slots.FINISH && slots.paid);
		assertEquals(1290, slots.data.money);

		// a spin stops anywhere on the twelve stops, here on the last
		slots.rnd = rigged(11);
		press(-6, () -> slots.state == Slots.BET);
		press(-6, () -> slots.state != Slots.BET);
		await(() -> slots.state == Slots.NUDGE);
		assertEquals(11, slots.reel1pos);
	}
}
