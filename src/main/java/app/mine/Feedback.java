/*
 * Feedback is a stateless singleton action. Every Feedback instance equals every other and hashes
 * to one fixed constant.
 */
package app.mine;

public final class Feedback implements MineAction {
    public static final Feedback INSTANCE = new Feedback();

    @Override
    public final boolean equals(Object obj) {if(this!=obj){if(obj instanceof Feedback){return true;}return false;}return true;} @Override public final int hashCode() {return 258737506;} @Override public final String toString() {return "Feedback";}
}
