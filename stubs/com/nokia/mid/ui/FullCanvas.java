/*
 * Stand-in for com.nokia.mid.ui.FullCanvas from the Nokia UI API, which no registry serves.
 * A Canvas that takes the whole screen, so the menu and the games draw their own soft-key
 * labels and the left and right soft keys reach keyPressed as -6 and -7.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas
{
    protected FullCanvas()
    {
        setFullScreenMode(true);
    }
}
