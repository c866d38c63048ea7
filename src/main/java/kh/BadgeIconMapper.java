package kh;

import de.zalnolor.zuhauseplus.R;

import jf.ContractBadgeType;

/**
 * The badge image of a badge type; DISABLED has none (0 clears the image).
 */
public final class BadgeIconMapper {

    private BadgeIconMapper() {
    }

    public static int map(ContractBadgeType badgeType) {
        switch (badgeType) {
            case NOTIFICATION:
                return R.drawable.icon_badge_info;
            case WARNING:
                return R.drawable.icon_badge_warning;
            case ERROR:
                return R.drawable.icon_badge_error;
            default:
                return 0;
        }
    }
}
