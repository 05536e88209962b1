package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stand-in for LitePal's model base (not served here): save() inserts the model and sets its id.
 */
public class LitePalSupport {
    public boolean save() {
        // Always true, unlike LitePal.
        LitePal.insert(this);
        return true;
    }
}
