package app.callbacks;

/** The application that keeps track of its activities */
public interface ActivityTracker {
}
