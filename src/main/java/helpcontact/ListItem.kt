package helpcontact

import app.common.Titled

/** A row of a help list shows its item's title. */
typealias ListItem = Titled
