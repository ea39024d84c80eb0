/*
 * Runs a five-horse betting game as a state machine on the inherited state field. BET takes a
 * stake, HORSE takes a lane number, RUN moves the horses, and END settles the bet and starts over.
 * logic advances the state, and paint draws from the same horses table and message flags. The
 * state tests in logic are separate ifs, so a state set in one block is handled by the next block
 * in the same call.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HorseRacing extends Game{
	Image horse1,horse2;						// Horse images
	Image grass,banner;							// Background image
	Random rnd;									// Random number generator
	/**
	 * One row per lane: column 3 holds the odds value 1 to 5, and columns 4 and 5 index firstname
	 * and lastname.
	 */
	int horses[][];								// Horses structure
	int counter=0;								// How many cycles
	static final int BET=0,HORSE=1,RUN=3,END=4;	// States for game
	boolean showMinimum=false,showLimit=false;	// Booleans for messages
	Image frame;								// Horse frame 
	int winner=-1;								// The winning number
	int horse;									// The picked horse
	String firstname[]={"Slippery ","Speedy ","Happy ","Super ","Northern ","Southern ","Miss ","Mister ","Jolly ","Hometown ",
						"Cool ","Hot ","Warm ","Freezing ","Fast ","Slow ","Smart ","Country ","City ","Passing ","Timeless ",
						"Summer ","Winter ","Spring ","Innocent ", "Guilty ","Fancy ","Purple ","Red ","Blue ","Scarlet ","Captain ",
						"Private ","Major ","General ","Top ","Favorite ","Beach ","Village ","Town ","Flying ","Magic ","Giant ",
						"Proud ","Black ","White ","Inconceivable ","Mostly ","Lady ","Devils ","Queens ","Kings "};
	String lastname[]={"Breeze","Revenge","Peach","Star","Scooter","Image","Class","Thrill","Storm","Sprout","Scratch","Trooper",
					   "Fantasy","Rage","Dynasty","Puppy","Boy","Girl","Man","Woman","Path","Baby","Force","Intent","Rose",
					   "Throttle","Ship","Destiny","Fear","Crusader","Card","Fury","Run","Action","Fellow","Dancer","Father",
					   "Mother","Lock","Curve","Luck","Dragon","Time","Fever","Lion","Pride","Thunder","Lightning","Line",
					   "Pace","Cruiser","Chaser",};
	public HorseRacing()
	{
		rnd = new Random();
		if(horse1==null){
			try{
				horse1 = Image.createImage("/horse1.png");
				horse2 = Image.createImage("/horse2.png");
				banner = Image.createImage("/bannerrace.png");
				frame = horse1;
				grass = Image.createImage(sw,sh);
				Graphics g = grass.getGraphics();
				// Blank grass
				g.setColor(0,100,0);
				g.fillRect(0,0,sw,sh);
				// Grass detail
				g.setColor(10,130,10);
				// Each dot is a two-pixel vertical dash. The unsigned shift by 5 keeps the random
				// int non-negative, so the modulo lands inside the image.
				for(int i=0;i<600;i++){

					int x=(((rnd.nextInt())>>>5))%sw;
					int y=(((rnd.nextInt())>>>5))%sh;
					g.drawLine(x,y,x,y+1);
				}
				// Grass detail
				g.setColor(30,170,30);
				for(int i=0;i<300;i++){
				
					int x=(((rnd.nextInt())>>>5))%sw;
					int y=(((rnd.nextInt())>>>5))%sh;
					g.drawLine(x,y,x,y+1);
				}				
				}catch(IOException io){}
			}

		// First 3 - x,y,speed
		horses = new int[5][6];
		resetHorses();
		helpText="Gambling on horses. You are presented with a list of horses running in the next race and the odds they have of winning. Place your bet and select the number of the horse you wish to bet on. Horses are numbered 1 to 5 with one being in the top lane. Payout is at the odds specified for the horse.";
	}
//---------------------------------------------------------------
	public void resetHorses() // Sets the base for the game
	{   
		// Clear all horses
		for(int i=0;i<5;i++){
			// Odds are zeroed first so the duplicate test below only counts horses already given
			// odds in this pass.
			horses[i][3]=0;
		}
		
		for(int i=0;i<5;i++){

			horses[i][0]=3;					// X
			horses[i][1]=15+i*15;			// Y
			horses[i][2]=3;					// speed
			// Odds
			boolean overlap=false;
			// Redraws until no more than one other horse has the same value, so each odds figure
			// is used at most twice. If horses 0 and 1 hold 2 and horse 2 draws 2, count is 2 and
			// it draws again.
			while(overlap==false){

				overlap=true;
				int count=0;
				horses[i][3]=((rnd.nextInt())>>>5)%5+1;
				for(int o=0;o<horses.length;o++){

					if(horses[i][3]==horses[o][3]){
						if(horses[o][3]!=0 && o!=i){
							count++;
					    }
					}
				}
				if(count>1)
				overlap=false;
			}
			horses[i][4]=((rnd.nextInt())>>>5)%firstname.length;
			horses[i][5]=((rnd.nextInt())>>>5)%lastname.length;
		}
	}

