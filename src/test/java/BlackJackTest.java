/*
 * Plays one scripted round: the player's T+8 = 18 hits a 2 for 20, the dealer's 6+T = 16 draws a 3
 * for 19, and the win returns 20.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class BlackJackTest extends PhoneTest {
	@Test
	public void betDealHitStandDealerDrawsToSeventeenAndPay() throws Exception {
		BlackJack bj = (BlackJack) enter(0, 1);
		bj.rnd = deck("TC 6C 8S TS 2C 3D");
		type(10);
		press(-6, () -> !bj.showBet);
		assertEquals(90, bj.data.money);
		press('1', () -> bj.hand[1] != -1);
		assertEquals(18, bj.total);
		press('1', () -> bj.hand[2] != -1);
		press('2', () -> bj.finished);
		assertEquals(19, bj.dealertotal);
		assertEquals(BlackJack.YOUWIN, bj.state);
		press(-6, () -> bj.showBet);
		assertEquals(110, bj.data.money);
	}
}
