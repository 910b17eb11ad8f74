/*
 * Declares an empty interface; implementers take on no methods.
 */
package events;

public interface EventSink {
}
