/*
 * Plays a draw-poker round: 3 shows the minimum notice, 60 the limit notice, then 10 is taken, the
 * first two cards are held through the draw, and pay matches the table.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class PokerTest extends PhoneTest {
	@Test
	public void betHoldDrawAndPayByTheHouseRules() throws Exception {
		Poker poker = (Poker) enter(0, 0);
		type(3);
		press(-6, () -> poker.showMinimum);
		type(60);
		press(-6, () -> poker.showLimit);
		type(10);
		press(-6, () -> poker.state == Poker.DISCARD && poker.choicesmade != null);
		assertEquals(90, poker.data.money);
		int first = poker.hand[0], second = poker.hand[1];
		// Pressed once each, not through press(), which repeats a key.
		poker.keyPressed('1');
		poker.keyPressed('2');
		press(-6, () -> poker.state == Poker.FINISH);
		String hand = Arrays.toString(poker.hand);
		assertTrue(hand, hand.contains("" + first) && hand.contains("" + second));

		press(-6, () -> poker.state == Poker.BET);
		int[] returned = { 2, 3, 4, 5, 6, 7, 9, 11, 51 };
		assertEquals(90 + (poker.win < 0 ? 0 : 10 * returned[poker.win]), poker.data.money);
	}
}
