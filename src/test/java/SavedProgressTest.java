import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class SavedProgressTest extends PhoneTest {
	/** Hides the base class's start: this run keeps its record store on disk, in a new home. */
	@BeforeClass
	public static void boot() {
		System.setProperty("user.home", System.getProperty("java.io.tmpdir") + "/casino-" + System.nanoTime());
		boot("file");
	}

	@Test
	public void moneyAndVisitsAreThereAfterARestart() throws Exception {
		Poker poker = (Poker) enter(0, 0);
		type(10);
		press(-6, () -> poker.state == Poker.DISCARD);
		poker.keyPressed(-7);
		settle();
		menuKey(-7);
		menuKey(-7);
		await(() -> menu.numberOfOptions == 6); // the main menu's paint sets its size
		menuKey(Canvas.UP);
		menuKey(Canvas.UP);
		menuKey(-6);
		GameLaunch first = app;
		menu.keyPressed(-6);
		await(() -> MIDletBridge.getMIDletContext(first) == null);

		boot("file");
		assertNotSame(first, app);
		assertEquals(90, menu.data.money);
		assertTrue(menu.data.visited[0]);
	}
}
