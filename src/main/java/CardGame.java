/*
 * Base for card games: card numbers 0 to 51 map to rank n%13 (0 ace, 10 to 12 jack, queen, king)
 * and to suit by blocks of 13 (clubs, spades, hearts, diamonds), and the first two suits are
 * black. dealCard() draws without repeats by recording each card in cardsDealt, and shuffle()
 * empties that record so all 52 can be drawn again. paintCard() draws a card face from the pip
 * tables and suit images, while drawCardString() draws a short text label. The images are static
 * and loaded by the first instance.
 */
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CardGame extends Game{

	/**
	 * Card outline size in pixels.
	 */
	int cardw=48,cardh=64;

	/**
	 * Fifteen pip positions inside a card, indexed column*5+row: columns at x 8, 21 and 32, rows
	 * at y 8, 20, 26, 32 and 45.
	 */
	int[][] spots = new int[15][2];
	/**
	 * pips[rank][spot] marks the spots that show the suit image for each rank; the ace uses only
	 * spot 7 (middle column, y 26), and picture cards use corners 0 and 14.
	 */
	boolean[][] pips;

	/**
	 * Cards dealt since the last shuffle, filled from index 0; -1 slots are free.
	 */
	int [] cardsDealt;

	static Image hearts, clubs, spades, diamonds;
	static Image jack, queen, king, cardback;

	Random rnd;

    public CardGame(){

		spots[0][0] = 8; spots[0][1] = 8;
		spots[1][0] = 8; spots[1][1] = 20;
		spots[2][0] = 8; spots[2][1] = 26;
		spots[3][0] = 8; spots[3][1] = 32;
		spots[4][0] = 8; spots[4][1] = 45;
		spots[5][0] = 21; spots[5][1] = 8;
		spots[6][0] = 21; spots[6][1] = 20;
		spots[7][0] = 21; spots[7][1] = 26;
		spots[8][0] = 21; spots[8][1] = 32;
		spots[9][0] = 21; spots[9][1] = 45;
		spots[10][0] = 32; spots[10][1] = 8;
		spots[11][0] = 32; spots[11][1] = 20;
		spots[12][0] = 32; spots[12][1] = 26;
		spots[13][0] = 32; spots[13][1] = 32;
		spots[14][0] = 32; spots[14][1] = 45;
	
		pips = new boolean[13][15];
		for(int i=0;i<pips.length;i++)
			for(int j=0;j<pips.length;j++)
				pips[i][j] = false;

		pips[0][7]=true;
		pips[1][5]=true;
		pips[1][9]=true;
		pips[2][5]=true;
		pips[2][7]=true;
		pips[2][9]=true;
		pips[3][0]=true;
		pips[3][4]=true;
		pips[3][10]=true;
		pips[3][14]=true;
		pips[4][0]=true;
		pips[4][4]=true;
		pips[4][10]=true;
		pips[4][14]=true;
		pips[4][7]=true;
		pips[5][0]=true;
		pips[5][2]=true;
		pips[5][4]=true;
		pips[5][10]=true;
		pips[5][12]=true;
		pips[5][14]=true;
		pips[6][0]=true;
		pips[6][2]=true;
		pips[6][4]=true;
		pips[6][10]=true;
		pips[6][12]=true;
		pips[6][14]=true;
		pips[6][6]=true;
		pips[7][0]=true;
		pips[7][2]=true;
		pips[7][4]=true;
		pips[7][10]=true;
		pips[7][12]=true;
		pips[7][14]=true;
		pips[7][6]=true;
		pips[7][8]=true;
		pips[8][0]=true;
		pips[8][1]=true;
		pips[8][3]=true;
		pips[8][4]=true;
		pips[8][10]=true;
		pips[8][11]=true;
		pips[8][13]=true;
		pips[8][14]=true;
		pips[8][7]=true;
		pips[9][0]=true;
		pips[9][1]=true;
		pips[9][3]=true;
		pips[9][4]=true;
		pips[9][10]=true;
		pips[9][11]=true;
		pips[9][13]=true;
		pips[9][14]=true;
		pips[9][6]=true;
		pips[9][8]=true;
		pips[10][0]=true;
		pips[10][14]=true;
		pips[11][0]=true;
		pips[11][14]=true;
		pips[12][0]=true;
		pips[12][14]=true;

	    try{
			// Images load only while hearts is still null; a failed load stops the sequence and
			// the error is ignored.
			if(hearts==null){
			    hearts = Image.createImage("/hearts-s.png");
				diamonds = Image.createImage("/diamonds-s.png");
				clubs = Image.createImage("/clubs-s.png");
				spades = Image.createImage("/spades-s.png");
				jack = Image.createImage("/jack.png");
				queen = Image.createImage("/queen.png");
				king = Image.createImage("/king.png");
				cardback = Image.createImage("/cardback.png");
			}
		}catch(Exception ioe){}
				
		cardsDealt=new int[52];
		// shuffle() touches only cardsDealt, so it can run before rnd exists.
		shuffle();
    rnd=new Random();

	}

	public void paint(Graphics g){
		super.paint(g);
	}

	public void logic(){
	}

	public void paintCard(Graphics g,int n,int x,int y){

	   g.setColor(0,0,0);
		g.drawRect(x,y,cardw,cardh);
		g.setColor(255,255,255);
		g.fillRect(x+1,y+1,cardw-1,cardh-1);
  	
		
		int rank = n%13;
		int color = 0xff0000;
		// Cards below 26 (clubs and spades) are drawn black, the rest red.
		if(n<26)
			color = 0;

		g.setColor(color);

		Image image = clubs;
		if(n>12) image = spades;
		if(n>25) image = hearts;
			if(n>38) image = diamonds;
			
			
			
			
			
		// Picture cards add their face image at an 8-pixel inset.
		if(n%13 == 10)
				g.drawImage(jack,x+8,y+8,Graphics.TOP|Graphics.LEFT);
			if(n%13 ==11)
				g.drawImage(queen,x+8,y+8,Graphics.TOP|Graphics.LEFT);
			if(n%13==12)
				g.drawImage(king,x+8,y+8,Graphics.TOP|Graphics.LEFT);
			
			// Draws the suit image at each spot that pips marks for this rank.
			for(int i=0;i< spots.length;i++)  
				if(pips[rank][i])
					g.drawImage(image,x+spots[i][0],y+spots[i][1],0);
		
		// rank+1 gives 2..10 for number cards; ace and picture cards are replaced below.
		String card = (rank+1) + "";
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		if(rank > 9){
			if(rank==10)card="J";
			if(rank==11)card="Q";
			if(rank==12)card="K";
		}
		if(rank == 0) card = "A";
		g.drawString(card,x+2,y+2,Graphics.TOP|Graphics.LEFT);

	}

	public void drawCardString(Graphics g,int n,int x,int y){

		int rank = n%13;
		int color = 0xff0000;
		if(n<26)
			color = 0;

		g.setColor(color);
		
		String suit = "C";
		if(n>12) suit = "S";
		if(n>25) suit = "H";
		if(n>38) suit = "D";
		
		String card = (rank+1) + "";
		if(rank > 9){
			if(rank==10)card="J";
			if(rank==11)card="Q";
			if(rank==12)card="K";
		}
		if(rank == 0) card = "A";
		g.drawString(card+suit,x,y,Graphics.TOP|Graphics.LEFT);
		
	}

	/**
	 * Picks 0..51 and retries while the card is already in cardsDealt; >>> 5 makes the random int
	 * non-negative, so % 52 stays in range. The card is then recorded in the first free slot.
	 */
	public int dealCard(){
		boolean gotcard=false;
		int card=0;
		while(gotcard==false){
			gotcard=true;
			card=(rnd.nextInt() >>> 5) %52;
			for(int i=0;i<cardsDealt.length;i++)
				if(card==cardsDealt[i])
					gotcard=false;
		}
		
		int index=0;
		while(cardsDealt[index]!=-1)
			index++;
		cardsDealt[index]=card;
        
		return card;
	}

	/**
	 * Marks all 52 cards as undealt; no order is kept, because dealCard draws at random.
	 */
	public void shuffle(){
		for(int i=0;i<cardsDealt.length;i++)
			cardsDealt[i]=-1;
	}
}
