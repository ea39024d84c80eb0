/*
 * Scores hands with doWin and settles them with pay on one table shared by both tests.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class PokerRulesTest extends PhoneTest {
	static Poker poker;

	@BeforeClass
	public static void table() {
		poker = new Poker();
		poker.running = false;
		poker.data = new Data();
	}

	@Test
	public void doWinNamesEachHand() {
		// A pair pays from jacks up, a straight counts in any order and also as T-A, and -1 means
		// no paying hand.
		Object[][] hands = {
				{ "2H 5S 9C JD KH", -1 },
				{ "3H 3S 2C 5D 9S", -1 }, // a low pair does not pay
				{ "JH 2C JS 5D 9S", Poker.PAIR },
				{ "AH AS 2C 5D 9S", Poker.PAIR },
				{ "3H 3S 5C 5D 9S", Poker.TWOPAIR },
				{ "3H 3S 3C 5D 9S", Poker.THREE },
				{ "6S 2H 4C 3S 5D", Poker.STRAIGHT },
				{ "TH JS QC KD AS", Poker.STRAIGHT },
				{ "2H 5H 9H JH KH", Poker.FLUSH },
				{ "3H 5S 3C 5D 3S", Poker.FULLHOUSE },
				{ "3H 3S 3C 3D 5S", Poker.FOUR },
				{ "9H 5H 7H 8H 6H", Poker.STRAIGHTFLUSH },
				{ "AH KH QH JH TH", Poker.ROYALFLUSH } };
		for (Object[] hand : hands) {
			poker.doWin(cards((String) hand[0]));
			assertEquals((String) hand[0], hand[1], poker.win);
		}
	}

	@Test
	public void payReturnsTheStakeAndTheHouseMultiple() {
		// Indexed by win+1: no hand returns 0, then PAIR to ROYALFLUSH return 2, 3, 4, 5, 6, 7, 9,
		// 11 and 51 times the stake of 10.
		int[] returned = { 0, 20, 30, 40, 50, 60, 70, 90, 110, 510 };
		poker.bet = 10;
		for (int win = -1; win <= Poker.ROYALFLUSH; win++) {
			poker.win = win;
			poker.data.money = 0;
			poker.pay();
			assertEquals("win " + win, returned[win + 1], poker.data.money);
		}
	}
}
