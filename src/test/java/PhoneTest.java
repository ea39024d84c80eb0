import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts GameLaunch in MicroEmulator's Headless mode, once for each test class (Surefire gives
 * every class a JVM of its own), and drives it with the key codes the code reads.
 */
public abstract class PhoneTest {
	static GameLaunch app;
	static Menu menu;
	static boolean sawSplash;

	@BeforeClass
	public static void boot() {
		boot("memory");
	}

	static void boot(String rms) {
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] { "--rms", rms, "--appclassloader", "system", "GameLaunch" });
		await(() -> MIDletBridge.getCurrentMIDlet() instanceof GameLaunch);
		app = (GameLaunch) MIDletBridge.getCurrentMIDlet();
		await(() -> {
			sawSplash |= current() instanceof SplashScreen;
			return app.display != null && current() == app.menu;
		});
		menu = app.menu;
	}

	static Displayable current() {
		return MIDletBridge.getMIDletAccess(app).getDisplayAccess().getCurrent();
	}

	/** Polls for the condition, with a generous deadline for a noisy machine. */
	static void await(BooleanSupplier condition) {
		if (!poll(condition, 30000))
			fail("timed out");
	}

	static boolean poll(BooleanSupplier condition, long millis) {
		long deadline = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline)
				return false;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
			}
		}
		return true;
	}

	/** Menu keys: a game action (Canvas.UP ...) or a raw code such as -6 and -7. */
	static void menuKey(int key) throws Exception {
		menu.keyPressed(key > 0 ? menu.getKeyCode(key) : key);
		settle();
	}

	/** Waits until the display has taken every screen change asked for so far. */
	static void settle() throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		Display.getDisplay(app).callSerially(done::countDown);
		done.await();
	}

	/**
	 * A game reads its keys in its own frame thread, which drops a choice that it did not take
	 * within one frame; so the key is pressed again until the game shows that it took it.
	 */
	static void press(int key, BooleanSupplier taken) {
		long deadline = System.currentTimeMillis() + 30000;
		while (!taken.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline)
				fail("key " + key + " not taken");
			app.game.keyPressed(key);
			poll(taken, 2000);
		}
	}

	/** Types a number into a game's number entry, once the game has opened it. */
	static void type(int number) {
		await(() -> app.game.choice == Game.NUMBER_INPUT);
		app.game.keyPressed(42);
		for (char c : String.valueOf(number).toCharArray())
			app.game.keyPressed(c);
	}

	/** Fires the command with this label on the current Form or List, as its soft key would. */
	static void command(String label) throws Exception {
		Displayable d = current();
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		for (Object c : (Vector<?>) commands.invoke(d))
			if (((Command) c).getLabel().equals(label)) {
				act((Command) c);
				return;
			}
		fail("no command " + label);
	}

	static void act(Command c) throws Exception {
		MIDletBridge.getMIDletAccess(app).getDisplayAccess().commandAction(c, current());
		settle();
	}

	/** From the main menu: takes the taxi to a casino and sits down at a game (0..4 in grid order). */
	static Game enter(int casino, int game) throws Exception {
		menuKey(-6);
		for (int i = 0; i < casino; i++)
			menuKey(Canvas.DOWN);
		menuKey(-6);
		if (current() == menu.info)
			command("Continue");
		for (int i = 0; i < game; i++)
			menuKey(Canvas.RIGHT);
		menuKey(-6);
		return app.game;
	}

	/** Cards written as rank and suit ("TH JH"), coded as the games code them, in five slots or more. */
	static int[] cards(String hand) {
		String[] names = hand.split(" ");
		int[] slots = new int[Math.max(5, names.length)];
		Arrays.fill(slots, -1);
		for (int i = 0; i < names.length; i++)
			slots[i] = "A23456789TJQK".indexOf(names[i].charAt(0)) + 13 * "CSHD".indexOf(names[i].charAt(1));
		return slots;
	}

	/** A shuffled deck that deals these cards in turn. */
	static Random deck(String order) {
		return rigged(Arrays.copyOf(cards(order), order.split(" ").length));
	}

	/** A Random whose nextInt() >>> 5 gives these values in turn, over and over. */
	static Random rigged(int... values) {
		return new Random() {
			int next;

			public int nextInt() {
				return values[next++ % values.length] << 5;
			}
		};
	}
}
