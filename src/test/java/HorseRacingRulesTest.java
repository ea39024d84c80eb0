/*
 * Runs two rigged races that lane 1 always wins: backing horse 1 returns the stake times its odds
 * plus the stake, backing horse 2 loses the stake.
 */
import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Test;

public class HorseRacingRulesTest extends PhoneTest {
	@Test
	public void aWinningPickIsPaidAtItsOddsAndALosingOneNothing() throws Exception {
		HorseRacing race = (HorseRacing) enter(0, 3);
		for (int pick = 1; pick <= 2; pick++) {
			int money = race.data.money;
			type(10);
			press(-6, () -> race.state == HorseRacing.HORSE);
			race.rnd = rigged(1); // every horse runs at the same speed, so lane 1 wins
			press((char) ('0' + pick), () -> race.state != HorseRacing.HORSE);
			await(() -> race.state == HorseRacing.END);
			assertEquals(0, race.winner);
			int odds = race.horses[0][3];
			// An ordinary Random again, so the rigged values end with this race.
			race.rnd = new Random();
			press(-6, () -> race.state == HorseRacing.BET);
			assertEquals(money - 10 + (pick == 1 ? 10 * (odds + 1) : 0), race.data.money);
		}
	}
}
