package faqcontract;

import contract.SelectableItem;

/** A row of the FAQ list: FaqActivity casts the clicked row back to its FaqEntry. */
public interface ListItem extends SelectableItem {
}
