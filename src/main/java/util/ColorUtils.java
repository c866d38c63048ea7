package util;

/**
 * The result type of android.support.v4.media.a_2.c(Object), a member of that merged helper that no
 * code calls yet: the type exists so the helper compiles, and has no members.
 */
public class ColorUtils {
}
