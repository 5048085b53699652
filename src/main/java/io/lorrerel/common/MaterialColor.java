/*
 * Gives each of eleven color constants an int array holding a single 0xFF-prefixed value, which
 * getColorValues() returns.
 */
package io.lorrerel.common;

public enum MaterialColor {
    MATERIAL_RED(new int[] {0xFFF84800}),
    MATERIAL_BLUE(new int[] {0xFF117CE9}),
    MATERIAL_CYAN(new int[] {0xFF00C3C8}),
    MATERIAL_ORANGE(new int[] {0xFFFF8900}),
    MATERIAL_PURPLE(new int[] {0xFF8F37F9}),
    MATERIAL_DARKBLUE(new int[] {0xFF2E4BA2}),
    MATERIAL_YELLOW(new int[] {0xFFFFB819}),
    MATERIAL_GRAPE(new int[] { 0xFFA8367B }),
    MATERIAL_GRAY(new int[] { 0xFF464545 }),
    MATERIAL_GREEN(new int[] { 0xFF06A049 }),
    MATERIAL_PEACH(new int[] { 0xFFFF5757 });

    int[] colorValues;
    MaterialColor(int[] colors) {
        this.colorValues = colors;
    }

    /**
     * Returns the stored array itself, so changing its elements affects every later use of that
     * constant.
     */
    public int[] getColorValues() {
        return colorValues;
    }
}
