/*
 * Two presses up from the top reach Leave; the right soft key (No) goes back to the main menu, and
 * the left (Yes) ends the midlet, after which a new Data loads the 250 it saved.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends PhoneTest {
	@Test
	public void noReturnsToTheMenuAndYesSavesAndEnds() throws Exception {
		menu.data.money = 250;
		menuKey(Canvas.UP);
		menuKey(Canvas.UP);
		menuKey(-6);
		assertEquals(Menu.LEAVE, menu.state);
		menuKey(-7);
		assertEquals(Menu.MAIN, menu.state);

		menuKey(Canvas.UP);
		menuKey(Canvas.UP);
		menuKey(-6);
		menu.keyPressed(-6);
		await(() -> MIDletBridge.getMIDletContext(app) == null);
		Data saved = new Data();
		saved.load();
		assertEquals(250, saved.money);
	}
}
