/*
 * Checks that a spin costs $1 at Dell's Den and $10 at the Lucky Nugget, and that a round adds its
 * win times the stake.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class SlotsTest extends PhoneTest {
	@Test
	public void aSpinCostsTheCasinosStakeAndARoundPaysItsWin() throws Exception {
		Slots slots = (Slots) enter(0, 4);
		press(-6, () -> slots.state != Slots.BET);
		assertEquals(99, slots.data.money);
		int expected = 99;
		await(() -> slots.state != Slots.SPINNING);
		// Each state is passed with one key until BET returns; FINISH is where win is read, before
		// -6 pays it.
		while (slots.state != Slots.BET) {
			int state = slots.state;
			if (state == Slots.NUDGE)
				press('4', () -> slots.state != Slots.NUDGE);
			if (state == Slots.HOLD)
				press(-6, () -> slots.state != Slots.HOLD);
			if (state == Slots.HILOW)
				press('3', () -> slots.state != Slots.HILOW);
			if (state == Slots.FINISH) {
				expected += slots.win * slots.bet;
				press(-6, () -> slots.state == Slots.BET);
			}
		}
		assertEquals(expected, slots.data.money);

		slots.keyPressed(-7);
		menu.data.money = 1000; // rich enough for the Lucky Nugget
		menuKey(-7);
		menuKey(-7);
		Slots nugget = (Slots) enter(1, 4);
		press(-6, () -> nugget.state != Slots.BET);
		assertEquals(990, nugget.data.money);
	}
}
