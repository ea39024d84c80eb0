import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This is the Menu.  It works as a way of selecting the different
 * casino games, saving the game state and selecting different players.
 * 
 * The different states correspond to different menu selections 
 * the player can make, if the state is 0 then the main menu is 
 * shown, for state 1 the player change menu is shown, if state 2 
 * then the taxi ride to the different casinos is shown, and if the
 * state is 3 we have entered a casino and can pick a game there.
 */
public class Menu extends FullCanvas implements Runnable {

	/* The main midlet */
	GameLaunch midlet;

	/* The save data */
	Data data;
	
	/* A thread - used for falling money */
	Thread instance;

	/* A random number generator - for money falling position purposes */
	Random rnd;

	/* Screen Width and Height */
	int sw;
	int sh;

	/* Various images used in the menu */
	Image header, taxi, coin, dell, nugget, lamp, majestic, orbital;

	/*
	 * Images the game logos used in the Casino selections... the header and footers in
	 * each of the casinos are personalised to the casino theme
	 */
	Image iconpoker, iconblackjack, iconcaribbean, iconhorse, iconslot;

	/** Whether or not the menu is visible */
	boolean visible = true;

	/* The array of positioning for the falling coins */
	int[][] coins;

	/*
	 * The different states that the menu can have.
	 * Each state means a different menu selection and therefore used
	 * as an index to determine the menu graphics and options to be displayed.
	 * 0 = main menu
	 * 1 = player select menu
	 * 2 = taxi destination list
	 * 3 = game select inside a casino
	 * 4 = quit menu  
	 * 5 = reset menu
	 */
	static final int MAIN = 0;
	static final int CHOOSEPLAYER = 1;
	static final int STREET = 2;
	static final int CASINO = 3;
	static final int LEAVE = 4;
	static final int RESET = 5;
	int state = MAIN;

	/** The current menu option selected */
	int option = 0;

	/** The number of menu options available */
	int numberOfOptions = 6;

	/** The current casino selected */
	int casino = 0;

	/** The text before each of the casino games */
	Form info;
	
	/** We need a help screen! */
	Help help;

	/** Menu options - change dep. on what screen the user is on */
	String softkey1, softkey2;

	/**
	 * Data, images, coins and the form are all built before start(), so the coin thread and its
	 * repaints find them set.
	 */
	public Menu() {

		/* Initialize the data */
		data = new Data();

		/* Get screen width and height */
		sw = getWidth();
		sh = getHeight();

		/* Random */
		rnd = new Random();

		// A failing load ends the block, so that image and every one after it in this list stay
		// null.
		try {
			header     = Image.createImage("/header.png");
			taxi       = Image.createImage("/taxi.png");
			coin       = Image.createImage("/coin.png");
			dell       = Image.createImage("/dell.png");
			nugget     = Image.createImage("/nugget.png");
			lamp       = Image.createImage("/lamp.png");
			majestic   = Image.createImage("/grand.png");
			orbital    = Image.createImage("/orbital.png");
			iconpoker  = Image.createImage("/iconpoker.png");
			iconblackjack = Image.createImage("/iconblackjack.png");
			iconcaribbean = Image.createImage("/iconcaribbean.png");
			iconhorse  = Image.createImage("/iconhorse.png");
			iconslot   = Image.createImage("/iconslot.png");
		} catch (IOException e) {
		}

		// 20 coins, each an {x, y} pair in screen pixels.
		coins = new int[20][2];
		for(int i = 0; i < coins.length; i++) {
			/* Start each coin at a random position */
			coins[i][0] = (rnd.nextInt() >>> 5) % sw;
			coins[i][1] = (rnd.nextInt() >>> 5) % sh;
		}

		/* The info form showing the story of each casino */
		info = new Form("Casino VIP");
		Command command = new Command("Continue", Command.BACK, 1);
		CommandListener listener = new CommandListener() {
			public void commandAction(Command command, Displayable displayable) {
				// midlet is not assigned in this class; the owner must set it before a story or a
				// game is shown, since both go through it.
				midlet.display.setCurrent(Menu.this);
			}
		};
		info.addCommand(command);
		info.setCommandListener(listener);
		
		/* Load the data */
		data.player = 1;
		data.load();

		/* Create the Help Form */
		help = new Help(this);
		
		/* Start the thread */
		start();
	}

