/*
 * Runs a full-screen casino table canvas whose bottom 30-pixel strip is a control panel showing
 * the money, a prompt and two soft keys, while a background thread repaints about every 50 ms. An
 * input mode is picked with choice, the numbered range is set through start and end, and the
 * result is then polled with getChoice or getChoices. keyPressed writes choicemade, number and
 * choicesmade, and the run loop clears choicemade on each pass and advances the scrolling chat
 * line that win or lose sets. The left soft key confirms, the right one returns to the GameLaunch
 * menu, and the pound key opens a help form.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class Game extends FullCanvas implements Runnable
{
    // screen info and state
    int sw, sh;
    
    // the main midlet running the game
    MIDlet midlet;
    
    // main dispay
    Display display;
    
    // the thread loop that brings it all together
    Thread instance;
    
    // are we game and stuff
    boolean running=true;
    
    // what are we asking for?
    static final int NUMBER_INPUT=0;
    static final int NUMBER=1;
    static final int MULTIPLE_NUMBER=2;
    static final int OK=3;
    static final int NOENTRY=99;
    
    /**
     * state starts in NUMBER_INPUT, and the run loop checks it before letting the game-over form
     * replace the canvas.
     */
    int state=NUMBER_INPUT;
    
    // important generic variables
    
    Random rnd;
    /**
     * choice holds the active input mode, one of the constants above. It decides both which prompt
     * paint draws in the panel and which branch of keyPressed handles a key.
     */
    int choice;
    
    int bet=0;

    // game data
    Data data;

    // what casino are we in?
    int casino;

    // what's the stakes tonight?
    int min=10, limit=100;

    // how much do we have?
    int entry=1000;

    // soft keys
    String softkey1="", softkey2="";

    // number choice

    int choicemade=-1;

    /**
     * One flag per key 1 to 9. It is null until choice(MULTIPLE_NUMBER), and null again after
     * getChoices.
     */
    boolean[] choicesmade;

    /**
     * choicescomplete turns true only when the left soft key is pressed in MULTIPLE_NUMBER mode,
     * and choice resets it when it allocates fresh flags. getChoices returns null while it is
     * false.
     */
    boolean choicescomplete=false;

    /**
     * number holds the digits typed in NUMBER_INPUT mode as a decimal string without leading
     * zeros. getChoice resets it to "0".
     */
    String number="0";

    /**
     * start and end bound the inclusive range of numbered buttons drawn in NUMBER and
     * MULTIPLE_NUMBER modes; start 1 and end 9 give nine buttons.
     */
    int start=0, end=0;

    // display stuff
    Image panel, button;

    // how we be doin then?
    String chat="";
    /**
     * chatscroll is how many pixels the chat line has moved left from the right edge. The run loop
     * adds 3 per pass, and win or lose reset it to 0.
     */
    int chatscroll=0;

    // lines of encouragement / abuse
    String positive[] = new String[] { "You notice out of the corner your eye a disturbance in the corner. Seems the pit boss is getting very distressed with your success...no doubt you will be getting a visit from one of the \"ushers\" soon!", "Your eyes glint and shine in the face of sweet success. \"Well played sir, you are exceptionally lucky tonight!\" \"I take it you prefer it when people leave losers then?\" you reply. \"No sir, it just has to be said that some people are almost too lucky!\" Things are getting a bit hot in here you think to yourself and in preparation check that the path to the exit is clear. ", 
    "Taking a drink from your glass, you toast those around you and give a sly grin to the pit camera. You know they are watching you but you hardly care...things are going too well for that." ,
    "Things are going real well you think to yourself. A tall fella with very broad shoulders slides into the seat next to you gives you the quick once up and down...\"Lady luck on your side then tonight?\", \"Yeah I guess she must be\" you remark. \"Goddamn, why she never on my side...I guess I should be going home then.\" ", 
    "Your win is attracting attention. A nice looking lady slides up next to you. \"What's your name cutie?\" she purrs. You ignore her for a time, you've got money to win and don't have time for money diggers. Her persistent nagging gets to you after a while however and you find yourself buying her drinks. You figure if she passes out at least the noise will stop. " ,
    
   "Things are starting to look good...money in the bank, unstoppable on the gambling...you know the score well though...one hot headed gamble and suddenly all of it disappears." , 
    
    "You're in the groove now. You're unstoppable you think to yourself. Tonight you go home rich, pay of your landlord and still have plenty left over. Maybe you should quit whilst you are ahead...but then again you could win more...", 
    
     "\"Whose house?my house!\" you start muttering to yourself...there is nothing quite like the start of a winning streak.", 
     
     "You are entering the zone where you think yourself unbeatable. Naturally you will start increasing your bets and will eventually lose everything you've won so far...or maybe you could win more...standard dilemma of a gambling man.", 
     
     "\"Congratulations sir, you sure know how to gamble!\" You look the dealer up and down, you are sure he is joking with you but don't want to risk the sharp retort just in case it is a compliment!", 
     
    ""};
    
    /**
     * The last entry here, as in positive, is empty and is never picked, because win and lose take
     * the index modulo the length minus one.
     */
    String negative[] = new String[] { "\"Next time lucky huh!\" If the look you shot the dealer was a bullet, the guy would have been dead where he stood. \"Next time lucky?!\" I'll show them", 
    
    "The guy next to you shakes his head as you lose your 2nd bet in a row. \"Always some guy trying to ice skate uphill\" he mutters. \"What was that, what the hell did you just say...you...\" you look him up and down looking for some insult to throw at him... \"Bets please\" Lucky for him you have a gambling addiction...else he'd have been on the end of a pretty crushing insult, oh yes. " ,
    
    "\"Sometimes you win some, sometimes you lose some\", \"I never win some and always lose some\" would be more fitting you think." ,
    
    "Today when you got out of bed and smacked your head into a wall, received a visit from the landlord, lost a panel on the car and twisted your ankle you should have probably realised that today was a bad day to go gambling. Unfortunately you are a glutton for punishment so the casino was the logical next step.", 
    
    "You lost again. This is really quite upsetting you think to yourself\ufffd guy on your right seems to be having much better luck than you are...hmmm....barging him out of the way you take his place...\"It's all to do with where you stand this gambling!\" you think to yourself, now to start winning again!" ,
    
    "Call it a day now, before you lose it all, or start doubling up? It's really a rhetorical question you think to yourself and start trying to figure out what double your last bet is." , 
    
    "Every time you lose, you get this sharp pain in the side of your chest...it's not losing the money that hurts though, it's the anticipation of winning it back that gets to you...",
    
     "\"Money is better than poverty, if only for financial reasons!\" some guy once said in a film. It's these financial reasons that drive you to poverty though you think to yourself!", 
     
     "\"Experience is the name that one gives to their mistakes\" Oscar Wilde once said...watching your money disappear into the casino's pocket you glumly think to yourself that you have a whole lot of experience." ,
     
     "You lost your last girlfriend through gambling. She went off with some guy who was more \"focused\" on what he wanted to do with his life. He also happened to be a good friend of yours. Revenge was sweet however as you let him keep her." ,
     
     "Things don't look to good at the moment as usual...when you tell people that you live on a one-way dead-end street you mean it as a joke, for some reason no one laughs when you say it, usually they respond with \"Don't worry, things will change soon!\"" ,
     
     "You have a great philosophy, you are not sure if you believe it or not, but being a gambler you tend to follow it...\" Never give up. And never, under any circumstances, face the facts.\"", 
     
     "Oh well you think to yourself...knowing life, you may as well cheer up as worse is still to come." ,
     
     "\"Goddamit, I would have bet money I was going to win this time!\" you shout. The dealer gives you a funny look and waits expectantly for you to place your next bet. " ,
     
     "Paying off the landlord isn't looking too likely at the moment...this run of bad luck needs to end now you think to yourself. What to do though? Bet large and make it back in one, or take it slow?", 
     
     "\"This is like taking money from a baby! Are you sure you want to keep on going\" The pit boss rushes over and hitting the dealer round the back of the head makes you feel slightly better about yourself. \"I'm very sorry sir, he doesn't understand that this is all part of your...urr...gameplan!\" You start to feel like a bit of an idiot. " , 
     
     "What's that funny feeling in your stomach...oh wait a minute, it's your body telling you that you lost a load of money...again." , 
     
     "Your parents are always telling you to kick nasty habits. They say it will be the end of you if you don't do something soon. Rather than lose the habits however you seem to be picking them up...losing is the latest one it seems. You grimace slightly and console yourself with the fact that you have to start winning soon." , 
     
     "Your dad always said to you that if you do something tonight that you will regret tomorrow morning...sleep late. The way things are going you don't think you will be getting up for a long time.",
     
     "You look to the ceiling...\"I'm not a bad man!\" you think to yourself! \"What have I done to deserve this?\" As soon as the list goes past ten you try and stop thinking about why lady luck has it in for you." , 
     
     "\"It hurts being this good!\" or so the saying goes...if that's the case, it's absolute agony losing.","" };
    
    
    // menus and displays
    Form help;
    /**
     * The run loop shows gameover once money drops below 5. Its Ok command goes back to the menu.
     */
    Form gameover;
    /**
     * helpText is what makeHelp puts into the help form; it starts empty.
     */
    String helpText = "";

    public Game()
    {
        sw=getWidth();
        // The bottom 30 pixels are kept for the control panel, so sh is both the playfield height
        // and the y of the panel's top edge.
        sh=getHeight()-30;
        rnd=new Random();
        // The repaint thread starts here, before data, display or midlet are assigned, so the run
        // loop's money check sits inside a try block.
        start();
        
        // help menu
        
        
        
        help = new Form("Help");

        // Both commands have the BACK type, so the listener tells them apart by object. back, on
        // the help form, returns to this canvas; quit, the game-over form's Ok, goes to the menu.
        Command back = new Command("Back", Command.BACK, 1);
        Command quit = new Command("Ok", Command.BACK, 1);

        CommandListener listener = new CommandListener() {

            public void commandAction(Command c, Displayable d) {
                if (c.equals(back)) {
                    // Show the GameCanvas
                    display.setCurrent(Game.this);
                }
                
                // The cast requires the owning MIDlet to be a GameLaunch.
                if (c.equals(quit)) {
                    // back to the menu
                    ((GameLaunch)midlet).showMenu();
                }

            }
        };
        // Add the commands
        help.addCommand(back);

        // Add the CL
        help.setCommandListener(listener);
        
        // go game over!
        Item[] items = new Item[1];
        items[0] = new StringItem("Game Over", "Digging deep in your pockets all that remains of your night out on the town is a wet box of matches you took from the bar earlier. Not once cent, nickel or dime remains and the harsh reality hits you that you in approximately 5 hours your landlord\ufffds thugs will be paying you a visit making you homeless, jobless and possibly in need of a visit to the hospital.  \"How much can I get for a TV?\" you ask the lady at the counter, she tells you they only deal in cash. You\ufffdre eyes are darting everywhere, where is your dear mother, how much can you get for her?  It\ufffds clear you\ufffdre suffering from a severe bout of gambling fever.  A bouncer appears behind you, providing the harsh hand of reality and a one way trip to the bottom of the stairway entrance. A beggar outside asks you for some change. You look at him for a second or two before crawling over to sit next to him. You remember reading one day that these beggars could earn upwards of $10 a day - 10 more days you figure then it\ufffds off to Dell\ufffds Gambling den. As the street rushes by you sit alone, head hung in shame as if some heavy weight dangled there - The world\ufffds worst gambler? Most definitely.");
        gameover = new Form("Game Over", items);

        gameover.addCommand(quit);
        // The game-over form shares the listener but carries only quit, so its one command leads
        // to the menu.
        gameover.setCommandListener(listener);
    }

    /**
     * Entering MULTIPLE_NUMBER allocates nine cleared flags only when none are pending, so
     * selections survive repeated calls until getChoices takes them.
     */
    public void choice(int c)
    {
        choice=c;
        if (choice==MULTIPLE_NUMBER && choicesmade==null)
        {
            // Nine flags, one for each of keys 1 to 9.
            choicesmade=new boolean[9];
            for (int i=0; i<choicesmade.length; i++)
                choicesmade[i]=false;

            choicescomplete=false;
            // show soft key
            softkey1="Ok";
        }
        // OK mode just waits for the left soft key, which getChoice then reports as 1.
        if (choice==OK)
        {
            softkey1="Ok";
        }
    }

    public int getChoice()
    {
        // -1 means nothing was picked since the last call or since the run loop's last pass, which
        // clears choicemade about every 50 ms, so polling must be frequent.
        if (choicemade==-1)
            return -1;
        
        int c=choicemade;
        // Clearing both choicemade and number makes each pick readable once and starts the next
        // NUMBER_INPUT entry from "0".
        choicemade=-1;
        number="0";
        return c;
    }

    /**
     * Returns null until the left soft key confirms. It then hands back a copy and drops the
     * flags, so the next choice(MULTIPLE_NUMBER) starts with all flags cleared.
     */
    public boolean[] getChoices()
    {
        if (!choicescomplete)
            return null;

        boolean[] b=new boolean[choicesmade.length];
        for (int i=0; i<choicesmade.length; i++)
            b[i]=choicesmade[i];

        choicesmade=null;

        return b;
    }

    public void paint(Graphics g)
    {
        // Images load on the first paint only, and casino decides the panel art, with 1 and 3
        // sharing one file. An IOException is swallowed, which leaves panel null so the next paint
        // tries again.
        if (panel==null)
        {
            try
            {
                if (casino==0)
                    panel=Image.createImage("/panel1.png");
                if (casino==1)
                    panel=Image.createImage("/panelgold.png");
                if (casino==2)
                    panel=Image.createImage("/panellamp.png");
                if (casino==3)
                    panel=Image.createImage("/panelgold.png");
                if (casino==4)
                    panel=Image.createImage("/panelorbit.png");

                button=Image.createImage("/button.png");
            }
            catch(IOException e) {}
        }
        
        int i=0,x=0;
        
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(100, 100, 200);
        // Fill and outline the panel strip, 30 pixels tall from sh, under the panel image.
        g.fillRect(0,sh,sw-1,30);
        g.setColor(0,0,0);
        g.drawRect(0,sh,sw-1,30);
        g.drawImage(panel,0,sh,Graphics.TOP|Graphics.LEFT);
        
        // money box
        g.setColor(70,70,70);
        // A dark box at the panel's top left sits behind the green balance read from data.money.
        g.fillRect(0,sh+1,45,12);
        g.setColor(0,255,0);
        g.drawString("$"+data.money,2,sh+2,Graphics.LEFT|Graphics.TOP);
        
        g.setColor(0,0,0);
        
        // middle of panel
        if (choice==NUMBER)
        {
            g.drawString("Make a choice:", sw/2, sh+2, Graphics.HCENTER|Graphics.TOP);
            
            // number
            int len=(end-start);
            // Buttons sit 20 pixels apart around sw/2 at offset (len/2 - i)*20 with integer
            // division. With start 1 and end 6, len is 5 and len/2 is 2, so the six buttons run
            // from sw/2-40 to sw/2+60.
            for (i=0; i<len+1; i++)
            {
                x=(sw/2)-(((len/2)-i)*20);
                g.setColor(200,200,230);
                g.fillRoundRect(x-7,sh+16,14,14,2,5);
                g.setColor(0,0,0);
                g.drawRoundRect(x-7,sh+16,14,14,2,5);
                g.setColor(0,0,0);
                g.drawString((i+start)+"",x,sh+18,Graphics.HCENTER|Graphics.TOP);
            }
        }
        
        // number 2
        if (choice==MULTIPLE_NUMBER)
        {
            g.drawString("Select:", sw/2, sh+2, Graphics.HCENTER|Graphics.TOP);
            
            // number
            int len=(end-start);
            // Flag i colours the button labelled i+start, so end-start must stay below nine and
            // the flags must be allocated by choice(MULTIPLE_NUMBER) before this mode is painted.
            // Key 1 toggles flag 0, so with start 1 each label matches its key.
            for (i=0; i<len+1; i++)
            {
                x=(sw/2)-(((len/2)-i)*20);
                g.setColor(200,200,230);
                
                // Selected entries are filled red instead of pale blue.
                if (choicesmade[i])
                    g.setColor(250,100,100);
                
                g.fillRoundRect(x-7,sh+16,14,14,2,5);
                g.setColor(0,0,0);
                g.drawRoundRect(x-7,sh+16,14,14,2,5);
                g.setColor(0,0,0);
                g.drawString((i+start)+"",x,sh+18,Graphics.HCENTER|Graphics.TOP);
            }
        }
        
        // number entry
        if (choice==NUMBER_INPUT)
        {
            g.drawString("Enter a number:", sw/2, sh+2, Graphics.HCENTER|Graphics.TOP);
            
            // number entry box
            g.setColor(0,0,0);
            // A black entry field, inset 20 pixels on each side, holds the typed number in white.
            g.fillRect(20,sh + 14, sw - 40, 15);
            g.setColor(255,255,255);
            g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.drawString(number, sw/2, sh + 16, Graphics.HCENTER|Graphics.TOP);
        }
        
        // softkeys
        if (!softkey1.equals(""))
        {
            // The left button appears only while softkey1 is non-empty. choice and keyPressed set
            // it and clear it.
            g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(0,0,0);
            g.drawImage(button, 0,sh+32,Graphics.BOTTOM|Graphics.LEFT);
            g.drawString(softkey1, 10,sh+31,Graphics.BOTTOM|Graphics.LEFT);
        }
        
        // The right "Leave" button is always drawn, to match the right soft key, which returns to
        // the menu from any mode.
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.setColor(0,0,0);
        g.drawImage(button, sw,sh+32,Graphics.BOTTOM|Graphics.RIGHT);
        g.drawString("Leave", sw,sh+31,Graphics.BOTTOM|Graphics.RIGHT);
        
    }

    /**
     * paintChat draws the chat line in a 16-pixel white bar at the top of the screen, starting at
     * the right edge and sliding left as chatscroll grows.
     */
    public void paintChat(Graphics g)
    {
        // the talky bit
        if (chat==null)
        {
            System.out.println("null chat");
            return;
        }
        if (!chat.equals(""))
        {
            g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.setColor(255,255,255);
            g.fillRect(0,0,sw,16);
            g.setColor(0,0,0);
            g.drawRect(0,0,sw,16);

            try
            {
                // At chatscroll 0 the text starts at x = sw, just off the right edge. Any
                // exception while drawing drops the line.
                g.drawString(chat, sw-chatscroll,2,Graphics.LEFT|Graphics.TOP);
            }
            catch (Exception e)
            {
                chat="";
            }
            // The text width is estimated as length times the font's size value times 70/100.
            // getSize gives the size constant, 8 for SIZE_SMALL, so a 100-character line is
            // cleared once chatscroll passes 560, after 187 passes of the run loop.
            if (chatscroll>(chat.length()*(g.getFont().getSize()*70)/100)) {
                try
                {
                    chat="";
                }
                catch (Exception e) {}
            }
        }
    }

    /**
     * The run loop calls logic once per pass, after repaint, and here it does nothing.
     */
    public void logic()
    {
    }

    /**
     * -6 and -7 are the FullCanvas left and right soft keys.
     */
    public void keyPressed(int key)
    {
        // In NUMBER mode a digit key records its value at once, with no soft key needed, and it
        // lasts only until the run loop's next pass clears it.
        if (choice==NUMBER)
        {
            if (key==KEY_NUM0) choicemade=0;
            if (key==KEY_NUM1) choicemade=1;
            if (key==KEY_NUM2) choicemade=2;
            if (key==KEY_NUM3) choicemade=3;
            if (key==KEY_NUM4) choicemade=4;
            if (key==KEY_NUM5) choicemade=5;
            if (key==KEY_NUM6) choicemade=6;
            if (key==KEY_NUM7) choicemade=7;
            if (key==KEY_NUM8) choicemade=8;
            if (key==KEY_NUM9) choicemade=9;
        }
        
        if (choice == NUMBER_INPUT)
        {
            if (key==KEY_NUM0) number=number+"0";
            if (key==KEY_NUM1) number=number+"1";
            if (key==KEY_NUM2) number=number+"2";
            if (key==KEY_NUM3) number=number+"3";
            if (key==KEY_NUM4) number=number+"4";
            if (key==KEY_NUM5) number=number+"5";
            if (key==KEY_NUM6) number=number+"6";
            if (key==KEY_NUM7) number=number+"7";
            if (key==KEY_NUM8) number=number+"8";
            if (key==KEY_NUM9) number=number+"9";
            // Star resets the entry to "0".
            if (key==KEY_STAR) number="0";
            
            // Reparsing drops the leading zero: "0" followed by key 5 gives "05", stored as "5". A
            // digit that would take the number past the largest int is dropped.
            try
            {
                number=""+Integer.parseInt(number);
            }
            catch (NumberFormatException e)
            {
                number=number.substring(0, number.length()-1);
            }
            // Ok is shown once the value is positive. Only confirming hides it again here.
            if (Integer.parseInt(number)>0)
                softkey1="Ok";
            
            // The left soft key confirms whatever is entered, including 0, and hides Ok until a
            // positive value is typed again.
            if (key==-6)
            {
                choicemade=Integer.parseInt(number);
                softkey1="";
            }
        }
        
        if (choice==MULTIPLE_NUMBER)
        {
            try
            {
                // Keys 1 to 9 toggle flags 0 to 8; key 0 has no flag.
                if (key==KEY_NUM1) choicesmade[0]=!choicesmade[0];
                if (key==KEY_NUM2) choicesmade[1]=!choicesmade[1];
                if (key==KEY_NUM3) choicesmade[2]=!choicesmade[2];
                if (key==KEY_NUM4) choicesmade[3]=!choicesmade[3];
                if (key==KEY_NUM5) choicesmade[4]=!choicesmade[4];
                if (key==KEY_NUM6) choicesmade[5]=!choicesmade[5];
                if (key==KEY_NUM7) choicesmade[6]=!choicesmade[6];
                if (key==KEY_NUM8) choicesmade[7]=!choicesmade[7];
                if (key==KEY_NUM9) choicesmade[8]=!choicesmade[8];
            }
            catch (Exception e)
            {
                // After getChoices sets the flags to null, key presses in this mode throw until
                // choice(MULTIPLE_NUMBER) allocates them again. The catch absorbs that.
                System.out.println("multinumber:"+e);
            }
            
            // Confirming sets choicescomplete, which getChoices checks, and the flags stay in
            // place until it copies them.
            if (key==-6)
            {
                choicescomplete=true;
                softkey1="";
            }
        }
        
        if (choice==OK)
        {
            if (key==-6)
            {
                choicemade=1;
                softkey1="";
            }
        }
        
        // The right soft key leaves to the menu from any mode.
        if (key==-7)
        {
            ((GameLaunch)midlet).showMenu();
        }
        
        if (key == KEY_POUND)
        {
            // The pound key opens help from any mode.
            makeHelp();
        }
    }

    /**
     * drawMessage draws text in a white rounded box 15 pixels tall whose top is 29 pixels above
     * the panel strip.
     */
    public void drawMessage(String text, Graphics g)
    {
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL));
        g.setColor(255, 255, 255);
        g.fillRoundRect(10, sh-29, sw-20, 15, 15, 15);
        g.setColor(0,0,0);
        g.drawRoundRect(10, sh-29, sw-20, 15, 15, 15);
        g.drawString(text, sw / 2, sh-27, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * win picks a random positive line only when no chat is showing, so a line that is still
     * scrolling is never replaced.
     */
    public void win()
    {
        if (!chat.equals(""))
            return;

        try
        {
            chatscroll=0;
            // nextInt can be negative, and the unsigned shift by 5 makes it non-negative. The
            // modulo by length minus one leaves out the empty last entry, so with 11 entries the
            // index runs 0 to 9.
            int i=(rnd.nextInt()>>>5)%(positive.length-1);
            System.out.println("Position is: "+i+" and chat length is "+positive.length);
            chat=positive[i];
            System.out.println("chat is: "+chat);
        }
        catch (RuntimeException e)
        {
            System.out.println(e);
        }
    }

    /**
     * lose works like win with the negative lines, and it drops any runtime exception silently.
     */
    public void lose()
    {
        if (!chat.equals(""))
            return;

        try
        {
            chatscroll=0;
            
            int i=(rnd.nextInt()>>>5)%(negative.length-1);
            System.out.println("Position is: "+i+" and chat length is "+negative.length);
            chat=negative[i];
            System.out.println("chat is: "+chat);
        }
        catch (RuntimeException e) {}
    }

    public MIDlet getMidlet()
    {
        return midlet;
    }

    public void setMidlet(MIDlet m)
    {
        midlet=m;
    }

    public void setDisplay(Display o)
    {
        display=o;
    }

    public Display getDisplay()
    {
        return display;
    }

    /**
     * Each pass checks for running out of money, requests a repaint, runs logic, clears
     * choicemade, advances the chat and sleeps 50 ms. The loop ends when running turns false,
     * which GameLaunch.showMenu sets.
     */
    public void run()
    {
        while (running)
        {
            if (state==NUMBER_INPUT)
            {
                try
                {
                    // Below 5 in money the game-over form replaces the canvas. Any exception here,
                    // as when data is not yet set, is ignored and the next pass checks again.
                    if (data.money<5)
                    {
                        display.setCurrent(gameover);
                    }
                }
                catch (Exception e) {}
            }

           
            repaint();
            logic();

            // clear any pending choice every frame
            choicemade=-1;

            try
            {
                // Scroll only while a line is showing. 3 pixels per 50 ms pass is roughly 60
                // pixels a second.
                if (!chat.equals(""))
                {
                    chatscroll+=3;
                }
            }
            catch (Exception e)
            {
                System.out.println(e);
            }

            try
            {
                Thread.sleep(50);
            }
            catch (InterruptedException e) {}
        }
    }

    /**
     * start creates and starts the loop thread only once; later calls do nothing while instance is
     * set.
     */
    public void start()
    {
        if (instance==null)
        {
            instance=new Thread(this);
            instance.start();
        }
    }
    
    /**
     * makeHelp swaps the help form's content for helpText and shows the form.
     */
    void makeHelp()
    {
        
        try {
            // Remove the previous text so repeated opens don't stack copies. On an empty form
            // delete throws, and that is ignored.
            help.delete(0);
        }
        catch (Exception e) {}

        // help with this game
        help.append(helpText);


        // Make the Help current
        display.setCurrent(help);

    }

}
