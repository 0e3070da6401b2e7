package b.b.k;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for AppCompat's activity under its short name: the AppCompatActivity itself. */
public class l extends AppCompatActivity {
    /** The support action bar, or null when there is none. */
    public a_2 l() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }
}
