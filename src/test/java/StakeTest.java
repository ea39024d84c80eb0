import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import org.junit.Test;

public class StakeTest extends PhoneTest {
	/** Presses the key and checks for a while that the game did not take it. */
	static void refused(int key, BooleanSupplier taken) {
		app.game.keyPressed(key);
		assertFalse(poll(taken, 1000));
	}

	static void leave() throws Exception {
		app.game.keyPressed(-7);
		menuKey(-7);
		menuKey(-7);
	}

	@Test
	public void noGameTakesAStakeAboveThePlayersMoney() throws Exception {
		CaribbeanPoker cp = (CaribbeanPoker) enter(0, 2);
		type(40);
		press(-6, () -> cp.state == CaribbeanPoker.BET);
		refused('1', () -> cp.state != CaribbeanPoker.BET); // a bet of 80 with 60 left
		press('2', () -> cp.state == CaribbeanPoker.ANTE);
		assertEquals(60, cp.data.money);
		leave();

		menu.data.money = 30;
		BlackJack bj = (BlackJack) enter(0, 1);
		type(40);
		refused(-6, () -> !bj.showBet);
		leave();
		HorseRacing race = (HorseRacing) enter(0, 3);
		type(40);
		refused(-6, () -> race.state != HorseRacing.BET);
		leave();

		menu.data.money = 1000; // rich enough for the Lucky Nugget, where a spin is $10
		Slots slots = (Slots) enter(1, 4);
		slots.data.money = 7;
		await(() -> slots.choice == Game.OK);
		refused(-6, () -> slots.state != Slots.BET);
		assertEquals(7, slots.data.money);
	}
}
