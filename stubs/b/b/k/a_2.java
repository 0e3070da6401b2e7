package b.b.k;

import androidx.appcompat.app.ActionBar;

/** Stand-in for AppCompat's action bar under its short name: hands on to the support one. */
public class a_2 {
    public final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the up arrow. */
    public void c(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
