import static org.junit.Assert.*;

import org.junit.Test;

public class CaribbeanPokerRulesTest extends PhoneTest {
	/** Plays a round with an ante of 10 from $100; the deck deals the player's five, then the dealer's. */
	static int round(CaribbeanPoker cp, String deck) {
		cp.data.money = 100;
		cp.rnd = deck(deck);
		type(10);
		press(-6, () -> cp.state == CaribbeanPoker.BET);
		press('1', () -> cp.state == CaribbeanPoker.FINISH);
		press(-6, () -> cp.state == CaribbeanPoker.ANTE);
		return cp.data.money;
	}

	@Test
	public void theDealerQualifiesWithAnAceAndAKingOrAnyHand() throws Exception {
		CaribbeanPoker cp = (CaribbeanPoker) enter(0, 2);
		// no ace and king, no hand: the ante is paid 1:1 and the bet comes back
		assertEquals(110, round(cp, "2H 5S 8C JD QH QC 2C 5D 8H JS"));
		// an ace and a king qualify, and the ace beats the player's queen
		assertEquals(70, round(cp, "2H 5S 8C JD QH KC AD 3S 6D 9S"));
		// a low pair qualifies too, and a higher pair beats it
		assertEquals(130, round(cp, "4H 4S 8C JD QH KC 3C 3D 6D 9S"));
	}

	@Test
	public void aWinIsPaidByThePlayersHand() {
		CaribbeanPoker cp = new CaribbeanPoker();
		cp.running = false;
		cp.data = new Data();
		cp.ante = 10;
		cp.bet = 20;
		// a win with no combination is paid as the lowest line: ante 1:1, bet back and 1:1
		Object[][] hands = { { "AH QS 9C 6D 3H", 60 }, { "4H 4S 8C JD QH", 60 }, { "2H 5H 9H JH KH", 140 },
				{ "3H 3S 3C 5D 5S", 180 }, { "AH KH QH JH TH", 2040 } };
		for (Object[] hand : hands) {
			cp.hand = cards((String) hand[0]);
			cp.data.money = 0;
			cp.pay();
			assertEquals((String) hand[0], hand[1], cp.data.money);
		}
	}
}
