/*
 * Empty interface; implementing it adds no methods or behaviour.
 */
package app.search.view;

public interface SearchCallback {
}
