/*
 * At $100 the Lucky Nugget refuses entry and -6 goes back; Dell's Den tells its story on the first
 * visit only, and -7 walks back from grid to street to main menu.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class TravelTest extends PhoneTest {
	@Test
	public void taxiToCasinosStoryOnFirstVisitAndBack() throws Exception {
		menuKey(-6);
		assertEquals(Menu.STREET, menu.state);
		menuKey(Canvas.DOWN);
		menuKey(-6); // the Lucky Nugget wants $500
		assertEquals(Menu.CASINO, menu.state);
		assertEquals(1, menu.casino);
		assertSame(menu, current());
		assertFalse(menu.data.visited[1]);
		menuKey(-6);
		assertEquals(Menu.STREET, menu.state);

		menuKey(-6); // Dell's Den
		assertSame(menu.info, current());
		assertTrue(menu.data.visited[0]);
		command("Continue");
		assertSame(menu, current());
		assertEquals(Menu.CASINO, menu.state);
		// A second visit goes straight to the game grid.
		menuKey(-7);
		menuKey(-6);
		assertSame(menu, current());
		assertEquals(Menu.CASINO, menu.state);

		menuKey(-7);
		assertEquals(Menu.STREET, menu.state);
		menuKey(-7);
		assertEquals(Menu.MAIN, menu.state);
	}
}
