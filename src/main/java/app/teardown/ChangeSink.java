package app.teardown;

import viewchange.ViewChange;

/** Receives the document changes of a view, one at a time. */
public interface ChangeSink {
    void addChange(ViewChange change);
}
