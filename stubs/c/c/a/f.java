package c.c.a;

/** Analytics stand-in (no network): the resource id that the agent is handed. */
public class f {
    public static int a;
}
