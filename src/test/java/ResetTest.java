/*
 * Reset is one entry up from the top; No keeps $300, while Yes restarts the player at $100 with no
 * visits and saves that at once.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class ResetTest extends PhoneTest {
	@Test
	public void noKeepsThePlayerAndYesStartsItAgainAndSaves() throws Exception {
		menu.data.money = 300;
		menu.data.visited[0] = true;
		menuKey(Canvas.UP);
		menuKey(-6);
		assertEquals(Menu.RESET, menu.state);
		menuKey(-7);
		assertEquals(Menu.MAIN, menu.state);
		assertEquals(300, menu.data.money);

		menuKey(Canvas.UP);
		menuKey(-6);
		menuKey(-6);
		assertEquals(Menu.MAIN, menu.state);
		assertEquals(100, menu.data.money);
		assertFalse(menu.data.visited[0]);
		// A new Data loading from storage shows the reset was saved.
		Data saved = new Data();
		saved.load();
		assertEquals(100, saved.money);
		assertFalse(saved.visited[0]);
	}
}
