/*
 * Checks blackjack scoring and payouts on hand-built tables, then plays a scripted shoe through
 * the keys to test splitting.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class BlackJackRulesTest extends PhoneTest {
	static BlackJack table(String player, String dealer, boolean turnsOver) {
		BlackJack bj = new BlackJack();
		bj.running = false;
		bj.dealer = cards(dealer);
		bj.player_turn = bj.dealer_turn = !turnsOver;
		bj.makeTotal(cards(player));
		return bj;
	}

	@Test
	public void makeTotalCountsAcesAndCallsTheResult() {
		// An ace counts 11 unless that passes 21: AH 9S 5C would be 25, so it is 15, and TH AS AC
		// is 10+1+1 = 12.
		BlackJack bj = table("AH 9S", "2C 5D", false);
		assertEquals(20, bj.total);
		assertFalse(bj.finished);
		assertEquals(15, table("AH 9S 5C", "2C 5D", false).total);
		assertEquals(12, table("TH AS AC", "2C 5D", false).total);
		assertEquals(BlackJack.YOUBUST, table("KH QS 5C", "2C 5D", false).state);
		assertEquals(BlackJack.YOUBLACKJACK, table("AH KS", "2C 5D", false).state);
		assertEquals(BlackJack.DEALERBUST, table("KH 8S", "9C 7D 8C", true).state);
		assertEquals(BlackJack.YOUBUST, table("KH 8S 5C", "9C 7D 8C", true).state);
		assertEquals(BlackJack.YOUWIN, table("KH 9S", "9C 9D", true).state);
		assertEquals(BlackJack.DEALERWIN, table("KH 7S", "9C 9D", true).state);
		assertEquals(BlackJack.DRAW, table("KH 8S", "9C 9D", true).state);
	}

	@Test
	public void theDealerStandsOnFiveCards() throws Exception {
		// The dealer's 2+3+4+5+A is 15, yet with five cards the dealer stands, so the player's 18
		// wins.
		BlackJack bj = table("TH 8S", "2C 3D 4C 5D AC", true);
		bj.instance.join();
		bj.hand = cards("TH 8S");
		bj.showBet = false;
		bj.dealer_turn = true;
		bj.logic();
		assertFalse(bj.dealer_turn);
		assertEquals(BlackJack.YOUWIN, bj.state);
	}

	@Test
	public void payReturnsTheStakeWithTheWin() {
		BlackJack bj = table("AH 9S", "2C 5D", false);
		bj.data = new Data();
		bj.bet = 10;
		// On a stake of 10, a win or dealer bust returns 20, blackjack 25 (3:2), and a draw the
		// stake alone.
		int[][] paid = { { BlackJack.YOUWIN, 20 }, { BlackJack.DEALERBUST, 20 }, { BlackJack.YOUBLACKJACK, 25 },
				{ BlackJack.DRAW, 10 }, { BlackJack.DEALERWIN, 0 }, { BlackJack.YOUBUST, 0 } };
		for (int[] result : paid) {
			bj.state = result[0];
			bj.data.money = 0;
			bj.pay();
			assertEquals("state " + result[0], result[1], bj.data.money);
		}
	}

	/** Bets 10 and deals. */
	static void deal(BlackJack bj) {
		type(10);
		press(-6, () -> !bj.showBet);
		press('1', () -> bj.hand[1] != -1);
	}

	@Test
	public void keyFourSplitsOnlyADealtPairAndEachHandIsPlayedAndPaid() throws Exception {
		BlackJack bj = (BlackJack) enter(0, 1);
		// Cards go player, dealer, player, dealer, so both strings give the dealer T+8 = 18; only
		// pair gives the player two eights.
		String noPair = "3C TS 4H 8D ", pair = "8C TS 8H 8D ";
		bj.rnd = deck(noPair + pair + noPair + pair + "AC KC 4C " + pair + "KC 5C KD 6C TC 2S 6H 4D AS");
		for (int round = 1; round <= 3; round++) {
			deal(bj);
			// Only rounds 1 and 3 lack a pair, so '4' must do nothing there; three lost stakes
			// leave 70.
			if (round != 2) {
				bj.keyPressed('4');
				await(() -> bj.choicemade == -1);
				assertEquals("round " + round, -1, bj.hand2[0]);
			}
			press('2', () -> bj.finished); // stand: the dealer's 18 wins
			press(-6, () -> bj.showBet);
		}
		assertEquals(70, bj.data.money);
		deal(bj);
		press('4', () -> bj.hand2[0] != -1);
		assertEquals(cards("8H")[0], bj.hand2[0]);
		assertEquals(-1, bj.hand[1]);
		// The split takes a second stake of 10.
		assertEquals(50, bj.data.money);
		// the first hand stands on 19, the second busts: the first still beats the dealer's 18
		press('1', () -> bj.hand[1] != -1);
		press('2', () -> bj.playSecondHand);
		// Hand one drew AC to 19; hand two draws KC to 18, then 4C to 22, and the 19 returns 20.
		press('1', () -> bj.hand2[1] != -1);
		press('1', () -> bj.finished);
		press(-6, () -> bj.showBet);
		assertEquals(70, bj.data.money);
		// both hands bust, then in an ordinary round the dealer still draws from 6 to 17
		deal(bj);
		press('4', () -> bj.hand2[0] != -1);
		press('1', () -> bj.hand[1] != -1);
		press('1', () -> bj.playSecondHand);
		press('1', () -> bj.hand2[1] != -1);
		press('1', () -> bj.finished);
		press(-6, () -> bj.showBet);
		// The player gets T+6 = 16, the dealer 2+4 = 6 and then an ace for 17, which beats 16.
		deal(bj);
		press('2', () -> bj.finished);
		assertEquals(17, bj.dealertotal);
		press(-6, () -> bj.showBet);
		assertEquals(40, bj.data.money);
	}
}
