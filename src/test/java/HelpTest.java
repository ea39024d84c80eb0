/*
 * Help is two entries below the top of the main menu; its list offers topics, and choosing entry 1
 * shows the Navigation text.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.List;

import org.junit.Test;

public class HelpTest extends PhoneTest {
	@Test
	public void topicsShowTheirTextAndBackWalksOut() throws Exception {
		menuKey(Canvas.DOWN);
		menuKey(Canvas.DOWN);
		menuKey(-6);
		Help help = menu.help;
		assertSame(help.menu, current());
		assertEquals("Introduction", help.menu.getString(0));
		assertEquals("Rules", help.menu.getString(2));
		help.menu.setSelectedIndex(1, true);
		// SELECT_COMMAND is how a List reports that the selected entry was chosen.
		act(List.SELECT_COMMAND);
		assertSame(help.help, current());
		assertEquals("Navigation", help.info.getLabel());
		command("Back");
		assertSame(help.menu, current());
		command("Back");
		assertSame(menu, current());
	}
}