	public void paint(Graphics g) {

		/* Fill in the background */
		g.setColor(124, 0, 182);
		// Clearing the whole screen each frame erases the coins' old positions; paintCasino paints
		// its own backdrop over this.
		g.fillRect(0, 0, sw, sh);

		/* Different paints for different states */
		if (state == MAIN)
			this.paintMain(g);
		if (state == CHOOSEPLAYER)
			this.paintPlayers(g);
		if (state == STREET)
			this.paintTaxi(g);
		if (state == CASINO)
			this.paintCasino(g);
		if (state == LEAVE)
			this.paintLeave(g);
		if (state == RESET)
			this.paintReset(g);

		/* The softkeys */

		/* Black background */
		g.setColor(0, 0, 0);
		g.fillRect(0, sh - 14, 40, 14);
		if (state != MAIN) // back button - not on the main menu
			g.fillRect(sw - 40, sh - 14, 40, 14);

		/* Text in white */
		g.setColor(255, 255, 255);
		// Labels are drawn after the state paint because those paint methods set softkey1 and
		// softkey2. STREET, CHOOSEPLAYER and CASINO never set them, so they keep the
		// "Select"/"Back" last set by paintMain.
		g.drawString(softkey1, 3, sh - 1, Graphics.BOTTOM | Graphics.LEFT);
		if (state != MAIN)
			g.drawString(softkey2, sw - 3, sh - 1,
					Graphics.BOTTOM | Graphics.RIGHT);
	}

