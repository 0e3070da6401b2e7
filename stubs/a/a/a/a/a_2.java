package a.a.a.a;

import androidx.core.util.Preconditions;

/** Stand-in for the argument check under its short name: hands on to androidx.core. */
public class a_2 {
    public static void a(boolean check) {
        Preconditions.checkArgument(check);
    }
}
