/*
 * Switching to player 3 saves player 1's money and visits and loads a new player with $100 and
 * none; switching back restores them.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class ChangePlayerTest extends PhoneTest {
	@Test
	public void savesThisPlayerAndLoadsTheChosenOne() throws Exception {
		menu.data.money = 250; // player 1's winnings
		menu.data.visited[2] = true;
		menuKey(Canvas.DOWN);
		menuKey(-6);
		assertEquals(Menu.CHOOSEPLAYER, menu.state);
		menuKey(Canvas.DOWN);
		menuKey(Canvas.DOWN);
		menuKey(-6);
		assertEquals(Menu.MAIN, menu.state);
		assertEquals(3, menu.data.player);
		assertEquals(100, menu.data.money);
		assertFalse(menu.data.visited[2]);

		menuKey(Canvas.DOWN);
		menuKey(-6);
		// Selecting again without moving picks player 1.
		menuKey(-6);
		assertEquals(1, menu.data.player);
		assertEquals(250, menu.data.money);
		assertTrue(menu.data.visited[2]);
	}
}
