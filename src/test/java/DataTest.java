/*
 * Saves its own sum and one casino visit for each of five players, then checks that a second Data
 * reads back each player's own record.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class DataTest extends PhoneTest {
	@Test
	public void fivePlayersKeepTheirOwnMoneyAndVisitsAcrossSaveAndLoad() {
		Data data = new Data();
		for (int player = 1; player <= 5; player++) {
			data.player = player;
			data.load();
			data.money = 1000 + player;
			data.visited[player - 1] = true;
			data.save();
		}
		// A fresh object, so the values must come from storage.
		Data again = new Data();
		for (int player = 1; player <= 5; player++) {
			again.player = player;
			again.load();
			assertEquals(1000 + player, again.money);
			for (int casino = 0; casino < 5; casino++)
				assertEquals(casino == player - 1, again.visited[casino]);
		}
	}
}
