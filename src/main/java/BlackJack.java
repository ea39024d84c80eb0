/*
 * Runs repeated blackjack rounds for one player against a dealer, including splitting into a
 * second hand and doubling down. logic() is a state machine driven by the show, turn and finished
 * flags: it takes a bet, deals, handles hit, stand, double and split, lets the dealer draw, then
 * pays out and resets. paint() draws whatever those flags and totals currently hold. makeTotal()
 * is the shared scorer: it always writes both total and dealertotal and may set state and
 * finished, so callers that score the second hand save and restore total around it. Cards are ints
 * 0 to 51 with rank n%13, and -1 marks an empty slot.
 */
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BlackJack extends CardGame {

	/**
	 * Each hand has five slots filled from index 0 onward; -1 marks an empty slot.
	 */
	int[] hand;
	/**
	 * Filled only by a split; hand2[0] > -1 is the test used throughout for whether a split
	 * happened.
	 */
	int[] hand2;
	int[] dealer;
	
	/**
	 * Each show flag selects a prompt in paint() and a phase in logic(); the constructor sets
	 * showBet, so play opens on the bet prompt.
	 */
	boolean showBet = false;
	boolean showMinimum = false;
	boolean showLimit = false;
	boolean showDeal = false;
	boolean showHitOrStand = false;
	/**
	 * Starts true and is reset to true after each round; a hit, double or split clears it.
	 */
	boolean showDouble = true;
	boolean showSplit = false;

	/**
	 * makeTotal compares the final totals only when both turn flags are false.
	 */
	boolean dealer_turn = false;
	boolean player_turn = true;
	boolean finished = false;

	/**
	 * Written by makeTotal; total2 is copied from total after scoring hand2, and paint() treats a
	 * zero total2 as no split.
	 */
	int total = 0;
	int total2 = 0;
	int dealertotal = 0;
	
	Image banner;

	/**
	 * Outcome codes stored in state; -1 means no result yet.
	 */
	static final int YOUWIN = 0;
	static final int DEALERWIN = 1;
	static final int YOUBUST = 2;
	static final int DEALERBUST = 3;
	static final int YOUBLACKJACK = 4;
	static final int DEALERBLACKJACK = 5;
	static final int DRAW = 6;
    
	/**
	 * Outcome of each split hand, copied from state right after that hand is scored; -1 when there
	 * is none.
	 */
	int state1, state2;
	
	/**
	 * True while hits and stands apply to hand2 instead of hand.
	 */
	boolean playSecondHand=false;

	/**
	 * Empties all three hands and opens on the bet prompt; if the banner fails to load, the
	 * exception is swallowed.
	 */
	public BlackJack(){
        hand = new int[5];
        for(int i=0;i<hand.length;i++)
        	hand[i]=-1;
        hand2 = new int[5];
        for(int i=0;i<hand.length;i++)
        	hand2[i]=-1;
        dealer = new int[5];
        for(int i=0;i<dealer.length;i++)
        	dealer[i]=-1;
        
        showBet = true;
        
	    try{
	    	banner=Image.createImage("/bannerblackjack.png");
	    }catch(IOException ioe){}

		helpText = "The aim of Blackjack is to make the combined values of your card as close to 21 as possible without going over. For this game, scoring 21 is considered a \"BlackJack\". Picture cards are worth 10, Aces play as value 1 or 11. You may double up if you feel that one more card added to the first two will beat the dealer. The initial bet is doubled and one more card only dealt. If two cards of the same value are dealt to you, you can split them into two hands, played one after the other. The original bet is automatically placed for the second hand again. You then gamble on the two hands separately.  Beating the dealer pays 1:1, a blackjack pays 3:2.";

	}
	
	public void paint(Graphics g){
		super.paint(g);

		//background
		g.setColor(0,155,0);
		g.fillRect(0,0,sw,sh);
		
		g.drawImage(banner,sw/2,0,Graphics.TOP|Graphics.HCENTER);
		
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		//dealer
		g.setColor(255,255,255);
		g.drawLine(2,28,sw-4,28);
		g.drawLine(2,42,sw-4,42);
		g.drawString("Dealer",15,30,Graphics.TOP|Graphics.LEFT);
		// The dealer total is shown only once it is nonzero, that is, after the deal.
		if(dealertotal>0)
			g.drawString("Total: "+dealertotal,sw-3,30,Graphics.TOP|Graphics.RIGHT);

		g.drawLine(2,52,sw-4,52);
		//player 2 hands
		
		if(total2>0){
			// After a split, the active hand's total is white and the other's grey, chosen by
			// playSecondHand.
			if(!playSecondHand)
				g.setColor(255,255,255);
			else
				g.setColor(100,100,100);
			g.drawString("1. Total: "+total,5,54,Graphics.TOP|Graphics.LEFT);

			if(playSecondHand)
				g.setColor(255,255,255);
			else
				g.setColor(100,100,100);
			g.drawString("2. Total: "+total2,sw-2,54,Graphics.TOP|Graphics.RIGHT);
		}
		else if(total>0){
			g.drawString("Your Hand",15,54,Graphics.TOP|Graphics.LEFT);
			g.drawString("Total: "+total,sw-2,54,Graphics.TOP|Graphics.RIGHT);
		}
		
		
		// dealer hand
		for (int i = 0; i < dealer.length; i++) {
			if (dealer[i] != -1) {
				// Dealer cards are drawn as short text labels 20 pixels apart, not as card images.
				drawCardString(g, dealer[i], 55 + i * 20, 30);
			}
		}
		
		// Player cards step 30 pixels right, or 15 once a split exists so both hands fit in the
		// row; hand2 starts at x 75, and each card also steps 4 pixels down.
		int inc=30;
		if(hand2[0]>-1)
			inc = 15;
		
		// player hand
		for(int i=0;i<hand.length;i++){
			if(hand[i]!=-1)
				paintCard(g,hand[i],5+i*inc,65+i*4);
		}

		for(int i=0;i<hand2.length;i++){
			if(hand2[i]!=-1)
				paintCard(g,hand2[i],75+i*inc,65+i*4);
		}

		g.setColor(0,0,0);

		if(showBet)
			drawMessage("Place your bets!",g);
		
		if(showMinimum)
			drawMessage("Minimum bet: $"+min+".",g);
		
		if(showLimit)
			drawMessage("Limit: $"+limit+".",g);
		
		if(showDeal){
			drawMessage("Press [1] to deal.",g);
		}

		if(showHitOrStand){
			// Double and split are offered only while data.money exceeds the bet, since each takes
			// a second stake.
			if(data.money>bet && showDouble && showSplit)
				drawMessage("[1] Hit  [2] Stand [3] Double [4] Split",g);
			else if(data.money>bet && showDouble)
				drawMessage("[1] Hit  [2] Stand [3] Double",g);
			else
				drawMessage("[1] Hit  [2] Stand",g);
		}
		
		if(finished){
			if(state==YOUWIN)
				drawMessage("You Win! +$"+bet+".",g);
			if(state==DEALERWIN)
				drawMessage("Dealer Wins!",g);
			if(state==YOUBUST)
				drawMessage("You Bust!",g);
			if(state==DEALERBUST)
				drawMessage("Dealer Busts!",g);
			if(state==YOUBLACKJACK)
				drawMessage("You have BlackJack! +$"+bet*3/2+".",g);
			if(state==DEALERBLACKJACK)
				drawMessage("Dealer has BlackJack!",g);
			if(state==DRAW)
				drawMessage("Draw!",g);

		}
		
		paintChat(g);
	}

	/**
	 * Advances the round by one phase per call; any exception inside is caught and ignored.
	 */
	public void logic(){

		try{
			if(showBet){
				choice(NUMBER_INPUT);
				bet=getChoice();
				// The bet must lie in min..limit and be strictly below data.money; the stake is
				// taken here, and pay() later returns it with any winnings.
				if(bet>=min && bet<=limit && bet<data.money){
					showBet=false;
					showMinimum=false;
					showLimit=false;
					data.money-=bet;
				}
				else if(bet<min && bet>-1){
					showMinimum=true;
					showLimit=false;
				}
				else if(bet>limit)
					showLimit=true;
				// Returning here keeps the deal out of the same call that accepted the bet.
				return;
			}

			if(hand[0]==-1){
				if(!showDeal){
					showDeal=true;
					choice(NUMBER);
				}
				start=1;
				end=1;
				if(getChoice()==1){
                    // Cards are dealt alternately to player and dealer; a split is offered only
                    // for equal ranks, so a ten with a king does not qualify.
                    hand[0]=dealCard();
                    dealer[0]=dealCard();
                    hand[1]=dealCard();
                    dealer[1]=dealCard();
                    if(hand[0]%13==hand[1]%13)
                    	showSplit=true;
                    if(data.money>bet*2)
                    	showDouble=true;
					showDeal=false;
					showHitOrStand=true;
					// Scoring at once ends the round on a dealt 21 for either side through
					// finished.
					makeTotal(hand);
				}
			}

			if(showHitOrStand){
				choice(NUMBER);
				start=1;
				end=2;
				// The highest accepted key rises to 3 or 4 while double or split is available.
				if(showDouble)
					end=3;
				if(showSplit)
					end=4;
				int i;
				int c=getChoice();
				
				
				if(c==1){
					if(playSecondHand){
						for(i=0;hand2[i]>-1;i++){}

						hand2[i]=dealCard();
						// makeTotal writes into total, so the first hand's total is saved, hand2's
						// score moved into total2 and state2, and total restored.
						int tmp=total;
						makeTotal(hand2);
						System.out.println("2nd total: "+total);

						total2=total;
						total=tmp;
						state2=state;
						state=-1;
						// A 21 or bust on the second hand ends the player's turn and passes play to
						// the dealer instead of ending the round.
						if(finished){
							finished=false;
							player_turn=false;
							dealer_turn=true;
						}

					}
					else{
						// A hit on the first hand; any hit withdraws double and split.
						for(i=0;hand[i]>-1;i++){}
							hand[i]=dealCard();
						showDouble=false;
						showSplit=false;
						
						makeTotal(hand);

						// After a split, a result on the first hand (state1 > -1, such as 21 or
						// bust) moves play to hand2; finished is cleared either way so the round
						// goes on.
						if(hand2[0]>-1){
							System.out.println(state);
							state1=state;
							state=-1;
							if(state1>-1)
								playSecondHand=true;
							
							finished=false;
						}
					}
				}
				else if(c==2){
					// Standing on the first split hand moves play to hand2; otherwise the dealer
					// plays.
					if(hand2[0]>-1 && !playSecondHand){
						playSecondHand=true;
					}
					else{
						player_turn=false;
						dealer_turn=true;
					}
				}
				else if(c==3){
					// Doubling takes a second stake, doubles bet, deals exactly one card and ends
					// the player's turn.
					if(data.money>bet){
						System.out.println("Double");
							data.money-=bet;
							bet+=bet;
							for(i=0;hand[i]>-1;i++){}
								hand[i]=dealCard();
							makeTotal(hand);
							
							player_turn=false;
							dealer_turn=true;
							showDouble=false;
							showSplit=false;
					}
				}
				else if(c==4 && showSplit && data.money>bet){
					// The second card moves to hand2 and a matching stake is taken, but bet itself
					// stays the same, so pay() settles each hand at bet.
					hand2[0]=hand[1];
					hand[1]=-1;
					makeTotal(hand2);
					total2=total;
					makeTotal(hand);
					showDouble=false;
					showSplit=false;
					data.money-=bet;
				}
			}

			if(dealer_turn){
				// Rescoring the first hand also refreshes dealertotal before the draw test.
				makeTotal(hand);
				// Draws one card per logic call while the dealer is on 16 or less, is not ahead of
				// both hands, at least one hand has not bust, and a slot is free.
				if((dealertotal<=16) && (dealertotal<=total || dealertotal<=total2) && (state1!=YOUBUST || state2!=YOUBUST) && dealer[4]==-1){
					int i;
					for(i=0;dealer[i]>-1;i++){}
                    dealer[i]=dealCard();
				}
				else {
					// The dealer stops here, and the finished block settles the round.
					dealer_turn=false;
					finished=true;
					choice(OK);
				}				
			}


			// The State Machine
			if(finished){
				// Scores the first hand for display; after a split it also shows hand2's total,
				// with a half-second pause around each repaint.
				makeTotal(hand);
				repaint();
		    	if(hand2[0]>-1){
		    		Thread.sleep(500);
		    		int tmp=total;
		    		makeTotal(hand2);
		    		total=tmp;
		    		repaint();
		    		Thread.sleep(500);
		    	}
			choice(OK);
				showHitOrStand=false;
				dealer_turn=false;
				finished=true;
			
				// Settlement starts once OK is chosen: each hand is rescored so that state holds
				// its own outcome before pay().
				if(getChoice()==1){
					makeTotal(hand);
					pay();
					if(hand2[0]>-1){
						makeTotal(hand2);
						pay();
					}
					
					// shuffle() forgets all dealt cards, and every hand, total and flag returns to
					// the bet phase.
					shuffle();
					for(int i=0;i<hand.length;i++)
						hand[i]=-1;
					for(int i=0;i<hand2.length;i++)
						hand2[i]=-1;
					for(int i=0;i<dealer.length;i++)
						dealer[i]=-1;

					showBet = true;
					total=0;
					dealertotal=0;
					total2=0;
					player_turn=true;
					finished=false;
					// win() or lose() follow the state left by the last scoring, which is the
					// second hand after a split.
					if(state==YOUWIN)
						win();
					if(state==DEALERWIN)
						lose();

					showDouble=true;
					showSplit=false;
					playSecondHand=false;
					state=-1;
					state1=state2=-1;
					data.save();
				}
			}
		}catch(Exception e){}
	}
	
	/**
	 * Scores hcards into total and the dealer array into dealertotal, working on sorted copies so
	 * the hands keep their order, then sets state and finished from the two totals.
	 */
	public void makeTotal(int[]hcards){
		total=0;
		int tmp;
		int[]cards=new int[hcards.length];

		for(int z=0;z<cards.length;z++)
			cards[z]=hcards[z];
		
		// sort cards small to large, put aces last
		for(int i=cards.length-1;i>0;i--)
			for(int j=0;j<cards.length-1;j++)
				if( ((cards[j+1]%13)<(cards[j]%13) && (cards[j+1]%13)!=0) || (cards[j]%13==0)){
					tmp=cards[j];
					cards[j]=cards[j+1];
					cards[j+1]=tmp;
				}


		// Aces come last so each is valued after every other card: 9, K, A gives 19, and 11 more
		// would make 30, so the ace counts 1 for 20. An ace counts 11 only if the aces after it,
		// at 1 each, still fit: T, A, A gives 12. Empty slots (-1 % 13 is -1) sort to the front
		// and are skipped.
		for(int i=0;i<cards.length;i++){
			if(cards[i]!=-1){
				if(cards[i]%13==0){
					total+=11;
					if(total+cards.length-1-i>21)
						total-=10;
				}
				else if(cards[i]%13<10){
					// Ranks 1 to 9 score rank+1 (2 to 10); ranks 10 to 12 score 10.
					total+=(cards[i]%13)+1;
				}
				else total+=10;
			}
		}
		
		dealertotal=0;
		// The dealer's cards are sorted and scored the same way.
		cards=new int[hcards.length];

		for(int z=0;z<cards.length;z++)
			cards[z]=dealer[z];
		
		// sort cards small to large, put aces last
		for(int i=cards.length-1;i>0;i--)
			for(int j=0;j<cards.length-1;j++)
				if( ((cards[j+1]%13)<(cards[j]%13) && (cards[j+1]%13)!=0) || (cards[j]%13==0)){
					tmp=cards[j];
					cards[j]=cards[j+1];
					cards[j+1]=tmp;
				}
		
		for(int i=0;i<cards.length;i++){
			if(cards[i]!=-1){
				if(cards[i]%13==0){
					dealertotal+=11;
					if(dealertotal+cards.length-1-i>21)
						dealertotal-=10;
				}
				else if(cards[i]%13<10){
					dealertotal+=(cards[i]%13)+1;
				}
				else dealertotal+=10;
			}
		}

		// state checks
		if(total==21){
			state=YOUBLACKJACK;
			finished=true;
			choice(OK);
		}
		if(total>21){
			state=YOUBUST;		
			finished=true;
			choice(OK);
		}
		
		if(dealertotal==21){
			state=DEALERBLACKJACK;
			finished=true;
			choice(OK);
		}
		if(dealertotal>21 && total<22){
			state=DEALERBUST;
			finished=true;
			choice(OK);
		}
		
		
		// The dealer checks above run after the player's, so a dealer 21 overwrites a player
		// result, and a dealer bust any but a player bust. The comparison below runs only once
		// neither turn is active.
		if(player_turn)
			return;
		else if(dealer_turn)
			return;
		
		// SOMEBODY WON AWWWWWW
		if(dealertotal<total && total<22){
			state=YOUWIN;
			finished=true;
			choice(OK);
		}
		// A player bust fails both comparisons and keeps YOUBUST; a dealer bust fails this one and
		// keeps DEALERBUST.
		if(dealertotal>total && dealertotal<22){
			state=DEALERWIN;
			finished=true;
			choice(OK);
		}
		if(dealertotal==total){
			state=DRAW;
			finished=true;
			choice(OK);
		}
		
	}
	
	/**
	 * Returns the stake along with any winnings: on a bet of 10 it gives back 20 for a win or
	 * dealer bust, 25 for blackjack (bet*5/2, integer), 10 for a draw, and nothing otherwise.
	 */
	void pay(){
		if(state==YOUWIN || state==DEALERBUST)
			data.money+=2*bet;
		else if(state==YOUBLACKJACK)
			data.money+=bet*5/2;
		else if(state==DRAW)
			data.money+=bet;
	}
}
