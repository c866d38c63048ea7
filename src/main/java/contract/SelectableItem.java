package contract;

import app.common.Titled;

/** A row of a help list that can be tapped: the FAQ entries and the contact categories. */
public interface SelectableItem extends Titled {
}
