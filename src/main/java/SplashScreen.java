import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The title screen shown at start. Its thread waits a short pause and until the midlet has
 * built the menu, then hands over with showMenu.
 */
public class SplashScreen extends FullCanvas implements Runnable {

	/* The main midlet */
	GameLaunch midlet;

	public SplashScreen(GameLaunch midlet) {
		this.midlet = midlet;
		new Thread(this).start();
	}

	public void paint(Graphics g) {
		g.setColor(124, 0, 182);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(255, 255, 255);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
				Font.SIZE_LARGE));
		g.drawString("Casino VIP", getWidth() / 2, getHeight() / 2,
				Graphics.BASELINE | Graphics.HCENTER);
	}

	public void run() {
		/* display is the last thing startRegisteredApp sets, after the menu */
		do {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
			}
		} while (midlet.display == null);
		midlet.showMenu();
	}
}
