/*
 * Declares an empty interface that adds no methods of its own.
 */
package app.eventimages.base;

public interface EventImageBase {

}
