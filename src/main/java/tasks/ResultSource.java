/*
 * An empty generic class; it declares no members and holds no state.
 */
package tasks;

public class ResultSource<T> {
}
