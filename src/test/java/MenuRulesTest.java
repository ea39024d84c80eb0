/*
 * Checks the Lucky Nugget's $500 entry fee, and the move table of the five-game grid.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MenuRulesTest extends PhoneTest {
	@Test
	public void aCasinoLetsInOnlyThoseWorthItsEntry() throws Exception {
		menu.data.money = 499;
		menuKey(-6);
		menuKey(Canvas.DOWN);
		menuKey(-6);
		// At $499 entry is refused: no story form, no visit.
		assertSame(menu, current());
		assertFalse(menu.data.visited[1]);
		menuKey(-6);
		assertEquals(Menu.STREET, menu.state);

		menu.data.money = 500;
		menuKey(Canvas.DOWN);
		menuKey(-6);
		assertSame(menu.info, current());
		assertTrue(menu.data.visited[1]);
	}

	@Test
	public void theGameGridMovesByRowAndColumn() throws Exception {
		menu.state = Menu.CASINO;
		menu.casino = 0;
		// Rows are start, key, end: games 0-2 sit above 3-4, up and down switch rows (2 goes to
		// 0), and left and right step round 0-4.
		int[][] moves = { { 0, Canvas.UP, 3 }, { 3, Canvas.UP, 0 }, { 4, Canvas.UP, 1 }, { 2, Canvas.UP, 0 },
				{ 0, Canvas.DOWN, 3 }, { 1, Canvas.DOWN, 4 }, { 4, Canvas.DOWN, 1 }, { 0, Canvas.LEFT, 4 },
				{ 4, Canvas.RIGHT, 0 }, { 1, Canvas.RIGHT, 2 } };
		for (int[] move : moves) {
			menu.option = move[0];
			menuKey(move[1]);
			assertEquals(move[0] + " " + move[1], move[2], menu.option);
		}
	}
}