//---------------------------------------------------------------
	public void paint(Graphics g)						  // Paints screen
	{
		super.paint(g); 			// Paints the casino base
		g.drawImage(grass,0,0,Graphics.TOP|Graphics.LEFT);
		g.drawImage(banner,sw/2,0,Graphics.TOP|Graphics.HCENTER);
		g.setColor(255,255,255);
		// Six lines at y 30 to 130, in steps of 20, bound the five lanes, and the vertical line
		// stands about one horse width from the left edge.
		for(int i=0;i<6;i++)
		g.drawLine(5,30+i*20,sw-10,30+i*20);
		g.drawLine(5+horse1.getWidth()-2,30,5+horse1.getWidth()-2,130);	
		if(state==BET || state==HORSE)
		{
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
		for(int i=0;i<5;i++)
		g.drawString(horses[i][3]+"-1",horse1.getWidth()+10,33+i*20,Graphics.LEFT|Graphics.TOP);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL));	
		for(int i=0;i<5;i++)
		g.drawString(firstname[horses[i][4]]+ " "+lastname[horses[i][5]],sw-5,33+i*20,Graphics.RIGHT|Graphics.TOP);
		}
		for(int i=0;i<5;i++)
		g.drawImage(frame,horses[i][0],horses[i][1],Graphics.LEFT|Graphics.TOP);
		if(state==BET)
		drawMessage("Place your bets!",g);
		if(state==HORSE)
		drawMessage("Pick your horse: [1-5]",g);
		if(state==END){
			if(horse!=winner)
			drawMessage(firstname[horses[winner][4]]+ " "+lastname[horses[winner][5]]+" wins! You lost!",g);
			else
			drawMessage(firstname[horses[winner][4]]+ " "+lastname[horses[winner][5]]+" wins! You win $"+(bet*(horses[horse][3]+1))+"!",g);
			}
		if(showMinimum)
		drawMessage("Minimum bet: $"+min+".",g);
		if(showLimit)
		drawMessage("Limit: $"+limit+".",g);
		paintChat(g);
	}
//---------------------------------------------------------------
	public void logic() 				  // Interprets keys from input
	{
		if(horses==null) 
		return;
		if(state==BET)
		{
			choice(NUMBER_INPUT);
			int stake = getChoice();
			// only a bet below the player's money is taken
			if(stake>-1 && stake<data.money)
			{
				if(stake<min && stake>-1)
				{
					showMinimum = true;
					showLimit = false;
					return;
				}
				else if (stake>limit)
				{
					showLimit = true;
					return;
				}
				else
				{ 
					bet = stake;   
					// The stake leaves the balance now, and a win returns it along with the
					// winnings.
					data.money-=bet; 
					// No return follows, so the HORSE block below runs in this same call.
					state=HORSE;
					showMinimum = false;
					showLimit = false; 		
				}
			}
		}
		if(state==HORSE)
		{
			start=1;
			end=5; 
			choice(NUMBER);
			int pick = getChoice();
			if(pick>-1)
			{
				horse=pick-1; 
				state=RUN;
			}	
		}
		if(state==RUN)
		{
			counter++;
			if(counter%2==0){
			if(frame==horse1)
			frame = horse2;
			else
			frame = horse1;
		}
			if(counter>4){ // Decide new horse run speeds
				for(int i=0;i<5;i++){

					// Base speed is 1 to 5. On one draw in three it shifts by the odds, from +2 at
					// 1-1 to -2 at 5-1, so speed spans -1 to 7.
					int chance=3+(((((rnd.nextInt())>>>5))%5)-2);
					if(((rnd.nextInt())>>>5)%3==0){
						if(horses[i][3]==1)
						chance+=2;
						if(horses[i][3]==2)
						chance+=1;
						if(horses[i][3]==4)
						chance-=1;
						if(horses[i][3]==5)
						chance-=2; 
					}
					horses[i][2]=chance;
				}
				// After the reset, counter is 0, which is even, so horses move on counter values
				// 2, 4 and the reset tick: three moves in every five calls.
				counter=0;}
			if(counter%2==0){
			for(int i=0;i<5;i++){
			horses[i][0]+=horses[i][2]; // Move horse speed
			// The lowest lane index past sw-10 wins and the loop stops, so a tie goes to the upper
			// lane and the lanes below skip this move.
			if(horses[i][0]+horse1.getWidth()>sw-10){ state=END; winner=i; break;}}
			}
		}
		if(state==END)
		{
			choice(OK);
			if(getChoice()==1)
			{
				if(winner==horse){ data.money+=bet*(horses[horse][3]+1); win();}
				else
				lose();
				winner=0;
				state=BET;
				// New odds, names and start positions are set before the balance is saved.
				resetHorses();
				data.save();
			}
		}
	}
}
