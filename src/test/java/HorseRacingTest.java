/*
 * Bets 10 on horse 2 in an unrigged race; the expected money is 90, plus 10 times odds-plus-one
 * only when horse 2, at index 1, wins.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class HorseRacingTest extends PhoneTest {
	@Test
	public void betPickAHorseRaceAndPayAWinningPickAtItsOdds() throws Exception {
		HorseRacing race = (HorseRacing) enter(0, 3);
		type(10);
		press(-6, () -> race.state == HorseRacing.HORSE);
		assertEquals(90, race.data.money);
		press('2', () -> race.state != HorseRacing.HORSE);
		await(() -> race.state == HorseRacing.END);
		int won = race.winner == 1 ? 10 * (race.horses[1][3] + 1) : 0;
		press(-6, () -> race.state == HorseRacing.BET);
		assertEquals(90 + won, race.data.money);
	}
}
