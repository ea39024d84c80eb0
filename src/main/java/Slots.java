import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Three reels of numSymbols stops each; a reel stop holds a symbol code 0 to 8, which is also the
 * index into symbols.
 */
public class Slots extends Game
{
	Image symbols[];
	Image banner;
	int numSymbols=12;	    //number of symbols on the reels
	int reel1[];		    //each reel is a ordered array
	int reel2[];		    //of integers that represent symbols
	int reel3[];
	int reel1pos=1;		    //each reel has a position which is index
	int reel2pos=1;		    //of the array
	int reel3pos=1;
	int count=0;                //general purpose ticker
	int nudge=0;                //number of nudges available
	int num;			//number for betting double or nothing
	int win=0;			//amount of win this round
	int bet=1;			//amount of bet this round
	boolean flash=true;
	boolean hold[];

	static final int BET=0;
	static final int SPINNING=1;
	static final int NUDGE=2;
	static final int HILOW=3;
	static final int FINISH=4;
	static final int HOLD=5;

	boolean paid=false;                 //pay bets once

	public Slots()
		{
		try
			{
			symbols=new Image[9];
			symbols[8]=Image.createImage("/slot-m.png");
			symbols[7]=Image.createImage("/slot-7.png");
			symbols[0]=Image.createImage("/slot-cherries.png");
			symbols[2]=Image.createImage("/slot-banana.png");
			symbols[1]=Image.createImage("/slot-strawberry.png");
			symbols[4]=Image.createImage("/slot-bar.png");
			symbols[5]=Image.createImage("/slot-2bar.png");
			symbols[6]=Image.createImage("/slot-3bar.png");
			symbols[3]=Image.createImage("/slot-apple.png");
			banner=Image.createImage("/bannerslots.png");
			}catch(Exception e)
				{

				}
		
		hold=new boolean[3];

		for(int i=0;i<3;i++)
			hold[i]=false;

		//initialize reels
		reel1=new int[numSymbols];
		reel2=new int[numSymbols];
		reel3=new int[numSymbols];
		
		// Zero marks a stop as free while symbols are placed, so a stop never given another symbol
		// stays 0, a cherry.
		for(int i=0;i<numSymbols;i++)
			{
			reel1[i]=0;
			reel2[i]=0;
			reel3[i]=0;
			}

		//randomly place two strawberries onto each reel
		for(int i=0;i<2;i++)
			{
			// The unsigned shift makes the random value non-negative, so the modulo gives a stop
			// from 0 to 11; the while loop redraws until it finds a free stop.
			//place on reel1
			int pos=(rnd.nextInt()>>>5)%numSymbols;
			while(reel1[pos]!=0) pos=(rnd.nextInt()>>>5)%numSymbols;
			reel1[pos]=1;

			//place on reel2
			pos=(rnd.nextInt()>>>5)%numSymbols;
			while(reel2[pos]!=0) pos=(rnd.nextInt()>>>5)%numSymbols;
			reel2[pos]=1;

			//place on reel3
			pos=(rnd.nextInt()>>>5)%numSymbols;
			while(reel3[pos]!=0) pos=(rnd.nextInt()>>>5)%numSymbols;
			reel3[pos]=1;

			}

		//place bananas
		for(int i=0;i<2;i++)
			{
			//place on reel1
			int pos=(rnd.nextInt()>>>5)%numSymbols;
			while(reel1[pos]!=0) pos=(rnd.nextInt()>>>5)%numSymbols;
			reel1[pos]=2;

			//place on reel2
			pos=(rnd.nextInt()>>>5)%numSymbols;
			while(reel2[pos]!=0) pos=(rnd.nextInt()>>>5)%numSymbols;
			reel2[pos]=2;

			//place on reel3
			pos=(rnd.nextInt()>>>5)%numSymbols;
			while(reel3[pos]!=0) pos=(rnd.nextInt()>>>5)%numSymbols;
			reel3[pos]=2;
			}

			{
			//place apple

			//place on reel1
			int pos=(rnd.nextInt()>>>5)%numSymbols;
			while(reel1[pos]!=0) pos=(rnd.nextInt()>>>5)%numSymbols;
			reel1[pos]=3;

			//place on reel2
			pos=(rnd.nextInt()>>>5)%numSymbols;
			while(reel2[pos]!=0) pos=(rnd.nextInt()>>>5)%numSymbols;
			reel2[pos]=3;

			//place on reel3
			pos=(rnd.nextInt()>>>5)%numSymbols;
			while(reel3[pos]!=0) pos=(rnd.nextInt()>>>5)%numSymbols;
			reel3[pos]=3;
			}


		//place bar
			{
			//place on reel1
			int pos=(rnd.nextInt()>>>5)%numSymbols;
			while(reel1[pos]!=0) pos=(rnd.nextInt()>>>5)%numSymbols;
			reel1[pos]=4;

			//place on reel2
			pos=(rnd.nextInt()>>>5)%numSymbols;
			while(reel2[pos]!=0) pos=(rnd.nextInt()>>>5)%numSymbols;
			reel2[pos]=4;

			//place on reel3
			pos=(rnd.nextInt()>>>5)%numSymbols;
			while(reel3[pos]!=0) pos=(rnd.nextInt()>>>5)%numSymbols;
			reel3[pos]=4;
			}


		//place 2bar
		for(int i=0;i<1;i++)
			{
			//place on reel1
			int pos=(rnd.nextInt()>>>5)%numSymbols;
			while(reel1[pos]!=0) pos=(rnd.nextInt()>>>5)%numSymbols;
			reel1[pos]=5;

			//place on reel2
			pos=(rnd.nextInt()>>>5)%numSymbols;
			while(reel2[pos]!=0) pos=(rnd.nextInt()>>>5)%numSymbols;
			reel2[pos]=5;

			//place on reel3
			pos=(rnd.nextInt()>>>5)%numSymbols;
			while(reel3[pos]!=0) pos=(rnd.nextInt()>>>5)%numSymbols;
			reel3[pos]=5;
			}

		//fill remaining symbols with non-repeating 3bars, 7s and m's
		for(int i=6;i<9;i++)
			{
			// By here each reel holds ten placed symbols (2 strawberries, 2 bananas, 1 apple, 1
			// bar, 1 2bar and now one each of 6, 7 and 8), which leaves two cherry stops per reel.
			int pos=0;
			while(reel1[pos]!=0) pos++;		
			reel1[pos]=i;

			pos=0;
			while(reel2[pos]!=0) pos++;		
			reel2[pos]=i;

			pos=0;
			while(reel3[pos]!=0) pos++;		
			reel3[pos]=i;
			}

		helpText="The aim of slots is to match three of the same fruits across the center. "+
		 "It costs $1 to play each time. Once a spin has taken place, occasionally an opportunity "+
		 "to \"nudge\" the reels will be given. On the right of the screen a number will flash under "+
		 "the red \"N\". This is the total number of nudges available.  "+
		 "Use 1, 2 or 3 to use the nudges on the reel.  "+
		 "If you nudge a win in but still have nudges left, use \"4\" to cancel the remaining nudges "+
		 "and collect that win. "+

		 "If a win occurs, the player will usually be offered the opportunity to increase their winnings "+
		 "by playing higher or lower.  The high/low number appears on the right of the screen below "+
		 "the red H/L. Each correct guess will result in one move up the win ladder. "+
		 "A wrong guess will result in the player winning nothing at all. "+

		 "Occasionally an opportunity will occur to hold the reels. "+
		 "Press the number for the reel you wish to hold once to highlight in yellow and then again to confirm. "+
		 "Use the left soft key button to spin the unheld reels. "+

		 "Wins are as follows Cherry-$1 Strawberries-$2, Banana-$5, Apple-$5, Bar-$10, 2Bar-$20, "+
		 "3Bar-$50, 7-$100, M-$200";
		}

