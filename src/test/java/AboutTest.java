/*
 * Opens About, three entries down the main menu, with the left soft key (-6), and checks that Back
 * returns to the menu.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class AboutTest extends PhoneTest {
	@Test
	public void aboutScreenAndBack() throws Exception {
		for (int i = 0; i < 3; i++)
			menuKey(Canvas.DOWN);
		menuKey(-6);
		assertSame(menu.help.about, current());
		command("Back");
		assertSame(menu, current());
	}
}