	/** This is the main menu paint */
	public void paintMain(Graphics g) {
		softkey1 = "Select";
		softkey2 = "Back";
		numberOfOptions = 6;

		/* Paint the coins falling */
		for(int i = 0; i < coins.length; i++) {
			g.drawImage(coin, coins[i][0], coins[i][1], Graphics.TOP | Graphics.LEFT);
		}

		/* The header given in the image file*/
		g.drawImage(header, sw / 2, 4, Graphics.TOP | Graphics.HCENTER);
		
		/* The current player and money information */
		g.setColor(255, 255, 255);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM));
		g.drawString("Player " + data.player + ": $" + data.money, sw / 2, 60,
				Graphics.TOP | Graphics.HCENTER);

		/* Background for menu box */
		g.fillRect(20, 75, sw - 40, 90);
		g.setColor(160, 160, 255);
		g.fillRect(22, 77, sw - 44, 86);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));

		/* The menu options - Continue, Change Player, Help, About, Exit, Reset */
		g.setColor(0, 0, 0);
		int y = 85;

		/* Highlight current selection */
		g.setColor(100, 100, 250);
		// Each row is 12 px, so the highlight for option n starts at 83 + 12n. Reset, option 5,
		// starts at 143, inside the box that ends at 165.
		g.fillRect(30, y - 2 + (option * 12), sw - 60, 12);
		g.setColor(0, 0, 0);
		g.drawString("Continue", sw / 2, y, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Change Player", sw / 2, y + 12, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("Help", sw / 2, y + 24, Graphics.TOP | Graphics.HCENTER);
		g.drawString("About", sw / 2, y + 36, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Exit", sw / 2, y + 48, Graphics.TOP | Graphics.HCENTER);
		g.setColor(255, 0, 0);
		g.drawString("Reset", sw / 2, y + 60, Graphics.TOP | Graphics.HCENTER);
	}

	/** This is the player change menu */
	public void paintPlayers(Graphics g) {

		/* We have 5 options */
		numberOfOptions = 5;

		/* Falling money */
		for(int i = 0; i < coins.length; i++) {
			g.drawImage(coin, coins[i][0], coins[i][1], Graphics.TOP | Graphics.LEFT);
		}
		/* The header */
		g.drawImage(header, sw / 2, 4, Graphics.TOP | Graphics.HCENTER);
		
		/* The message */
		g.setColor(255, 255, 255);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM));
		g.drawString("Pick a player", sw / 2, 60, Graphics.TOP
				| Graphics.HCENTER);

		/* Box background and details */
		g.fillRect(20, 75, sw - 40, 90);
		g.setColor(160, 160, 255);
		g.fillRect(22, 77, sw - 44, 86);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));

		/* The menu options */
		g.setColor(0, 0, 0);
		int y = 85;
		g.setColor(100, 100, 250);
		g.fillRect(30, y + (option * 12), sw - 60, 12);
		g.setColor(0, 0, 0);
		g.drawString("Player 1", sw / 2, y, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Player 2", sw / 2, y + 12,
				Graphics.TOP | Graphics.HCENTER);
		g.drawString("Player 3", sw / 2, y + 24,
				Graphics.TOP | Graphics.HCENTER);
		g.drawString("Player 4", sw / 2, y + 36,
				Graphics.TOP | Graphics.HCENTER);
		g.drawString("Player 5", sw / 2, y + 48,
				Graphics.TOP | Graphics.HCENTER);
	}

	/** This is the taxi menu - choose a destination casino */
	public void paintTaxi(Graphics g) {
		numberOfOptions = 5;
		g.drawImage(taxi, sw / 2, sh / 2, Graphics.HCENTER | Graphics.VCENTER);
		g.setColor(255, 255, 255);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM));
		g.drawString("Where to, bud?", sw / 2, 3, Graphics.TOP
				| Graphics.HCENTER);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
		g.setColor(125, 0, 222);
		g.fillRect(10, 20, sw - 20, 75);
		g.setColor(255, 255, 255);
		g.drawRect(10, 20, sw - 20, 75);

		/* Yellow choice */
		int y = 30;
		g.setColor(255, 255, 0);
		g.drawLine(30, y - 2 + (option * 12), sw - 30, y - 2 + (option * 12));
		g.drawLine(30, y + 10 + (option * 12), sw - 30, y + 10 + (option * 12));

		/* Casino choices */
		g.setColor(255, 255, 255);
		g.drawString("Dell's Den", sw / 2, y, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Lucky Nugget", sw / 2, y + 12, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("Magic Lamp", sw / 2, y + 24, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("Majestic Grand", sw / 2, y + 36, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("Orbital Casino", sw / 2, y + 48, Graphics.TOP
				| Graphics.HCENTER);
	}

	/**
	 * Paints the inside of the current casino.
	 * Shows the money entry required if the player can't afford it,
	 * otherwise the games the player can select.
	 */
	public void paintCasino(Graphics g) {
		g.setColor(125, 0, 222);
		g.fillRect(0, 0, sw, sh);
		g.setColor(255, 255, 255);

		/* The message */
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM));
		g.drawString("Casino", sw / 2, 3, Graphics.TOP | Graphics.HCENTER);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));

		/* The Casino Logo - the casino image */
		switch (casino) {
		case 0:
			g.drawImage(dell, 0, 0, Graphics.TOP | Graphics.LEFT);
			break;
		case 1:
			g.drawImage(nugget, 0, 0, Graphics.TOP | Graphics.LEFT);
			break;
		case 2:
			g.drawImage(lamp, 0, 0, Graphics.TOP | Graphics.LEFT);
			break;
		case 3:
			g.drawImage(majestic, 0, 0, Graphics.TOP | Graphics.LEFT);
			break;
		case 4:
			g.drawImage(orbital, 0, 0, Graphics.TOP | Graphics.LEFT);
		}

		/* If not enough money to enter */
		if (data.money < data.entry[casino]) {
			g.setColor(255, 255, 255);
			g.drawString("Sorry, but we require", sw / 2, 53, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString("a minimum net worth", sw / 2, 65, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString("of $" + data.entry[casino] + ".", sw / 2, 77,
					Graphics.TOP | Graphics.HCENTER);
			return;
		}

		/* Icon for each game the player can select */
		g.drawImage(iconpoker, sw / 2 - 20 - 50, sh / 2 - 20, Graphics.TOP
				| Graphics.LEFT);
		g.drawImage(iconblackjack, sw / 2 - 20, sh / 2 - 20, Graphics.TOP
				| Graphics.LEFT);
		g.drawImage(iconcaribbean, sw / 2 + 30, sh / 2 - 20, Graphics.TOP
				| Graphics.LEFT);
		g.drawImage(iconhorse, sw / 2 - 50, 50 + sh / 2 - 20, Graphics.TOP
				| Graphics.LEFT);
		g.drawImage(iconslot, sw / 2 + 5, 50 + sh / 2 - 20, Graphics.TOP
				| Graphics.LEFT);

		/* Current game selected */
		g.setColor(255, 255, 0);
		// The selection box reuses the icon coordinates. Options 0..2 are the top row; 3 and 4 are
		// the bottom row, 50 px lower and with their own x positions.
		int x = sw / 2 - 20 - 50;
		if (option % 3 == 1)
			x = sw / 2 - 20;
		if (option % 3 == 2)
			x = sw / 2 + 30;
		int y = sh / 2 - 20;
		if (option > 2) {
			y = sh / 2 + 50 - 20;
			if (option % 3 == 0)
				x = sw / 2 - 50;
			if (option % 3 == 1)
				x = sw / 2 + 5;
		}
		g.drawRect(x, y, 40, 40);
		String gameName = "Poker";
		if (option == 1)
			gameName = "BlackJack";
		if (option == 2)
			gameName = "Caribbean Poker";
		if (option == 3)
			gameName = "Horse Racing";
		if (option == 4)
			gameName = "Slots";

		// Tagline for the current casino
		String tagline = "Watch yer chips, pal.";
		if (casino == 1)
			tagline = "Yeehaw, let's make some cash!";
		if (casino == 2)
			tagline = "Caribbean Poker";
		if (casino == 3)
			tagline = "Horse Racing";
		if (casino == 4)
			tagline = "Slots";
		if (casino == 5)
			tagline = "Baccarat";

		/* Tagline and current game selected */
		g.setColor(255, 255, 255);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
		g.drawString(tagline, sw / 2, 40, Graphics.TOP | Graphics.HCENTER);
		g.setColor(255, 255, 255);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
				Font.SIZE_MEDIUM));
		g.drawString(gameName, sw / 2, sh - 15, Graphics.BOTTOM
				| Graphics.HCENTER);
	}

	/** 
	 * A popup box appears asking if you are sure you want to leave
	 */
	public void paintLeave(Graphics g) {
		// paintMain runs first so the popup draws over the main menu. It sets the softkeys to
		// "Select"/"Back", so they must be overwritten after it, and before paint draws them, to
		// show "Yes"/"No". It also leaves numberOfOptions at 6.
		this.paintMain(g);
		g.setColor(0, 0, 0);
		g.fillRect(10, sh / 2 - 20, sw - 20, 40);
		g.setColor(255, 255, 255);
		g.fillRect(12, sh / 2 - 18, sw - 24, 36);
		g.setColor(0, 0, 0);
		g.drawString("Are you sure you", sw / 2, sh / 2 - 1, Graphics.BOTTOM
				| Graphics.HCENTER);
		g.drawString("want to quit?", sw / 2, sh / 2 + 1, Graphics.TOP
				| Graphics.HCENTER);
		softkey1 = "Yes";
		softkey2 = "No";
	}

	/**
	 * A popup box appears asking if you are sure you want to reset
	 */
	public void paintReset(Graphics g) {
		// As in paintLeave: paintMain first, then the popup and the "Yes"/"No" labels on top.
		this.paintMain(g);
		g.setColor(0, 0, 0);
		g.fillRect(10, sh / 2 - 20, sw - 20, 45);
		g.setColor(255, 255, 255);
		g.fillRect(12, sh / 2 - 18, sw - 24, 41);
		g.setColor(0, 0, 0);
		g.drawString("Are you sure you", sw / 2, sh / 2 - 15, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("want to reset", sw / 2, sh / 2 - 3, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("this player?", sw / 2, sh / 2 + 9, Graphics.TOP
				| Graphics.HCENTER);
		softkey1 = "Yes";
		softkey2 = "No";
	}

	/**
	 *
	 * @param  keyCode
	 * the keypresses are given here
	 */
	public void keyPressed(int keyCode) {

		/* Navigate the menu - up */
		if (getGameAction(keyCode) == Canvas.UP)
			option--;
		/* Navigate the menu - down */
		if (getGameAction(keyCode) == Canvas.DOWN)
			option++;
		// -6 is the left soft key (FullCanvas.KEY_SOFTKEY1), whose label softkey1 is drawn at
		// bottom-left. It acts like FIRE in every state, including "Yes" in the quit and reset
		// popups.
		if (getGameAction(keyCode) == Canvas.FIRE || keyCode == -6) {

			/* Action dep on the state type selected */
			switch (state) {
			case MAIN:
				if (option == 0) {
					state = STREET;
				}
				if (option == 1) {
					state = CHOOSEPLAYER;
				}
				if (option == 2) {
					help.showHelp();
				}
				if (option == 3) {
					help.showAbout();
				}
				if (option == 4) {
					state = LEAVE;
				}
				if (option == 5) {
					state = RESET;
				}
				// option goes back to 0 after every main choice, so the next screen, and the main
				// menu after Help or About, start on the first entry.
				option = 0;
				break;
			case CHOOSEPLAYER:
				// The current player is saved before switching, because load() overwrites data.
				// Player numbers are 1-based, so option 0..4 maps to players 1..5.
				data.save();
				data.player = option + 1;
				data.load();
				state = MAIN;
				option = 0;
				break;
			case STREET:
				state = CASINO;
				casino = option;
				// paintCasino does not set numberOfOptions, so the grid size of 5 is set here.
				numberOfOptions = 5;
				option = 0;
				// The story is shown only once per casino and only when the player can afford
				// entry. visited is set first, so a later visit goes straight to the game grid.
				if ((!data.visited[casino]) && (data.money >= data.entry[casino])) {
					data.visited[casino] = true;
					showStory();
				}
				break;
			case CASINO:
				// No icons are drawn when the player is short of the entry money, so FIRE here
				// goes back to the taxi list instead of starting a game.
				if (data.money < data.entry[casino]) {
					state = STREET;
					numberOfOptions = 5;
					break;
				}
				// option 0..4 follows the icon order: the top row is poker, blackjack and
				// caribbean; the bottom row is horse racing and slots.
				if (option == 0)
					midlet.game = new Poker();
				if (option == 1)
					midlet.game = new BlackJack();
				if (option == 2)
					midlet.game = new CaribbeanPoker();
				if (option == 3)
					midlet.game = new HorseRacing();
				if (option == 4)
					midlet.game = new Slots();
				midlet.showGame();
				break;

				/* Quitting confirmed */
			case LEAVE:
				/* Save on quit confirmed */
				data.save();
				midlet.notifyDestroyed();
				break;

			case RESET:
				/* Reset the individual player */
				data.reset();
				state = MAIN;
				break;
			}
		}

		/* Special list action to grid for the casino selection */
		if (state == CASINO) {
			// The generic UP at the top of this method has already done option--, so option++ here
			// cancels it before jumping a whole row by 3. For example, 0 becomes 3 (top-left to
			// bottom-left), 4 becomes 1, and 2 becomes 5, which the wrap below turns into 0.
			if (getGameAction(keyCode) == Canvas.UP) {
				option++;
				if (option > 3)
					option -= 3;
				else
					option += 3;
			}
			// Same for DOWN: option-- cancels the earlier option++, then the row jump follows. For
			// example, 3 becomes 0, 1 becomes 4, and 0 becomes 3.
			if (getGameAction(keyCode) == Canvas.DOWN) {
				option--;
				if (option < 3)
					option += 3;
				else
					option -= 3;
			}
			if (getGameAction(keyCode) == Canvas.LEFT)
				option--;
			if (getGameAction(keyCode) == Canvas.RIGHT)
				option++;
		}

		/* Going off the menu loops back around */
		if (option > (numberOfOptions - 1)) {
			option = 0;
		}
		if (option < 0) {
			option = (numberOfOptions - 1);
		}

		/* The back button */
		if (keyCode == -7) {
			switch (state) {
			case STREET:
				state = MAIN;
				option = 0;
				break;
			case CASINO:
				// The taxi list has 5 entries; it is set here so the wrap is right before
				// paintTaxi runs.
				state = STREET;
				numberOfOptions = 5;
				option = 0;
				break;
			case CHOOSEPLAYER:
				state = MAIN;
				option = 0;
				break;
				/* When leaving the menu options return to the main menu */
			case LEAVE:
				state = MAIN;
				break;
			case RESET:
				state = MAIN;
				break;
			}
		}
	}

	/** Show the story */
	public void showStory() {
		String story = "Forcing your hand deep down the back of the "
				+ "sofa, past last night's dinner, down through some sticky "
				+ "indescribable mess you finally reach the bottom of your couch.  Searching around, your "
				+ "hand touches a round metallic object, and with a gleam in your eye, you whisk it out to set it "
				+ "alongside the other 100 odd dollars you have found lying around the flat. The bank is "
				+ "empty and you need to get together $2000 by tomorrow in back rent, else Luigi Lamone your Landlord "
				+ "has promised you a visit with his special friends!  You leave the house with your pockets full of "
				+ "change and take a stroll down Carnaby Street.  As you wander down the sidewalk you can "
				+ "already imagine the sweet sound of coins hitting metal, the video poker pay out, "
				+ "the hoarse but excited shout of \"BlackJack\".  The glint in your eye sharpens, "
				+ "your stomach begins to feel light... with a skip and a jump you mount the steps to your "
				+ "first port of call.   The doorman eyes you and grins a smile of "
				+ "recognition.  \"Easy money\" he thinks to himself.  Shuffling through the door into the dense "
				+ "smoke of \"Dell's Gambling Den\" you look around at the stained walls, the ripped tables "
				+ "and your soon to be drunken gambling partners, you think yourself better than them... "
				+ "but are you really?  Having only $100 dollars to your name means you are going to have "
				+ "to start off in the small gambling dens.  With a sigh you slide a sleeping drunk off his seat "
				+ "and take his perch.  Reaching into your pocket you ask the dealer for 20 dollars of "
				+ "chips.  She passes you 20 blue chips and taking a deep breath you place your first bet!";
		
		if (casino == 1) {
			story = "Leaving the gambling den you notice the doorman give you a funny look.  It's "
				+ "for two reasons you imagine, one you are leaving the den before closing and two "
				+ "you actually have money in your pocket. For how much longer though you wonder grimly. "
				+ "Hailing a cab, you jump in the back and ask for 'The Lucky Nugget'. The driver pulls "
				+ "up outside and paying him the exact fare, (no point in paying tips yet as past experience "
				+ "has shown that you tend to go down to the very last cent anyway) you stroll "
				+ "confidently through the double doors and onto the casino floor. The doormen here "
				+ "do not recognise you... fact is you rarely have the money spare to actually gamble in "
				+ "this joint... the relatively clean air and bright lights make a welcome change and you "
				+ "start looking around for a good table to play at. You snap your fingers looking for service "
				+ "from a waiter boy... a couple of minutes of finger snapping you realise that there are "
				+ "no waiter boys in here, it may be better than the gambling den, but it still is no top class "
				+ "joint. Sitting at a table you reach into your pocket for some of your hard earned... well "
				+ "gambled... cash and get ready to place a bet.";
		}
		if (casino == 2) {
			story = "Checking your chips you make the enlightening discovery that you can afford entry to the "
				+ "Majestic Lamp. Cashing them all in, you jump in the first cab you see and make your "
				+ "way to your next port of call. The front of this Casino is quite classy, a bit of "
				+ "glitz here and there, porters and the statutory spotlight out front.  Entering the "
				+ "main floor you feel pretty sure that a quick snap of your fingers and a tip would "
				+ "get you some fast service. Looking around you think to yourself that this is the "
				+ "place you are meant to be. It's full of your standard tourists with loud shirts, red "
				+ "faces, guarding their chips as if their life depended on it. Approaching a table "
				+ "you find yourself stood next to some sweaty Greek guy. His shirt is sodden and it's "
				+ "pretty obvious this guy doesn't handle heat too well.  Standing there you realise "
				+ "you must look quite an idiot trying to avoid contact with the sweaty monster next to "
				+ "you, so sliding off you go in search of a table that isn't surrounded by tourists "
				+ "and is free of sweaty Greek men.";
		}
		if (casino == 3) {
			story = "Walking through the door you instantly regret only wearing trainers and "
				+ "a pair of jeans when you left the flat earlier this evening. Thing is you really "
				+ "didn't think you would get this far, add to this the fact you would have felt a complete "
				+ "fool walking into Dell's Den with a tuxedo on.   You pull a few funny looks "
				+ "from those you find inside, pulling a big wad of notes which you change up into "
				+ "chips soon turns them and you feel that you can begin to relax. Looking around "
				+ "you realise that this is the place to be seen in the gambling world. You spot the "
				+ "high rollers, surrounded by pretty gold diggers - ladies looking for the loose "
				+ "chip here, a piece of charity there. You smile to yourself, if things go well, you "
				+ "may be interested in some charity... for the time being however you have a mission "
				+ "- turning the stack of cash and chips in your pocket into some serious money. "
				+ "Lady luck has been smiling down on you so far... let's hope she keeps it up.";
		}
		if (casino == 4) {
			story = "So you made it! The biggest, flashiest, classiest, funkiest, craziest casino in the world! You can definitely consider yourself "
				+ "loaded with cash and without a care in the world. You look around and smile to yourself. "
				+ "Having stopped off en route to pick up a tailored suit you look as swish as any player "
				+ "you've ever seen. The lights, the sounds, the noise, the people, tonight is your night... "
				+ "stepping down onto the main floor people turn to look at you, you smile dashingly at all and "
				+ "for effect shake the hands of random people near you, enquiring after their health. It has the desired effect and thinking "
				+ "you some sort of star, ladies instantly surround you. The maitre de of the "
				+ "floor pulls up along your side and asks if you require anything, you tell him to hold up. He patiently "
				+ "follows you around the floor. Selecting a table you sit down and place "
				+ "your chips on the side... lady luck only shines once on a man, tonight is your night and you intend "
				+ "to enjoy it to the full!";
		}

		/* Clear the form ready for text */
		try {
			// The form holds one item at a time. On the first story it is empty and delete(0)
			// throws, which is swallowed so the append below still runs.
			info.delete(0);
		} catch (Exception e) {
		}
		info.append(story);
		midlet.display.setCurrent(info);
	}

	/** Used for the moving coins of the menu */
	public void run() {
		// The loop never ends. At 20 ms and 2 px per step, a coin falls about 100 px a second,
		// less the paint time. While hidden it only checks visible every 100 ms and the coins stay
		// put.
		while (true) {

			if(this.visible == true) {
				for(int i = 0; i < coins.length; i++) {

					/* Past the bottom of the screen */
					if(coins[i][1] > sh) {
						/* Start at the top */
						coins[i][0] = (rnd.nextInt() >>> 5) % sw;
						coins[i][1] = 0;
					}

					/* Falling speed */
					coins[i][1] += 2;
				}
				/* Repaint the screen */
				repaint();
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
				}
			} else {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
			}
		}
	}

	/**
	 *
	 * Start the thread
	 */
	public void start() {
		instance = new Thread(this);
		instance.start();
	}
}
