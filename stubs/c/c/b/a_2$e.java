package c.c.b;

import android.content.Context;

/** Analytics stand-in (no network): carries a resource id and the context it belongs to. */
public class a_2$e extends a_2$a {
    public final int resId;
    public final Context context;

    public a_2$e(a_2 agent, int resId, Context context) {
        super(agent);
        this.resId = resId;
        this.context = context;
    }
}
