package com.garlenia.bjnews.event;

/**
 * Asks MainActivity to set the status bar for type 2 (normal) or another type.
 */
public class AlterBarcolorEvent {

    private int type;

    public AlterBarcolorEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