	public void paint(Graphics g)
		{
		g.setColor(0,0,0);
		g.fillRect(0,0,sw,sh);

		g.setColor(130,0,0);
		g.fillRoundRect(10,20,sw-20,sh-20,10,10);
		g.setColor(180,0,0);
		g.fillRoundRect(13,23,sw-26,sh-26,10,10);

		g.drawImage(banner,sw/2,0,Graphics.TOP|Graphics.HCENTER);

		g.setColor(255,255,255);
		int reelY=40;		//y position of reels
		
		
		if(hold[0]) g.setColor(255,255,0);
		else		g.setColor(255,255,255);

		g.fillRect(sw/2-15-35,reelY,30,90);
	
		if(hold[1]) g.setColor(255,255,0);
		else		g.setColor(255,255,255);
	
		g.fillRect(sw/2-15,reelY,30,90);

		if(hold[2]) g.setColor(255,255,0);
		else		g.setColor(255,255,255);
	
		g.fillRect(sw/2-15+35,reelY,30,90);

		
		int i;

		// The row above the centre wraps, so position 0 shows stop 11 on top.
		i=(reel1pos-1)%numSymbols;
		if(i<0) i=numSymbols+i;

		g.drawImage(symbols[reel1[i]],sw/2-15-35,reelY,Graphics.TOP|Graphics.LEFT);
		// The centre row, at reel1pos, is the win line that eval reads.
		g.drawImage(symbols[reel1[reel1pos%numSymbols]],sw/2-15-35,reelY+30,Graphics.TOP|Graphics.LEFT);
		g.drawImage(symbols[reel1[(reel1pos+1)%numSymbols]],sw/2-15-35,reelY+30+30,Graphics.TOP|Graphics.LEFT);
		
		i=(reel2pos-1)%numSymbols;
		if(i<0) i=numSymbols+i;

		g.drawImage(symbols[reel2[i]],sw/2-15,reelY,Graphics.TOP|Graphics.LEFT);
		g.drawImage(symbols[reel2[reel2pos%numSymbols]],sw/2-15,reelY+30,Graphics.TOP|Graphics.LEFT);
		g.drawImage(symbols[reel2[(reel2pos+1)%numSymbols]],sw/2-15,reelY+30+30,Graphics.TOP|Graphics.LEFT);


		i=(reel3pos-1)%numSymbols;
		if(i<0) i=numSymbols+i;

		g.drawImage(symbols[reel3[i]],sw/2-15+35,reelY,Graphics.TOP|Graphics.LEFT);
		g.drawImage(symbols[reel3[reel3pos%numSymbols]],sw/2-15+35,reelY+30,Graphics.TOP|Graphics.LEFT);
		g.drawImage(symbols[reel3[(reel3pos+1)%numSymbols]],sw/2-15+35,reelY+30+30,Graphics.TOP|Graphics.LEFT);
		
		//draw lines across middle of reel
		g.setColor(255,255,0);
		g.drawLine(10,reelY+30,sw-10,reelY+30);
		g.drawLine(10,reelY+60,sw-10,reelY+60);
		

		// This toggles on every repaint, so the nudge and high/low numbers blink while active.
		flash=!flash;

		int ty=10;
    	g.setColor(0,180,0);
		g.fillRoundRect(sw-25,ty+18,25,25,3,3);
		g.setColor(255,0,0);
		g.drawString("N",sw-2,ty+20,Graphics.TOP|Graphics.RIGHT);
		g.setColor(100,100,0);
		if(flash && nudge>0) g.setColor(255,255,0);
		g.drawString(nudge+"",sw-2,ty+30,Graphics.TOP|Graphics.RIGHT);

    	g.setColor(0,180,0);
		g.fillRoundRect(sw-25,ty+45,25,25,3,3);
		g.setColor(255,0,0);
		g.drawString("H/L",sw-2,ty+47,Graphics.TOP|Graphics.RIGHT);
		g.setColor(100,100,0);
		if(flash && state==HILOW) g.setColor(255,255,0);
		g.drawString(num+"",sw-2,ty+57,Graphics.TOP|Graphics.RIGHT);

    	g.setColor(0,180,0);
		g.fillRoundRect(sw-25,ty+72,25,25,3,3);
		g.setColor(255,0,0);
		g.drawString("Win",sw-2,ty+74,Graphics.TOP|Graphics.RIGHT);
		g.setColor(0,255,0);
		g.drawString(win+"",sw-2,ty+84,Graphics.TOP|Graphics.RIGHT);
	
		super.paint(g);

		if(state==BET)   drawMessage("Each spin is $"+bet+".",g);
		if(state==NUDGE) drawMessage("Nudge: [1][2][3] or [4] cancel",g);
		if(state==HOLD)  drawMessage("Hold: [1][2][3]",g);
		if(state==HILOW) drawMessage("[1] High [2] Low [3] Collect",g);
		if(state==FINISH && win>0)
			{
			// win holds the prize multiple; the amount shown is scaled by the stake, e.g. bet 10
			// and win 20 shows $200.
			drawMessage("Won $"+bet*win+"!",g);
			if(win==200)
				drawMessage("Jackpot! You win $"+(bet*win)+"!",g);
			}
		}

