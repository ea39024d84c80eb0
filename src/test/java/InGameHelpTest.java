/*
 * Key 35, the '#' key, shows the game's rules; Back must return to poker with the typed 12 and the
 * betting state untouched.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class InGameHelpTest extends PhoneTest {
	@Test
	public void poundShowsTheGamesRulesAndBackReturnsToTheGameAsItWas() throws Exception {
		Game poker = enter(0, 0);
		type(12);
		poker.keyPressed(35);
		settle();
		assertSame(poker.help, current());
		assertEquals(poker.helpText, ((StringItem) poker.help.get(0)).getText());
		command("Back");
		assertSame(poker, current());
		assertEquals("12", poker.number);
		assertEquals(Poker.BET, poker.state);
	}
}
