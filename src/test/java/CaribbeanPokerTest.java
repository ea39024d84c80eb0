/*
 * The player gets a heart flush, the dealer a qualifying pair of threes; the call bet is twice the
 * ante, taking 90 to 70.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class CaribbeanPokerTest extends PhoneTest {
	@Test
	public void anteBetAndAFlushBeatingAQualifyingDealerPaysFiveToOne() throws Exception {
		CaribbeanPoker cp = (CaribbeanPoker) enter(0, 2);
		cp.rnd = deck("2H 5H 7H 9H JH KC 3S 3D 8C TS");
		type(10);
		press(-6, () -> cp.state == CaribbeanPoker.BET);
		assertEquals(90, cp.data.money);
		// Only dealer[4] is shown, holding the dealer's first card.
		assertEquals(-1, cp.dealer[0]);
		assertEquals(cards("KC")[0], cp.dealer[4]);
		press('1', () -> cp.state == CaribbeanPoker.FINISH);
		assertEquals(70, cp.data.money);
		press(-6, () -> cp.state == CaribbeanPoker.ANTE);
		// ante 1:1 (20), the bet back (20) and the flush at 5:1 on it (100)
		assertEquals(210, cp.data.money);
	}
}
