import static org.junit.Assert.*;

import org.junit.Test;

public class GameOverTest extends PhoneTest {
	@Test
	public void underFiveDollarsShowsGameOverAndOkReturnsToTheMenu() throws Exception {
		menu.data.money = 3; // all that is left after a bad night
		Game game = enter(0, 0);
		await(() -> current() == game.gameover);
		command("Ok");
		await(() -> current() == menu);
	}
}
