import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CaribbeanPoker extends Poker {
	int [] hand = new int[5];
	int [] dealer;
	static final int ANTE = 0;
	static final int BET = 1;
	static final int FINISH = 2;
	static final int SURRENDER = 3;
	static final int WIN = 0;
	static final int LOSE = 1;
	static final int DEALERNOTQUALIFY = 2;
	static final int PUSH = 3;
	static final int PLAYERSURRENDER = 4;
	int ante;

	/*
	 * Class constructor, clears the player and dealer hands,
	 * loads banner and sets text for help.
	 */
	public CaribbeanPoker() {
		// -1 marks an empty slot; paint draws a card back for it and the deal loops only fill
		// slots that are -1.
		for(int i = 0; i < hand.length; i++) hand[i] = -1;
		dealer = new int[5];
		for(int i = 0; i < dealer.length; i++) dealer[i] = -1;

		try {
			banner = Image.createImage("/bannercaribbean.png");
		} catch (Exception e) { }

		jacksHigh = false;


		helpText = "One hand game of poker where you play to beat the dealer. First enter " +
				"the ante and press \"Ok\". You will then be shown one card from the dealer\ufffds " +
				"hand and all of your hand. Choosing to place a bet will result in you betting " +
				"twice your ante. e.g. if your ante was 20, you will bet another 40 on top. " +
				"The dealer will then reveal their cards. For the dealer to qualify he must have " +
				"an Ace and a King or any standard poker hand. (A description of these can be found " +
				"in the help for Poker) Failure of the dealer to qualify automatically results in " +
				"a win for the player. Pay out is one to one on your ante for this, but nothing " +
				"is paid out on your bet, this is returned to you. If dealer qualifies standard " +
				"poker rules apply for deciding the winner. " +
				"Pay outs are on the combined ante and bet as follows, Pair:1-1, Two Pair:2-1, " +
				"Three of a kind:3-1, Straight:4-1, Flush:5-1, Fullhouse:7-1, Straightflush:50-1, " +
				"Royal Flush:100-1.";
	}

	/*
	 * Paint method for the game which calls the parent paint method, paints green
	 * cloth, draws banner, sets up area for hands and displays cards.
	 */
	public void paint(Graphics g) {
			super.paint(g);

			// paint green background
			g.setColor(0,100,0);
			g.fillRect(0, 0, sw, sh);

			g.drawImage(banner, sw, 0, Graphics.RIGHT | Graphics.TOP);

			g.setColor(255,255,255);
				g.drawLine(3, 90, sw-6, 90);
				g.drawString("Your Hand", 3, 92, Graphics.LEFT | Graphics.TOP);
				// ante is 0 between rounds, so the label only shows while a round is in play.
				if(ante > 0) g.drawString("Ante: " + ante, sw-3, 92, Graphics.RIGHT | Graphics.TOP);
				g.drawString("Dealer's Hand", 3, 10, Graphics.LEFT | Graphics.TOP);

				// paint player's hand
				for(int i = 0; i < hand.length; i++) {
					// Cards sit 30 pixels apart from x = 3, so the fifth card (i = 4) starts at x
					// = 123.
					if(hand[i] != -1) paintCard(g, hand[i], 3 + (i * 30), sh-73);
					else g.drawImage(cardback, 3 + (i * 30), sh-73, Graphics.LEFT | Graphics.TOP);
				}

				// paint dealer's hand
				for(int i = 0; i < dealer.length; i++) {
					if(dealer[i] != -1) paintCard(g, dealer[i], 3 + (i * 30), 22);
					else g.drawImage(cardback, 3 + (i * 30), 22, Graphics.LEFT | Graphics.TOP);
				}

			// Ante choice message
			if(state == ANTE) drawMessage("How much to ante?", g);
			if(showMinimum) drawMessage("Minimum bet: $" + min + ".", g);
			if(showLimit) drawMessage("Limit: $" + limit + ".", g);

			// Bet choice message
			if(state == BET) drawMessage("[1] Bet [2] Surrender", g);

			// Result messages
			if(state == FINISH) {
				if(win == DEALERNOTQUALIFY) drawMessage("Dealer doesn't qualify.", g);
				if(win == WIN) drawMessage("You win!.", g);
				if(win == LOSE) drawMessage("You lose!.", g);
			}

			paintChat(g);
	}

	/*
	 * Main game logic. At ANTE gets the ante from the user, showing the minimum or
	 * limit message if necessary, then deals the player's hand and one dealer card.
	 * At BET offers the option of betting, which takes twice the ante, or surrender
	 * and start a new round. At FINISH the remaining dealer cards are dealt with a
	 * delay, the winner is determined and, once the user confirms, the round is paid
	 * out and a new round starts.
	 */
	public void logic() {
		// bet
		if(state == ANTE) {
			choice(NUMBER_INPUT);

			int stake = getChoice(); // get user return value from their choice

			// only accept an ante below the player's money
			if(stake > -1 && stake < data.money) {
				// ante below the minimum or above the limit shows a message
				if(stake < min && stake > -1) {
					showMinimum = true;
					showLimit = false;
					return;
				} else if(stake > limit) { showLimit = true; return; }

				// new deck for each round
				shuffle();

				ante = stake;

				// The ante is taken now, so a surrender later returns nothing.
				data.money -= ante;

				dealPlayer();
				// Only the last dealer slot is dealt here, as the one visible card; FINISH fills
				// slots 0 to 3 later.
				dealer[4] = dealCard();

				state = BET;
			}
		}

		// bet/surrender
		if(state == BET) {
			// Set to 1 and 2, matching the two options shown in the BET message.
			start = 1;
			end = 2;

			choice(NUMBER);

			int option = getChoice(); // get user return value from their choice

			if(option == 1 && ante * 2 <= data.money) {
				// Twice the ante, e.g. an ante of 20 gives a bet of 40 and 60 staked in all. Without
				// the money for it only surrender is taken.
				bet = ante * 2;
				data.money-=bet;
				state = FINISH;
			}
			if(option == 2) { // surrender, forfit ante and start a new round
				for(int i = 0; i < hand.length; i++) hand[i] = -1;
				for(int i = 0; i < dealer.length; i++) dealer[i] = -1;

				showLimit = false;
				showMinimum = false;
				win = -1;

				ante = 0;
				bet = 0;

				state = ANTE;
			}
		}

		if(state == FINISH) {
			// This block runs on every logic call until the player confirms, so the 300 ms sleeps
			// repeat each pass while only empty slots get dealt.
			choice(OK);

			// delay for dealing
			for(int i = 0; i < 4; i++) {
				if(dealer[i] == -1) dealer[i] = dealCard();
				// delay for dealing of next card
				try { Thread.sleep(300); } catch (InterruptedException e){;}
				repaint();
			}

			// test if dealer has Ace and King
			boolean ace = false;
			boolean king = false;
			boolean dealerQualifies = false;

			for(int i = 0; i < dealer.length; i++) {
				// Rank is card % 13, with 0 as ace and 12 as king, e.g. card 26 is an ace.
				if(dealer[i]%13 == 0) ace = true;
				if(dealer[i]%13 == 12) king = true;
			}

			if(ace && king) dealerQualifies = true;

			doWin(dealer); // check for combinations

			// doWin(hand) below overwrites win, so the dealer's combination code is kept here.
			int dealerWin = win;

			// any scoring hand qualifies the dealer
			if(win > -1) dealerQualifies = true;

			int dealerHigh = 1;
			int dealerMatches = 0;

			// matched hands use the card with the most matches, others the high card
			if(win == PAIR || win == TWOPAIR || win == THREE || win == FOUR) {
				for(int i = 0; i < match.length; i++) {
					if(match[i] > dealerMatches) {
						dealerMatches = match[i];
						dealerHigh = dealer[i];
					}
				}
			} else {
				for(int i = 0; i < dealer.length; i++) {
					// dealerHigh starts at rank 1 so any card can beat it; once an ace is held, the
					// % 13 > 0 test stops replacing it.
					if(dealerHigh%13 > 0 && dealer[i]%13 > dealerHigh%13) dealerHigh = dealer[i];
					if(dealer[i]%13 == 0) dealerHigh = dealer[i]; //ace
				}
			}

			// The player's hand is only evaluated when the dealer qualifies.
			if(!dealerQualifies) win = DEALERNOTQUALIFY;
			else {
				// check player hand
				doWin(hand);
				int playerWin = win;
				int playerHigh = 1;
				int playerMatches = 0;

				if(win == PAIR || win == TWOPAIR || win == THREE || win == FOUR) {

					for(int i = 0; i < match.length; i++) {
						if(match[i] > playerMatches) {
							playerMatches = match[i];
							playerHigh = hand[i];
						}
					}
				} else {
					for(int i = 0; i < dealer.length; i++) {
						if(playerHigh%13 > 0 && hand[i]%13 > playerHigh%13) playerHigh = hand[i];
						if(hand[i]%13 == 0) playerHigh = hand[i]; //ace
					}
				}

				// set win condition, player better combo?
				if(playerWin > dealerWin) win = WIN;
				if(playerWin < dealerWin) win = LOSE;
				// same combo, check high card, aces are high
				if(playerWin == dealerWin && dealerQualifies) {
					// Order matters: the ace checks come last so an ace outranks a king. Equal
					// ranks and a player ace go to the player.
					if(playerHigh%13 >= dealerHigh%13) win = WIN;
					if(playerHigh%13 < dealerHigh%13)win = LOSE;
					if(playerHigh%13 == 0) win = WIN;
					else if(dealerHigh%13 == 0) win = LOSE;
				}
			}

			// Payout and reset wait for the player to confirm with choice 1, so the result stays
			// on screen until then.
			if(getChoice() == 1) {
				if(!dealerQualifies) {
					// Adds twice the ante (stake plus 1:1), e.g. an ante of 20 adds 40, and the
					// bet of 40 comes back unchanged.
					data.money+=ante*2; // dealer doesn't qualify, ante paid 1:1
					data.money+=bet; // and bet returned
				} else if(win == WIN) pay();

				for(int i = 0; i < hand.length; i++) hand[i] = -1;
			for(int i = 0; i < dealer.length; i++) dealer[i] = -1;

			showLimit = false;
			showMinimum = false;
			win = -1;

			ante = 0;
			bet = 0;

			state = ANTE;

			// Money is written to the record store after every finished round.
			data.save();
			}
		}
	}

	/*
	 * Helper method which animates the dealing of cards to the player.
	 */
	public void dealPlayer() {
			for(int i = 0; i < hand.length; i++) {
				// delay for dealing of next card
				try { Thread.sleep(300); } catch (InterruptedException e){;}

				if(hand[i] == -1) hand[i] = dealCard();

				repaint();
			}
	}

	/*
	 * Helper method which pays out depending on the player's combination from doWin(hand).
	 */
	public void pay() {
		doWin(hand);
		// ante paid 1:1
		data.money+=ante*2;
		// Returns the bet stake; the switch then adds winnings, e.g. a bet of 40 on two pair gets
		// 40 + 80 back. A win with no combination (-1) is paid as the lowest line, 1:1.
		data.money+=bet;

		switch(win) {
			case -1:
			case PAIR:
				data.money+=bet;
				break;

			case TWOPAIR:
				data.money+=2*bet;
				break;

			case THREE:
				data.money+=3*bet;
				break;

			case STRAIGHT:
				data.money+=4*bet;
				break;

			case FLUSH:
				data.money+=5*bet;
				break;

			case FULLHOUSE:
				data.money+=7*bet;
				break;

			case FOUR:
				data.money+=20*bet;
				break;

			case STRAIGHTFLUSH:
				data.money+=50*bet;
				break;

			case ROYALFLUSH:
				data.money+=100*bet;
				break;

		}
	}
}
