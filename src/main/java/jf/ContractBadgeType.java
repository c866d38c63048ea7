package jf;

/**
 * The badge a contract or a menu entry shows, from none (DISABLED) to the most urgent (ERROR).
 */
public enum ContractBadgeType {
    DISABLED,
    NOTIFICATION,
    WARNING,
    ERROR
}
