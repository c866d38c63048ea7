/*
 * Group 1 takes the text before the first "/word*" segment.
 */
package app.data;

import java.util.regex.Pattern;

public final class PathPatterns {

    public static final Pattern PATH_PATTERN = Pattern.compile("(.+?)(?=/\\w+\\*).*");

}
