/*
 * Holds two fixed lists of packed int color values, each filled once in the static initializer
 * with 19 entries in a set order. Both are raw, public, mutable ArrayLists of boxed Integers.
 * Readers must cast each element to Integer, and any add or remove changes the list for every
 * user.
 */
package app.ui;

import java.util.ArrayList;

public abstract class ColorPalette {
    public static final ArrayList VIVID_COLORS;
    public static final ArrayList SOFT_COLORS;

    static {
        // Each list is assigned to its field before it is filled. Both end with the same length,
        // so an index valid in one is valid in the other.
        ArrayList arrayList = new ArrayList();
        VIVID_COLORS = arrayList;
        arrayList.add(-769226);
        VIVID_COLORS.add(-1499549);
        VIVID_COLORS.add(-6543440);
        VIVID_COLORS.add(-10011977);
        VIVID_COLORS.add(-12627531);
        VIVID_COLORS.add(-14575885);
        VIVID_COLORS.add(-16537100);
        VIVID_COLORS.add(-16728876);
        VIVID_COLORS.add(-16738680);
        VIVID_COLORS.add(-11751600);
        VIVID_COLORS.add(-7617718);
        VIVID_COLORS.add(-3285959);
        VIVID_COLORS.add(-5317);
        VIVID_COLORS.add(-16121);
        VIVID_COLORS.add(-26624);
        VIVID_COLORS.add(-43230);
        VIVID_COLORS.add(-8825528);
        VIVID_COLORS.add(-6381922);
        VIVID_COLORS.add(-10453621);
        ArrayList arrayList2 = new ArrayList();
        SOFT_COLORS = arrayList2;
        arrayList2.add(-2937041);
        SOFT_COLORS.add(-4056997);
        SOFT_COLORS.add(-8708190);
        SOFT_COLORS.add(-11457112);
        SOFT_COLORS.add(-13615201);
        SOFT_COLORS.add(-15108398);
        SOFT_COLORS.add(-16611119);
        SOFT_COLORS.add(-16738393);
        SOFT_COLORS.add(-16746133);
        SOFT_COLORS.add(-13070788);
        SOFT_COLORS.add(-9920712);
        SOFT_COLORS.add(-5262293);
        SOFT_COLORS.add(-278483);
        SOFT_COLORS.add(-24576);
        SOFT_COLORS.add(-689152);
        SOFT_COLORS.add(-1684967);
        SOFT_COLORS.add(-10665929);
        SOFT_COLORS.add(-10395295);
        SOFT_COLORS.add(-12232092);
    }
}
