/*
 * Runs one round of five-card draw video poker as a state machine over BET, DISCARD and FINISH.
 * Each logic call takes a bet, deals into the empty slots of hand, replaces the cards not held,
 * then scores the hand with doWin and settles it with pay. paint draws whatever the current state
 * and win imply. Cards are ints whose suit is value / 13 and rank is value % 13, with rank 0
 * treated as the high ace. Empty slots hold -1, which is how deal knows what to fill.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Poker extends CardGame {

	// game states
	static final int BET = 0;
	static final int DISCARD = 1;
	static final int FINISH = 2;

	// win states
	static final int PAIR = 0;
	static final int TWOPAIR = 1;
	static final int THREE = 2;
	static final int STRAIGHT = 3;
	static final int FLUSH = 4;
	static final int FULLHOUSE = 5;
	static final int FOUR = 6;
	static final int STRAIGHTFLUSH = 7;
	static final int ROYALFLUSH = 8;

	/**
	 * Five card values, or -1 for a slot that deal should fill.
	 */
	int[] hand;
	/**
	 * For each card, how many other cards in the hand share its rank; doWin rebuilds it on every
	 * call.
	 */
	int[] match;
	int win = -1;

	Image banner;

	boolean showMinimum = false;
	boolean showLimit = false;
	/**
	 * When false, any pair pays, not only jacks, queens, kings or aces.
	 */
	boolean jacksHigh = true;

	public Poker() {

		super();

		hand = new int[5];
		for (int i = 0; i < hand.length; i++)
			hand[i] = -1;
		// If the image fails to load, the exception is ignored and banner stays null.
		try {
			banner = Image.createImage("/bannerpoker.png");
		} catch (IOException ioe) {
		}
		helpText = "Poker is the standard video card game where players gamble to achieve a hand which is rewarded with a cash prize dependent on its difficulty.  Upon entering the game you are prompted to enter a bet.  Enter this value with the key pad and press the left soft key marked \"Ok\". You will be dealt a hand. Using the keypad numbers 1 to 5 select which cards you wish to hold if any. The cards are labelled 1 to 5 starting from the left. You can deselect cards by pressing their number again. Once those cards you wish to hold have been selected press the left soft key button marked \"Ok\" for the dealer to deal you your replacement cards. This is your final hand, any wins will be detected and the equivalent money prize awarded.  See the house rules at the start of the game to see win multiples. Press \"Ok\" to play poker again or the right soft key button \"Leave\" to play a different game. Aces are always high. The different win types in order from lowest pay out to highest are, Pair: Two cards the same that are Jacks or Higher. Two Pair:  Two pairs of cards that have the same value e.g. 2H 2D, 4H 4C. Three of a kind: Three cards of the same value. Straight: Any run of 5 cards i.e 2H,3C,4D,5H,6C. Flush: Any 5 cards of the same suite. Full house: 3 cards of the same value and 2 of the same value. Four of a kind: 4 cards of the same value. Straight Flush: A straight where all cards are of the same suite. Royal Flush: A straight where all cards of the same suite with the lowest card being a 10.";
	}

	public void paint(Graphics g) {

		super.paint(g);

		g.setColor(0, 155, 0);
		g.fillRect(0, 0, sw, sh);

		g.drawImage(banner, sw / 2, 3, Graphics.TOP | Graphics.HCENTER);

		// Cards sit 30 pixels apart, each 4 pixels lower than the last, starting at x 5, y 60.
		for (int i = 0; i < hand.length; i++) {
			if (hand[i] != -1)
				paintCard(g, hand[i], 5 + i * 30, 65 + (i * 4) - 5);
		}

		if (state == BET) {
			drawMessage("Insert Coins.", g);
			g.setColor(255, 255, 255);
			g.drawString("House Rules", sw / 2, 40, Graphics.TOP
					| Graphics.HCENTER);
			g.drawLine(20, 52, sw - 20, 52);
			g.drawString("Pair: 1 x bet", sw / 2, 55, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString("Two Pair: 2 x bet", sw / 2, 65, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString("Three of a Kind: 3 x bet", sw / 2, 75, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString("Straight: 4 x bet", sw / 2, 85, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString("Flush: 5 x bet", sw / 2, 95, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString("Full House: 6 x bet", sw / 2, 105, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString("Four of a Kind: 8 x bet", sw / 2, 115, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString("Straight Flush: 10 x bet", sw / 2, 125, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString("Royal Flush: 50 x bet", sw / 2, 135, Graphics.TOP
					| Graphics.HCENTER);
		}

		if (showMinimum)
			drawMessage("Minimum bet: $" + min + ".", g);

		if (showLimit)
			drawMessage("Limit: $" + limit + ".", g);

		if (state == DISCARD)
			drawMessage("Choose the cards to hold.", g);

		if (state == FINISH) {

			if (win == -1)
				drawMessage("You lose!", g);

			if (win == PAIR)
				drawMessage("Pair!", g);

			if (win == TWOPAIR)
				drawMessage("Two Pair!", g);

			if (win == THREE)
				drawMessage("Three of a Kind!", g);

			if (win == STRAIGHT)
				drawMessage("Straight!", g);

			if (win == FLUSH)
				drawMessage("Flush!", g);

			if (win == FULLHOUSE)
				drawMessage("FullHouse!", g);

			if (win == FOUR)
				drawMessage("Four of a Kind!", g);

			if (win == STRAIGHTFLUSH)
				drawMessage("Straight Flush!", g);

			if (win == ROYALFLUSH)
				drawMessage("Royal Flush!", g);
		}

		paintChat(g);
	}

	public void logic() {

		// The state checks are not chained with else, so once a step moves the state on, the same
		// call goes straight into the next one.
		if (state == BET) {

			choice(NUMBER_INPUT);
			int bet = getChoice();

			// A bet must be zero or more and strictly below the current money; any other value
			// leaves the state at BET.
			if (bet > -1 && bet < data.money) {

				if (bet < min && bet > -1) {

					showMinimum = true;
					showLimit = false;
					return;
				}

				// showMinimum is not cleared here, so both notices can show if an earlier bet was
				// too small.
				if (bet > limit) {

					showLimit = true;
					return;
				}

				// Money is taken only after both range checks pass, so a rejected bet costs
				// nothing.
				shuffle();
				this.bet = bet;

				// subtract bet
				data.money -= this.bet;

				// move to next stage
				state = DISCARD;
			}
		}

		if (state == DISCARD) {

			// deal fills only -1 slots, so repeating it on each call while waiting for the hold
			// choice leaves the hand unchanged.
			deal();

			// Keys 1 to 5 map to choices[0] to choices[4], the cards from the left.
			start = 1;
			end = 5;
			choice(MULTIPLE_NUMBER);
			boolean[] choices = getChoices();

			if (choices != null) {

				// Unheld cards are emptied so that the second deal replaces exactly those.
				for (int i = 0; i < hand.length; i++) {

					if (!choices[i])
						hand[i] = -1;
				}

				deal();

				state = FINISH;
			}
		}

		if (state == FINISH) {

			choice(OK);
			// doWin runs on every call in FINISH and sorts hand in place, so the hand is drawn in
			// rank order with aces last.
			doWin(hand);

			if (getChoice() == 1) {

				// pay must run before hand is cleared, and it uses the win just computed by doWin.
				pay();

				if (win < 0)
					lose();
				else
					win();

				// Clearing to -1 makes the next round's first deal fill all five slots.
				for (int i = 0; i < hand.length; i++)
					hand[i] = -1;

				showLimit = false;
				showMinimum = false;
				state = BET;

				return;
			}
		}
	}

	public void deal() {

		for (int i = 0; i < hand.length; i++) {

			if (hand[i] == -1)
				hand[i] = dealCard();
		}
	}

	public void doWin(int[] cards) {

		// Resetting first means a hand that passes no test scores -1.
		win = -1;

		// sort cards by rank, aces last
		for (int j = cards.length - 1; j > 0; j--) {

			for (int i = 0; i < cards.length - 1; i++) {

				// Swaps when the right card ranks lower and is not an ace, or when the left card
				// is an ace, so aces bubble to the end; e.g. ranks 0,5,3 become 3,5,0.
				if ((cards[i + 1] % 13 < cards[i] % 13
						&& cards[i + 1] % 13 != 0 || cards[i] % 13 == 0)) {

					int temp = cards[i];
					cards[i] = cards[i + 1];
					cards[i + 1] = temp;
				}
			}
		}

		boolean flush = true;
		int suit = cards[0] / 13;

		// test for flush
		for (int i = 0; i < cards.length; i++) {

			if (cards[i] / 13 != suit)
				flush = false;
		}

		if (flush) {

			boolean royal = true;
			boolean straight = true;

			// A royal needs the lowest sorted card at rank 9 and, checked below, an ace (rank 0)
			// last.
			if (cards[0] % 13 != 9)
				royal = false;

			// This compares full card values across the first four cards, which works because all
			// share one suit; the step to the fifth card is checked by rank below.
			for (int i = 0; i < cards.length - 2; i++) {

				if (cards[i + 1] != cards[i] + 1) {
					royal = false;
					straight = false;
				}
			}

			if (cards[cards.length - 1] % 13 != 0)
				royal = false;

			// With no % 13 here, a king-to-ace step (12 to 0) fails, so straight stays false for
			// ten to ace; royal still gives ROYALFLUSH because it is assigned last.
			if (cards[cards.length - 1] % 13 != cards[cards.length - 2] % 13 + 1) {

				straight = false;
			}

			win = FLUSH;
			if (straight)
				win = STRAIGHTFLUSH;
			if (royal)
				win = ROYALFLUSH;

			// A flush returns early, so the pair and straight tests below never run for it.
			return;
		}

		boolean three = false;
		boolean four = false;
		boolean pair = false;
		boolean twopair = false;
		boolean fullhouse = false;
		boolean straight = true;

		// count matching ranks for each card
		match = new int[cards.length];

		for (int i = 0; i < match.length; i++)
			match[i] = 0;

		// e.g. ranks K,K,K,5,5 give match 2,2,2,1,1.
		for (int i = 0; i < cards.length; i++) {

			for (int j = 0; j < cards.length; j++) {

				if (cards[i] % 13 == cards[j] % 13 && j != i)
					match[i]++;
			}
		}

		for (int i = 0; i < match.length; i++) {

			// Both cards of a pair see a count of 1.
			if (match[i] == 1) {

				// a pair only counts for jacks or higher
				if (cards[i] % 13 > 9 || cards[i] % 13 == 0)
					pair = true;

				if (!jacksHigh)
					pair = true;
			}

			if (match[i] == 2)
				three = true;
			if (match[i] == 3)
				four = true;
		}

		// The sum tells the shapes apart: one pair gives 2, two pair 1+1+1+1 = 4, three of a kind
		// 6, full house 2+2+2+1+1 = 8, four of a kind 12.
		int matches = 0;

		for (int i = 0; i < match.length; i++)
			matches += match[i];

		if (matches == 4)
			twopair = true;
		if (matches == 8)
			fullhouse = true;

		// test for straight; aces sort last and are high, so the last step also takes king to ace
		for (int i = 0; i < cards.length - 2; i++) {

			if (cards[i + 1] % 13 != cards[i] % 13 + 1)
				straight = false;
		}

		if (cards[cards.length - 1] % 13 != (cards[cards.length - 2] % 13 + 1) % 13) {

			straight = false;
		}

		// Later assignments override earlier ones, so the highest hand found wins.
		if (pair)
			win = PAIR;
		if (twopair)
			win = TWOPAIR;
		if (three)
			win = THREE;
		if (straight)
			win = STRAIGHT;
		if (fullhouse)
			win = FULLHOUSE;
		if (four)
			win = FOUR;
	}

	/**
	 * Returns the stake plus the listed multiple for any win; e.g. a bet of 10 with two pair adds
	 * 10 + 20 = 30. A loss adds nothing, because logic already took the bet.
	 */
	public void pay() {

		if (win > -1)
			data.money += bet;

		switch (win) {

		case PAIR:
			data.money += bet;
			break;

		case TWOPAIR:
			data.money += bet * 2;
			break;

		case THREE:
			data.money += bet * 3;
			break;

		case STRAIGHT:
			data.money += bet * 4;
			break;

		case FLUSH:
			data.money += bet * 5;
			break;

		case FULLHOUSE:
			data.money += bet * 6;
			break;

		case FOUR:
			data.money += bet * 8;
			break;

		case STRAIGHTFLUSH:
			data.money += bet * 10;
			break;

		case ROYALFLUSH:
			data.money += bet * 50;
			break;
		}
	}
}