	public void logic()
		{
		if(state==BET)
			{
			paid=false;
			// The per-spin stake depends on the casino level, and every payout is multiplied by it.
			if(casino==0) bet=1;
			if(casino==1) bet=10;
			if(casino==2) bet=50;
			if(casino==3) bet=100;
			if(casino==4) bet=500;
			choice(OK);		    //build options menu
			if(getChoice()==1 && bet<=data.money)
				{
    			data.money-=bet;		//pay for the game
				state=SPINNING;	    //place motion
				}
			}

		if(state==SPINNING)
			{
			// Reel 1 stops after 25 ticks and reel 2 after 35, while reel 3 keeps moving until the
			// spin ends after 51 ticks. A held reel never moves.
			if(hold[0]==false && count<25)
				reel1pos=(rnd.nextInt()>>>5)%numSymbols; //spin reel 1
			if(hold[1]==false && count<35)
				reel2pos=(rnd.nextInt()>>>5)%numSymbols; //spin reel 2
			if(hold[2]==false)
				reel3pos=(rnd.nextInt()>>>5)%numSymbols; //spin reel 3

			count++;

			if(count>50)	    //bring spin to halt
				{
				// This allows 0 to 4 nudges. With none, a winning centre row is evaluated in NUDGE,
				// and a losing one gets a hold or a finish at even odds.
				nudge=(rnd.nextInt()>>>5)%5;
				count=0;

				if(nudge>0 || eval()>0) state=NUDGE;
				else
					{
					if(((rnd.nextInt()>>>5)%2)==1) state=HOLD;
					else state=FINISH;
					}
				// Holds chosen in the HOLD state last for exactly one spin and are cleared here.
				for(int h=0;h<3;h++) hold[h]=false;	    //remove hold when resuming game
				}
			}


		if(state==NUDGE)
			{
			start=1;
			end=4;
			choice(NUMBER);

			if(nudge>0)
				{
				int sel=getChoice();

				if(sel>-1 && sel<5)
					{
					if(sel==1)
						{
						reel1pos--;    //nudge reel 1
						}
					// Nudging wraps the reel backwards, so 0 becomes 11.
					if(reel1pos<0) reel1pos=numSymbols+reel1pos;

					if(sel==2)
						{
						reel2pos--;    //nudge reel 2
						}
					if(reel2pos<0) reel2pos=numSymbols+reel2pos;

					if(sel==3)
						{
						reel3pos--;    //nudge reel 3
						}
					if(reel3pos<0) reel3pos=numSymbols+reel3pos;

                    // Setting nudge to 1 means the decrement below leaves 0, so the next tick
                    // evaluates the reels.
                    if(sel==4) nudge=1;				//skip any remaining nudges
					nudge--;
					}
				}else
					{
					choice=-1;
					win=eval();				//evaluate the middle row for win
					if(win>0)
						{
						state=HILOW;
						num=((rnd.nextInt()>>>5)%9)+1;
						}
					else
						{
						win=0;
						// After a loss there is a 1 in 5 chance of offering a hold.
						if(((rnd.nextInt()>>>5)%5)==1)
							state=HOLD;    //present option to hold only if lost
						else
							state=FINISH;
						}
					}
			}

		if(state==HOLD)
			{
			start=1;
			end=3;

			choice(MULTIPLE_NUMBER);
			boolean choices[]=getChoices();
		
			if(choices!=null)
				{
				// The held reels take effect on the next spin. FINISH sends a loss straight back
				// to BET.
				hold=choices;
				state=FINISH;
				}
			}

		if(state==HILOW)
			{
			if(win==0) state=FINISH;
			// Doubling stops once the multiple reaches 200, and the multiple is capped at 200.
			if(win>199) 
				{
				state=FINISH;
				win=200;
				}
			start=1;
			end=3;

			choice(NUMBER);
			int sel=getChoice();
			// A new number is drawn until it differs from the shown one, so a guess can never tie.
			// The shown number is always 1 to 9.
			int next=num;
	
			if(sel>0 && sel<4)
				{
				//continually generate new numbers until it doesn't match to play against
				while(num==next)
					next=((rnd.nextInt()>>>5)%9)+1;

				if(sel==1)	   //HI
					{
					// A right guess doubles the multiple, e.g. 5 becomes 10; a wrong guess sets it
					// to 0, and the next tick moves to FINISH.
					if(next>num) win=win*2;
					else         win=0;
					}

				if(sel==2)	   //LOW
					{
					if(next<num) win=win*2;
					else         win=0;
					}

				if(sel==3)	   //Collect winnings
					state=FINISH;

				num=next;

				}
			}

		if(state==FINISH)
			{
			// paid keeps the payout from being added again on every tick spent in FINISH.
			if(!paid) pay();		//pay if any prize is won
	
			//give opportunity to collect winnings
			if(win>0)
				{
				choice(OK);		//build collect option menu
				if(getChoice()==1)	//take win and return to BET state
					{
					win=0;
					state=BET;
					paid=false;
					}
				}else				//return to bet state anyway
					{
					win=0;
					state=BET;
					paid=false;
					}
				
			}


		}

	public void pay()
		{
		// The balance gains the multiple times the stake, e.g. win 5 at bet 50 adds 250.
		if(win>0) data.money+=(win*bet);
		paid=true;
		}

	int eval()
		{
		// Only the centre row counts, and all three reels must show the same symbol.
		int v=reel1[reel1pos];

		if(v==reel2[reel2pos] && v==reel3[reel3pos])
			{
			//Cherry
			if(v==0) return 1;
			if(v==1) return 2;
			if(v==2) return 5;
			if(v==3) return 5;		//Apple is represented by 3
			if(v==4) return 10;		//Bar is represented by 4
			if(v==5) return 20;
			if(v==6) return 50;
			if(v==7) return 100;	//7 is represented by 7
			if(v==8) return 200;	//m is represented by 8
			
			}
		
		// Any mismatch returns -1, which the caller treats as no win.
		return -1;
		}
	}
