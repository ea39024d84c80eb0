/*
 * Launches the app behind a splash screen, then switches between the menu and a Game canvas. It
 * passes the menu's shared data and the chosen casino's stake limits to the game, and saves the
 * data whenever showMenu runs.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDletStateChangeException;

import ngame.midlet.RegisteredMIDlet;

public class GameLaunch extends RegisteredMIDlet
{
    SplashScreen splash;
    Game game;
    Menu menu;
    Display display;

    protected void startRegisteredApp() throws MIDletStateChangeException
    {
        splash=new SplashScreen(this);
        Display.getDisplay(this).setCurrent(splash);
        menu=new Menu();
        menu.midlet=this;
        display=Display.getDisplay(this);
    }
    
    public void showMenu()
    {
        try
        {
            // Clearing the flag ends the game's loop; when no game exists the exception is
            // ignored.
            game.running=false;
        }
        catch (Exception e) {}
        
        menu.visible=true;
        Display.getDisplay(this).setCurrent(menu);
        
        game=null;
        
        menu.data.save();
        System.gc();
    }
    
    public void showGame()
    {
        // game must already be assigned before this is called.
        game.setMidlet(this);
        game.display=Display.getDisplay(this);
        
        game.data=menu.data;
        game.min=menu.data.min[menu.casino];
        game.limit=menu.data.max[menu.casino];
        game.casino=menu.casino;
        
        Display.getDisplay(this).setCurrent(game);
        
        menu.visible=false;
    }

    public void pauseApp()
    {
    }

    public void destroyApp(boolean unconditional)
    {
    }
}
