// Stand-in for the pixolus meter-reading SDK's MeterAppearance (SDK not served): the kinds of
// meter display the scanner is told to expect.
package com.pixolus.meterreading;

public enum MeterAppearance {
    MECHANICAL_BLACK,
    MECHANICAL_WHITE,
    LCD,
    LCD_EDL21,
    MECHANICAL_BLACK_OR_LCD_EDL21,
    AUTO_DE_GAS_HOME
}
