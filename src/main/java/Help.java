/*
 * Shows help through three screens: a topic list, a text form for the chosen topic, and an about
 * form. One listener handles all of them and decides what to do from which screen sent the
 * command. Back on the list or the about form returns to the Menu, choosing a topic builds a new
 * text form, and Back on that form returns to the list. showHelp must run before a topic is
 * chosen, because the selection is read from the list.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

public class Help implements CommandListener{
	List menu;								    // List showing help topics
	Form help;									// Form showing the selected topic
	Menu m;										// The menu
	Command back;								// Back command
	StringItem info;							// Text of the selected topic
	Form about;									// The about screen
//---------------------------------------------------------------	
	public Help(Menu m)							// Constructor
	{
		this.m = m;								// Link back to the menu
		// One Back object is added to every screen, so commandAction can recognise it with equals
		// whichever screen sent it.
		back = new Command("Back", Command.BACK, 0);
	}

	public void showHelp() 						// Shows a list of topics 
	{
		String topics[] = {"Introduction","Navigation","Rules"};
		// An IMPLICIT list sends its select command here as soon as an entry is chosen, and
		// commandAction treats any command other than Back as that selection.
		menu = new List("Help",Choice.IMPLICIT,topics, null);
		menu.addCommand(back);
		menu.setCommandListener(this);
		m.midlet.display.setCurrent(menu);   		
	}
//---------------------------------------------------------------	
	public void showAbout() 		// Shows the about screen
	{
		StringItem items[] = { new StringItem("About","Casino VIP"),
								  new StringItem("Developed by: ","Sample Studio."),
								  new StringItem("Version: ","1.0 24-02-03."),
								  new StringItem("Copyright: ","Sample Studio 2003.") };
		about = new Form("About", items);
		about.addCommand(back);
		about.setCommandListener(this);
		m.midlet.display.setCurrent(about);			
	}
//---------------------------------------------------------------	
	public void commandAction(Command command, Displayable screen)
	{
		// menu or about is null if that screen was never shown, and equals against null is false,
		// so the later check is still reached.
		if(screen.equals(menu) || screen.equals(about))
		{
			if(command.equals(back))
			m.midlet.display.setCurrent(m);
			else{								
				// Indexes 0 to 2 follow the order of the topics array in showHelp.
				switch(menu.getSelectedIndex())
					{
						// Defines the basic game function
						case 0:
						info = new StringItem("Introduction", "Welcome to Casino VIP! Gamble your money on 5 different games, slowly making your way through the various casinos as your wealth grows. Starting off at the bottom in Dell\ufffds Gambling Den you aim to reach the Orbital Casino. Each casino requires you to be of minimal wealth before you can enter. You will be told what this value is if you attempt to enter a casino and you are not rich enough! You can leave a casino at any time by pressing the right soft key, make sure you have collected your winnings before you leave though! The game automatically saves every time you leave a gambling game. So when you return to the game you will still have all your hard earned winnings. You can switch between different players, so your friends can have a go without wasting your hard earned cash, on the main menu.");
						break;
						// Defines the controls
						case 1:
						info = new StringItem("Navigation", "Navigation through menu screens, for phones with, is by using the joystick or the navigation keys. Pressing the joystick will select as will pressing the left soft key. On the numerical pad 2-Up, 6-Right, 8-Down, 4-Left. All numerical values are entered using the keypad. To delete incorrect bet entries press the \"*\" button. To confirm entries use the left soft key marked \"Ok\". Selection of cards, horses, reels or game decisions is via the numerical keys.  The Right Soft Key will always leave the current game and take you to the previous menu so make sure all current winnings have been collected before exiting. If you need help with any of the games, hit the \"#\" key to bring up in-game help.");
						break;
						// Defines the rules
						case 2:
						info = new StringItem("Rules", "Each game has its own rules. Control the game using the options specified in the action bar at the bottom of the screen. If you need help with any of the games, hit the \"#\" key to bring up in-game help.");
						break;
					}
				StringItem items[] = { info };
				// The form is rebuilt on every selection and kept in help, so that a Back from it
				// can be recognised below.
				help = new Form("Help", items);
				help.addCommand(back);
				help.setCommandListener(this);
				m.midlet.display.setCurrent(help);
				System.gc();				
			}
		}
		// This cannot match in the same call as the block above, because that block only runs when
		// screen is the list or the about form.
		if(screen.equals(help))
		{
			m.midlet.display.setCurrent(menu);
		}
//---------------------------------------------------------------		
	}
}
