package c.c.a;

/** Analytics stand-in (no network): a module that the agent can be given. */
public interface e {
}
