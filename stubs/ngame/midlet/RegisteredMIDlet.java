/*
 * Stand-in for ngame.midlet.RegisteredMIDlet, which no registry serves.
 * A MIDlet whose startApp hands on to startRegisteredApp; it adds no registration of its own.
 */
package ngame.midlet;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public abstract class RegisteredMIDlet extends MIDlet
{
    protected void startApp() throws MIDletStateChangeException
    {
        startRegisteredApp();
    }

    protected abstract void startRegisteredApp() throws MIDletStateChangeException;
}
